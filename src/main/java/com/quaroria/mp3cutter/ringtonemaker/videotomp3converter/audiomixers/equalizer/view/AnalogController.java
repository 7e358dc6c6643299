/*
 * Draws a rotary knob and turns finger drags around its centre into a whole-number value. The dial
 * is split into 24 sectors of 15 degrees, and value moves between 3 and 21 as the touch crosses
 * sectors. onDraw fills one dot per position up to value and draws a needle at it. Callers see
 * progress as value minus 2, so from 1 to 19. A listener and a ScrollView must be set before the
 * first touch, since onTouchEvent calls both without null checks.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

public class AnalogController extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public Paint fillPaint, labelPaint, tickPaint, needlePaint;
    public float centerX, centerY;
    /**
     * Dial position in sectors. The default 3.0 makes the initial progress 1.
     */
    public float value = 3.0f;
    public float touchSector, lastSector;
    public String label;
    public OnProgressChangedListener listener;
    public ScrollView nestedScrollView;
    public int lineColor;
    public int progressColor;

    public void setNestedScrollView(ScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Sets up paints for the label, the dots and the white 7-pixel needle. fillPaint's colour is
     * overwritten on every draw, so its initial colour never shows.
     */
    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint = new Paint();
        labelPaint.setColor(getResources().getColor(R.color.titleTextColor));
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(33);
        labelPaint.setFakeBoldText(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.mainColor));
        fillPaint.setStyle(Paint.Style.FILL);
        tickPaint = new Paint();
        tickPaint.setColor(getResources().getColor(R.color.titleTextColor));
        tickPaint.setColor(getResources().getColor(R.color.mainColor));
        tickPaint.setStyle(Paint.Style.FILL);
        needlePaint = new Paint();
        needlePaint.setColor(getResources().getColor(R.color.white));
        needlePaint.setColor(getResources().getColor(R.color.white));
        needlePaint.setStrokeWidth(7);
        label = "Label";
    }

    public String getLabel() {
        return label;
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Example: value 10 gives progress 8; the default 3.0 gives 1.
     */
    public int getProgress() {
        return (int) (value - 2);
    }

    public int getProgressColor() {
        return progressColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {


        super.onDraw(canvas);
        centerX = canvas.getWidth() / 2;
        centerY = canvas.getHeight() / 2;
        int staticRadius = (int) Math.min(centerX, centerY);
        // Example: on a 200 by 300 canvas, staticRadius is 100 and radius is 90. The label, drawn
        // at 1.1 times the radius, then sits about 99 pixels below the centre, at the edge.
        int radius = (int) (staticRadius * 0.90625F);

        // Dot i sits at (1 - i/24) of a turn. With y growing downward, i = 0 is straight below the
        // centre, 6 is on the left, 12 at the top and 18 on the right. Positions 3 to 21 therefore
        // run clockwise and leave a gap at the bottom. This loop paints positions value through 21
        // light grey.
        for (int i = (int) Math.max(3.0f, value); i < 22; i++) {
            float x = centerX + (float) (radius * Math.sin((1.0 - i / 24.0F) * 2 * Math.PI));
            float y = centerY + (float) (radius * Math.cos((1.0 - i / 24.0F) * 2 * Math.PI));
            fillPaint.setColor(Color.parseColor("#f5f5fa"));
            canvas.drawCircle(x, y, radius / 15f, fillPaint);
        }

        // Positions 3 through value then get the tick colour, which overdraws the dot at value.
        // With value 10, dots 3 to 10 are coloured and 11 to 21 stay grey.
        for (int i = 3; i <= Math.min(value, 21f); i++) {
            float x = centerX + (float) (radius * Math.sin((1.0 - i / 24.0F) * 2 * Math.PI));
            float y = centerY + (float) (radius * Math.cos((1.0 - i / 24.0F) * 2 * Math.PI));

            canvas.drawCircle(x, y, radius / 15f, tickPaint);
        }

        // The needle uses the same angle formula as the dots and spans 0.4 to 0.6 of the radius.
        // It is drawn last, so it sits on top of the two centre discs.
        float progress = value / 24f;

        float startX = centerX + (float) (radius * 0.4F * Math.sin((1.0 - progress) * 2 * Math.PI));
        float startY = centerY + (float) (radius * 0.4F * Math.cos((1.0 - progress) * 2 * Math.PI));
        float stopX = centerX + (float) (radius * 0.6F * Math.sin((1.0 - progress) * 2 * Math.PI));
        float stopY = centerY + (float) (radius * 0.6F * Math.cos((1.0 - progress) * 2 * Math.PI));
        fillPaint.setColor(Color.parseColor("#f5f5fa"));
        canvas.drawCircle(centerX, centerY, radius * 0.8666667F, fillPaint);
        fillPaint.setColor(Color.parseColor("#193051"));
        canvas.drawCircle(centerX, centerY, radius * 0.73333335F, fillPaint);
        canvas.drawText(label, centerX, centerY + (float) (radius * 1.1), labelPaint);
        canvas.drawLine(startX, startY, stopX, stopY, needlePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Reports the value as it stands before this event is handled. A change made by a MOVE
        // therefore reaches the listener on the following event, at the latest the UP.
        listener.onProgressChanged((int) (value - 2));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX() - centerX;
            float touchY = event.getY() - centerY;

            // Subtracting 90 degrees puts angle 0 straight below the centre, matching the dot
            // layout. A touch on the left gives 90 degrees, which is sector 6, the same index as
            // the dot there.
            lastSector = (float) (Math.atan2(touchY, touchX) * 180 / Math.PI) - 90f;

            if (lastSector < 0) {
                lastSector += 360;
            }
            lastSector = (float) Math.floor(lastSector / 15f);

            // Stops the enclosing scroll view from taking over the gesture while the knob is
            // turned.
            nestedScrollView.setNestedScrollingEnabled(false);

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            float touchX = event.getX() - centerX;
            float touchY = event.getY() - centerY;
            float angle = (float) (Math.atan2(touchY, touchX) * 180 / Math.PI) - 90f;

            touchSector = angle;
            if (touchSector < 0) {
                touchSector += 360;
            }
            touchSector = (float) Math.floor(touchSector / 15f);
            // Crossing the bottom between sector 23 and sector 0 counts as one step instead of the
            // 23-step difference. The step is up when moving clockwise and down when moving
            // anticlockwise.
            if (touchSector == 0 && lastSector == 23) {
                value += 1f;
                if (value > 21f) {
                    value = 21f;
                }
            } else if (touchSector == 23 && lastSector == 0) {
                value -= 1f;
                if (value < 3f) value = 3f;
            } else {
                // Example: moving from sector 8 to sector 10 adds 2, and the result is then
                // clamped to 3..21.
                value += touchSector - lastSector;
                if (value > 21f) {
                    value = 21f;
                }
                if (value < 3f) {
                    value = 3f;
                }
            }
            lastSector = touchSector;

            String s = String.valueOf(value);
            nestedScrollView.setNestedScrollingEnabled(false);
            invalidate();
            return true;
        }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(event);
           nestedScrollView.setNestedScrollingEnabled(true);

        }
        // DOWN and MOVE have already returned true to keep receiving the gesture. Here UP returns
        // true, and CANCEL or any other action returns false.
        return event.getAction() == MotionEvent.ACTION_UP;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLineColor(int drawableId) {
        this.lineColor = drawableId;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores progress plus 2 with no clamping and no invalidate, so the dial shows the new value
     * only on its next draw pass.
     */
    public void setProgress(int value) {
        this.value = value + 2;
    }

    public void setProgressColor(int drawableId) {
        this.progressColor = drawableId;
    }

}
