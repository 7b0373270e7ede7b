/*
 * Feeds a RecyclerView with 100 number rows, each pairing a digit string with its English words.
 * The constructor fills both lists once through numberCalculations. onBindViewHolder reads both
 * lists at the same position, so they must stay index-aligned. The click callback is not used here
 * and is passed on to every NumberViewHolder.
 */
package com.nortazo.speak.abcd.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;
import com.nortazo.speak.abcd.models.NumberViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class provides data to the Number Details , such as number and text
 */
public class NumberAdapter extends RecyclerView.Adapter<NumberViewHolder> {
    /**
     * Holds "1" to "100"; its size, 100, is the item count.
     */
    private ArrayList<String> number = new ArrayList<>();
    /**
     * Starts with the number_text resource entries, then gets 80 generated entries appended, one
     * per value from 20 to 99.
     */
    private ArrayList<String> numberText = new ArrayList<>();
    private Activity activity;
    private OnAlphabetClick onAlphabetClick;

    public NumberAdapter(Activity activity, OnAlphabetClick onAlphabetClick) {
        this.activity = activity;
        this.onAlphabetClick = onAlphabetClick;
        // Must run before the adapter is used, since getItemCount and binding read the lists it
        // fills.
        numberCalculations();

    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate the layout from the xml file
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_row, parent, false);
        return new NumberViewHolder(view, onAlphabetClick);
    }

    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int position) {
        holder.txtNumber.setText(number.get(position));
        // numberText must have at least as many entries as number (100), which holds only if
        // number_text supplies at least 20; fewer causes IndexOutOfBoundsException on the last
        // rows.
        holder.txtWord.setText(numberText.get(position));
    }

    @Override
    public int getItemCount() {
        return number.size();
    }

    private void numberCalculations() {

        //adding number to the list 1 to 100
        for (int i = 1; i <= 100; i++) {
            number.add(String.valueOf(i));
        }
        //adding words of number to the list
        numberText.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.number_text)));
        int input;

        //making a words of number between 20 to 100
        for (int i = 20; i < 100; i++) {
            // The tens digit selects the prefix, and value is the remainder within that decade,
            // used as an index into entries already in numberText; e.g. i = 47 gives input 4 and
            // value 7, appending "Forty " plus numberText.get(7).
            input = i / 10;
            int value;
            switch (input) {
                case 2:
                    value = i % 20;
                    // A remainder of 9 appends the next decade's word by itself, e.g. i = 29
                    // appends "Thirty" and i = 99 appends "Hundred"; since value never exceeds 9,
                    // only the first ten numberText entries are used as suffixes.
                    if (value != 9) {
                        numberText.add("Twenty " + numberText.get(value));
                    } else {
                        numberText.add("Thirty");
                    }
                    break;
                case 3:
                    value = i % 30;
                    if (value != 9) {
                        numberText.add("Thirty " + numberText.get(value));
                    } else {
                        numberText.add("Forty");
                    }
                    break;
                case 4:
                    value = i % 40;
                    if (value != 9) {
                        numberText.add("Forty " + numberText.get(value));
                    } else {
                        numberText.add("Fifty");
                    }
                    break;
                case 5:
                    value = i % 50;
                    if (value != 9) {
                        numberText.add("Fifty " + numberText.get(value));
                    } else {
                        numberText.add("Sixty");
                    }
                    break;
                case 6:
                    value = i % 60;
                    if (value != 9) {
                        numberText.add("Sixty " + numberText.get(value));
                    } else {
                        numberText.add("Seventy");
                    }
                    break;
                case 7:
                    value = i % 70;
                    if (value != 9) {
                        numberText.add("Seventy " + numberText.get(value));
                    } else {
                        numberText.add("Eighty");
                    }
                    break;
                case 8:
                    value = i % 80;
                    if (value != 9) {
                        numberText.add("Eighty " + numberText.get(value));
                    } else {
                        numberText.add("Ninety");
                    }
                    break;
                case 9:
                    value = i % 90;
                    if (value != 9) {
                        numberText.add("Ninety " + numberText.get(value));
                    } else {
                        numberText.add("Hundred");
                    }
                    break;
            }
        }
    }
}
