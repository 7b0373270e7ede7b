/*
 * Turns on auto scroll with a timeout of 1, opens the Alphabets and then the Numbers pager at
 * position 24 through NumbersTest.openPager, and advances the main looper one second at a time for
 * eight seconds. After each second it records the pager's current item, so the whole run can be
 * checked at once against one pattern.
 */
package com.nortazo.speak.abcd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.nortazo.speak.abcd.activity.Alphabets;
import com.nortazo.speak.abcd.activity.Numbers;
import com.nortazo.speak.abcd.application.PalsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollTest {

    /**
     * Both fragments move on by one page a tick, the first tick showing the same page, and go back
     * to the first page at 26.
     */
    @Test
    public void letterAndNumberPagersMoveOnByThemselvesAndWrapAt26() {
        PalsApplication.setAutoScroll();
        PalsApplication.setScrollTimeOut(1);
        for (Class<? extends Activity> screen : new Class[] {Alphabets.class, Numbers.class}) {
            ViewPager pager = NumbersTest.openPager(screen, 24).findViewById(R.id.fragmentViewPager);

            StringBuilder pages = new StringBuilder();
            for (int second = 0; second < 8; second++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                pages.append(' ').append(pager.getCurrentItem());
            }
            // The pattern needs at least one 24, then a 25 that may repeat, then 0 with anything
            // after it. For example " 24 24 25 0 1 2 3 4" passes, but " 24 25 26" fails and so
            // does a run that never leaves 24. The screen's simple name and the recorded pages
            // form the failure message.
            assertTrue(screen.getSimpleName() + pages, pages.toString().matches("( 24)+ 25( 25)* 0.*"));
        }
    }
}
