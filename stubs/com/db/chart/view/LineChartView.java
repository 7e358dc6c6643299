// Stand-in for WilliamChart 2.x com.db.chart.view.LineChartView (not served): draws a grid and each set as a line.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;

import java.util.ArrayList;

public class LineChartView extends View {
    public final ArrayList<ChartSet> data = new ArrayList<>();
    public boolean xAxis = true;
    public boolean yAxis = true;
    public AxisRenderer.LabelPosition xLabels = AxisRenderer.LabelPosition.OUTSIDE;
    public AxisRenderer.LabelPosition yLabels = AxisRenderer.LabelPosition.OUTSIDE;
    public int gridRows;
    public int gridColumns;
    public Paint gridPaint;
    public float minValue;
    public float maxValue = Float.NaN;
    public boolean shown;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXAxis(boolean hasAxis) {
        xAxis = hasAxis;
    }

    public void setYAxis(boolean hasAxis) {
        yAxis = hasAxis;
    }

    public void setXLabels(AxisRenderer.LabelPosition position) {
        xLabels = position;
    }

    public void setYLabels(AxisRenderer.LabelPosition position) {
        yLabels = position;
    }

    public void setGrid(int rows, int columns, Paint paint) {
        gridRows = rows;
        gridColumns = columns;
        gridPaint = paint;
    }

    public void setAxisBorderValues(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void addData(ChartSet set) {
        data.add(set);
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void updateValues(int setIndex, float[] values) {
        data.get(setIndex).updateValues(values);
    }

    public void notifyDataUpdate() {
        invalidate();
    }

    public void reset() {
        data.clear();
        shown = false;
        invalidate();
    }

    public void dismiss() {
        shown = false;
        invalidate();
    }

    /**
     * onDraw never reads the axis or label settings, so this stub draws no axes and no labels,
     * unlike WilliamChart, which draws both.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        if (gridPaint != null) {
            for (int r = 0; r <= gridRows && gridRows > 0; r++) {
                float y = top + h * r / gridRows;
                canvas.drawLine(left, y, left + w, y, gridPaint);
            }
            for (int c = 0; c <= gridColumns && gridColumns > 0; c++) {
                float x = left + w * c / gridColumns;
                canvas.drawLine(x, top, x, top + h, gridPaint);
            }
        }
        if (!shown) {
            return;
        }
        float max = maxValue;
        if (Float.isNaN(max)) {
            max = minValue;
            for (ChartSet set : data) {
                for (int i = 0; i < set.size(); i++) {
                    max = Math.max(max, set.getValue(i));
                }
            }
        }
        float range = max - minValue == 0 ? 1 : max - minValue;
        for (ChartSet set : data) {
            int n = set.size();
            if (n == 0) {
                continue;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            if (set instanceof LineSet) {
                linePaint.setColor(((LineSet) set).color);
                linePaint.setStrokeWidth(((LineSet) set).thickness);
            }
            Path path = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < n; i++) {
                float x = n == 1 ? left + w / 2 : left + w * i / (n - 1);
                float y = top + h - h * (set.getValue(i) - minValue) / range;
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set instanceof LineSet && ((LineSet) set).smooth) {
                    float midX = (prevX + x) / 2;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
