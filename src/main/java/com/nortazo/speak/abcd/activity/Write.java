/*
 * Writing practice screen. DrawView takes the drawing: Next clears it and writes the next letter,
 * and Clear wipes it. The options menu sets pen colour, background colour or stroke width, or
 * clears. The letter counter steps through A to Z and then a to z before wrapping back to A. Back
 * returns to the previous screen with the exit animation turned off.
 */
package com.nortazo.speak.abcd.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.draw.DrawView;

public class Write extends BaseAppCompatActivity {

    private DrawView drawView;
    private AppCompatButton cmdClear, cmdNext;
    /**
     * Character code of the next letter. 66 is 'B', so the first Next press writes 'B', and 'A'
     * appears only after the wrap from 'z'.
     */
    private int i = 66;
    private static boolean write;
    private InterstitialAd mInterstitialAd;
    private AdRequest interstitialRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initComponents() {

        drawView = findViewById(R.id.drawView);
        cmdClear = findViewById(R.id.cmdClear);
        cmdNext = findViewById(R.id.cmdNext);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
    }

    @Override
    protected void setListeners() {

        cmdNext.setOnClickListener(view -> {
            // Strokes are cleared before each new letter is written.
            drawView.clearPoints();
            System.out.println("i " + i);
            // The post-increment writes the current code and then advances it. For example,
            // writing 'Z' (90) leaves 91, which the check below turns into 97 ('a'). Writing 'z'
            // (122) leaves 123, which is reset to 65.
            drawView.writeChar(String.valueOf((char) i++));
            // Move to next letter: A-Z and a-z
            if (i == 91) i += 6; // Skip from 'Z' to 'a'
            else if (i == 123) i = 65; // After 'z', reset to 'A'
        });

        cmdClear.setOnClickListener(view -> {
            drawView.clearPoints();
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate menu
        getMenuInflater().inflate(R.menu.paint_menu, menu);
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle item selection
        switch (item.getItemId()) {
            // Pen colours go to DrawView as indexes 0 to 7 in menu order, and the random item
            // passes -1.
            case R.id.p_white_id:
                drawView.changeColour(0);
                break;
            case R.id.p_blue_id:
                drawView.changeColour(1);
                break;
            case R.id.p_lblue_id:
                drawView.changeColour(2);
                break;
            case R.id.p_green_id:
                drawView.changeColour(3);
                break;
            case R.id.p_pink_id:
                drawView.changeColour(4);
                break;
            case R.id.p_red_id:
                drawView.changeColour(5);
                break;
            case R.id.p_yellow_id:
                drawView.changeColour(6);
                break;
            case R.id.p_black_id:
                drawView.changeColour(7);
                break;
            case R.id.p_random_id:
                drawView.changeColour(-1);
                break;

            // Background items map to Color constants; light blue uses CYAN and pink uses MAGENTA.
            case R.id.b_white_id:
                drawView.setBackgroundColor(Color.WHITE);
                break;
            case R.id.b_blue_id:
                drawView.setBackgroundColor(Color.BLUE);
                break;
            case R.id.b_lblue_id:
                drawView.setBackgroundColor(Color.CYAN);
                break;
            case R.id.b_green_id:
                drawView.setBackgroundColor(Color.GREEN);
                break;
            case R.id.b_pink_id:
                drawView.setBackgroundColor(Color.MAGENTA);
                break;
            case R.id.b_red_id:
                drawView.setBackgroundColor(Color.RED);
                break;
            case R.id.b_yellow_id:
                drawView.setBackgroundColor(Color.YELLOW);
                break;
            case R.id.b_black_id:
                drawView.setBackgroundColor(Color.BLACK);
                break;

            // Widths step by 10, from xsmall (10) to xlarge (50).
            case R.id.w_small:
                drawView.changeWidth(20);
                break;
            case R.id.w_medium:
                drawView.changeWidth(30);
                break;
            case R.id.w_large:
                drawView.changeWidth(40);
                break;
            case R.id.w_xsmall:
                drawView.changeWidth(10);
                break;
            case R.id.w_xlarge:
                drawView.changeWidth(50);
                break;
            case R.id.clear_id:
                drawView.clearPoints();
                break;
            default:
                break;

        }
        // True is returned for every item, including unmatched ones, so none is passed on to the
        // superclass.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has finished the activity, so the exit runs without
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.write;
    }
}
