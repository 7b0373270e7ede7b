/*
 * Constants shared across the app; AppPreference uses PREFERENCE_NAME as its preferences file
 * name.
 */
package com.nortazo.speak.abcd.interfaces;

public interface ConstantCodes {
    String PREFERENCE_NAME = "ABCD_SharedPreference";

    int animationDuration = 700;
    String POSITION = "position";
    boolean ALLOW_LOG = true;
}
