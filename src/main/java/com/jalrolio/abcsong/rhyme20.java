/*
 * Runs one page in a chain of activities: a cartoon, animated buttons, a short sound, and links to
 * the pages on either side. onCreate sets the layout, requests an interstitial ad and starts the
 * entrance animations. Each ani handler replays the sound through welcome() and runs a different
 * animation on the cartoon. left() moves to rhyme19 only after a freshly requested ad closes or
 * fails to load, and onAdLoaded shows that ad through displayInterstitial(); right() opens rhyme1
 * at once. The handlers share the interstitial and mp fields, which are replaced rather than
 * reused on each request or replay, and the back key opens a confirm dialog.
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
import com.google.android.gms.ads.InterstitialAd;

public class rhyme20 extends AppCompatActivity {
/**
 * Replaced on every loadInterstitial() call. onCreate calls loadInterstitial() first, so later code
 * never reads it as null.
 */
private InterstitialAd interstitial;
    /**
     * Null until the first welcome() call. After a play finishes, it holds a fresh player that has
     * not been started, which the next welcome() or onDestroy() releases.
     */
    MediaPlayer mp;
    // Method to load the Interstitial Ad
    public void loadInterstitial()
    {
        // Each call starts a new request, and the ad reports back later through whatever
        // AdListener is set on it, so callers attach their listener right after this returns.
        AdRequest adRequest= new AdRequest.Builder().build();
        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }
    public void welcome(){
        // Releasing first stops a sound still playing, so repeated taps restart the sound instead
        // of stacking players.
        if (mp != null) mp.release();
        mp=MediaPlayer.create(getBaseContext(), R.raw.welcome);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {


                player.reset();
                player.release();
                // Reassigning mp keeps welcome() and onDestroy() from releasing the player just
                // released here; the new player is prepared but not started.
                mp = MediaPlayer.create(getBaseContext(), R.raw.welcome);

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees whichever player mp holds when the activity ends, whether it is playing or idle.
        if (mp != null) mp.release();
    }
    /**
     * The eight aniN handlers take a View, as layout click handlers do. For ani2 to ani6 the
     * animation number differs from the method number; for example, ani2 uses animation3 and ani5
     * uses animation2.
     */
    public void ani1(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation1);
        im.startAnimation(animation1);
    }
    public void ani2(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation3);
        im.startAnimation(animation1);

    }
    public void ani3(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation5);
        im.startAnimation(animation1);

    }
    public void ani4(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation6);
        im.startAnimation(animation1);

    }
    public void ani5(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation2);
        im.startAnimation(animation1);

    }
    public void ani6(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation4);
        im.startAnimation(animation1);

    }
    public void ani7(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation7);
        im.startAnimation(animation1);

    }
    public void ani8(View v){
        welcome();
        ImageView im = (ImageView) findViewById(R.id.cartoon);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation8);
        im.startAnimation(animation1);

    }

    public void left(View view){




        // Each tap makes a new request. loadInterstitial() empties the listener of any earlier
        // pending ad, so only the latest tap can change the page.
        loadInterstitial();
        // Attached right after loadInterstitial() sends the request; this new interstitial carries
        // no other listener.
        interstitial.setAdListener(new AdListener() {
            // The ad is shown as soon as it loads, and the page change waits for it to close.
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();


            }

            // The move to rhyme19 happens only here or in onAdFailedToLoad, so the page stays put
            // while the request is pending.
            @Override
            public void onAdClosed() {

                Intent i = new Intent(rhyme20.this, rhyme19.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left,  R.anim.slide_out_right);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Intent i = new Intent(rhyme20.this, rhyme19.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left,  R.anim.slide_out_right);

            }
        });
    }
    /**
     * Unlike left(), no ad is requested: rhyme1 opens at once with the right-slide pair of
     * transitions.
     */
    public void right(View view){
        Intent intent = new Intent(this, rhyme1.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right,  R.anim.slide_out_left);
    }
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, or they find no views.
    setContentView(R.layout.activity_rhyme20);



    loadInterstitial();


    final Animation animationLeft;
    final Animation animationRight;

    animationLeft = AnimationUtils.loadAnimation(this, R.anim.leftileft);
    animationRight = AnimationUtils.loadAnimation(this, R.anim.rightiright);
    // bt1 to bt4 share one Animation instance, and so do bt9, bt6, bt7 and bt8, so each group
    // shares one timing.
    ImageView im = (ImageView) findViewById(R.id.bt1);
    im.startAnimation(animationLeft);
    im = (ImageView) findViewById(R.id.bt2);
    im.startAnimation(animationLeft);
    im = (ImageView) findViewById(R.id.bt3);
    im.startAnimation(animationLeft);
    im = (ImageView) findViewById(R.id.bt4);
    im.startAnimation(animationLeft);

    im = (ImageView) findViewById(R.id.bt9);
    im.startAnimation(animationRight);
    im = (ImageView) findViewById(R.id.bt6);
    im.startAnimation(animationRight);
    im = (ImageView) findViewById(R.id.bt7);
    im.startAnimation(animationRight);
    im = (ImageView) findViewById(R.id.bt8);
    im.startAnimation(animationRight);

    im = (ImageView) findViewById(R.id.bt5);
    Animation prevdirection = AnimationUtils.loadAnimation(this, R.anim.prevdirection);
    im.startAnimation(prevdirection);
    im = (ImageView) findViewById(R.id.bt10);
    Animation nextdirection = AnimationUtils.loadAnimation(this, R.anim.nextdirection);
    im.startAnimation(nextdirection);
    // Clicks on bt10 are turned off after its animation starts, overriding the clickable state the
    // layout gave it.
    im.setClickable(false);
    im = (ImageView) findViewById(R.id.cartoon);
    Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
    // If the zoom is still running, an ani handler's startAnimation replaces it.
    im.startAnimation(zoom);
    im = (ImageView) findViewById(R.id.banner);
    Animation updown = AnimationUtils.loadAnimation(this, R.anim.updown);
    im.startAnimation(updown);

}



    /**
     * super.onBackPressed() is not called, so the back key only opens this dialog, and leaving
     * goes through its BACK button to Rhymes.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        dialog.setTitle("");


        // Because the dialog is not cancelable, the back key and outside touches leave it open;
        // only its two buttons close it.
        dialog.setCancelable(false);
        dialog.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });

        dialog.setPositiveButton("BACK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(getBaseContext(), Rhymes.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);


                    }
                });

        AlertDialog alert = dialog.create();
        alert.show();
        // The buttons are read after show(), once the dialog has built them.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        // The cast needs the buttons to sit in a LinearLayout bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pbutton.getLayoutParams();
        params.weight = 100;
        pbutton.setLayoutParams(params);


        // Both buttons get the same params object with weight 100, so they split the spare width
        // 100:100, half each.
        nbutton.setLayoutParams(params);


    }

    // Call the Interstitial Ad
    public void displayInterstitial()
    {
        // Nothing is shown when the ad has not loaded, and then no onAdClosed follows to move the
        // page.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
