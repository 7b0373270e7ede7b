/*
 * Shows the number pages in a ViewPager and can step through them on a timer. The starting page
 * comes from the arguments on first creation or from saved state after recreation, onStart applies
 * it through updateFragment, and the position and bundle are static, so every instance shares
 * them. updateFragment also turns off the pager's own state saving and starts auto-scroll when the
 * app-wide flag is on, as onResume does. autoScrollScreen clears pending callbacks before posting,
 * so only one timer chain runs at a time.
 */
package com.nortazo.speak.abcd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.adapter.NumberViewPagerAdapter;
import com.nortazo.speak.abcd.adapter.ViewPagerPageTransformer;
import com.nortazo.speak.abcd.application.PalsApplication;
import com.nortazo.speak.abcd.interfaces.ConstantCodes;

public class NumberFragment extends Fragment {

    private ViewPager viewPager = null;
    private NumberViewPagerAdapter numberViewPagerAdapter = null;
    private Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private Runnable runnable = null;
    /**
     * -1 means no page chosen yet; with no args either, onStart skips updateFragment.
     */
    private static int currPosition = -1;
    /**
     * Static, so a bundle stored by one instance is read by the next one created.
     */
    private static Bundle args;
    /**
     * Set after a restore so onStart keeps the restored bundle instead of replacing it with the
     * original arguments.
     */
    private boolean isOrientationChanged = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.viewpager_fragment, container, false);

        numberViewPagerAdapter = new NumberViewPagerAdapter(requireActivity());
        viewPager = view.findViewById(R.id.fragmentViewPager);

        if (savedInstanceState != null){

            setCurrentPosition(savedInstanceState.getInt(ConstantCodes.POSITION));
            setArgs(savedInstanceState);

            isOrientationChanged = true;
        }

        return view;
    }

    public static void savePosition(int position) {
        currPosition = position;
    }

    @Override
    public void onStart(){

        super.onStart();

        if (!isOrientationChanged) {

            setArgs(getArguments());
        }

        // args take priority over currPosition; with neither, the pager gets no adapter and no
        // auto-scroll starts from here.
        if (args != null)
            updateFragment(args.getInt(ConstantCodes.POSITION));
        else if (currPosition != -1)
            updateFragment(currPosition);
    }

    private void setArgs(Bundle bundle) {

        args = bundle;
    }

    private void setCurrentPosition(int position){

        currPosition = position;
    }

    public void updateFragment(int position) {

        try {

            viewPager.setAdapter(numberViewPagerAdapter);
            // The pager keeps no saved page of its own; the page after recreation comes only from
            // the position this fragment stores in onSaveInstanceState.
            viewPager.setSaveEnabled(false);
            viewPager.setCurrentItem(position);
            viewPager.setPageTransformer(true, new ViewPagerPageTransformer());
            setCurrentPosition(position);
            // Auto-scroll is started here as well as in onResume; each start replaces the chain
            // before it.
            if (PalsApplication.isAutoScroll()){
                autoScrollScreen();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        if (PalsApplication.isAutoScroll()) {
            autoScrollScreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (PalsApplication.isAutoScroll()) {
            runnable = null;
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
    }

    // Advances the pager every few seconds, wrapping back to the first page.
    private void autoScrollScreen() {
        // Seconds to milliseconds: an interval of 3 gives 3000 ms.
        int time_out = PalsApplication.getScrollTimeOut() * 1000;
        // Clearing first means that calls from both updateFragment and onResume leave one chain
        // rather than two running at once.
        autoScrollHandler.removeCallbacksAndMessages(null);

        runnable = new Runnable() {
            public void run() {
                // Each tick shows currPosition and then increments it; once it reaches 26 it is
                // reset to 0 and the first page is shown.
                if (currPosition < 26) {
                    viewPager.setCurrentItem(currPosition++);
                } else {
                    currPosition = 0;
                    viewPager.setCurrentItem(currPosition);
                }
                // The runnable reposts itself, so the chain continues until
                // removeCallbacksAndMessages ends it.
                autoScrollHandler.postDelayed(runnable, time_out);
            }
        };
        autoScrollHandler.postDelayed(runnable, time_out);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static position, which reflects the latest page set by updateFragment, the
        // timer or savePosition.
        outState.putInt(ConstantCodes.POSITION, currPosition);
    }

    @Override
    public void onDestroyView() {

        // Cleared whatever the auto-scroll flag, unlike onPause, so no tick touches the pager
        // after its view is gone.
        runnable = null;
        autoScrollHandler.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }
}
