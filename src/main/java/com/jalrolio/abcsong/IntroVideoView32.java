package com.jalrolio.abcsong;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Video view extension. Plays a looping video together with looping background music.
 *
 */
public class IntroVideoView32 extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Log tag for this callback class.
     */
    private static final String TAG = "INTRO_VIDEO_CALLBACK";

    private MediaPlayer videoPlayer;
    private MediaPlayer musicPlayer;


    /**
     * The super constructor that takes defStyleRes only exists from API 21, so this constructor is
     * limited to Lollipop and later.
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public IntroVideoView32(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        //init the video and music player
        init();
    }


    public IntroVideoView32(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //init the video and music player
        init();
    }


    public IntroVideoView32(Context context, AttributeSet attrs) {
        super(context, attrs);

        //init the video and music player
        init();
    }


    public IntroVideoView32(Context context) {
        super(context);

        //init the video and music player
        init();
    }


    /**
     * Every constructor ends here. Playback is left to surfaceCreated because a player can only
     * draw once the surface exists.
     */
    private void init() {
        //initialize the media elements
        videoPlayer = new MediaPlayer();
        musicPlayer = new MediaPlayer();

        getHolder().addCallback(this);
    }


    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        //fetch the video via AssetFileDescriptor
        AssetFileDescriptor videoDescriptor =
                getResources().openRawResourceFd(R.raw.bckvdo17);


        //call necessary methods that handle the surface that the videoPlayer will display itself to and play it

        try {

            // A raw resource sits inside the shared APK file. The start offset and declared length
            // limit reading to that one resource instead of the whole file.
            videoPlayer.setDataSource(videoDescriptor.getFileDescriptor(),
                    videoDescriptor.getStartOffset(),
                    videoDescriptor.getDeclaredLength());
            videoDescriptor.close();
            videoPlayer.prepare();

            // Frees the player made in init(), or the one released in surfaceDestroyed, and
            // replaces it with one built from the raw resource.
            musicPlayer.release();
            musicPlayer = MediaPlayer.create(getContext(),R.raw.yankee_doodle);
            musicPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // The view must already be attached to a parent here, or there are no layout params to
        // edit.
        ViewGroup.LayoutParams videoViewParams = getLayoutParams();
        int surfaceHeight = getHeight();
        int surfaceWidth = getWidth();

        // Pins the params to the current pixel size, e.g. a 1080x1920 surface gets width 1080 and
        // height 1920, replacing relative sizes such as MATCH_PARENT.
        videoViewParams.height = surfaceHeight;
        videoViewParams.width = surfaceWidth;
        setLayoutParams(videoViewParams);



        // The display must be set before start(), or the video plays with sound but no picture.
        videoPlayer.setDisplay(getHolder());
        videoPlayer.setLooping(true);
        videoPlayer.start();

        musicPlayer.setLooping(true);
        musicPlayer.start();
    }


    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width,
                               int height) {
        // no code here as we do not need to do anything if surface changes
    }


    /**
     * After release() neither player may be used again, so a fresh video player waits for the
     * next surfaceCreated; the music player is built anew there.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //release the media elements
        videoPlayer.stop();
        videoPlayer.release();
        videoPlayer = new MediaPlayer();

        musicPlayer.stop();
        musicPlayer.reset();
        musicPlayer.release();

    }
}
