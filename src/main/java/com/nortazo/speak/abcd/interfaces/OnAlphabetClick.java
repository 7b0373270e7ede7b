/*
 * Click callback that NumberViewHolder invokes with the tapped row view and its layout position.
 */
package com.nortazo.speak.abcd.interfaces;

import android.view.View;

public interface OnAlphabetClick {
    public void onItemClick(View view, int pos);
}
