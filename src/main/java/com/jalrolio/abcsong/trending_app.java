/*
 * Runs a screen of 26 image views, with ids ltra through ltrz, that animate on entry and react to
 * taps. onCreate binds each view to its g-prefixed drawable and starts one of two looping-style
 * animations, updown or downup, on it. Each tap handler, aaa through zzz, calls welcome() to
 * restart the entry1 sound and then plays the zoomnumber animation on its own view. The only
 * shared state is the MediaPlayer field mp, which welcome() replaces on every call and onDestroy
 * frees. Pressing back opens a dialog whose HOME button starts kids_abc and whose CANCEL button
 * closes it.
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

/**
 * Holds no per-view fields; every handler looks its ImageView up again with findViewById, so it
 * depends on setContentView in onCreate having run first.
 */
public class trending_app extends AppCompatActivity {

    /**
     * The one player shared by all tap handlers; it is null until the first welcome() call, so
     * every release site checks for null first.
     */
    MediaPlayer mp;
    /**
     * Plays the entry1 sound from the start on every call, so rapid taps restart the sound instead
     * of layering copies of it.
     */
    public void welcome() {

        // Each call frees the previous player, which stops its sound, then builds a new player
        // from R.raw.entry1 in mp.
        if (mp != null) mp.release();
        // getBaseContext() is used here and in the completion listener, so the player is built
        // from the activity's base context rather than the activity itself.
        mp = MediaPlayer.create(getBaseContext(),R.raw.entry1);
        mp.start();

        // The listener belongs to the player just created; a later welcome() call releases that
        // player, so its listener no longer fires for the replaced sound.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // The player passed in is the one that just finished, which at that moment is the
                // same object as mp; it is reset and then released before mp is pointed at a new
                // one.
                player.reset();
                player.release();
                // The fresh player is created but not started; the next welcome() call or
                // onDestroy frees it.
                mp = MediaPlayer.create(getBaseContext(),R.raw.entry1);
            }});
    }

    /**
     * Frees the sound resources when the screen is torn down, so audio does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen that is closed before any tap, when welcome() was never
        // called and mp is still null.
        if (mp != null) mp.release();
    }
    /**
     * The View argument is not read; the target is always the view with id ltra. The sound starts
     * before the animation, and each call loads a fresh zoomnumber Animation, so a repeat tap
     * restarts the zoom from its first frame.
     */
    public void aaa(View v) {
        welcome();
        ImageView imgLtra = findViewById(R.id.ltra);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtra.startAnimation(myAnim);

    }

    /**
     * Follows the same steps as aaa, acting on ltrb: restart the sound, then zoom the view.
     */
    public void bbb(View v) {
        welcome();
        ImageView imgLtrb = findViewById(R.id.ltrb);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrb.startAnimation(myAnim);


    }

    public void ccc(View v) {
        welcome();
        ImageView imgLtrc = findViewById(R.id.ltrc);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrc.startAnimation(myAnim);
    }

    public void ddd(View v) {
        welcome();
        ImageView imgLtrd = findViewById(R.id.ltrd);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrd.startAnimation(myAnim);


    }

    public void eee(View v) {
        welcome();
        ImageView imgLtre = findViewById(R.id.ltre);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtre.startAnimation(myAnim);
    }

    public void fff(View v) {
        welcome();
        ImageView imgLtrf = findViewById(R.id.ltrf);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrf.startAnimation(myAnim);

    }

    public void ggg(View v) {
        welcome();
        ImageView imgLtrg = findViewById(R.id.ltrg);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrg.startAnimation(myAnim);
    }

    /**
     * Like every handler from aaa to zzz, this one differs from the others only in the view id it
     * looks up, here ltrh.
     */
    public void hhh(View v) {
        welcome();
        ImageView imgLtrh = findViewById(R.id.ltrh);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrh.startAnimation(myAnim);

    }

    public void iii(View v) {
        welcome();
        ImageView imgLtri = findViewById(R.id.ltri);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtri.startAnimation(myAnim);

    }

    public void jjj(View v) {
        welcome();
        ImageView imgLtrj = findViewById(R.id.ltrj);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrj.startAnimation(myAnim);
    }

    public void kkk(View v) {
        welcome();
        ImageView imgLtrk = findViewById(R.id.ltrk);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrk.startAnimation(myAnim);


    }

    public void lll(View v) {
        welcome();
        ImageView imgLtrl = findViewById(R.id.ltrl);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrl.startAnimation(myAnim);
    }

    public void mmm(View v) {
        welcome();
        ImageView imgLtrm= findViewById(R.id.ltrm);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrm.startAnimation(myAnim);


    }

    /**
     * Same pattern for ltrn; a change to the tap behaviour has to be repeated in all 26 handlers
     * to stay consistent.
     */
    public void nnn(View v) {
        welcome();
        ImageView imgLtrn = findViewById(R.id.ltrn);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrn.startAnimation(myAnim);


    }

    public void ooo(View v) {
        welcome();
        ImageView imgLtro = findViewById(R.id.ltro);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtro.startAnimation(myAnim);

    }

    public void ppp(View v) {
        welcome();
        ImageView imgLtrp = findViewById(R.id.ltrp);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrp.startAnimation(myAnim);

    }

    public void qqq(View v) {
        welcome();
        ImageView imgLtrq = findViewById(R.id.ltrq);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrq.startAnimation(myAnim);

    }

    public void rrr(View v) {
        welcome();
        ImageView imgLtrr = findViewById(R.id.ltrr);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrr.startAnimation(myAnim);

    }

    public void sss(View v) {
        welcome();
        ImageView imgLtrs = findViewById(R.id.ltrs);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrs.startAnimation(myAnim);

    }

    public void ttt(View v) {
        welcome();
        ImageView imgLtrt = findViewById(R.id.ltrt);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrt.startAnimation(myAnim);

    }

    public void uuu(View v) {
        welcome();
        ImageView imgLtru = findViewById(R.id.ltru);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtru.startAnimation(myAnim);
    }

    public void vvv(View v) {
        welcome();
        ImageView imgLtrv = findViewById(R.id.ltrv);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrv.startAnimation(myAnim);

    }

    public void www(View v) {
        welcome();
        ImageView imgLtrw = findViewById(R.id.ltrw);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrw.startAnimation(myAnim);

    }

    public void xxx(View v) {
        welcome();
        ImageView imgLtrx = findViewById(R.id.ltrx);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrx.startAnimation(myAnim);

    }

    public void yyy(View v) {
        welcome();
        ImageView imgLtry = findViewById(R.id.ltry);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtry.startAnimation(myAnim);

    }

    /**
     * The last of the 26 handlers, for ltrz; it follows the same sound-then-zoom order as aaa.
     */
    public void zzz(View v) {
        welcome();
        ImageView imgLtrz = findViewById(R.id.ltrz);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomnumber);
        imgLtrz.startAnimation(myAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, here and in every tap handler, or
        // the lookups have no views to find.
        setContentView(R.layout.activity_trending_app);

        //Animation for trending application
        ImageView imgLtra = findViewById(R.id.ltra);
        ImageView imgLtrb = findViewById(R.id.ltrb);
        ImageView imgLtrc = findViewById(R.id.ltrc);
        ImageView imgLtrd = findViewById(R.id.ltrd);
        ImageView imgLtre = findViewById(R.id.ltre);
        ImageView imgLtrf = findViewById(R.id.ltrf);
        ImageView imgLtrg = findViewById(R.id.ltrg);
        ImageView imgLtrh = findViewById(R.id.ltrh);
        ImageView imgLtri = findViewById(R.id.ltri);
        ImageView imgLtrj = findViewById(R.id.ltrj);
        ImageView imgLtrk = findViewById(R.id.ltrk);
        ImageView imgLtrl = findViewById(R.id.ltrl);
        ImageView imgLtrm= findViewById(R.id.ltrm);
        ImageView imgLtrn = findViewById(R.id.ltrn);
        ImageView imgLtro = findViewById(R.id.ltro);
        ImageView imgLtrp = findViewById(R.id.ltrp);
        ImageView imgLtrq = findViewById(R.id.ltrq);
        ImageView imgLtrr = findViewById(R.id.ltrr);
        ImageView imgLtrs = findViewById(R.id.ltrs);
        ImageView imgLtrt = findViewById(R.id.ltrt);
        ImageView imgLtru = findViewById(R.id.ltru);
        ImageView imgLtrv = findViewById(R.id.ltrv);
        ImageView imgLtrw = findViewById(R.id.ltrw);
        ImageView imgLtrx = findViewById(R.id.ltrx);
        ImageView imgLtry = findViewById(R.id.ltry);
        ImageView imgLtrz = findViewById(R.id.ltrz);
        // Only two Animation objects are loaded, and each one is passed to several views, so those
        // views share a single animation instance.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.updown);
        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.downup);
        // Views a, c, e and so on up to u get updown, and b, d and so on up to t get downup. From
        // v on the assignment switches: v, x and z get updown, while w and y get downup.
        imgLtra.startAnimation(myAnim);
        imgLtrc.startAnimation(myAnim);
        imgLtre.startAnimation(myAnim);
        imgLtrg.startAnimation(myAnim);
        imgLtri.startAnimation(myAnim);
        imgLtrk.startAnimation(myAnim);
        imgLtrm.startAnimation(myAnim);
        imgLtro.startAnimation(myAnim);
        imgLtrq.startAnimation(myAnim);
        imgLtrs.startAnimation(myAnim);
        imgLtru.startAnimation(myAnim);
        imgLtrw.startAnimation(myAnimation);
        imgLtry.startAnimation(myAnimation);
        imgLtrb.startAnimation(myAnimation);
        imgLtrd.startAnimation(myAnimation);
        imgLtrf.startAnimation(myAnimation);
        imgLtrh.startAnimation(myAnimation);
        imgLtrj.startAnimation(myAnimation);
        imgLtrl.startAnimation(myAnimation);
        imgLtrn.startAnimation(myAnimation);
        imgLtrp.startAnimation(myAnimation);
        imgLtrr.startAnimation(myAnimation);
        imgLtrt.startAnimation(myAnimation);
        // Because v, x and z share myAnim with the earlier odd-position views, they move in the
        // same direction as a, c and e.
        imgLtrv.startAnimation(myAnim);
        imgLtrx.startAnimation(myAnim);
        imgLtrz.startAnimation(myAnim);

        //Set the letter images
        imgLtra.setImageResource(R.drawable.ga);
        // Each view gets the drawable whose last letter matches the last letter of its id, so ltrb
        // shows gb and ltrz shows gz.
        imgLtrb.setImageResource(R.drawable.gb);
        imgLtrc.setImageResource(R.drawable.gc);
        imgLtrd.setImageResource(R.drawable.gd);
        imgLtre.setImageResource(R.drawable.ge);
        imgLtrf.setImageResource(R.drawable.gf);
        imgLtrg.setImageResource(R.drawable.gg);
        imgLtrh.setImageResource(R.drawable.gh);
        imgLtri.setImageResource(R.drawable.gi);
        imgLtrj.setImageResource(R.drawable.gj);
        imgLtrk.setImageResource(R.drawable.gk);
        imgLtrl.setImageResource(R.drawable.gl);
        imgLtrm.setImageResource(R.drawable.gm);
        imgLtrn.setImageResource(R.drawable.gn);
        imgLtro.setImageResource(R.drawable.go);
        imgLtrp.setImageResource(R.drawable.gp);
        imgLtrq.setImageResource(R.drawable.gq);
        imgLtrr.setImageResource(R.drawable.gr);
        imgLtrs.setImageResource(R.drawable.gs);
        imgLtrt.setImageResource(R.drawable.gt);
        imgLtru.setImageResource(R.drawable.gu);
        imgLtrv.setImageResource(R.drawable.gv);
        imgLtrw.setImageResource(R.drawable.gw);
        imgLtrx.setImageResource(R.drawable.gx);
        imgLtry.setImageResource(R.drawable.gy);
        imgLtrz.setImageResource(R.drawable.gz);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);

        // setCancelable(false) means neither a back press nor a tap outside closes the dialog, so
        // the user must choose one of the two buttons.
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes only the dialog and leaves the user on this screen.
                dialog.cancel();
            }
        });
        builder.setPositiveButton("HOME", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts kids_abc with the zoom_enter and zoom_exit transition; this activity is
                // not finished here, so it stays on the back stack.
                Intent intent = new Intent(getBaseContext(), kids_abc.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

            }
        });
        final AlertDialog dialog = builder.create();
        // The dialog must be shown before getButton is called, because AlertDialog creates its
        // buttons only when shown; called earlier, getButton returns null.
        dialog.show();

        Button btnPositive = dialog.getButton(dialog.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(dialog.BUTTON_NEGATIVE);

        // Casting to LinearLayout.LayoutParams assumes the dialog's button bar is a LinearLayout;
        // if it is not, the cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        // The same params object, with weight 100, is set on both buttons, so they get equal
        // weight and split the row's spare space evenly.
        layoutParams.weight = 100;
        btnPositive.setLayoutParams(layoutParams);
        btnNegative.setLayoutParams(layoutParams);
    }
}
