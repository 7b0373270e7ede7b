/*
 * Starts the app as a launcher would. It takes the package's launch intent, builds whichever
 * activity that intent names, and checks that this is MainMenu with its tiles, banner and speech
 * engine. The second test takes the engine's init listener from the shadow and calls it with
 * SUCCESS twice to check the warning toasts. With no US voice available, the "language not
 * available" toast appears. With the US voice available but a French default locale, the
 * "language" toast appears instead.
 */
package com.nortazo.speak.abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.nortazo.speak.abcd.activity.MainMenu;
import com.nortazo.speak.abcd.application.PalsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Starts the app as a launcher would: the manifest's launch intent, with PalsApplication first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainMenuWithItsTilesBannerAndSpeechEngine() throws Exception {
        PalsApplication app = (PalsApplication) RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the assertion guards
        // against that.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);

        // The class comes from the intent rather than being named here, so the test follows
        // whatever the manifest declares as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(menu instanceof MainMenu);

        for (int id : new int[] {R.id.linearABCD, R.id.linearNumber, R.id.linearWrite, R.id.cmdThankYou, R.id.cmdAutoPlay}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        assertTrue(menu.findViewById(R.id.bannerView) instanceof AdView);
        assertNotNull(PalsApplication.getTextToSpeech());
        // "ABCD" is the tag that CommonMethods.printLog uses, so this log exists only while
        // ConstantCodes.ALLOW_LOG is true. The first message under that tag must be the ad
        // initialisation status.
        assertTrue(ShadowLog.getLogsForTag("ABCD").get(0).msg.startsWith("initializationStatus : "));
    }

    @Test
    public void speechEngineWarnsWhenTheUsVoiceIsMissingOrTheDeviceIsNotEnglish() {
        PalsApplication app = (PalsApplication) RuntimeEnvironment.getApplication();
        TextToSpeech.OnInitListener ready = shadowOf(PalsApplication.getTextToSpeech()).getOnInitListener();

        // No availability has been added to the shadow yet, so the US voice counts as missing.
        Locale.setDefault(Locale.US);
        ready.onInit(TextToSpeech.SUCCESS);
        assertEquals(app.getString(R.string.language_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        Locale.setDefault(Locale.FRANCE);
        ready.onInit(TextToSpeech.SUCCESS);
        assertEquals(app.getString(R.string.language), ShadowToast.getTextOfLatestToast());
        // The count rising from 1 to 2 shows that each onInit call shows exactly one toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
