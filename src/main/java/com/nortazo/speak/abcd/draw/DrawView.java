/*
 * Finger-painting view that records touches as a list of points and paints one large character on
 * top, centred across the width. onTouch adds a Points on ACTION_DOWN and a FriendlyPoint linked
 * to the previous point on ACTION_MOVE, using the current colour and width modes, then invalidates
 * so onDraw repaints every point. writeChar draws onto the Canvas kept from the last onDraw, so it
 * needs onDraw to have run at least once.
 */
package com.nortazo.speak.abcd.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrawView extends View implements View.OnTouchListener {
    private List<Points> points = new ArrayList<>();

    /**
     * Character repainted at the end of every onDraw; writeChar replaces it.
     */
    private String character = "A";
    private Rect r=new Rect();
    private Canvas canvas; // only valid after onDraw, used by writeChar
    private Paint paint=new Paint();

    /**
     * Colour index 0 to 7 matched in onTouch; a negative value asks for a random index.
     */
    private int col_mode = 1;
    /**
     * Stroke width handed unchanged to each new point.
     */
    private int wid_mode = 50;

    private Random gen;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.setOnTouchListener(this);

        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;

        // Set on every draw because writeChar measures and draws the character with this same
        // paint.
        paint.setTextSize(400);

        for (Points point : points) {
            point.draw(canvas, paint);
        }

        writeChar(character);
    }

    public void changeColour(int mode) {
        this.col_mode = mode;
    }

    public void changeWidth(int mode) {
        this.wid_mode = mode;
    }

    /**
     * Writes a character to the canvas, centered horizontally.
     */
    public void writeChar(String string) {

        character=string;
        // r is reused: first it takes the clip bounds to get the canvas width, then the text
        // bounds of the string.
        canvas.getClipBounds(r);
        int cWidth = r.width();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(string, 0, string.length(), r);
        // Centres the glyph's ink, not its origin: with a 1080 px wide canvas and text bounds left
        // 10, width 240, x = 540 - 120 - 10 = 410.
        float x = cWidth / 2f - r.width() / 2f - r.left;
        canvas.drawText(string, x, 350, paint);

        // Because onDraw calls writeChar, this invalidate also schedules another draw every time
        // the view is drawn.
        forceRedraw();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        Points point = null;
        Points last;

        // get the random colour.
        if (col_mode < 0) {
            // The random index overwrites col_mode, so it is picked once on the next touch and
            // then kept until changeColour is called again.
            gen = new Random();
            col_mode = gen.nextInt(8);
        }

        int col = Color.BLUE;

        if (col_mode >= 0) {

            // A mode above 7 matches no case and keeps the BLUE default.
            switch (col_mode) {
                case 0:
                    col = Color.WHITE;
                    break;
                case 1:
                    col = Color.BLUE;
                    break;
                case 2:
                    col = Color.CYAN;
                    break;
                case 3:
                    col = Color.GREEN;
                    break;
                case 4:
                    col = Color.MAGENTA;
                    break;
                case 5:
                    col = Color.RED;
                    break;
                case 6:
                    col = Color.YELLOW;
                    break;
                case 7:
                    col = Color.BLACK;
                    break;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move point links to the last recorded point, which the ACTION_DOWN that started
            // the gesture added.
            last = points.get(points.size() - 1);
            point = new FriendlyPoint(event.getX(), event.getY(), col, last, wid_mode);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            point = new Points(event.getX(), event.getY(), col, wid_mode);
        } else {
            // UP and every other action add no point and return false, leaving the event
            // unconsumed.
            return false;
        }

        points.add(point);
        
        forceRedraw();

        return true;
    }
    

    public void forceRedraw() {
        invalidate(); // schedule onDraw
    }

    public void clearPoints() {
    	// Removes every stroke; the character still comes back on the next onDraw.
    	points.clear();
    	forceRedraw();
    }
}
