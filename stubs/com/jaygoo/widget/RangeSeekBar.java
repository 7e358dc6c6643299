// Stand-in for the jaygoo RangeSeekBar library's two-thumb range bar (not served by the registry).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class RangeSeekBar extends View {
    public float min;
    public float max = 100f;
    public float reserve;
    public int cells;
    public float left;
    public float right = 100f;
    private OnRangeChangedListener listener;
    private boolean draggingLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        super(context);
    }

    /**
     * The attributes reach only View here; unlike the library's bar, no range, colour or thumb
     * settings are read from XML.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the bar's range, the least gap between the thumbs and the number of steps (0: none). */
    public void setRules(float min, float max, float reserve, int cells) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        this.min = min;
        this.max = max;
        this.reserve = Math.max(0f, reserve);
        this.cells = cells;
        setValue(left, right);
    }

    /** Places both thumbs and tells the listener. */
    public void setValue(float left, float right) {
        float l = Math.max(min, Math.min(max, Math.min(left, right)));
        float r = Math.max(min, Math.min(max, Math.max(left, right)));
        if (r - l < reserve) {
            r = Math.min(max, l + reserve);
            l = Math.max(min, r - reserve);
        }
        this.left = l;
        this.right = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this.left, this.right);
        }
    }

    public float[] getCurrentRange() {
        return new float[]{left, right};
    }

    private float toValue(float x) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w <= 0) {
            return min;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / w));
        return min + fraction * (max - min);
    }

    private float toX(float value) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max > min ? (value - min) / (max - min) : 0f) * w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) <= Math.abs(value - right);
                if (listener != null) {
                    listener.onStartTracking();
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                if (listener != null) {
                    listener.onStopTracking();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            setValue(Math.min(value, right - reserve), right);
        } else {
            setValue(left, Math.max(value, left + reserve));
        }
    }

    /**
     * This draws a fixed grey track, a fixed pink span and plain 18-pixel circles as thumbs, none
     * of which can be styled, unlike the library's configurable bar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(6f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(getPaddingLeft(), cy, getWidth() - getPaddingRight(), cy, paint);
        paint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        canvas.drawLine(toX(left), cy, toX(right), cy, paint);
        canvas.drawCircle(toX(left), cy, 18f, paint);
        canvas.drawCircle(toX(right), cy, 18f, paint);
    }
}
