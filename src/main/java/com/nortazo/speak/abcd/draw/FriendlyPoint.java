package com.nortazo.speak.abcd.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A point reached by moving the finger: draws the line from the previous point to this one.
 */
public class FriendlyPoint extends Points {
    private final Points neighbour;

    public FriendlyPoint(float x, float y, int col, Points neighbour, int width) {
        super(x, y, col, width);
        this.neighbour = neighbour;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        super.draw(canvas, paint);
        canvas.drawLine(neighbour.x, neighbour.y, x, y, paint);
    }
}
