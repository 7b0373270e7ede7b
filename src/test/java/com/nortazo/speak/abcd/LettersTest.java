/*
 * Drives the Alphabets screen end to end under Robolectric. It opens the screen from the MainMenu
 * tile, reads the list rows, taps a row so the pager replaces the list, checks the shown page and
 * the spoken text, moves the pager, and backs out twice. The static helpers here are also imported
 * by NumbersTest and WriteTest. Speech is read from the TextToSpeech shadow of PalsApplication's
 * shared engine. The adapters speak from their own threads, so saidSince waits in real time with
 * Thread.sleep, because idling the looper does not reach them.
 */
package com.nortazo.speak.abcd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.speak.abcd.activity.Alphabets;
import com.nortazo.speak.abcd.activity.MainMenu;
import com.nortazo.speak.abcd.application.PalsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    @Test
    public void abcdTileShowsSaysAndSwipesLettersAndBackReturns() throws Exception {
        Alphabets alphabets = openFromMenu(R.id.linearABCD, Alphabets.class, true);
        shadowOf(getMainLooper()).idle();
        // The screen must set FLAG_KEEP_SCREEN_ON on its window; the bitwise AND isolates that one
        // flag among all the window flags.
        assertTrue((alphabets.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        RecyclerView list = alphabets.findViewById(R.id.alphabetListRecyclerView);
        assertEquals(26, list.getAdapter().getItemCount());
        assertEquals("A", rowText(list, 0, R.id.txtCapital));
        assertEquals("z", rowText(list, 25, R.id.txtSmall));

        // The row click is reported after a delay. At 499 ms the list must still be present, and
        // only the extra 1 ms reaches 500 ms, when the pager replaces it; the idle() that follows
        // runs the work posted by that swap.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNotNull(alphabets.findViewById(R.id.alphabetListRecyclerView));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        shadowOf(getMainLooper()).idle();

        ViewPager pager = alphabets.findViewById(R.id.fragmentViewPager);
        assertNull(alphabets.findViewById(R.id.alphabetListRecyclerView));
        View page = shownPage(pager);
        assertEquals("C", ((TextView) page.findViewById(R.id.txtCapital)).getText().toString());
        assertEquals("c", ((TextView) page.findViewById(R.id.txtSmall)).getText().toString());
        // Index 2 matches the tapped row: position 2 is the letter C in the sentence and colour
        // arrays.
        String sentence = alphabets.getResources().getStringArray(R.array.sentence)[2];
        assertEquals(sentence, ((TextView) page.findViewById(R.id.txtSentence)).getText().toString());
        assertEquals(Color.parseColor(alphabets.getResources().getStringArray(R.array.letterScreenBgColor)[2]),
                ((ColorDrawable) page.findViewById(R.id.rl_main).getBackground()).getColor());
        assertEquals(R.drawable.c, shadowOf(((ImageView) page.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // The spoken line is the capital letter, a comma, then the sentence; saidSince(0) returns
        // the last thing said.
        assertEquals("C," + sentence, saidSince(0));

        // Counting the utterances before the tap makes saidSince fail if the image click says
        // nothing new.
        int said = spoken().size();
        page.findViewById(R.id.imageView).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("C," + sentence, saidSince(said));

        said = spoken().size();
        // Passing false jumps without animation, so the page at position 3 is at the pager's
        // scroll offset as soon as layout runs.
        pager.setCurrentItem(3, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("D", ((TextView) shownPage(pager).findViewById(R.id.txtCapital)).getText().toString());
        assertEquals("D," + alphabets.getResources().getStringArray(R.array.sentence)[3], saidSince(said));

        // The first back only swaps the pager for the list; the second finishes the screen and
        // starts MainMenu again.
        alphabets.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNotNull(alphabets.findViewById(R.id.alphabetListRecyclerView));
        assertNull(alphabets.findViewById(R.id.fragmentViewPager));
        assertFalse(alphabets.isFinishing());

        alphabets.onBackPressed();
        assertTrue(alphabets.isFinishing());
        assertEquals(MainMenu.class.getName(), shadowOf(alphabets).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a MainMenu tile and starts the screen that it asks for; Alphabets and Numbers finish the menu. */
    static <T extends Activity> T openFromMenu(int tile, Class<T> screen, boolean menuFinishes) {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(tile).performClick();
        // Menu tiles differ in whether the menu finishes itself: Alphabets and Numbers finish it,
        // while WriteTest passes false for the Write tile.
        assertEquals(menuFinishes, menu.isFinishing());
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of one view of the list's row at that position, as the list binds it. */
    static String rowText(RecyclerView list, int position, int viewId) {
        // A fresh holder of view type 0 is created and bound, rather than one taken from the
        // screen. This way rows far down, such as position 25, can be checked without scrolling.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays pages side by side and scrolls across them. The shown page is
            // therefore the child whose left edge equals scrollX, and the neighbours it keeps laid
            // out have other left edges.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page is shown");
    }

    static java.util.List<String> spoken() {
        return shadowOf(PalsApplication.getTextToSpeech()).getSpokenTextList();
    }

    /** The adapters speak from their own threads 500 ms after a page is built: waits until all have spoken. */
    static int settledSpeech() throws InterruptedException {
        // Starting from -1 means the first poll never returns. Polls come 700 ms apart and end
        // only when two in a row give the same count, so the wait lasts at least 1400 ms.
        int size = -1;
        while (true) {
            Thread.sleep(700);
            int now = spoken().size();
            if (now == size) {
                return size;
            }
            size = now;
        }
    }

    static String saidSince(int before) throws InterruptedException {
        int size = settledSpeech();
        // The result is the newest utterance, not the first one after before.
        assertTrue("nothing more was said", size > before);
        return spoken().get(size - 1);
    }
}
