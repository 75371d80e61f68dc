/*
 * Runs one rhyme page. On creation it preloads an interstitial ad and sets the page's buttons,
 * cartoon and banner moving. Eight cartoon handlers share one MediaPlayer field: each replays the
 * welcome sound and plays its own cartoon animation. left() and right() request a fresh ad,
 * display it when the load completes, and move to rhyme5 or rhyme7 only once it is closed or
 * fails. Back raises a dialog that leads to the Rhymes screen rather than closing the page.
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

/**
 * The page is left only through ad callbacks or the dialog. Nothing calls finish(), so started
 * pages pile up on the back stack.
 */
public class rhyme6 extends AppCompatActivity {

    /**
     * Refers to the single player made by the latest welcome() call. It is replaced, never
     * duplicated, and onDestroy() frees the last one.
     */
    MediaPlayer mediaPlayer;
    // The interstitial ad
    private InterstitialAd interstitial;

    /**
     * Runs once in onCreate and again at the start of every left() and right(). Each call abandons
     * the current instance and its pending load, and installs a new instance that the caller then
     * gives a listener.
     */
    public void loadInterstitial() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        // Create the interstitial and begin loading it.
        interstitial = new InterstitialAd(this);
        // The id is read from a string resource and set before loadAd(), which the ads SDK
        // requires.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }

    /**
     * Each call restarts the clip from the beginning. The old player is released before a new one
     * is made, so repeated taps never play overlapping copies.
     */
    public void welcome(){
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.welcome);
        mediaPlayer.start();
        // At the end of playback, the used player is reset and released. The field then gets a
        // fresh, unstarted player, so onDestroy() always releases a live one.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.welcome);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the remaining player, whether it is playing or idle after completion. The null
        // check covers a page closed with no cartoon tap.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * ani1 to ani8 follow one pattern. The View argument exists only so Android can bind these
     * handlers from a layout onClick attribute. Each handler restarts the sound, then starts an
     * animation on the cartoon, replacing any running one, including the zoom set in onCreate.
     */
    public void ani1(View view) {

        welcome();

        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation1);
        iv.startAnimation(myAnim);
    }
    /**
     * Method and resource numbers differ: ani2 plays animation3, ani3 plays animation5, ani4 plays
     * animation6, ani5 plays animation2 and ani6 plays animation4. ani1, ani7 and ani8 match their
     * own numbers.
     */
    public void ani2(View view) {
        welcome();
        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation3);
        iv.startAnimation(myAnim);
    }
    public void ani3(View view) {
        welcome();
        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation5);
        iv.startAnimation(myAnim);
    }
    public void ani4(View view) {
        welcome();
        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation6);
        iv.startAnimation(myAnim);
    }
    public void ani5(View view) {
        welcome();
        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation2);
        iv.startAnimation(myAnim);
    }
    public void ani6(View view) {
        welcome();
        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation4);
        iv.startAnimation(myAnim);
    }
    public void ani7(View view) {
        welcome();
        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation7);
        iv.startAnimation(myAnim);
    }
    public void ani8(View view) {
        welcome();
        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation8);
        iv.startAnimation(myAnim);
    }

    /**
     * Leads to rhyme5 only by way of the ad. The move happens when the user closes the ad or when
     * loading fails, and nothing happens while the request is outstanding.
     */
    public void left(View view){
        loadInterstitial();
        // The listener is attached to the instance loadInterstitial() just made. The one preloaded
        // in onCreate is discarded.
        interstitial.setAdListener(new AdListener() {

            // Runs for the new instance, so displayInterstitial() sees it loaded and shows it.
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(rhyme6.this, rhyme5.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            // Repeats the onAdClosed move, so the page still turns when no ad can be had. The
            // error code is ignored.
            @Override
            public void onAdFailedToLoad(int errorcode) {
                Intent i = new Intent(rhyme6.this, rhyme5.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

        });
    }

    /**
     * Same ad flow as left(), but the target is rhyme7 and the slide runs right to left.
     */
    public void right(View view){
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(rhyme6.this, rhyme7.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                Intent i = new Intent(rhyme6.this, rhyme7.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhyme6);

        loadInterstitial();

        // Two shared Animation objects: myleft moves bt1 to bt4, and myright moves bt9, bt6, bt7
        // and bt8, all started together here.
        Animation myleft = AnimationUtils.loadAnimation(this, R.anim.leftileft);
        Animation myright = AnimationUtils.loadAnimation(this, R.anim.rightiright);

        ImageView bt1 = (ImageView)findViewById(R.id.bt1);
        bt1.startAnimation(myleft);

        ImageView bt2 = (ImageView)findViewById(R.id.bt2);
        bt2.startAnimation(myleft);

        ImageView bt3 = (ImageView)findViewById(R.id.bt3);
        bt3.startAnimation(myleft);

        ImageView bt4 = (ImageView)findViewById(R.id.bt4);
        bt4.startAnimation(myleft);

        ImageView bt9 = (ImageView)findViewById(R.id.bt9);
        bt9.startAnimation(myright);

        ImageView bt6 = (ImageView)findViewById(R.id.bt6);
        bt6.startAnimation(myright);

        ImageView bt7 = (ImageView)findViewById(R.id.bt7);
        bt7.startAnimation(myright);

        ImageView bt8 = (ImageView)findViewById(R.id.bt8);
        bt8.startAnimation(myright);

        // bt5 and bt10 get separate animations, prevdirection and nextdirection.
        ImageView bt5 = (ImageView)findViewById(R.id.bt5);
        final Animation prevdirection = AnimationUtils.loadAnimation(this, R.anim.prevdirection);
        bt5.startAnimation(prevdirection);

        ImageView bt10 = (ImageView)findViewById(R.id.bt10);
        final Animation nextdirection = AnimationUtils.loadAnimation(this, R.anim.nextdirection);
        bt10.startAnimation(nextdirection);

        // The cartoon's zoom holds only until an ani handler starts another animation.
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        final Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
        cartoon.startAnimation(zoom);

        ImageView banner = (ImageView) findViewById(R.id.banner);
        final Animation updown = AnimationUtils.loadAnimation(this, R.anim.updown);
        banner.startAnimation(updown);
    }

    /**
     * super is not called, so Back opens this dialog instead of closing the page.
     */
    @Override
    public void onBackPressed(){
        AlertDialog.Builder a_builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
        a_builder.setTitle("");

        // Not cancelable: the Back key and outside taps leave the dialog open, and only its
        // buttons close it.
        a_builder.setCancelable(false);

        a_builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // BACK starts the Rhymes screen with a zoom transition and leaves this page on the back
        // stack.
        a_builder.setPositiveButton("BACK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(getBaseContext(),Rhymes.class);
                startActivity(i);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });
        AlertDialog alert = a_builder.create();
        alert.show();

        // The buttons are fetched after show(), once the dialog has built them. negativeButton
        // refers to BACK (BUTTON_POSITIVE), and positiveButton refers to CANCEL.
        Button negativeButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button positiveButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Assumes the button bar is a LinearLayout. Both buttons receive the same params object
        // with weight 100, so spare width is split evenly between them.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
        layoutParams.weight = 100;
        negativeButton.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);
    }
    /**
     * Only onAdLoaded calls this here. If the ad is not loaded yet, nothing is shown.
     */
    public void displayInterstitial() {
        // If Interstitial Ads are loaded then show else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
