/*
 * Shows one rhyme page with a cartoon picture and picture buttons, plays a welcome sound when the
 * cartoon is tapped, and moves to the neighbouring rhyme pages through a full-screen ad. On create
 * it lays out the page, requests a first ad and starts animations on the buttons, cartoon and
 * banner. Taps on ani1 to ani8 share the mp player field and each run one animation on the
 * cartoon. left and right request a new ad and attach a listener that shows it once loaded, then
 * open rhyme17 or rhyme19 when the ad closes or fails, so the page changes only after the ad
 * network answers. Back opens a confirm dialog that leads to the Rhymes list.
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

public class rhyme18 extends AppCompatActivity {

    /**
     * Player for the welcome sound; welcome() releases the old one before creating the next and
     * onDestroy() releases the last, so one player is held at a time.
     */
    MediaPlayer mp;
    /**
     * The ad in use; loadInterstitial() replaces it, left() and right() attach listeners to it,
     * and displayInterstitial() shows it.
     */
    private InterstitialAd interstitial;
    /**
     * Builds a new InterstitialAd on every call and replaces the field, emptying the listener set
     * earlier on the old instance. Callers must attach their listener after this call. The unit id
     * comes from the admob_interstitial_id string resource.
     */
    public void loadInterstitial() {
        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        AdRequest adRequest = new AdRequest.Builder().build(); interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }
    /**
     * Restarts the welcome sound from its beginning: releasing the old player stops a sound still
     * playing, so quick repeated taps restart it instead of overlapping.
     */
    public void welcome() {
        if (mp != null) mp.release();
        mp = MediaPlayer.create(getBaseContext(), R.raw.welcome);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                // The finished player is reset and released, and mp is pointed at a new, unstarted
                // player so that mp never refers to the released one when welcome() or onDestroy()
                // next releases it.
                mediaPlayer.reset();
                mediaPlayer.release();
                mp=MediaPlayer.create(getBaseContext(), R.raw.welcome);
            }});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player mp holds at that moment, whether it is playing, finished or
        // never started.
        if (mp != null) mp.release();
    }
    //animations
    public void ani1(View v) {
        // Each ani handler restarts the sound and then runs one animation on the cartoon image;
        // the resource numbers do not follow the handler numbers, e.g. ani2 uses animation3 and
        // ani5 uses animation2.
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation1);
        animal.startAnimation(cartoon);
    }
    public void ani2(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation3);
        animal.startAnimation(cartoon);
    }
    public void ani3(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation5);
        animal.startAnimation(cartoon);
    }
    public void ani4(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation6);
        animal.startAnimation(cartoon);
    }
    public void ani5(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation2);
        animal.startAnimation(cartoon);
    }
    public void ani6(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation4);
        animal.startAnimation(cartoon);
    }
    public void ani7(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation7);
        animal.startAnimation(cartoon);
    }
    public void ani8(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme18.this,R.anim.animation8);
        animal.startAnimation(cartoon);
    }
    /**
     * Moves to rhyme17, sliding in from the left, but only once the new ad has been shown and
     * closed or has failed to load.
     */
    public void left(View v){

        // Must come before setAdListener, because loadInterstitial() swaps in a new ad object and
        // the listener has to go on the one that is loading.
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
            }
            // onAdClosed and onAdFailedToLoad open the same page with the same transition, so the
            // user reaches rhyme17 whether or not an ad was shown.
            @Override
            public void onAdClosed(){
                Intent in = new Intent (rhyme18.this,rhyme17.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                Intent in=new Intent(rhyme18.this,rhyme17.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

        });
    }
    /**
     * Same order as left(), loadInterstitial() then setAdListener(), but the ad's close or failure
     * opens rhyme19 and slides in from the right.
     */
    public void right(View v){
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
            }
            @Override
            public void onAdClosed(){
                Intent in = new Intent (rhyme18.this,rhyme19.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                Intent in=new Intent(rhyme18.this,rhyme19.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhyme18);

        // The ad requested here gets no listener; a tap on left or right replaces it with a fresh
        // request before any page change.
        loadInterstitial();
        // carL and carR are each one Animation object started on four views, so those four views
        // share its state and move in step.
        Animation carL= AnimationUtils.loadAnimation(this,R.anim.leftileft);
        Animation carR=AnimationUtils.loadAnimation(this,R.anim.rightiright);

        ImageView bt1=(ImageView)findViewById(R.id.bt1);
        bt1.startAnimation(carL);

        ImageView bt2=(ImageView)findViewById(R.id.bt2);
        bt2.startAnimation(carL);

        ImageView bt3=(ImageView)findViewById(R.id.bt3);
        bt3.startAnimation(carL);

        ImageView bt4=(ImageView)findViewById(R.id.bt4);
        bt4.startAnimation(carL);

        ImageView bt9=(ImageView)findViewById(R.id.bt9);
        bt9.startAnimation(carR);

        ImageView bt6=(ImageView)findViewById(R.id.bt6);
        bt6.startAnimation(carR);

        ImageView bt7=(ImageView)findViewById(R.id.bt7);
        bt7.startAnimation(carR);

        ImageView bt8=(ImageView)findViewById(R.id.bt8);
        bt8.startAnimation(carR);

        // The two arrow buttons, bt5 and bt10, each get their own animation, prevdirection and
        // nextdirection.
        ImageView bt5=(ImageView)findViewById(R.id.bt5);
        Animation prevdirection= AnimationUtils.loadAnimation(this,R.anim.prevdirection);
        bt5.startAnimation(prevdirection);

        ImageView bt10=(ImageView)findViewById(R.id.bt10);
        Animation nextdirection= AnimationUtils.loadAnimation(this,R.anim.nextdirection);
        bt10.startAnimation(nextdirection);

        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon_zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom);
        cartoon.startAnimation(cartoon_zoomIn);

        ImageView banner = (ImageView) findViewById(R.id.banner);
        Animation banner_updown = AnimationUtils.loadAnimation(this, R.anim.updown);
        banner.startAnimation(banner_updown);
    }

    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder1.setTitle("");
        // Not cancelable, so neither a tap outside nor the back key closes the dialog; only CANCEL
        // or BACK does.
        builder1.setCancelable(false);
        builder1.setNegativeButton(
                "CANCEL",

                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder1.setPositiveButton(
                "BACK",

                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the Rhymes list with a zoom transition; this page is not finished
                        // and stays on the back stack.
                        Intent i = new Intent (getBaseContext(),Rhymes.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    }
                });

        AlertDialog alert1 = builder1.create();
        alert1.show();
        // getButton returns the buttons only once show() has built the dialog, so these lines must
        // stay after alert1.show().
        Button nbutton = alert1.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button pbutton = alert1.getButton(DialogInterface.BUTTON_POSITIVE);
        // The cast relies on the button bar using LinearLayout params. One params object with
        // weight 100 goes to both buttons, so equal weights of 100 and 100 give each button half
        // of the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pbutton.getLayoutParams();
        layoutParams.weight = 100;
        pbutton.setLayoutParams(layoutParams);
        nbutton.setLayoutParams(layoutParams);
    }

    /**
     * Called from the onAdLoaded listeners; interstitial must already be set, which the
     * loadInterstitial() call just before setAdListener() ensures.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
