package com.jalrolio.abcsong;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launch screen. After a delay it plays the entry sound and shows the banner. home() leads on to
 * kids_abc, with an interstitial ad first if one loads.
 */
public class MainActivity extends AppCompatActivity {

    MediaPlayer welcomePlayer;
    MediaPlayer entryPlayer;
    private InterstitialAd interstitial;



    /**
     * Plays entry1 once. On completion it frees that player and builds a fresh one that is not
     * started; onDestroy frees that one.
     */
    public void welcome()
    {
        entryPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.entry1);
        entryPlayer.start();

        entryPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {

                entryPlayer.reset();
                entryPlayer.release();
                entryPlayer = MediaPlayer.create(getBaseContext(), R.raw.entry1);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ImageView banner = findViewById(R.id.banner);
        banner.setImageResource(R.drawable.play1);

        final Animation animShake = AnimationUtils.loadAnimation(this, R.anim.sequential);

        // new Handler() binds to the calling thread's looper, here the UI thread, so run() may
        // touch views. The delay is 2000 ms, i.e. 2 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                welcome();
                banner.setVisibility(View.VISIBLE);
                banner.startAnimation(animShake);
            }
        },2000);

    }

    /**
     * Each call frees the previous welcome player, creates a new one and a new interstitial, and
     * loads a new ad.
     */
    public void home(View v)
    {
        if (welcomePlayer != null) welcomePlayer.release();

        welcomePlayer = MediaPlayer.create(this.getBaseContext(), R.raw.welcome);
        welcomePlayer.start();


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Empties the listener of the ad being replaced, so its answer, if still to come, opens no
        // second home menu.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        // Create the Interstitial Ad
        interstitial = new InterstitialAd(MainActivity.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

        interstitial.loadAd(adRequest);
        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show Interstitial Ad
                displayInterstitial();
            }

            // Closing the ad and failing to load one both open kids_abc, so the user gets there
            // whether or not an ad is shown.
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(MainActivity.this,kids_abc.class);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Intent intent=new Intent(MainActivity.this,kids_abc.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (entryPlayer != null) entryPlayer.release();
        if (welcomePlayer != null) welcomePlayer.release();
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and every activity below it in the task that shares its affinity,
        // not just this screen.
        finishAffinity();
    }

    /**
     * show() is only called once the ad reports it is loaded.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded())
            interstitial.show();
    }
}
