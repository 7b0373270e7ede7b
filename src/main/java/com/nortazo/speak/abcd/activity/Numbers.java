/*
 * Hosts the number screen the same way Alphabets does. A NumberList fragment tagged "numberList"
 * fills the activity_numbers container. onItemClick either updates the NumberFragment at
 * numberView or replaces the list with a new one on the back stack. isClicked picks how back
 * behaves, and the screen stays on while resumed.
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
import com.nortazo.speak.abcd.fragment.NumberFragment;
import com.nortazo.speak.abcd.fragment.NumberList;
import com.nortazo.speak.abcd.interfaces.ConstantCodes;
import com.nortazo.speak.abcd.interfaces.OnAlphabetClick;
import com.nortazo.speak.abcd.utilities.CommonMethods;

public class Numbers extends BaseAppCompatActivity implements OnAlphabetClick {

    private ConstraintLayout activity_numbers = null;
    private NumberFragment numberFragment = null;
    /**
     * True from a tap in onItemClick until back clears it; it chooses between closing the page and
     * going to MainMenu.
     */
    private boolean isClicked = false;
    private NumberList numberList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        setListeners();
        // Fragment setup only happens when the layout contains the container.
        if (findViewById(R.id.activity_numbers) != null) {
            ViewCompat.setTransitionName(activity_numbers, "");
            // On restore the fragment manager rebuilds the fragments, so adding the list again
            // would duplicate it.
            if (savedInstanceState != null) {
                // The restored list is found by its tag, so back from a page can still remove it.
                numberList = (NumberList) getSupportFragmentManager().findFragmentByTag("numberList");
                return;
            }
            addNumberList();

        }
    }


    /**
     * Opens Numbers with a scale-up animation from transitionView's bounds, offset by its scroll
     * position.
     */
    public static void launch(BaseAppCompatActivity activity, View transitionView) {
        Intent intent = new Intent(activity, Numbers.class);
        ActivityOptionsCompat standardOption = ActivityOptionsCompat.
                makeScaleUpAnimation(
                        transitionView,
                        transitionView.getScrollX(), 
                        transitionView.getScrollY(),
                        transitionView.getWidth(),
                        transitionView.getHeight()
                );

        Bundle options = standardOption.toBundle();
        ActivityCompat.startActivity(activity, intent, options);
    }

    @Override
    protected void initComponents() {
        activity_numbers = findViewById(R.id.activity_numbers);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with clearFlags in onPause, so the screen stays awake only while this screen is
        // in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void addNumberList() {

        numberList = new NumberList();
        CommonMethods.setAnimation(activity_numbers);
        // This tag is what onCreate looks up after a restore.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_numbers, numberList, "numberList").commit();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_numbers;
    }

    @Override
    public void onBackPressed() {
        // On phones, back with a page open removes both fragments. With no page open, and always
        // on tablets, back starts MainMenu without a transition and finishes.
        if (!CommonMethods.isTablet(getApplicationContext())) {
            CommonMethods.setAnimation(activity_numbers);
            if (!isClicked) {
                startActivity(new Intent(this, MainMenu.class));
                overridePendingTransition(0, 0);
                finish();
            } else {
                isClicked = false;
                // onItemClick assigns numberFragment whenever it sets isClicked, so it has a value
                // on this path.
                getSupportFragmentManager().beginTransaction().remove(numberList).commit();
                getSupportFragmentManager().beginTransaction().remove(numberFragment).commit();
            }
        }else{
            startActivity(new Intent(this, MainMenu.class));
            overridePendingTransition(0, 0);
            finish();

        }
        // Runs after every branch and handles any back stack entry that onItemClick added.
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position) {
        isClicked = true;

        // Reusing an existing NumberFragment just moves it to the new position.
        numberFragment = (NumberFragment) getSupportFragmentManager().findFragmentById(R.id.numberView);

        if (numberFragment != null) {
            numberFragment.updateFragment(position);
        } else {
            numberFragment = new NumberFragment();
            CommonMethods.setAnimation(activity_numbers);
            Bundle args = new Bundle();
            // The position goes in the arguments; for example, the first item stores 0 under
            // ConstantCodes.POSITION.
            args.putInt(ConstantCodes.POSITION, position);

            numberFragment.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_numbers, numberFragment);
            // The back stack entry lets back return from the page to the list.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Empty; setAnimation in the base class calls this when an animation ends.
     */
    @Override
    public void animationEnd() {

    }
}
