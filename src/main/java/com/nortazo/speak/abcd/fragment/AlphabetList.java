/*
 * Lists letters in a vertical RecyclerView. onAttach builds the adapter with the host activity as
 * its click listener, and onActivityCreated attaches that adapter to the list created in
 * onCreateView. This fragment's own onItemClick is empty, so clicks are handled by the activity.
 */
package com.nortazo.speak.abcd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.adapter.AlphabetAdapter;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;

public class AlphabetList extends Fragment implements OnAlphabetClick {

    private RecyclerView alphabetlistRecyclerView = null;
    private AlphabetAdapter alphabetAdapter = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_alphabet_list, container, false);

        alphabetlistRecyclerView = view.findViewById(R.id.alphabetListRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        alphabetlistRecyclerView.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the RecyclerView already exists when the adapter from
        // onAttach is set.
        alphabetlistRecyclerView.setAdapter(alphabetAdapter);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // The host must implement OnAlphabetClick; otherwise this cast throws ClassCastException
        // as soon as the fragment is attached.
        OnAlphabetClick listener = (OnAlphabetClick) activity;

        alphabetAdapter = new AlphabetAdapter(requireActivity(), listener);
    }

    @Override
    public void onItemClick(View view, int pos) {
    }
}
