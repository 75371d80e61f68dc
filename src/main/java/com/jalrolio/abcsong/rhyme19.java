/*
 * Shows one rhyme page with a cartoon picture and picture buttons, plays a welcome sound on
 * cartoon taps, and moves to rhyme18 or rhyme20 through a full-screen ad. onCreate() builds the
 * page, requests a first ad and starts animations on the buttons, cartoon and banner. The eight
 * ani handlers share the mp player and each start one cartoon animation. left() and right() swap
 * in a freshly loading ad, show it when it arrives, and open the neighbour page only when the ad
 * closes or fails to load. The back key asks for confirmation before opening the Rhymes list.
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

public class rhyme19 extends AppCompatActivity {
    /**
     * Player for the welcome sound, replaced by welcome() and released by onDestroy(); the old
     * player is always released before a new one is stored.
     */
    MediaPlayer mp;
    /**
     * Current ad; loadInterstitial() replaces it on each call and displayInterstitial() shows it
     * when loaded.
     */
    private InterstitialAd interstitial;
    /**
     * Builds a new InterstitialAd with the unit id from the admob_interstitial_id string and
     * starts loading it; any listener must be attached afterwards to the new object.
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
     * Releasing the previous player first stops a sound still playing, so each tap restarts the
     * sound from the start instead of layering copies.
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
                // The finished player is reset and released, then mp gets a new, unstarted player
                // so it does not keep pointing at the released object.
                mediaPlayer.reset();
                mediaPlayer.release();
                mp=MediaPlayer.create(getBaseContext(), R.raw.welcome);
            }});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player held in mp, which after a finished sound is the unstarted one made in
        // onCompletion.
        if (mp != null) mp.release();
    }
    //animations
    public void ani1(View v) {
        // Each handler restarts the sound, then runs one animation on the cartoon; handler and
        // resource numbers differ, e.g. ani3 uses animation5 and ani6 uses animation4.
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation1);
        animal.startAnimation(cartoon);
    }
    public void ani2(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation3);
        animal.startAnimation(cartoon);
    }
    public void ani3(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation5);
        animal.startAnimation(cartoon);
    }
    public void ani4(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation6);
        animal.startAnimation(cartoon);
    }
    public void ani5(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation2);
        animal.startAnimation(cartoon);
    }
    public void ani6(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation4);
        animal.startAnimation(cartoon);
    }
    public void ani7(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation7);
        animal.startAnimation(cartoon);
    }
    public void ani8(View v) {
        welcome();
        ImageView animal = (ImageView) findViewById(R.id.cartoon);
        Animation cartoon= AnimationUtils.loadAnimation(rhyme19.this,R.anim.animation8);
        animal.startAnimation(cartoon);
    }
    public void left(View v){

        // Order matters: loadInterstitial() replaces the ad object, so the listener set next must
        // go on the new one.
        loadInterstitial();
        // Only after the ad closes or fails does the page change, so a tap on the arrow waits for
        // the ad network's answer.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
            }
            // Closed and failed both open rhyme18 with the slide-from-left transition, so the
            // destination is the same whether or not an ad appeared.
            @Override
            public void onAdClosed(){
                Intent in = new Intent (rhyme19.this,rhyme18.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                Intent in=new Intent(rhyme19.this,rhyme18.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

        });
    }
    /**
     * Mirrors left(): new ad first, then the listener; close or failure opens rhyme20, sliding in
     * from the right.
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
                Intent in = new Intent (rhyme19.this,rhyme20.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                Intent in=new Intent(rhyme19.this,rhyme20.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhyme19);

        // Requests an ad with no listener; left() and right() replace it with their own request,
        // emptying this ad's listener first.
        loadInterstitial();
        // Each of carL and carR is one Animation object shared by four views, which therefore
        // animate together.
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

        // The arrow buttons bt5 and bt10 use the prevdirection and nextdirection animations.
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
        // Not cancelable: the back key and outside taps leave the dialog open, so the user must
        // choose CANCEL or BACK.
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
                        // Starts the Rhymes list with a zoom transition without finishing this
                        // page.
                        Intent i = new Intent (getBaseContext(),Rhymes.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    }
                });

        AlertDialog alert1 = builder1.create();
        alert1.show();
        // getButton yields the buttons only after show(), so this must follow alert1.show().
        Button nbutton = alert1.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button pbutton = alert1.getButton(DialogInterface.BUTTON_POSITIVE);
        // The cast expects LinearLayout params in the button bar. Both buttons get the same params
        // object with weight 100, so with equal weights (100 and 100) each takes half the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pbutton.getLayoutParams();
        layoutParams.weight = 100;
        pbutton.setLayoutParams(layoutParams);
        nbutton.setLayoutParams(layoutParams);
    }
    /**
     * Reached from onAdLoaded; interstitial is non-null there because left() and right() call
     * loadInterstitial() before attaching the listener.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
