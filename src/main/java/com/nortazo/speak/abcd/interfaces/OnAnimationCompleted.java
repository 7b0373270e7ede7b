/*
 * Single-method callback signalling that an animation has finished.
 */
package com.nortazo.speak.abcd.interfaces;

public interface OnAnimationCompleted {
    public void animationEnd();
}
