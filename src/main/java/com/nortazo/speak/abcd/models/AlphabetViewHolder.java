package com.nortazo.speak.abcd.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;

/**
 * Binds the capital and small letter of a row; row clicks are reported 500 ms later, as
 * NumberViewHolder does (a letter row has no number views, so those stay null).
 */
public class AlphabetViewHolder extends NumberViewHolder {
    private TextView txtCapital;
    private TextView txtSmall;
    private String[] capitalLetter, smallLetter;

    public AlphabetViewHolder(Context context, View itemView, OnAlphabetClick onAlphabetClick) {
        super(itemView, onAlphabetClick);
        capitalLetter = context.getResources().getStringArray(R.array.capital_letters);
        smallLetter = context.getResources().getStringArray(R.array.small_letters);
        txtCapital = itemView.findViewById(R.id.txtCapital);
        txtSmall = itemView.findViewById(R.id.txtSmall);
    }

    public void setData(int position) {
        txtCapital.setText(capitalLetter[position]);
        txtSmall.setText(smallLetter[position]);
    }
}
