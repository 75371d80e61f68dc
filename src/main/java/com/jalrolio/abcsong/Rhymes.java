/*
 * Shows a menu of twenty pictures, each opening one rhyme screen, and keeps
 * BackgroundSoundService1 running only while this menu is in front. onCreate and onResume send
 * start requests to the service and onPause sends a stop request, so the music follows this
 * screen's visibility. Each rhymeN handler stops the service itself before launching its rhyme
 * activity. onCreate gives the pictures their images and one of three animations. Back opens a
 * two-button dialog instead of leaving.
 */
package com.jalrolio.abcsong;

import android.content.DialogInterface;
import android.content.Intent;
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
 * The twenty rhymeN methods share one shape and differ only in the target class, so a change to
 * how a rhyme is opened has to be made in each of them.
 */
public class Rhymes extends AppCompatActivity {
    /**
     * Takes a View to fit the signature Android requires of a click handler named in a layout; v
     * itself is not read.
     */
    public void rhyme1(View v)
    {
        // Names the service class explicitly, so stopService matches the same running service that
        // onCreate and onResume started.
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        // Stops the music here rather than leaving it to onPause; the later stop from onPause
        // finds the service stopped and does nothing.
        stopService(intent);

        // This screen is not finished, so coming back from the rhyme brings it to the front
        // through onResume, which starts the music again.
        Intent intent1=new Intent(this,rhyme1.class);
        startActivity(intent1);
    }
    /**
     * Same steps as rhyme1, with rhyme2 as the target.
     */
    public void rhyme2(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme2.class);
        startActivity(intent1);
    }
    public void rhyme3(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme3.class);
        startActivity(intent1);
    }
    public void rhyme4(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme4.class);
        startActivity(intent1);
    }
    public void rhyme5(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme5.class);
        startActivity(intent1);
    }
    public void rhyme6(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme6.class);
        startActivity(intent1);
    }
    public void rhyme7(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme7.class);
        startActivity(intent1);
    }
    public void rhyme8(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme8.class);
        startActivity(intent1);
    }
    public void rhyme9(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme9.class);
        startActivity(intent1);
    }
    public void rhyme10(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme10.class);
        startActivity(intent1);
    }
    public void rhyme11(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme11.class);
        startActivity(intent1);
    }
    public void rhyme12(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme12.class);
        startActivity(intent1);
    }
    public void rhyme13(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme13.class);
        startActivity(intent1);
    }
    public void rhyme14(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme14.class);
        startActivity(intent1);
    }
    public void rhyme15(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme15.class);
        startActivity(intent1);
    }
    public void rhyme16(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme16.class);
        startActivity(intent1);
    }
    public void rhyme17(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme17.class);
        startActivity(intent1);
    }
    public void rhyme18(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme18.class);
        startActivity(intent1);
    }
    public void rhyme19(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme19.class);
        startActivity(intent1);
    }
    /**
     * Last of the twenty handlers; a new picture on the menu needs its own method of this shape
     * plus its view and image in onCreate.
     */
    public void rhyme20(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        Intent intent1=new Intent(this,rhyme20.class);
        startActivity(intent1);
    }

    /**
     * onResume runs right after this, so a first showing sends two start requests; Android
     * delivers both to one running service instance rather than creating two.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhymes);

        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        startService(intent);

        // Each lookup assumes activity_rhymes defines that id; a missing one yields null and the
        // startAnimation call on it throws NullPointerException.
        ImageView rh1 = findViewById(R.id.rh1);
        ImageView rh2 = findViewById(R.id.rh2);
        ImageView rh3 = findViewById(R.id.rh3);
        ImageView rh4 = findViewById(R.id.rh4);
        ImageView rh5 = findViewById(R.id.rh5);
        ImageView rh6 = findViewById(R.id.rh6);
        ImageView rh7 = findViewById(R.id.rh7);
        ImageView rh8 = findViewById(R.id.rh8);
        ImageView rh9 = findViewById(R.id.rh9);
        ImageView rh10 = findViewById(R.id.rh10);
        ImageView rh11 = findViewById(R.id.rh11);
        ImageView rh12 = findViewById(R.id.rh12);
        ImageView rh13 = findViewById(R.id.rh13);
        ImageView rh14 = findViewById(R.id.rh14);
        ImageView rh15 = findViewById(R.id.rh15);
        ImageView rh16 = findViewById(R.id.rh16);
        ImageView rh17 = findViewById(R.id.rh17);
        ImageView rh18 = findViewById(R.id.rh18);
        ImageView rh19 = findViewById(R.id.rh19);
        ImageView rh20 = findViewById(R.id.rh20);

        // Only three Animation objects are made and each is handed to several views, so views
        // sharing one object run in step.
        Animation animUpDown = AnimationUtils.loadAnimation(this, R.anim.updown);
        Animation animLeft = AnimationUtils.loadAnimation(this, R.anim.leftileft);
        Animation animRight = AnimationUtils.loadAnimation(this, R.anim.rightiright);





        // The pattern repeats every four pictures: odd positions use animUpDown, positions leaving
        // remainder 2 when divided by 4 (2, 6, 10, 14, 18) use animLeft, and multiples of 4 use
        // animRight; for example rh7 is odd and bobs, rh10 leaves 2 and moves left.
        rh1.startAnimation(animUpDown);
        rh2.startAnimation(animLeft);
        rh3.startAnimation(animUpDown);
        rh4.startAnimation(animRight);
        rh5.startAnimation(animUpDown);
        rh6.startAnimation(animLeft);
        rh7.startAnimation(animUpDown);
        rh8.startAnimation(animRight);
        rh9.startAnimation(animUpDown);
        rh10.startAnimation(animLeft);
        rh11.startAnimation(animUpDown);
        rh12.startAnimation(animRight);
        rh13.startAnimation(animUpDown);
        rh14.startAnimation(animLeft);
        rh15.startAnimation(animUpDown);
        rh16.startAnimation(animRight);
        rh17.startAnimation(animUpDown);
        rh18.startAnimation(animLeft);
        rh19.startAnimation(animUpDown);
        rh20.startAnimation(animRight);




        // Image rbN goes on view rhN; setting it after the animation has started is harmless
        // because the animation moves the view, not its drawable.
        rh1.setImageResource(R.drawable.rb1);
        rh2.setImageResource(R.drawable.rb2);
        rh3.setImageResource(R.drawable.rb3);
        rh4.setImageResource(R.drawable.rb4);
        rh5.setImageResource(R.drawable.rb5);
        rh6.setImageResource(R.drawable.rb6);
        rh7.setImageResource(R.drawable.rb7);
        rh8.setImageResource(R.drawable.rb8);
        rh9.setImageResource(R.drawable.rb9);
        rh10.setImageResource(R.drawable.rb10);
        rh11.setImageResource(R.drawable.rb11);
        rh12.setImageResource(R.drawable.rb12);
        rh13.setImageResource(R.drawable.rb13);
        rh14.setImageResource(R.drawable.rb14);
        rh15.setImageResource(R.drawable.rb15);
        rh16.setImageResource(R.drawable.rb16);
        rh17.setImageResource(R.drawable.rb17);
        rh18.setImageResource(R.drawable.rb18);
        rh19.setImageResource(R.drawable.rb19);
        rh20.setImageResource(R.drawable.rb20);
    }

    /**
     * Runs on every return to the front, bringing the music back after onPause or a rhymeN handler
     * stopped it.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        startService(intent);
    }

    /**
     * The dialog from onBackPressed does not pause the activity, so the music keeps playing while
     * that dialog is open.
     */
    @Override
    public void onPause() {
        super.onPause();

        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);
    }

    /**
     * super is not called, so back never finishes this screen; HOME only starts another activity
     * on top of it.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder b = new AlertDialog.Builder(Rhymes.this,R.style.CustomDialogTheme);

        b.setTitle("");
        // Back and touches outside leave the dialog open; only the two buttons close it.
        b.setCancelable(false);
        b.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        b.setPositiveButton("HOME", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getBaseContext() is used because inside the anonymous listener this refers to
                // the listener; once kids_abc comes to the front, this screen's onPause stops the
                // music and kids_abc's onResume starts it again.
                Intent i=new Intent(getBaseContext(),kids_abc.class);
                startActivity(i);
                // Must follow startActivity to apply to that transition: zoom_enter animates the
                // incoming screen and zoom_exit this one.
                overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
            }
        });
        AlertDialog dialog = b.create();
        // show() must come before getButton, which returns null until the dialog has been shown.
        dialog.show();
        Button positive =
                dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        Button negative =
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // The cast holds only while the button bar is a LinearLayout; both buttons then get this
        // same params object with weight 100, so they split the row equally.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) positive.getLayoutParams();

        layoutParams.weight = 100;

        positive.setLayoutParams(layoutParams);
        negative.setLayoutParams(layoutParams);
    }

}
