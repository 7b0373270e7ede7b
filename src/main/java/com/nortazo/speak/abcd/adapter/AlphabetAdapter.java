/*
 * Supplies a RecyclerView with a fixed list of 26 alphabet rows: each row is inflated from
 * alphabet_row and handed to an AlphabetViewHolder, which gets the row position and the same click
 * callback as every other row.
 */
package com.nortazo.speak.abcd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;
import com.nortazo.speak.abcd.models.AlphabetViewHolder;

/**
 * This class provides data to the alphabet Row
 *
 */
public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetViewHolder> {
    private Context context;
    private OnAlphabetClick onAlphabetClick;

    /**
     * Both arguments are stored and passed unchanged to every holder this adapter creates.
     */
    public AlphabetAdapter(Context context, OnAlphabetClick onAlphabetClick) {
        this.context = context;
        this.onAlphabetClick = onAlphabetClick;
    }

    @NonNull
    @Override
    public AlphabetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate the view from the xml file
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alphabet_row, parent, false);
        // The holder receives the context given to the constructor, while the view itself is
        // inflated with the parent's context.
        return new AlphabetViewHolder(context,view,onAlphabetClick);
    }

    @Override
    public void onBindViewHolder(@NonNull AlphabetViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at 26 whatever the data, so positions passed to setData run from 0 to 25.
        return 26;
    }
}
