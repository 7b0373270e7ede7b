/*
 * Builds the swipeable letter pages, one per entry in letterImages, each showing a capital letter,
 * small letter, sentence, picture and background colour taken from parallel resource arrays by
 * page index. Creating a page, or destroying one while on the first or last page, copies the
 * pager's current letter and sentence into the character and textSentence fields. speakOut then
 * reads those fields on a background thread and speaks them through the TextToSpeech engine from
 * PalsApplication. Tapping a picture plays a fade-in whose end also calls speakOut. The current
 * page is reported to AlphabetFragment.savePosition each time a page is created.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.speak.abcd.R;
import com.nortazo.speak.abcd.application.PalsApplication;
import com.nortazo.speak.abcd.fragment.AlphabetFragment;
import com.nortazo.speak.abcd.utilities.AppPreference;
import com.nortazo.speak.abcd.utilities.CommonMethods;

import java.util.Locale;

/**
 * This  class provides data to the alphabet details , such as capital letter , small letter ,
 * image only for alphabets not for  numbers
 */
public class AlphabetViewPagerAdapter extends PagerAdapter implements TextToSpeech.OnInitListener {

    /**
     * Its length sets getCount, so capital_letters, small_letters, sentence and
     * letterScreenBgColor must each hold at least this many entries, or instantiateItem indexes
     * past their end.
     */
    private int[] letterImages = new int[] {R.drawable.a,R.drawable.b,R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g,R.drawable.h,R.drawable.i,R.drawable.j, R.drawable.k,R.drawable.l,R.drawable.m,R.drawable.n,R.drawable.o,R.drawable.p,R.drawable.q,R.drawable.r,R.drawable.s,R.drawable.t,R.drawable.u,R.drawable.v,R.drawable.w,R.drawable.x,R.drawable.y,R.drawable.z};
    private LayoutInflater inflater;
    private TextToSpeech tts;
    private Activity activity;
    private Animation animFadeIn;
    /**
     * Parallel arrays: index n of each describes the same letter page.
     */
    private String[] capitalLetter, smallLetter, sentenceLetter, bgColor;
    /**
     * Written by instantiateItem and destroyItem and read later by the speech thread, so speech
     * uses whatever values are present when that thread runs.
     */
    private String textSentence = "", character = "";

    public AlphabetViewPagerAdapter(Activity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tts = PalsApplication.getTextToSpeech();
        capitalLetter = activity.getResources().getStringArray(R.array.capital_letters);
        smallLetter = activity.getResources().getStringArray(R.array.small_letters);
        sentenceLetter = activity.getResources().getStringArray(R.array.sentence);
        bgColor = activity.getApplicationContext().getResources().getStringArray(R.array.letterScreenBgColor);
        AppPreference preference = new AppPreference(activity);
        // Rate and pitch come from stored preferences and are applied to the engine returned by
        // PalsApplication.
        tts.setSpeechRate(preference.getSpeechRate());
        tts.setPitch(preference.getPitchRate());
        animFadeIn = AnimationUtils.loadAnimation(activity,
                R.anim.anim_fade_in);
        // Speech is tied to the end of the animation, so a tap speaks only after the fade-in
        // finishes.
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
        View view = inflater.inflate(R.layout.alphabet_viewpager, container, false);
        RelativeLayout mainLayout = view.findViewById(R.id.rl_main);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every
        // letterScreenBgColor entry must be a valid colour string such as "#RRGGBB".
        mainLayout.setBackgroundColor(Color.parseColor(bgColor[position]));
        TextView txtLetter = view.findViewById(R.id.txtCapital);
        TextView txtSmallLetter = view.findViewById(R.id.txtSmall);
        ImageView letterImage = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.txtSentence);
        txtLetter.setText(capitalLetter[position]);
        txtSmallLetter.setText(smallLetter[position]);
        textView.setText(sentenceLetter[position]);
        letterImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        letterImage.setImageResource(letterImages[position]);
        letterImage.setMaxHeight(200);
        container.addView(view, 0);
        // Speech and the saved position follow the pager's current item, not the page being built:
        // when the pager creates the neighbouring page 3 while the user is on page 2, page 2's
        // letter is spoken again.
        final int pos = ((ViewPager) container).getCurrentItem();
        textSentence = sentenceLetter[pos];
        character = capitalLetter[pos];
        letterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterImage.startAnimation(animFadeIn);
            }
        });
        AlphabetFragment.savePosition(pos);
        speakOut();
        return view;
    }

    @Override
    public int getCount() {
        return letterImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }


    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        int currentPosition = vp.getCurrentItem();
        // A swipe onto the first or last page can end without any new page being created, so
        // instantiateItem would not speak; this path speaks the current page instead, e.g. moving
        // from page 1 to page 0 only destroys page 2.
        if (currentPosition == 0 || currentPosition == letterImages.length - 1) {
            textSentence = sentenceLetter[currentPosition];
            character = capitalLetter[currentPosition];
            speakOut();
        }
        vp.removeView((View) object);
    }

    @Override
    public void onInit(int status) {
        // Selects US English; on missing data or no support it shows a toast and speaks nothing,
        // otherwise it speaks the current fields.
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

    /**
     * Waits 500 ms on a new thread, then speaks the letter and sentence joined by a comma;
     * QUEUE_FLUSH drops queued text, nothing is spoken if the engine is already talking, and any
     * exception, including an interrupted sleep, is only printed.
     */
    private void speakOut() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    String textToSpeech = character + "," + textSentence;
                    if (!tts.isSpeaking()) {
                        tts.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                    CommonMethods.freeMemory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
