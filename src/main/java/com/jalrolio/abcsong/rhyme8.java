/*
 * Runs one rhyme page: eight tap handlers each restart the welcome sound and play a different
 * animation on the cartoon image, while left() and right() page to rhyme7 and rhyme9 behind an
 * interstitial ad. The ad and the sound each sit in one field that every loadInterstitial() or
 * welcome() call replaces. left() and right() attach a listener to the fresh ad that shows it once
 * loaded and changes page when it closes or fails to load. onCreate loads a first ad and starts
 * the entrance animations, and Back opens a confirmation dialog before returning to Rhymes.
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
 * Each public method taking a single View has the signature Android needs for a click handler
 * declared in a layout's onClick attribute.
 */
public class rhyme8 extends AppCompatActivity {
    /**
     * Replaced on each loadInterstitial() call, so displayInterstitial() and the listeners from
     * left() and right() always act on the latest instance.
     */
    private InterstitialAd interstitial;
    /**
     * Null until welcome() first runs; afterwards it holds either the playing player or the idle
     * one made by the completion listener.
     */
    MediaPlayer mediaPlayer;

    public void loadInterstitial()
    {
        AdRequest request = new AdRequest.Builder()
                .build();

        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        // A new ad object on each call; left() and right() rely on the field pointing at this new
        // instance as soon as the call returns.
        interstitial = new InterstitialAd(rhyme8.this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Loading is asynchronous: the call returns at once and the result arrives later through
        // whatever listener is set, which lets left() and right() attach theirs after this line.
        interstitial.loadAd(request);

    }

    /**
     * Frees the previous player, which stops its sound, then creates a new player for
     * R.raw.welcome and starts it right away.
     */
    public void welcome()
    {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer= MediaPlayer.create(getBaseContext(),R.raw.welcome);
        mediaPlayer.start();
        // When playback ends the listener resets and releases its mp argument, the player that
        // finished, then leaves a fresh player in the field that is prepared but not started.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {

            @Override
            public void onCompletion(MediaPlayer mp)
            {
                mp.reset();
                mp.release();
                // This player is never started, so the next welcome() call or onDestroy is what
                // releases it.
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.welcome);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever player is left, playing or idle; the null check covers a page closed
        // before any ani handler ran.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * ani1 to ani8 repeat the same three steps with a different animation resource, and the
     * numbers don't line up: ani2 plays animation3 and ani5 plays animation2. Starting a new
     * animation on cartoon replaces the zoom from onCreate or an earlier tap's animation.
     */
    public void ani1(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        // Loaded fresh on each tap, so tapping again restarts the animation from its beginning.
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation1);
        imgb.startAnimation(animtest);
    }

    public void  ani2(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation3);
        imgb.startAnimation(animtest);
    }
    public void  ani3(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation5);
        imgb.startAnimation(animtest);
    }
    public void  ani4(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation6);
        imgb.startAnimation(animtest);
    }

    public void  ani5(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation2);
        imgb.startAnimation(animtest);
    }
    public void  ani6(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation4);
        imgb.startAnimation(animtest);
    }
    public void  ani7(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation7);
        imgb.startAnimation(animtest);
    }
    public void  ani8(View v) {
        welcome();
        ImageView imgb = (ImageView) findViewById(R.id.cartoon);
        Animation animtest = AnimationUtils.loadAnimation(this,R.anim.animation8);
        imgb.startAnimation(animtest);
    }

    /**
     * Never opens rhyme7 directly: the page changes only from the listener, after the ad is closed
     * or when it fails to load.
     */
    public void left(View view) {

        loadInterstitial();

        // The listener goes on the instance loadInterstitial() just created, after loadAd has
        // already been called.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it arrives, so the user sees it right after tapping.
                displayInterstitial();

            }

            @Override
            public void onAdClosed() {
                // rhyme7 enters with slide_in_left and slide_out_right, the backward direction;
                // right() uses the mirrored pair.
                Intent i = new Intent(rhyme8.this, rhyme7.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                // A failed load still moves to rhyme7, so a missing ad does not block paging;
                // errorcode is not examined.
                Intent i = new Intent(rhyme8.this, rhyme7.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Same flow as left() toward rhyme9; tapping again before the ad answers swaps in a new ad, so
     * only the latest tap changes page.
     */
    public void right(View view) {

        loadInterstitial();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();

            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(rhyme8.this, rhyme9.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                Intent i = new Intent(rhyme8.this, rhyme9.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_rhyme8);

        // This first ad gets no listener here; left() and right() replace it with a fresh ad
        // instead of showing this one.
        loadInterstitial();



        // Each Animation object is shared by four views: bt1 to bt4 run leftileft and bt6 to bt9
        // run rightiright.
        Animation animationLeft = AnimationUtils.loadAnimation(this, R.anim.leftileft);
        Animation animationRight = AnimationUtils.loadAnimation(this, R.anim.rightiright);

        ImageView imgb = (ImageView) findViewById(R.id.bt1);
        imgb.startAnimation(animationLeft);

        ImageView imgb1 = (ImageView) findViewById(R.id.bt2);
        imgb1.startAnimation(animationLeft);

        ImageView imgb2 = (ImageView) findViewById(R.id.bt3);
        imgb2.startAnimation(animationLeft);

        ImageView imgb3 = (ImageView) findViewById(R.id.bt4);
        imgb3.startAnimation(animationLeft);

        ImageView imgb9 = (ImageView) findViewById(R.id.bt9);
        imgb9.startAnimation(animationRight);

        ImageView imgb6 = (ImageView) findViewById(R.id.bt6);
        imgb6.startAnimation(animationRight);

        ImageView imgb7 = (ImageView) findViewById(R.id.bt7);
        imgb7.startAnimation(animationRight);

        ImageView imgb8 = (ImageView) findViewById(R.id.bt8);
        imgb8.startAnimation(animationRight);

        // bt5 and bt10 get their own animations, prevdirection and nextdirection, loaded
        // separately.
        ImageView imgb5 = (ImageView) findViewById(R.id.bt5);
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.prevdirection);
        imgb5.startAnimation(anim);

        ImageView imgb10 = (ImageView) findViewById(R.id.bt10);
        Animation animn = AnimationUtils.loadAnimation(this,R.anim.nextdirection);
        imgb10.startAnimation(animn);

        // cartoon starts with zoom until an ani handler replaces it.
        Animation animzm = AnimationUtils.loadAnimation(this, R.anim.zoom);
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        cartoon.startAnimation(animzm);

        Animation animb = AnimationUtils.loadAnimation(this, R.anim.updown);
        ImageView imgba = (ImageView) findViewById(R.id.banner);
        imgba.startAnimation(animb);


    }

    /**
     * super.onBackPressed() is not called, so Back only opens this dialog and the page is left
     * through the BACK button.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder.setTitle("");


        // Not cancelable, so the Back key or a touch outside leaves the dialog open; only CANCEL
        // or BACK close it.
        builder.setCancelable(false);
        builder.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
        builder.setPositiveButton("BACK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens Rhymes as a new activity with a zoom transition; this activity is
                        // not finished here.
                        Intent intent = new Intent(getBaseContext(), Rhymes.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    }
                });
        AlertDialog alert = builder.create();
        // getButton returns the buttons only after show() has built the dialog's views, so this
        // order must stay.
        alert.show();
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        // The cast expects the buttons to sit in a LinearLayout. Both buttons receive the same
        // params object with weight 100, so equal weights split the bar's spare width evenly.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pbutton.getLayoutParams();
        layoutParams.weight = 100;
        pbutton.setLayoutParams(layoutParams);
        nbutton.setLayoutParams(layoutParams);


    }

    public void displayInterstitial()
    {

        // show() is reached only when isLoaded() reports true; otherwise the call has no effect.
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }

}
