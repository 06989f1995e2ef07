package com.elletor.android.ludoclashking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The online board's turn timer over a die: fills the view from the bottom up to the progress
 * (0..100) in the wave colour, with a sine wave on top. RECTANGLE is the only shape.
 */
public class WaveLoadingView extends View {

    public enum ShapeType {
        RECTANGLE
    }

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private ShapeType shapeType = ShapeType.RECTANGLE;
    private int progressValue;
    private int amplitudeRatio = 5;

    public WaveLoadingView(Context context) {
        super(context);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.argb(160, 255, 255, 255));
    }

    public void setProgressValue(int progress) {
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * Wave height in percent of the view's height.
     */
    public void setAmplitudeRatio(int ratio) {
        amplitudeRatio = ratio;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (progressValue == 0 || w == 0 || h == 0) {
            return;
        }
        float level = h - h * progressValue / 100f;
        float amplitude = h * amplitudeRatio / 100f;
        wavePath.reset();
        wavePath.moveTo(0, h);
        for (int x = 0; x < w; x += 2) {
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w));
        }
        wavePath.lineTo(w, level);
        wavePath.lineTo(w, h);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
