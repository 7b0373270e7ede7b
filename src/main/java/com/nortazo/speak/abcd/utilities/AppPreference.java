/*
 * Reads speech and pitch rates from the app's private shared preferences file, with each falling
 * back to 1 when unset.
 */
package com.nortazo.speak.abcd.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortazo.speak.abcd.interfaces.ConstantCodes;

public class AppPreference {
    private final SharedPreferences preferences;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences(ConstantCodes.PREFERENCE_NAME,
                Context.MODE_PRIVATE);

    }

    public float getSpeechRate() {
        // Returns 1 when no SPEECH_RATE value has been saved.
        return preferences.getFloat("SPEECH_RATE", 1);
    }

    public float getPitchRate() {
        return preferences.getFloat("PITCH_RATE", 1);
    }



}
