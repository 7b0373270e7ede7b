/*
 * Drives the Write screen's DrawView by dispatching touch events, then draws it into a
 * RecordingCanvas. That canvas logs each circle, line and text call as a string carrying the
 * paint's colour and width. The tests cover a stroke over the guide letter, Next and Clear, the
 * order of the guide letters across 53 Next clicks, and each options menu item's effect on pen
 * colour, background and width. Comparing these strings checks both the order of the calls and the
 * paint state at each one.
 */
package com.nortazo.speak.abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.appcompat.view.menu.MenuBuilder;

import com.nortazo.speak.abcd.activity.Write;
import com.nortazo.speak.abcd.draw.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WriteTest {

    /** Records what is drawn on it, with the paint's colour and width at that moment. */
    static class RecordingCanvas extends Canvas {
        final List<String> drawn = new ArrayList<>();

        RecordingCanvas() {
            // The bitmap gives the canvas a size; the overrides below record each call instead of
            // painting it.
            super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawCircle(float x, float y, float radius, Paint paint) {
            // %08X prints the colour as eight hex digits of ARGB, and %.0f rounds the coordinates
            // to whole numbers.
            drawn.add(String.format("circle %.0f,%.0f r%.0f #%08X", x, y, radius, paint.getColor()));
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            drawn.add(String.format("line %.0f,%.0f-%.0f,%.0f w%.0f #%08X", startX, startY, stopX, stopY, paint.getStrokeWidth(), paint.getColor()));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add("text " + text);
        }
    }

    private static RecordingCanvas draw(DrawView view) {
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }

    private static void touch(DrawView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each call builds a new event with equal down and event times and a meta state of 0;
        // dispatchTouchEvent sends it through the view's normal touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void stroke(DrawView view) {
        // The expected drawing of this stroke is a circle of radius 25 at each point, half the
        // width of 50 as in Points.draw, then the line between the two points, then the guide
        // letter. The up event adds no third circle.
        touch(view, MotionEvent.ACTION_DOWN, 10, 20);
        touch(view, MotionEvent.ACTION_MOVE, 30, 40);
        touch(view, MotionEvent.ACTION_UP, 30, 40);
    }

    private static Write openWrite() {
        // The last argument is false because the Write tile leaves the menu running.
        return LettersTest.openFromMenu(R.id.linearWrite, Write.class, false);
    }

    @Test
    public void writeTileDrawsStrokesOverTheGuideLetterThenNextClearAndBack() {
        Write write = openWrite();
        DrawView view = write.findViewById(R.id.drawView);
        // A new view draws only the guide letter A.
        assertEquals(Arrays.asList("text A"), draw(view).drawn);

        stroke(view);
        assertEquals(Arrays.asList("circle 10,20 r25 #FF0000FF", "circle 30,40 r25 #FF0000FF",
                "line 10,20-30,40 w50 #FF0000FF", "text A"), draw(view).drawn);

        write.findViewById(R.id.cmdNext).performClick();
        // Next both removes the stroke and moves the guide on to B.
        assertEquals(Arrays.asList("text B"), draw(view).drawn);

        stroke(view);
        write.findViewById(R.id.cmdClear).performClick();
        assertEquals(Arrays.asList("text B"), draw(view).drawn);

        write.onBackPressed();
        assertTrue(write.isFinishing());
    }

    @Test
    public void nextRunsCapitalsThenSmallLettersThenWrapsToA() {
        Write write = openWrite();
        DrawView view = write.findViewById(R.id.drawView);
        draw(view); // Next writes onto the canvas of the last draw.
        StringBuilder guides = new StringBuilder();
        // 53 clicks starting from A: click 1 gives B, click 25 gives Z, click 26 gives a, click 51
        // gives z, click 52 wraps to A and click 53 gives B. This is why the expected string ends
        // in "AB".
        for (int i = 0; i < 53; i++) {
            write.findViewById(R.id.cmdNext).performClick();
            guides.append(draw(view).drawn.get(0).substring("text ".length()));
        }
        assertEquals("BCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzAB", guides.toString());
    }

    @Test
    public void everyOptionsMenuItemReachesTheDrawing() {
        Write write = openWrite();
        DrawView view = write.findViewById(R.id.drawView);
        Menu menu = new MenuBuilder(write);
        write.onCreateOptionsMenu(menu);

        // The three arrays are parallel: index i pairs a pen id, a background id and the colour
        // both should produce. For example, index 2 (lblue) expects Color.CYAN.
        int[] pens = {R.id.p_white_id, R.id.p_blue_id, R.id.p_lblue_id, R.id.p_green_id, R.id.p_pink_id,
                R.id.p_red_id, R.id.p_yellow_id, R.id.p_black_id};
        int[] backgrounds = {R.id.b_white_id, R.id.b_blue_id, R.id.b_lblue_id, R.id.b_green_id, R.id.b_pink_id,
                R.id.b_red_id, R.id.b_yellow_id, R.id.b_black_id};
        int[] colours = {Color.WHITE, Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.YELLOW, Color.BLACK};
        for (int i = 0; i < colours.length; i++) {
            write.onOptionsItemSelected(menu.findItem(pens[i]));
            write.onOptionsItemSelected(menu.findItem(backgrounds[i]));
            stroke(view);
            // contains() is used because the line follows the two circles in the list.
            assertTrue(draw(view).drawn.contains(String.format("line 10,20-30,40 w50 #%08X", colours[i])));
            assertEquals(colours[i], ((ColorDrawable) view.getBackground()).getColor());
            write.onOptionsItemSelected(menu.findItem(R.id.clear_id));
            // After clear_id only the guide text is left, so the list holds exactly one entry.
            assertEquals(1, draw(view).drawn.size());
        }

        int[] widths = {R.id.w_xsmall, R.id.w_small, R.id.w_medium, R.id.w_large, R.id.w_xlarge};
        for (int i = 0; i < widths.length; i++) {
            write.onOptionsItemSelected(menu.findItem(widths[i]));
            stroke(view);
            // Index 0 (xsmall) expects width 10 and index 4 (xlarge) width 50. The pen stays
            // black, the last colour set by the loop above.
            assertTrue(draw(view).drawn.contains(String.format("line 10,20-30,40 w%d #%08X", 10 * (i + 1), Color.BLACK)));
            write.onOptionsItemSelected(menu.findItem(R.id.clear_id));
        }

        // A random pen must still be one of the eight listed colours. Width stays 50 from the last
        // width chosen.
        write.onOptionsItemSelected(menu.findItem(R.id.p_random_id));
        stroke(view);
        // Index 2 is the line, after the two circles.
        String line = draw(view).drawn.get(2);
        boolean known = false;
        for (int colour : colours) {
            known |= line.equals(String.format("line 10,20-30,40 w50 #%08X", colour));
        }
        assertTrue(line, known);
    }
}
