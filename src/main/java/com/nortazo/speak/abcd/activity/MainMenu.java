/*
 * Main menu. Its images open the alphabet, number and writing screens, hide a thank-you image, or
 * show an auto-scroll dialog, and a banner ad is loaded. initComponents finds the views and builds
 * the ad request. setListeners, which the base onCreate calls afterward, sets the ad
 * configuration, loads the banner and wires the clicks. Opening Alphabets or Numbers finishes the
 * menu, and those screens start it again on back, while Write leaves the menu running.
 */
package com.nortazo.speak.abcd.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.nortazo.speak.abcd.R;

import java.util.List;

public class MainMenu extends BaseAppCompatActivity {

    private AppCompatImageView linearABCD, linearNumber, linearWrite, cmdThankYou, cmdAutoPlay;
    private AdRequest adBannerRequest;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponents() {

        linearABCD = findViewById(R.id.linearABCD);
        linearNumber = findViewById(R.id.linearNumber);
        linearWrite = findViewById(R.id.linearWrite);
        cmdThankYou = findViewById(R.id.cmdThankYou);
        cmdAutoPlay = findViewById(R.id.cmdAutoPlay);

        adView = findViewById(R.id.bannerView);
        Bundle extras = new Bundle();
        // This extra goes to the AdMob adapter to limit ad content to the G rating.
        extras.putString("max_ad_content_rating", "G");
        adBannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    @Override
    protected void setListeners() {

        linearABCD.setOnClickListener(view -> {
            Alphabets.launch(this, linearABCD);
            // The menu is finished here; Alphabets.onBackPressed later starts a fresh MainMenu.
            finish();
        });

        // Built on the current configuration, so the child-directed tag set in PalsApplication stays.
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(List.of("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")).build();
        // Set before loadAd below so the banner request uses this configuration.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adView.loadAd(adBannerRequest);

        linearNumber.setOnClickListener(view -> {
            Numbers.launch(this, linearNumber);
            finish();
        });

        cmdThankYou.setOnClickListener(view -> {
            cmdThankYou.setVisibility(View.GONE);
        });

        cmdAutoPlay.setOnClickListener(view -> {
            showDialog();
        });

        // Unlike the other two screens, the menu is not finished here, so back from Write comes
        // back to it.
        linearWrite.setOnClickListener(view -> {
            startActivity(new Intent(this, Write.class));
            overridePendingTransition(0, 0);
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_menu;
    }

    @Override
    public void onBackPressed() {
        // Back ends the whole process instead of only closing this screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onBackPressed();
    }

    /**
     * Both dialog buttons only dismiss it. The layout is inflated without a parent because the
     * dialog takes it as its content view.
     */
    private void showDialog(){
        View messageView = LayoutInflater.from(this).inflate(R.layout.auto_scroll_dialog, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(messageView);
        alertDialog.setTitle("Auto Scroll Feature");
        messageView.findViewById(R.id.txtOK).setOnClickListener(view2 -> {
            alertDialog.dismiss();
        });
        messageView.findViewById(R.id.txtCancel).setOnClickListener(view2 -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }
}
