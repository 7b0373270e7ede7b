/*
 * Holds one process-wide TextToSpeech engine and sets up the Mobile Ads SDK when the application
 * starts. onCreate builds the engine, which reports back later through onInit; onInit selects US
 * English and shows a toast if the device language is not English or the US voice is missing or
 * unsupported. The engine, the auto-scroll flag and the scroll interval are static, so fragments
 * read them through static getters without a context. getTextToSpeech returns null before onCreate
 * and after onTerminate.
 */
package com.nortazo.speak.abcd.application;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.utilities.CommonMethods;

import java.util.Locale;

public class PalsApplication extends Application implements TextToSpeech.OnInitListener {

    private static TextToSpeech tts;
    private static boolean autoScroll;
    /**
     * Auto-scroll interval in seconds; the pager fragments multiply it by 1000 for the handler
     * delay, so the default 3 gives 3000 ms between pages.
     */
    private static int scrollTimeOut = 3;

    @Override
    public void onCreate() {
        super.onCreate();

        initTTS();

        // The child-directed tag is set before initialize so the setting is already in place when
        // the SDK starts.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTagForChildDirectedTreatment(
                                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .build());
        MobileAds.initialize(
                this, initializationStatus ->
                        CommonMethods.printLog("initializationStatus : " + initializationStatus.getAdapterStatusMap()));
    }

    private void initTTS(){
        // Passing this as the listener makes the engine call onInit once setup finishes; until
        // then the shared engine exists but is not ready to speak.
        tts = new TextToSpeech(getApplicationContext(), this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS){

            int result = tts.setLanguage(Locale.US);

            // This check looks only at the device locale, not at the setLanguage result, so this
            // toast can appear along with one of the toasts below.
            if (!Locale.getDefault().getLanguage().equalsIgnoreCase("EN")){

                Toast.makeText(this, getString(R.string.language), Toast.LENGTH_LONG).show();
            }

            if (result == TextToSpeech.LANG_MISSING_DATA){
                Toast.makeText(this, getString(R.string.language_not_available),
                        Toast.LENGTH_LONG).show();
            }else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, getString(R.string.language_not_available),
                        Toast.LENGTH_LONG).show();

            }
        }

    }

    public static TextToSpeech getTextToSpeech() {
        return tts;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public synchronized void onTerminate() {
        super.onTerminate();
        // Stop and shutdown come before nulling, so later getTextToSpeech callers get null rather
        // than a released engine.
        if (tts != null){

            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Only ever sets the flag to true; nothing here clears it, so it stays on for the rest of the
     * process.
     */
    public static void setAutoScroll() {
        autoScroll = true;
    }

    public static boolean isAutoScroll() {
        return autoScroll;
    }

    public static void setScrollTimeOut(int timeOut) {
        scrollTimeOut = timeOut;
    }

    public static int getScrollTimeOut() {
        return scrollTimeOut;
    }
}
