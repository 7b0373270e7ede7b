/*
 * Checks MainMenu. Creating it loads the banner, which logs under the "Ads" tag. The thank-you
 * button hides itself, and the auto-play button opens an "Auto Scroll Feature" dialog that either
 * OK or Cancel closes. Back from the menu kills the app's process. A second test only checks that
 * MainActivity inflates a layout containing activity_main.
 */
package com.nortazo.speak.abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;
import android.view.View;

import com.nortazo.speak.abcd.activity.MainActivity;
import com.nortazo.speak.abcd.activity.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void thankYouHidesAutoPlayDialogDismissesBannerLoadsAndBackEndsTheProcess() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());

        menu.findViewById(R.id.cmdThankYou).performClick();
        assertEquals(View.GONE, menu.findViewById(R.id.cmdThankYou).getVisibility());

        // The dialog is opened afresh for each button, because the previous click closed it;
        // getLatestAlertDialog then returns the new one.
        for (int button : new int[] {R.id.txtOK, R.id.txtCancel}) {
            menu.findViewById(R.id.cmdAutoPlay).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Auto Scroll Feature", shadowOf(dialog).getTitle().toString());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }

        menu.onBackPressed();
        // ShadowProcess only records the kill of this pid, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void mainActivityShowsItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.activity_main));
    }
}
