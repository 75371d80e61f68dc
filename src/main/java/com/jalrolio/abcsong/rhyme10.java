/*
 * Runs one rhyme page whose page turns both pass through an interstitial ad. onCreate only sets
 * the layout and starts the entrance animations; no ad is requested until left() or right() is
 * tapped. Each of those calls loadInterstitial() and attaches a listener that shows the ad when it
 * loads and opens rhyme9 or rhyme11 once the ad closes or fails. The eight aniN handlers share the
 * mp player through welcome() and each animate the cartoon image. The back key shows a confirm
 * dialog, and onDestroy frees the remaining player.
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

public class rhyme10 extends AppCompatActivity {
    /**
     * Null until the first picture tap; afterwards it holds either the sound that is playing or,
     * once that ends, a new player that has not been started.
     */
    MediaPlayer mp;
    /**
     * Stays null until left() or right() calls loadInterstitial(); onCreate here loads no ad.
     */
    private InterstitialAd interstitial;

    /**
     * Every call creates a fresh ad object; any earlier ad is silenced by the listener swap below
     * but stays loaded in memory until it is collected.
     */
    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Empties the listener of the ad being replaced, so its answer, if still to come,
        // moves no page.
        if (interstitial != null) interstitial.setAdListener(new AdListener() {});
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
    }

    /**
     * Tapping pictures in quick succession restarts the sound: the second welcome() releases the
     * first player, which stops it, before creating and starting another.
     */
    public void welcome()
    {
        // Frees the previous player, which stops its sound.
        if (mp != null) mp.release();
        mp = MediaPlayer.create(getBaseContext(),R.raw.welcome);
        mp.start();
        // Set after start(), on the player just created, so only the sound begun by this call can
        // trigger the refill of mp.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Releases the player that finished, then leaves a new, unstarted welcome player
                // in mp.
                mediaPlayer.reset();
                mediaPlayer.release();
                mp=null;
                mp = MediaPlayer.create(getBaseContext(), R.raw.welcome);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees only what mp holds now; players replaced earlier were released by welcome() or by
        // their completion callback.
        if (mp != null) mp.release();
    }

    /**
     * Same steps in all eight aniN handlers: restart the sound, then load a new animation for the
     * cartoon; they differ only in the resource, and ani3 uses animation5, ani4 uses animation6.
     */
    public void ani1(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        // Loaded on each tap, so a new animation object replaces the one the cartoon was running.
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation1);
        cartoon.startAnimation(diagonal);
    }

    public void ani2(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation3);
        cartoon.startAnimation(diagonal);
    }

    public void ani3(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation5);
        cartoon.startAnimation(diagonal);
    }

    public void ani4(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation6);
        cartoon.startAnimation(diagonal);
    }

    public void ani5(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation2);
        cartoon.startAnimation(diagonal);
    }

    public void ani6(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation4);
        cartoon.startAnimation(diagonal);
    }

    public void ani7(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation7);
        cartoon.startAnimation(diagonal);
    }

    public void ani8(View v)
    {
        welcome();
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation diagonal = AnimationUtils.loadAnimation(this, R.anim.animation8);
        cartoon.startAnimation(diagonal);
    }

    /**
     * Unlike rhyme1, neither direction plays the welcome sound; both wait on a freshly requested
     * ad before moving.
     */
    public void left(View v)
    {
        // Must precede setAdListener, which is called on the field this call replaces; reversing
        // the two would put the listener on the ad that is then emptied.
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
            public void onAdClosed() {
                Intent intent = new Intent(rhyme10.this, rhyme9.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            // Any load failure, whatever errorCode is, still opens rhyme9 with the same slide
            // transition as the closed-ad path.
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(rhyme10.this, rhyme9.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Mirror of left() toward rhyme11, with the slide animations swapped so the page enters from
     * the right.
     */
    public void right(View v)
    {
        loadInterstitial();
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
            public void onAdClosed() {
                // The next page is started on top of this one; this activity is not finished here.
                Intent intent = new Intent(rhyme10.this, rhyme11.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(rhyme10.this, rhyme11.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No loadInterstitial() call here, so interstitial stays null until a page turn is tapped.
        setContentView(R.layout.activity_rhyme10);

        // Loaded once, and the same Animation object is then given to each of the four views in
        // its group.
        Animation animLeftToRight = AnimationUtils.loadAnimation(this, R.anim.leftileft);
        Animation animRightToLeft = AnimationUtils.loadAnimation(this, R.anim.rightiright);

        ImageView i1= (ImageView) findViewById( R.id.bt1);
        ImageView i2= (ImageView) findViewById( R.id.bt2);
        ImageView i3= (ImageView) findViewById( R.id.bt3);
        ImageView i4= (ImageView) findViewById( R.id.bt4);
        i1.startAnimation(animLeftToRight);
        i2.startAnimation(animLeftToRight);
        i3.startAnimation(animLeftToRight);
        i4.startAnimation(animLeftToRight);

        ImageView i9= (ImageView) findViewById( R.id.bt9);
        ImageView i6= (ImageView) findViewById( R.id.bt6);
        ImageView i7= (ImageView) findViewById( R.id.bt7);
        ImageView i8= (ImageView) findViewById( R.id.bt8);
        i9.startAnimation(animRightToLeft);
        i6.startAnimation(animRightToLeft);
        i7.startAnimation(animRightToLeft);
        i8.startAnimation(animRightToLeft);

        ImageView bt5= (ImageView) findViewById(R.id.bt5);
        Animation prevdirection = AnimationUtils.loadAnimation(this, R.anim.prevdirection);
        bt5.startAnimation(prevdirection);

        // bt5 and bt10 each get their own direction animation and stay clickable here.
        ImageView bt10= (ImageView) findViewById(R.id.bt10);
        Animation nextdirection = AnimationUtils.loadAnimation(this, R.anim.nextdirection);
        bt10.startAnimation(nextdirection);

        // The cartoon starts with the zoom animation; any aniN tap later replaces it.
        ImageView cartoon= (ImageView) findViewById( R.id.cartoon);
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
        cartoon.startAnimation(zoom);

        ImageView bbar= (ImageView) findViewById(R.id.banner);
        Animation updown = AnimationUtils.loadAnimation(this, R.anim.updown);
        bbar.startAnimation(updown);

    }

    /**
     * super is not called, so the back key alone never leaves the page; the dialog's BACK button
     * does.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        dialog.setTitle("");
        // Neither the back key nor an outside touch closes the dialog; one of its buttons must be
        // pressed.
        dialog.setCancelable(false);

        dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.setPositiveButton("BACK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Starts the Rhymes screen on top of this one rather than finishing this activity.
                Intent intent = new Intent(getBaseContext(), Rhymes.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });

        AlertDialog alertDialog = dialog.create();
        // Buttons exist only after show(), so the layout changes below depend on this call coming
        // first.
        alertDialog.show();

// Give both dialog buttons the same layout weight
        Button yesButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button noButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Casting assumes the buttons sit in a LinearLayout; the same params object is then given
        // to both buttons.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
        layoutParams.weight = 100;
        yesButton.setLayoutParams(layoutParams);
        noButton.setLayoutParams(layoutParams);
    }

    /**
     * Called only from onAdLoaded in left() and right(), so interstitial has already been set by
     * then; it shows the ad only if it reports loaded.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
