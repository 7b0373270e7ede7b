/*
 * Base for the app's activities. onCreate sets the layout from getLayoutResource, then calls
 * initComponents and then setListeners, so listeners can use the views already found. setAnimation
 * plays an animation resource on a view and reports its end through animationEnd, which subclasses
 * may override.
 */
package com.nortazo.speak.abcd.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.nortazo.speak.abcd.interfaces.OnAnimationCompleted;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements OnAnimationCompleted {

    /**
     * Set to this in onCreate and read when an animation ends, so setAnimation must run after
     * onCreate.
     */
    private OnAnimationCompleted onAnimationCompleted = null;  // Strong reference

    protected abstract void initComponents();

    protected abstract void setListeners();

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponents, or its findViewById calls find nothing.
        setContentView(getLayoutResource());
        onAnimationCompleted = this;
        initComponents();
        setListeners();
    }

    protected void setAnimation(int resAnim, int viewId){
        Animation animation = AnimationUtils.loadAnimation(this, resAnim);
        animation.reset();
        // viewId must be in the current layout; a null view here would throw.
        View view = findViewById(viewId);
        view.clearAnimation();
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onAnimationCompleted.animationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void animationEnd() {

    }
}
