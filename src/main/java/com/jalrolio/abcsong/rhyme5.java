/*
 * Runs one rhyme page. onCreate preloads an interstitial ad and starts animations on the page's
 * buttons, cartoon and banner. Eight click handlers each replay the welcome sound through the one
 * MediaPlayer field and start a different animation on the cartoon. left() and right() each
 * request a fresh interstitial, show it as soon as it loads, and open rhyme4 or rhyme6 only after
 * the ad is closed or fails to load. Back shows a dialog that leads to the Rhymes screen instead
 * of closing the page.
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
 * The page changes only from the ad callbacks or the dialog. No method here calls finish(), so
 * each page that is started stays beneath the next one on the back stack.
 */
public class rhyme5 extends AppCompatActivity {

    /**
     * Holds at most one player: the one welcome() last created. welcome() releases the previous
     * player before replacing it, and onDestroy() releases whatever is left.
     */
    MediaPlayer mediaPlayer;
    // The interstitial ad
    private InterstitialAd interstitial;

    /**
     * Called from onCreate and again at the start of each left() and right(). Every call drops the
     * current instance and its pending load, then leaves the field pointing at a new instance that
     * callers still have to attach a listener to.
     */
    public void loadInterstitial() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        // Create the interstitial and begin loading it.
        interstitial = new InterstitialAd(this);
        // The ad unit id comes from a string resource and is set before loadAd(), as the ads SDK
        // expects.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }

    /**
     * Plays the welcome clip from the start on every call. Releasing the old player first means
     * rapid taps restart the sound rather than layering copies of it.
     */
    public void welcome(){
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.welcome);
        mediaPlayer.start();
        // When playback ends, the finished player is reset and released. A new, unstarted player
        // for the same clip is then stored, so onDestroy() still has a live player to release.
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
        // Releases either the playing player or the idle one left by the completion listener. The
        // null check covers a page that closes before any cartoon tap.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * ani1 to ani8 share one pattern. Each takes a View only to fit the signature Android requires
     * for handlers named in a layout onClick attribute. Each replays the sound, then starts its
     * animation on the cartoon, replacing whatever animation is running there, including the zoom
     * begun in onCreate.
     */
    public void ani1(View view) {

        welcome();

        ImageView iv = (ImageView) findViewById(R.id.cartoon);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation1);
        iv.startAnimation(myAnim);
    }
    /**
     * Resource numbers do not follow method numbers: ani2 uses animation3, ani3 uses animation5,
     * ani4 uses animation6, ani5 uses animation2 and ani6 uses animation4, while ani1, ani7 and
     * ani8 use their own numbers.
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
     * Goes to rhyme4, but only through the ad. The page changes in onAdClosed once the user
     * dismisses the ad, or in onAdFailedToLoad. While the request is pending, nothing moves.
     */
    public void left(View view){
        loadInterstitial();
        // The listener goes on the instance loadInterstitial() has just created. The instance
        // preloaded in onCreate is dropped with its load.
        interstitial.setAdListener(new AdListener() {

            // Fires for the fresh instance, so displayInterstitial() finds it loaded and shows it.
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(rhyme5.this, rhyme4.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            // Makes the same move as onAdClosed, so a failed request still turns the page.
            // errorcode is not read.
            @Override
            public void onAdFailedToLoad(int errorcode) {
                Intent i = new Intent(rhyme5.this, rhyme4.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

        });
    }

    /**
     * Mirrors left() with the same ad flow, but opens rhyme6 and slides the new page in from the
     * right.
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
                Intent i = new Intent(rhyme5.this, rhyme6.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                Intent i = new Intent(rhyme5.this, rhyme6.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhyme5);

        loadInterstitial();

        // Each of these two Animation objects is shared. myleft drives bt1 to bt4, and myright
        // drives bt9, bt6, bt7 and bt8, all started in this one pass.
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

        // bt5 and bt10 each get an animation of their own: prevdirection and nextdirection.
        ImageView bt5 = (ImageView)findViewById(R.id.bt5);
        final Animation prevdirection = AnimationUtils.loadAnimation(this, R.anim.prevdirection);
        bt5.startAnimation(prevdirection);

        ImageView bt10 = (ImageView)findViewById(R.id.bt10);
        final Animation nextdirection = AnimationUtils.loadAnimation(this, R.anim.nextdirection);
        bt10.startAnimation(nextdirection);

        // The zoom on the cartoon lasts only until the first ani handler replaces it.
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        final Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
        cartoon.startAnimation(zoom);

        ImageView banner = (ImageView) findViewById(R.id.banner);
        final Animation updown = AnimationUtils.loadAnimation(this, R.anim.updown);
        banner.startAnimation(updown);
    }

    /**
     * Does not call super, so the Back key never closes the page by itself; it only opens this
     * dialog.
     */
    @Override
    public void onBackPressed(){
        AlertDialog.Builder a_builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
        a_builder.setTitle("");

        // With cancelable set to false, neither Back nor a tap outside the dialog dismisses it;
        // only its two buttons do.
        a_builder.setCancelable(false);

        a_builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // BACK opens the Rhymes screen with a zoom transition, and this page stays on the back
        // stack under it.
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

        // The lookup follows show(), by which point the dialog has built its buttons.
        // negativeButton holds the BACK button (BUTTON_POSITIVE), and positiveButton holds CANCEL.
        Button negativeButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button positiveButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        // The cast expects the button bar to be a LinearLayout. One params object with weight 100
        // is given to both buttons, so they take equal shares of the bar's spare width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
        layoutParams.weight = 100;
        negativeButton.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);
    }
    /**
     * Called only from onAdLoaded in this class. The isLoaded() check makes an early call show
     * nothing.
     */
    public void displayInterstitial() {
        // If Interstitial Ads are loaded then show else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
