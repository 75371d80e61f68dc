/*
 * Home menu with two pictures: one stops the background music and opens trending_app, the other
 * opens Rhymes with the music still playing. The service is started in onCreate and onResume and
 * stopped in onPause unless status says the music should carry over. Back asks before closing the
 * task.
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

public class kids_abc extends AppCompatActivity {
    /**
     * true means leaving this screen stops the music. abcbook clears it so the music carries on
     * into Rhymes, and onResume sets it back once the home menu is in front again.
     */
    public boolean status=true;
    /**
     * status stays true on this path, so onPause will also stop the service; that second stop
     * finds nothing running and does nothing.
     */
    public void abcsong(View v)
    {
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        stopService(intent);

        startActivity(new Intent(this,trending_app.class));
    }
    /**
     * status has to be false by the time onPause runs, so the service survives the switch and
     * Rhymes finds it already playing.
     */
    public void abcbook(View v)
    {
        status = false;

        startActivity(new Intent(this,Rhymes.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_abc);

        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        startService(intent);

        ImageView abcsg = findViewById(R.id.abcs);
        ImageView abcb = findViewById(R.id.abcb);


        abcsg.setImageResource(R.drawable.abcsong);
        abcb.setImageResource(R.drawable.abcbook);

        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom);

        abcsg.startAnimation(anim);
        abcb.startAnimation(anim);

    }

    /**
     * Resetting status makes every later departure stop the music again, except one begun through
     * abcbook.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        status = true;
        Intent intent = new Intent(this,BackgroundSoundService1.class);
        intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

        startService(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

       if(status == true)
       {
           Intent intent = new Intent(this,BackgroundSoundService1.class);
           intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");

           stopService(intent);
       }
    }

    @Override
    public void onBackPressed() {

        // Same dialog layout as in Rhymes, but the positive button exits instead of going home.
        AlertDialog.Builder b = new AlertDialog.Builder(kids_abc.this,R.style.CustomDialogTheme);

        b.setTitle("");
        b.setCancelable(false);
        b.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        b.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A started service keeps running after its activities finish, so it is stopped
                // before finishAffinity.
                Intent intent = new Intent(getBaseContext(),BackgroundSoundService1.class);
                intent.setAction("com.jalrolio.abcsong.BackgroundSoundService1");
                stopService(intent);
                // Finishes this activity and the ones below it in the task that share its
                // affinity.
                finishAffinity();
            }
        });
        AlertDialog dialog = b.create();
        dialog.show();
        Button positive =
                dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        Button negative =
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) positive.getLayoutParams();

        layoutParams.weight = 100;

        positive.setLayoutParams(layoutParams);
        negative.setLayoutParams(layoutParams);
    }

}
