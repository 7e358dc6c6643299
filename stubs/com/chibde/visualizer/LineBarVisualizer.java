// Stand-in for the chibde audio-visualizer library's line bar view (not served by the registry).
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public final class LineBarVisualizer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density = 50f;
    private byte[] bytes;
    private Visualizer visualizer;

    public LineBarVisualizer(Context context) {
        super(context);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDensity(float density) {
        this.density = Math.max(10f, Math.min(256f, density));
    }

    /** Listens to the waveform of the audio session; without record permission it stays blank. */
    public void setPlayer(int audioSessionId) {
        release();
        try {
            visualizer = new Visualizer(audioSessionId);
            visualizer.setEnabled(false);
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                    bytes = waveform;
                    invalidate();
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            visualizer = null;
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        int bars = (int) density;
        float barWidth = getWidth() / (float) bars;
        paint.setStrokeWidth(barWidth * 0.6f);
        float cy = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            int b = bytes[i * bytes.length / bars] & 0xFF;
            float h = Math.abs(b - 128) / 128f * cy;
            float x = i * barWidth + barWidth / 2f;
            canvas.drawLine(x, cy - h, x, cy + h, paint);
        }
    }
}
