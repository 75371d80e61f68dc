/*
 * Runs one page in a chain of activities: a cartoon, animated buttons, a short sound, and links to
 * rhyme2 and rhyme4. onCreate sets the layout, requests an interstitial ad and starts the entrance
 * animations. Each ani handler replays the sound through welcome() and animates the cartoon. Both
 * left() and right() request a fresh ad and attach a listener that shows it on load; the page
 * changes only when the ad closes or fails to load. The handlers share the interstitial and mp
 * fields, and the back key opens a confirm dialog.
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

public class rhyme3 extends AppCompatActivity {
    /**
     * Replaced on every loadInterstitial() call. onCreate calls loadInterstitial() first, so the
     * field is never read as null.
     */
    private InterstitialAd interstitial;
    /**
     * Null until the first welcome() call. After a play ends, it holds an unstarted player that
     * the next welcome() or onDestroy() releases.
     */
    MediaPlayer mp;
    // Method to load the Interstitial Ad
    public void loadInterstitial()
    {
        // The request goes out at once, and the result comes through the listener the caller sets
        // on the new interstitial right after this returns.
        AdRequest adRequest= new AdRequest.Builder().build();
        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }
    public void welcome(){
        // Releasing stops any sound still playing, so a new tap restarts the sound rather than
        // overlapping it.
        if (mp != null) mp.release();
        mp=MediaPlayer.create(getBaseContext(), R.raw.welcome);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {


                player.reset();
                player.release();
                // Pointing mp at a new player means the one just released is not released a second
                // time by welcome() or onDestroy(); the new player is prepared but not started.
                mp = MediaPlayer.create(getBaseContext(), R.raw.welcome);

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player mp holds at exit, started or not.
        if (mp != null) mp.release();
    }
    /**
     * Each of the eight aniN handlers restarts the welcome sound and swaps the cartoon's
     * animation. For ani2 to ani6 the resource number differs from the method number; for example,
     * ani3 uses animation5 and ani6 uses animation4.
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




        // A new request is made per tap. Emptying the old ad's listener in loadInterstitial()
        // means a tap on left and then right moves only to rhyme4, the later target.
        loadInterstitial();
        // Set right after loadInterstitial() sends the request, on the new instance.
        interstitial.setAdListener(new AdListener() {
            // The ad is shown on load, and the move to rhyme2 waits for onAdClosed.
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();


            }

            // The page changes only here or on load failure, so the user stays on this page while
            // the request is pending.
            @Override
            public void onAdClosed() {

                Intent i = new Intent(rhyme3.this, rhyme2.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left,  R.anim.slide_out_right);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Intent i = new Intent(rhyme3.this, rhyme2.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left,  R.anim.slide_out_right);

            }
        });
    }

    public void right(View view){
        // Mirrors left(): the same request-then-listener order, with rhyme4 as the target and the
        // right-slide transition pair.
        loadInterstitial();
        // The listener is set on the instance that loadInterstitial() just created, and that
        // instance carries no other listener.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();


            }

            @Override
            public void onAdClosed() {
                // Reached after the shown ad is dismissed; this is the usual way right() leaves
                // the page.
                Intent i = new Intent(rhyme3.this, rhyme4.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right,  R.anim.slide_out_left);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Intent i = new Intent(rhyme3.this, rhyme4.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right,  R.anim.slide_out_left);

            }
        });
    }
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be in place before the findViewById calls that follow.
    setContentView(R.layout.activity_rhyme3);



    // This first request only makes interstitial non-null; left() and right() each replace it with
    // their own request.
    loadInterstitial();


    final Animation animationLeft;
    final Animation animationRight;

    animationLeft = AnimationUtils.loadAnimation(this, R.anim.leftileft);
    animationRight = AnimationUtils.loadAnimation(this, R.anim.rightiright);
    // The four left buttons share one Animation object, and so do the four right ones, so each
    // group moves with one timing.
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

    im = (ImageView) findViewById(R.id.cartoon);
    Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
    // An aniN handler's startAnimation replaces this zoom if it is still running.
    im.startAnimation(zoom);
    im = (ImageView) findViewById(R.id.banner);
    Animation updown = AnimationUtils.loadAnimation(this, R.anim.updown);
    im.startAnimation(updown);

}




    /**
     * Back opens a confirm dialog instead of finishing, because super.onBackPressed() is not
     * called.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        dialog.setTitle("");


        // Not cancelable: only CANCEL or BACK closes the dialog.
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
        // Buttons are looked up after show(), once the dialog has built them.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        // The cast holds only if the buttons sit in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pbutton.getLayoutParams();
        params.weight = 100;
        pbutton.setLayoutParams(params);


        // Sharing one params object with weight 100 gives each button 100 of 200 weight units, an
        // equal half of the spare width.
        nbutton.setLayoutParams(params);


    }

    // Call the Interstitial Ad
    public void displayInterstitial()
    {
        // The show is skipped when the ad is not loaded; then no onAdClosed fires, and left() or
        // right() does not move the page.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
