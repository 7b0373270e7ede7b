package com.nortazo.speak.abcd.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One touched point of a stroke, drawn as a dot of the stroke's colour and width.
 */
public class Points {
    protected final float x;
    protected final float y;
    protected final int col;
    protected final int width;

    public Points(float x, float y, int col, int width) {
        this.x = x;
        this.y = y;
        this.col = col;
        this.width = width;
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(col);
        paint.setStrokeWidth(width);
        canvas.drawCircle(x, y, width / 2f, paint);
    }
}
