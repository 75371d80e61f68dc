/*
 * Shows one rhyme page whose cartoon plays a sound and an animation on each tap, with animated
 * buttons around it. The left and right handlers replace the interstitial ad through
 * loadInterstitial and show it through displayInterstitial once it loads. They then open rhyme14
 * or rhyme16 when the ad closes or fails to load. The two fields are the shared state: each load
 * replaces the ad, each welcome() call replaces the player, and onDestroy releases the last
 * player. The back key raises a confirm dialog leading to Rhymes.
 */
package com.jalrolio.abcsong;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class rhyme15 extends AppCompatActivity {
    private com.google.android.gms.ads.InterstitialAd interstitial;

    /**
     * Builds a new ad object on every call instead of reloading the old one, so each request has
     * its own listener. onCreate calls it once, and left and right call it again before attaching
     * theirs.
     */
    public  void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        // Prepare the Interstitial Ad
        interstitial = new com.google.android.gms.ads.InterstitialAd(rhyme15.this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

        // Request for Interstitial Ad
        interstitial.loadAd(adRequest);
    }

    /**
     * Null until the first welcome() call. After that it holds either the player now sounding or
     * the unstarted one set by the completion listener, and onDestroy releases whichever is there.
     */
    MediaPlayer mp;

    /**
     * Plays the welcome sound from the start on each tap. The previous player is freed first,
     * which stops its sound, then a new player replaces the field.
     */
    public void welcome() {
        if (mp != null) mp.release();
        mp = MediaPlayer.create(getBaseContext(), R.raw.welcome);
        mp.start();
        // When playback ends, the player that finished is released and a fresh, unstarted one
        // takes its place in the field.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The parameter shadows the field, so reset and release act on the player that
                // just finished. The next line needs rhyme15.this to reach the field.
                mp.reset();
                mp.release();
                rhyme15.this.mp = MediaPlayer.create(getBaseContext(), R.raw.welcome);
            }

        });
    }

    /**
     * Releases the player in the field, playing or idle; the null check covers a page closed
     * before any tap, when welcome() never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) mp.release();
    }
    /**
     * Each ani handler restarts the welcome sound, then starts one animation on the cartoon, which
     * replaces the zoom begun in onCreate. Resource numbers do not follow method numbers: ani2
     * uses animation3, ani3 animation5, ani4 animation6, ani5 animation2 and ani6 animation4,
     * while ani1, ani7 and ani8 match.
     */
    public void ani1(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation1);
        img.startAnimation(rotate);
    }
    public void ani2(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation3);
        img.startAnimation(rotate);
    }
    public void ani3(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation5);
        img.startAnimation(rotate);
    }
    public void ani4(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation6);
        img.startAnimation(rotate);
    }
    public void ani5(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation2);
        img.startAnimation(rotate);
    }
    public void ani6(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation4);
        img.startAnimation(rotate);
    }
    public void ani7(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation7);
        img.startAnimation(rotate);
    }
    public void ani8(View view) {
        welcome();
        final ImageView img = (ImageView) findViewById(R.id.cartoon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.animation8);
        img.startAnimation(rotate);
    }
    /**
     * No page change happens until the ad answers. On load it is shown and rhyme14 opens when it
     * closes; on failure rhyme14 opens at once. A second tap before an answer replaces the ad,
     * leaving only the newest listener able to navigate.
     */
    public void left(View view) {
        loadInterstitial();
        // loadAd in loadInterstitial returns before its result arrives, so attaching the listener
        // afterwards still receives the load callbacks.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

            public void onAdClosed() {
                Intent intent = new Intent(rhyme15.this, rhyme14.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            // Repeats onAdClosed so the move to rhyme14 still happens without an ad; errorCode is
            // not consulted.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(rhyme15.this, rhyme14.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Same ad-then-navigate flow as left, but it targets rhyme16 with the slides mirrored.
     */
    public void right(View view) {
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

            public void onAdClosed() {
                Intent intent = new Intent(rhyme15.this, rhyme16.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(rhyme15.this, rhyme16.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

        /**
         * Sets the layout first, because every findViewById below needs it, then requests an ad at
         * once, before any tap.
         */
        @Override
        protected void onCreate( Bundle savedInstanceState ) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_rhyme15);

            loadInterstitial();
            // One Animation object drives bt1 to bt4 and the other drives bt6 to bt9, so each
            // group shares one timeline and moves in step. bt5 and bt10 get their own.
            Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.leftileft);
            Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.rightiright);
            final ImageView img1 = (ImageView) findViewById(R.id.bt1);
            img1.startAnimation(anim1);
            final ImageView img2 = (ImageView) findViewById(R.id.bt2);
            img2.startAnimation(anim1);
            final ImageView img3 = (ImageView) findViewById(R.id.bt3);
            img3.startAnimation(anim1);
            final ImageView img4 = (ImageView) findViewById(R.id.bt4);
            img4.startAnimation(anim1);
            final ImageView img9 = (ImageView) findViewById(R.id.bt9);
            img9.startAnimation(anim2);
            final ImageView img6 = (ImageView) findViewById(R.id.bt6);
            img6.startAnimation(anim2);
            final ImageView img7 = (ImageView) findViewById(R.id.bt7);
            img7.startAnimation(anim2);
            final ImageView img8= (ImageView) findViewById(R.id.bt8);
            img8.startAnimation(anim2);
            final ImageView img5 = (ImageView) findViewById(R.id.bt5);
            Animation anim5 = AnimationUtils.loadAnimation(this, R.anim.prevdirection);
            img5.startAnimation(anim5);
            final ImageView img10 = (ImageView) findViewById(R.id.bt10);
            Animation anim10 = AnimationUtils.loadAnimation(this, R.anim.nextdirection);
            img10.startAnimation(anim10);

            final ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
            Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
            cartoon.startAnimation(zoom);

            final ImageView banner = (ImageView) findViewById(R.id.banner);
            Animation updown = AnimationUtils.loadAnimation(this, R.anim.updown);
            banner.startAnimation(updown);

        }

    /**
     * super is not called, so the back key only opens this dialog; being non-cancelable, it closes
     * only through its two buttons.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(rhyme15.this, R.style.CustomDialogTheme);
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setNegativeButton("CANCEL",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("BACK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                // Starts Rhymes with the zoom transition; this method does not call finish().
                intent = new Intent(getBaseContext(), Rhymes.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Buttons are looked up after show(), because the dialog creates its button views then.
        Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The same params object goes to both buttons, so both carry weight 100 and get equal
        // shares of the row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)positive.getLayoutParams();
        layoutParams.weight = 100;
        positive.setLayoutParams(layoutParams);
        negative.setLayoutParams(layoutParams);
    }


    /**
     * Shows the ad only when its load has completed; otherwise the call does nothing and no page
     * change follows from it.
     */
    public void displayInterstitial(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
