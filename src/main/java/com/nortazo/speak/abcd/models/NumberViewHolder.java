/*
 * Holds a RecyclerView row's number and word text views and reports taps on the row to an
 * OnAlphabetClick listener. Each tap is passed on only after a half-second CountDownTimer
 * finishes.
 */
package com.nortazo.speak.abcd.models;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;

public class NumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView txtNumber;
    public TextView txtWord;
    /**
     * Called from the timer without a null check, so it must be set before any row is tapped.
     */
    private OnAlphabetClick onAlphabetClick=null;

    public NumberViewHolder(View itemView, OnAlphabetClick onAlphabetClick) {
        super(itemView);
        this.onAlphabetClick = onAlphabetClick;
        txtNumber = itemView.findViewById(R.id.txtNumber);
        txtWord=itemView.findViewById(R.id.txtWord);

        // The whole row is the click target, not just its text views.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Report the click to the listener after a 500 ms delay
        new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                // The position is read when the timer finishes, 500 ms after the tap, not at the
                // moment of the click.
                onAlphabetClick.onItemClick(v, getLayoutPosition());
            }
        }.start();

    }
}
