/*
 * Builds the swipeable number pages, one per entry in number ("1" to "100"), each with a
 * background colour, the digits, their words and, for the first ten, a ball picture.
 * numberCalculations fills number, numberText and numberVoice once in the constructor. numberVoice
 * holds the spelled-out text that speakOut sends to the TextToSpeech engine from PalsApplication.
 * Creating a page, or destroying one while on the first or last page, stores the current page's
 * voice text in numberToSpeak and triggers speech, and tapping a ball plays a fade-in that speaks
 * again when it ends. The current page is reported to NumberFragment.savePosition each time a page
 * is created.
 */
package com.nortazo.speak.abcd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.application.PalsApplication;
import com.nortazo.speak.abcd.fragment.NumberFragment;
import com.nortazo.speak.abcd.utilities.AppPreference;
import com.nortazo.speak.abcd.utilities.CommonMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * This  class provides number details to an adapter such as Number voice , Number Number Text ,and the Image
 *
 */
public class NumberViewPagerAdapter extends PagerAdapter implements TextToSpeech.OnInitListener {

    private LayoutInflater inflater;
    private TextToSpeech tts;
    private Activity activity;
    private Animation animFadeIn;
    private String[] bgColor;
    /**
     * Text for the next speakOut; it is written by page creation or destruction and read by the
     * speech thread after its delay, so the latest write before that read is what gets spoken.
     */
    private String numberToSpeak = null;

    //assigning ball images to the array
    private int[] ballImages = {R.drawable.ball1, R.drawable.ball2, R.drawable.ball3, R.drawable.ball4, R.drawable.ball5, R.drawable.ball6, R.drawable.ball7, R.drawable.ball8, R.drawable.ball9, R.drawable.ball10};
    //creating an array to store number
    private ArrayList<String> number = new ArrayList<>();
    //creating an array list to store number text
    private ArrayList<String> numberText = new ArrayList<>();
    //creating an array to store number and its text words
    private ArrayList<String> numberVoice = new ArrayList<>();

    public NumberViewPagerAdapter(Activity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Runs first so that getCount and page building have data to read.
        numberCalculations();           //calling the method number calculations
        tts = PalsApplication.getTextToSpeech();
        AppPreference preference = new AppPreference(activity);
        // Rate and pitch come from stored preferences and are applied to the engine returned by
        // PalsApplication.
        tts.setSpeechRate(preference.getSpeechRate());
        tts.setPitch(preference.getPitchRate());
        bgColor = activity.getApplicationContext().getResources().getStringArray(R.array.letterScreenBgColor);
        animFadeIn = AnimationUtils.loadAnimation(activity,
                R.anim.anim_fade_in);
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                speakOut();
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public synchronized Object instantiateItem(@NonNull ViewGroup container, int position) {

        View v = inflater.inflate(R.layout.number_viewpager, container, false);
        RelativeLayout mainLayout = v.findViewById(R.id.rl_main);
        // letterScreenBgColor is indexed only below 26; from page 26 on, every page uses the first
        // colour, e.g. page 40 gets bgColor[0].
        if (position < 26) {
            mainLayout.setBackgroundColor(Color.parseColor(bgColor[position]));
        } else {
            mainLayout.setBackgroundColor(Color.parseColor(bgColor[0]));
        }
        AppCompatTextView txtNumber = v.findViewById(R.id.txtNumber);
        AppCompatImageView ballImage = v.findViewById(R.id.imageView);
        AppCompatTextView textView = v.findViewById(R.id.txtSentence);
        txtNumber.setText(number.get(position));
        // Pages 10 and beyond hide the image with INVISIBLE, which keeps its layout space so the
        // text does not shift.
        if (position < 10) {
            ballImage.setImageResource(ballImages[position]);
        } else {
            ballImage.setVisibility(View.INVISIBLE);
        }
        textView.setText(numberText.get(position));
        container.addView(v, 0);
        // Speech and the saved position follow the pager's current item rather than the page being
        // built, so when the pager builds a neighbouring page, the page the user is on is
        // announced again.
        int currentPosition = ((ViewPager) container).getCurrentItem();
        numberToSpeak = numberVoice.get(currentPosition);
        ballImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ballImage.startAnimation(animFadeIn);
            }
        });
        NumberFragment.savePosition(currentPosition);
        speakOut();
        return v;
    }

    @Override
    public void onInit(int status) {
        // On successful initialisation it selects US English; missing language data or no support
        // shows a toast and skips speech, otherwise the current numberToSpeak is spoken.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(activity, "Please Set your Language to English US.", Toast.LENGTH_LONG).show();
            } else {
                speakOut();
            }
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return number.size();
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        int pos = vp.getCurrentItem();
        // Swiping to the first or last page can end without a new page being created, so
        // instantiateItem does not run; this branch speaks the current page in that case, e.g.
        // moving from page 1 to 0 only destroys page 2.
        if (pos == 0 || pos == numberVoice.size() - 1) {
            numberToSpeak = numberVoice.get(pos);
            speakOut();
        }
        vp.removeView((View) object);
    }

    /**
     * Waits 500 ms on a new thread, so numberToSpeak is read after any page change in that window;
     * QUEUE_FLUSH replaces queued speech, the call is skipped while the engine is already
     * speaking, and any exception is only printed.
     */
    private void speakOut() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    if (!tts.isSpeaking()) {
                        tts.speak(numberToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
                    }

                    CommonMethods.freeMemory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds three lists that must share indexes: number gets "1" to "100", numberText gets the
     * number_text resource plus 80 generated words for 20 to 99, and numberVoice gets 100 entries
     * built from numberText.
     */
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
            // input is the tens digit and value is the remainder within that decade, used as an
            // index into numberText; e.g. i = 63 appends "Sixty " + numberText.get(3).
            input = i / 10;
            int value;
            switch (input) {
                case 2:
                    value = i % 20;
                    // A remainder of 9 appends the following decade's word by itself, so i = 59
                    // appends "Sixty" and i = 99 appends "Hundred".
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
        // the voice is the spelled-out word with spaces between letters, followed by the word
        for (int i = 0; i < 100; i++) {
            // For example, an entry "Six" becomes "S  i  x  " followed by " Six", so the engine
            // spells the word and then says it.
            numberVoice.add(spreadNumber(numberText.get(i)) + " " + numberText.get(i));
        }
    }

    //puts two spaces after every letter of the word so it is spelled out letter by letter
    private String spreadNumber(String numberText) {
        // An n-character word yields 3n characters, and an empty string returns an empty result.
        StringBuilder sr = new StringBuilder();
        for (int i = 0; i < numberText.length(); i++) {
            sr.append(numberText.charAt(i));
            sr.append("  ");
        }
        return sr.toString();
    }
}
