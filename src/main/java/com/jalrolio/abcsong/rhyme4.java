/*
 * Runs one page in a chain of activities: a cartoon, animated buttons, a short sound, and direct
 * links to rhyme3 and rhyme5. onCreate sets the layout, requests an interstitial ad and starts the
 * entrance animations. Each ani handler replays the sound through welcome() and animates the
 * cartoon. left() and right() start the next activity at once, without waiting on any ad. The ad
 * requested at start appears only through displayInterstitial(), which shows it if it has finished
 * loading. The back key opens a confirm dialog.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class rhyme4 extends AppCompatActivity {
    /**
     * Set in onCreate through loadInterstitial(), so displayInterstitial() finds it non-null.
     */
    private InterstitialAd interstitial;
    /**
     * Null until the first welcome() call. After playback ends, it holds an unstarted player that
     * is freed by the next welcome() or by onDestroy().
     */
    MediaPlayer mp;
    // Method to load the Interstitial Ad
    public void loadInterstitial()
    {
        // No AdListener is set on the ad in this class, so the load result drives nothing; each
        // call replaces the field with a new ad and request.
        AdRequest adRequest= new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }
    public void welcome(){
        // Release stops any sound still playing, so a second tap starts the sound over instead of
        // overlapping it.
        if (mp != null) mp.release();
        mp=MediaPlayer.create(getBaseContext(), R.raw.welcome);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {


                player.reset();
                player.release();
                // mp now points to a new prepared, unstarted player, so the one released above is
                // not released again later.
                mp = MediaPlayer.create(getBaseContext(), R.raw.welcome);

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player left in mp when the activity ends.
        if (mp != null) mp.release();
    }
    /**
     * Each of the eight aniN handlers restarts the welcome sound and replaces the cartoon's
     * animation. For ani2 to ani6 the method and resource numbers differ; for example, ani4 uses
     * animation6.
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
        // Opens rhyme3 at once, with no ad step, using the left-slide pair of transitions.
        Intent intent = new Intent(this, rhyme3.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,  R.anim.slide_out_right);

       
    }
    public void right(View view){
        // Opens rhyme5 at once, using the right-slide pair that mirrors left().
        Intent intent = new Intent(this,rhyme5.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right,  R.anim.slide_out_left);
    }
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below can find views.
    setContentView(R.layout.activity_rhyme4);



    // Loads the ad that displayInterstitial() checks; nothing else in this class shows it.
    loadInterstitial();


    final Animation animationLeft;
    final Animation animationRight;

    animationLeft = AnimationUtils.loadAnimation(this, R.anim.leftileft);
    animationRight = AnimationUtils.loadAnimation(this, R.anim.rightiright);
    // One Animation object drives bt1 to bt4 and another drives bt9, bt6, bt7 and bt8, so each
    // group shares one timing.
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
     * Back only opens this dialog, because super.onBackPressed() is not called; leaving goes
     * through BACK to Rhymes.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        dialog.setTitle("");


        // The dialog is not cancelable, so the back key or an outside touch leaves it open.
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
        // Buttons are fetched after show(), when the dialog has built them.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pbutton.getLayoutParams();
        params.weight = 100;
        pbutton.setLayoutParams(params);


        // The same params object, weight 100, goes on both buttons, giving each 100 of 200 weight
        // units: an even split of spare width.
        nbutton.setLayoutParams(params);


    }

    // Call the Interstitial Ad
    public void displayInterstitial()
    {
        // If the ad has not finished loading, this returns without showing anything.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
