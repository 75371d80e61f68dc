/*
 * Shows one rhyme page with an animated cartoon that plays a sound on each tap, plus arrows to
 * rhyme11 and rhyme13. mp holds the single sound player: each ani handler restarts it through
 * welcome, and onDestroy releases it. interstitial holds the current ad. A page move goes through
 * the ad: left or right builds a fresh ad, then attaches a listener that shows it once loaded and
 * starts the next page when the ad closes or fails to load.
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

public class rhyme12 extends AppCompatActivity {
    /**
     * Holds at most one welcome-sound player; welcome releases the previous one before creating
     * the next, so repeated taps do not stack overlapping players.
     */
    MediaPlayer mp;

    //AdMob
    private InterstitialAd interstitial;

    //AdMob
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        interstitial = new InterstitialAd(rhyme12.this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }

    /**
     * Restarts the welcome sound from the beginning: releasing the old player first means a tap
     * during playback cuts the sound off instead of doubling it.
     */
    public void welcome() {
        if (mp != null) mp.release();
        mp = MediaPlayer.create(this.getBaseContext(), R.raw.welcome);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp0) {
                // When playback ends, the finished player is freed and mp gets a fresh, unstarted
                // one, so mp does not keep pointing at a released player; the next welcome call
                // releases that idle one.
                mp0.reset();
                mp0.release();
                mp = MediaPlayer.create(rhyme12.this.getBaseContext(), R.raw.welcome);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player mp holds, whether playing or idle; mp is null only if no cartoon tap
        // happened on this page.
        if (mp != null) mp.release();
    }

    /**
     * Each ani handler plays the sound and runs one cartoon animation, but the numbers differ:
     * ani2 runs animation3, ani3 animation5, ani4 animation6, ani5 animation2, ani6 animation4,
     * while ani1, ani7 and ani8 use their own number.
     */
    public void ani1(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation1);
        cartoon.startAnimation(myAnima);
    }

    public void ani2(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation3);
        cartoon.startAnimation(myAnima);
    }

    public void ani3(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation5);
        cartoon.startAnimation(myAnima);
    }

    public void ani4(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation6);
        cartoon.startAnimation(myAnima);
    }

    public void ani5(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation2);
        cartoon.startAnimation(myAnima);
    }

    public void ani6(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation4);
        cartoon.startAnimation(myAnima);
    }

    public void ani7(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation7);
        cartoon.startAnimation(myAnima);
    }

    public void ani8(View v) {
        welcome();
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        Animation myAnima = AnimationUtils.loadAnimation(this, R.anim.animation8);
        cartoon.startAnimation(myAnima);
    }

    /**
     * Goes to rhyme11 with a left slide, but only after the ad round; loadInterstitial runs first
     * so the listener lands on the new ad, not on the old one it has just emptied.
     */
    public void left(View v) {
        //AdMobS
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it is ready; the move to rhyme11 then waits for
                // onAdClosed.
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(rhyme12.this, rhyme11.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load moves the page at once, so a missing ad does not block the move.
                Intent i = new Intent(rhyme12.this, rhyme11.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        //AdMobE
    }

    /**
     * Mirror of left, aimed at rhyme13 with the slide directions swapped.
     */
    public void right(View v) {
        //AdMobS
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(rhyme12.this, rhyme13.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent i = new Intent(rhyme12.this, rhyme13.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        //AdMobE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhyme12);

        //AdMob
        loadInterstitial();

        // Each Animation object is shared by every view given it, so bt1 to bt4 run leftileft
        // together and bt9, bt6, bt7 and bt8 run rightiright together. The ad loaded just above
        // has no listener, so its load moves no page.
        Animation leftiright = AnimationUtils.loadAnimation(this, R.anim.leftileft);
        Animation rightileft = AnimationUtils.loadAnimation(this, R.anim.rightiright);
        Animation prevdirection = AnimationUtils.loadAnimation(this, R.anim.prevdirection);
        Animation nextdirection = AnimationUtils.loadAnimation(this, R.anim.nextdirection);
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
        Animation updown = AnimationUtils.loadAnimation(this, R.anim.updown);

        ImageView bt1 = (ImageView) findViewById(R.id.bt1);
        bt1.startAnimation(leftiright);
        ImageView bt2 = (ImageView) findViewById(R.id.bt2);
        bt2.startAnimation(leftiright);
        ImageView bt3 = (ImageView) findViewById(R.id.bt3);
        bt3.startAnimation(leftiright);
        ImageView bt4 = (ImageView) findViewById(R.id.bt4);
        bt4.startAnimation(leftiright);
        ImageView bt9 = (ImageView) findViewById(R.id.bt9);
        bt9.startAnimation(rightileft);
        ImageView bt6 = (ImageView) findViewById(R.id.bt6);
        bt6.startAnimation(rightileft);
        ImageView bt7 = (ImageView) findViewById(R.id.bt7);
        bt7.startAnimation(rightileft);
        ImageView bt8 = (ImageView) findViewById(R.id.bt8);
        bt8.startAnimation(rightileft);
        ImageView bt5 = (ImageView) findViewById(R.id.bt5);
        bt5.startAnimation(prevdirection);
        ImageView bt10 = (ImageView) findViewById(R.id.bt10);
        bt10.startAnimation(nextdirection);
        ImageView cartoon = (ImageView) findViewById(R.id.cartoon);
        cartoon.startAnimation(zoom);
        ImageView banner = (ImageView) findViewById(R.id.banner);
        banner.startAnimation(updown);
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirm dialog instead of closing the page; setCancelable(false) stops the
        // back key and outside taps from dismissing it, so only CANCEL or BACK closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(rhyme12.this, R.style.CustomDialogTheme);
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("BACK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(rhyme12.this.getBaseContext(), Rhymes.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });

        // Show Dialog
        AlertDialog dialog = builder.create();
        // getButton returns the buttons only after show, so the layout change below has to follow
        // this call.
        dialog.show();
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // The cast expects the button bar to be a LinearLayout; one params object with weight 100
        // is given to both buttons, so they split the row equally.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.weight = 100;
        btnPositive.setLayoutParams(layoutParams);
        btnNegative.setLayoutParams(layoutParams);
    }

    /**
     * Shows the current ad only once its load has finished; otherwise it returns without doing
     * anything.
     */
    public void displayInterstitial() {
        //AdMob
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
