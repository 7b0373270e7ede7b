/*
 * Tests the Numbers screen in the same way as LettersTest and reuses its helpers. It adds a sweep
 * of all 100 rows and pages against spelled-out words, a check that the stored speech rate and
 * pitch reach the shared TextToSpeech engine when either pager opens, and a check that back still
 * returns to the list after recreation. Its openPager helper is also used by AutoScrollTest. The
 * words helper builds the expected English name of each number, so the test does not depend on the
 * app's resources.
 */
package com.nortazo.speak.abcd;

import static android.os.Looper.getMainLooper;
import static com.nortazo.speak.abcd.LettersTest.saidSince;
import static com.nortazo.speak.abcd.LettersTest.settledSpeech;
import static com.nortazo.speak.abcd.LettersTest.openFromMenu;
import static com.nortazo.speak.abcd.LettersTest.rowText;
import static com.nortazo.speak.abcd.LettersTest.shownPage;
import static com.nortazo.speak.abcd.LettersTest.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.speak.abcd.activity.Alphabets;
import com.nortazo.speak.abcd.activity.MainMenu;
import com.nortazo.speak.abcd.activity.Numbers;
import com.nortazo.speak.abcd.application.PalsApplication;
import com.nortazo.speak.abcd.interfaces.ConstantCodes;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NumbersTest {

    /**
     * SMALL holds the words for 1 to 19 at index n-1. TENS holds 20, 30 … 90 at index n/10-2, with
     * "Hundred" at index 8, so 100 goes through the same formula.
     */
    private static final String[] SMALL = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety", "Hundred"};

    private static String words(int n) {
        // For example, 21 gives TENS[0] "Twenty" plus " " plus SMALL[0] "One", which is "Twenty
        // One". For 100, TENS[8] is "Hundred" and the zero remainder adds nothing. The only valid
        // range is 1 to 100: 0 would index SMALL[-1], and 110 would index past TENS.
        return n < 20 ? SMALL[n - 1] : TENS[n / 10 - 2] + (n % 10 == 0 ? "" : " " + SMALL[n % 10 - 1]);
    }

    @Test
    public void numbersTileShowsSaysNumbersAndBackReturns() throws Exception {
        Numbers numbers = openFromMenu(R.id.linearNumber, Numbers.class, true);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = numbers.findViewById(R.id.numberlistRecyclerView);
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals("2", rowText(list, 1, R.id.txtNumber));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Here the whole 500 ms delay of the row click passes in one step.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(getMainLooper()).idle();

        ViewPager pager = numbers.findViewById(R.id.fragmentViewPager);
        View page = shownPage(pager);
        assertEquals("2", ((TextView) page.findViewById(R.id.txtNumber)).getText().toString());
        assertEquals("Two", ((TextView) page.findViewById(R.id.txtSentence)).getText().toString());
        ImageView ball = page.findViewById(R.id.imageView);
        assertEquals(R.drawable.ball2, shadowOf(ball.getDrawable()).getCreatedFromResId());
        // The spoken form is the word's letters joined by two spaces, then three spaces, then the
        // word itself.
        assertEquals("T  w  o   Two", saidSince(0));

        int said = spoken().size();
        ball.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("T  w  o   Two", saidSince(said));

        // Position 10, the number 11, is expected to show its image view as INVISIBLE rather than
        // as a ball.
        pager.setCurrentItem(10, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, shownPage(pager).findViewById(R.id.imageView).getVisibility());

        numbers.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNotNull(numbers.findViewById(R.id.numberlistRecyclerView));
        assertNull(numbers.findViewById(R.id.fragmentViewPager));
        numbers.onBackPressed();
        assertTrue(numbers.isFinishing());
        assertEquals(MainMenu.class.getName(), shadowOf(numbers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listAndPagesNameEveryNumberAndThePageSpellsItsWord() throws Exception {
        Numbers numbers = Robolectric.buildActivity(Numbers.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = numbers.findViewById(R.id.numberlistRecyclerView);
        // Calling onItemClick directly, with a null view, opens the pager at once without the
        // delay of a row click.
        numbers.onItemClick(null, 0);
        shadowOf(getMainLooper()).idle();
        ViewPager pager = numbers.findViewById(R.id.fragmentViewPager);
        for (int n = 1; n <= 100; n++) {
            assertEquals(String.valueOf(n), rowText(list, n - 1, R.id.txtNumber));
            assertEquals(words(n), rowText(list, n - 1, R.id.txtWord));
            // Each page is selected in turn, so its sentence can be compared with the word
            // expected for its number.
            pager.setCurrentItem(n - 1, false);
            shadowOf(getMainLooper()).idle();
            assertEquals(words(n), ((TextView) shownPage(pager).findViewById(R.id.txtSentence)).getText().toString());
        }

        // This first waits for the speech of every page built during the sweep to stop. The next
        // saidSince then sees only what position 20 adds.
        int said = settledSpeech();
        pager.setCurrentItem(20, false);
        shadowOf(getMainLooper()).idle();
        // Position 20 is 21. The space inside "Twenty One" is spelled out like a letter, two
        // spaces either side of it, which gives five spaces between y and O.
        assertEquals("T  w  e  n  t  y     O  n  e   Twenty One", saidSince(said));
    }

    @Test
    public void storedSpeechRateAndPitchReachTheEngineWhenEitherPagerOpens() throws Exception {
        // The engine keeps the stored floats in hundredths: 1.5 and 0.8 become 150 and 80, and
        // then 0.5 and 2 become 50 and 200. Each openPager must therefore re-read the preferences.
        storeSpeech(1.5f, 0.8f);
        openPager(Alphabets.class, 0);
        assertEquals(150, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(80, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH));

        storeSpeech(0.5f, 2f);
        openPager(Numbers.class, 0);
        assertEquals(50, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(200, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH));
    }

    /** After a rotation recreates Alphabets or Numbers, a tap and back still return to the list. */
    @Test
    public void aRecreatedScreenStillGoesBackFromAPageToItsList() {
        for (Class<? extends Activity> screen : new Class[] {Alphabets.class, Numbers.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            shadowOf(getMainLooper()).idle();
            // recreate() tears the activity down and returns a new instance. The tap and back go
            // to that new instance, not to the one built by setup().
            Activity activity = controller.recreate().get();
            ((OnAlphabetClick) activity).onItemClick(null, 3);
            shadowOf(getMainLooper()).idle();
            activity.onBackPressed();
            shadowOf(getMainLooper()).idle();
            // After one back the pager must be gone and the screen still open, for both screen
            // classes.
            assertNull(screen.getSimpleName(), activity.findViewById(R.id.fragmentViewPager));
            assertFalse(activity.isFinishing());
        }
    }

    private static void storeSpeech(float rate, float pitch) {
        // Mode 0 is Context.MODE_PRIVATE, and commit() writes synchronously, so the values are
        // stored before openPager builds the screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(ConstantCodes.PREFERENCE_NAME, 0).edit()
                .putFloat("SPEECH_RATE", rate).putFloat("PITCH_RATE", pitch).commit();
    }

    /** Opens Alphabets or Numbers and the pager at that position, as a tap on its row does. */
    static Activity openPager(Class<? extends Activity> screen, int position) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idle();
        ((OnAlphabetClick) activity).onItemClick(null, position);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The engine keeps its rate and pitch, in hundredths, in a private bundle. */
    private static int engineParam(String key) throws Exception {
        // TextToSpeech has no getter for its rate and pitch, so reflection reads its private
        // mParams Bundle. getInt returns 0 for a key that was never set.
        Field params = TextToSpeech.class.getDeclaredField("mParams");
        params.setAccessible(true);
        return ((Bundle) params.get(PalsApplication.getTextToSpeech())).getInt(key);
    }
}
