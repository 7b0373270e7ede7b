/*
 * Shows the activity_main layout through the base class onCreate; its view and listener hooks are
 * empty.
 */
package com.nortazo.speak.abcd.activity;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nortazo.speak.abcd.R;

public class MainActivity extends BaseAppCompatActivity {
    
    private AdRequest adRequest;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initComponents() {
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Supplies the layout that the base class sets before the empty hooks run.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }
}
