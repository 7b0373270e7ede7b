package com.nortazo.speak.abcd.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.nortazo.speak.abcd.interfaces.ConstantCodes;

/**
 * Small helpers shared by the screens and adapters.
 */
public class CommonMethods {

    private static final String TAG = "ABCD";

    /**
     * Fades the view in over ConstantCodes.animationDuration ms.
     */
    public static void setAnimation(View view) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(ConstantCodes.animationDuration);
        view.startAnimation(animation);
    }

    /**
     * A large or extra-large screen counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void freeMemory() {
        Runtime.getRuntime().gc();
    }

    public static void printLog(String message) {
        if (ConstantCodes.ALLOW_LOG) {
            Log.d(TAG, message);
        }
    }
}
