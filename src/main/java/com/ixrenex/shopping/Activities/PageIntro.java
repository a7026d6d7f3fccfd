/*
 * Splash screen that fades out its logo and then opens MainListActivity. onCreate posts runFadeOut
 * one second later. That runnable starts a 1000 ms fade and posts runApp after 700 ms, which
 * starts the list screen and finishes this one. Both runnables go through the one mHandler, so
 * onDestroy can cancel whichever is still pending. Example: with launch at 0 ms, the fade starts
 * at 1000 and the list opens at 1700, while the fade still has 300 ms left.
 */
package com.ixrenex.shopping.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixrenex.shopping.R;

/**
 * Page Intro
 */
public class PageIntro extends CoreActivity {

    private ImageView truelifeplus;
    Runnable runApp = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(PageIntro.this, MainListActivity.class));
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            finish();
        }
    };
    private Handler mHandler = new Handler();
    Runnable runFadeOut = new Runnable() {
        @Override
        public void run() {
            Animation anim = AnimationUtils.loadAnimation(PageIntro.this, android.R
                    .anim.fade_out);
            anim.setDuration(1000);
            // Keeps the logo at its faded end state instead of snapping back once the animation
            // ends.
            anim.setFillAfter(true);

            truelifeplus.startAnimation(anim);

            mHandler.postDelayed(runApp, 700);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_intro);

        truelifeplus = (ImageView) findViewById(R.id.truelifeplus);
        mHandler.postDelayed(runFadeOut, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed intro opens nothing later.
        mHandler.removeCallbacksAndMessages(null);
    }
}
