package com.nortazo.speak.abcd.models;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;

/**
 * Binds the capital and small letter of a row, and forwards row clicks to the listener.
 */
public class AlphabetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView txtCapital;
    private TextView txtSmall;
    private String[] capitalLetter, smallLetter;
    private OnAlphabetClick onAlphabetClick = null;

    public AlphabetViewHolder(Context context, View itemView, OnAlphabetClick onAlphabetClick) {
        super(itemView);
        this.onAlphabetClick = onAlphabetClick;
        capitalLetter = context.getResources().getStringArray(R.array.capital_letters);
        smallLetter = context.getResources().getStringArray(R.array.small_letters);
        txtCapital = itemView.findViewById(R.id.txtCapital);
        txtSmall = itemView.findViewById(R.id.txtSmall);

        itemView.setOnClickListener(this);
    }

    public void setData(int position) {
        txtCapital.setText(capitalLetter[position]);
        txtSmall.setText(smallLetter[position]);
    }

    @Override
    public void onClick(final View v) {
        // Report the click to the listener after a 500 ms delay, as the number rows do.
        new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                onAlphabetClick.onItemClick(v, getLayoutPosition());
            }
        }.start();
    }
}
