/*
 * Hosts the alphabet screen. A list fragment is placed in the activity_alphabets container, and a
 * tap arrives through onItemClick. That call either updates an existing page fragment at
 * alphabetView or swaps a new one in on the back stack. The isClicked flag records whether a page
 * was opened, and onBackPressed uses it to choose between removing the fragments and returning to
 * MainMenu. The screen is kept on while the activity is resumed.
 */
package com.nortazo.speak.abcd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.fragment.AlphabetFragment;
import com.nortazo.speak.abcd.fragment.AlphabetList;
import com.nortazo.speak.abcd.interfaces.ConstantCodes;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;
import com.nortazo.speak.abcd.utilities.CommonMethods;

public class Alphabets extends BaseAppCompatActivity implements OnAlphabetClick {

    /**
     * Root container that holds the fragments and receives the transition animation;
     * initComponents fills it in.
     */
    private ConstraintLayout activity_alphabets = null;
    private AlphabetFragment alphabet = null;
    /**
     * Set by onItemClick and cleared by onBackPressed; true means a page fragment has been opened.
     */
    private boolean isClicked = false;
    private AlphabetList alphabetList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        setListeners();

        // Fragments are set up only when the layout has the container.
        if (findViewById(R.id.activity_alphabets) != null) {
            ViewCompat.setTransitionName(activity_alphabets, "");
            // After a restore the fragment manager rebuilds the fragments itself, so returning
            // here keeps the list from being added a second time.
            if (savedInstanceState != null) {
                // The restored list is found by its tag, so back from a page can still remove it.
                alphabetList = (AlphabetList) getSupportFragmentManager().findFragmentByTag("alphabetList");
                return;
            }
            addAlphabetList();

        }
    }

    private void addAlphabetList() {
        alphabetList = new AlphabetList();
        CommonMethods.setAnimation(activity_alphabets);
        // onCreate looks up this same tag after a restore.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_alphabets, alphabetList, "alphabetList").commit();
    }


    @Override
    protected void initComponents() {
        activity_alphabets = findViewById(R.id.activity_alphabets);
    }

    @Override
    protected void setListeners() {

    }

        /**
         * Starts Alphabets with a scale-up animation that grows from the bounds of transitionView,
         * offset by its scroll position. MainMenu passes the tapped image.
         */
        public static void launch(BaseAppCompatActivity activity, View transitionView) {
        Bundle options;

        Intent intent = new Intent(activity, Alphabets.class);
        ActivityOptionsCompat standardOption = ActivityOptionsCompat.
                makeScaleUpAnimation(
                        transitionView,
                        transitionView.getScrollX(),
                        transitionView.getScrollY(),
                        transitionView.getWidth(),
                        transitionView.getHeight()
                );

        options = standardOption.toBundle();
        ActivityCompat.startActivity(activity, intent, options);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set here and cleared in onPause, so the screen stays awake only while this activity is
        // in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_alphabets;
    }

    @Override
    public void onBackPressed() {
        // On phones, back with a page open removes the fragments. With no page open, and always on
        // tablets, back starts MainMenu without a transition and finishes.
        if (!CommonMethods.isTablet(getApplicationContext())) {
            CommonMethods.setAnimation(activity_alphabets);
            if (!isClicked) {
                startActivity(new Intent(this, MainMenu.class));
                overridePendingTransition(0, 0);
                finish();
            } else {
                isClicked = false;
                // Each removal is committed in its own transaction. super.onBackPressed below then
                // handles the back stack entry that onItemClick added.
                getSupportFragmentManager().beginTransaction().remove(alphabetList).commit();
                getSupportFragmentManager().beginTransaction().remove(alphabet).commit();
            }
        } else {
            startActivity(new Intent(this, MainMenu.class));
            overridePendingTransition(0, 0);
            finish();

        }
        // Runs on every path, after the branch above has already started MainMenu or removed
        // fragments.
        super.onBackPressed();

        CommonMethods.freeMemory();
    }

    @Override
    public void onItemClick(View view, int position) {

        isClicked = true;

        // An existing page fragment at alphabetView is reused and moved to the new position
        // instead of being replaced.
        alphabet = (AlphabetFragment) getSupportFragmentManager().findFragmentById(R.id.alphabetView);

        if (alphabet != null) {
            alphabet.updateFragment(position);
        } else {
            alphabet = new AlphabetFragment();
            CommonMethods.setAnimation(activity_alphabets);
            Bundle args = new Bundle();
            // The tapped position travels in the arguments. For example, tapping the fourth item
            // stores 3 under ConstantCodes.POSITION for the new fragment.
            args.putInt(ConstantCodes.POSITION, position);

            alphabet.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_alphabets, alphabet);
            // The back stack entry lets back undo this replace and show the list again.
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

    /**
     * Empty hook; BaseAppCompatActivity.setAnimation calls it when an animation ends.
     */
    @Override
    public void animationEnd() {

    }
}
