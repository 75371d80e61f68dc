/*
 * Checks the launch screen, MainActivity, on Robolectric's main looper: the delayed entry sound
 * and banner, the intro video's players following its surface, and the Play banner leading to the
 * home menu. Time is moved on by hand with idleFor, runOneTask and runMainLooper. Players are
 * tracked through recordPlayers and their shadows' states.
 */
package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launch screen, intro video and Play. */
public class MainActivityTest extends ScreenTest {

    @Test
    public void twoSecondsAfterLaunchTheEntrySoundPlaysAndTheBannerShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView banner = activity.findViewById(R.id.banner);

        // 1900 ms is just under two seconds, so the delayed task has not run and entryPlayer is
        // still null. runOneTask then runs the next queued task, which should start entry1 and
        // show the animated banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertNull(activity.entryPlayer);

        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(activity.entryPlayer.isPlaying());
        assertEquals(R.raw.entry1, shadowOf(activity.entryPlayer).getSourceResId());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(banner.getAnimation());
    }

    @Test
    public void introVideoPlaysWhileItsSurfaceLivesAndAgainWhenItComesBack() {
        // recordPlayers is set before setup, so the list holds every player the screen makes, in
        // creation order.
        List<MediaPlayer> players = recordPlayers();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntroVideoView32 video = activity.findViewById(R.id.intro_video);

        video.surfaceCreated(video.getHolder());
        List<MediaPlayer> first = playing(players);
        // Two players run at once while the surface lives, each one looping and one of them
        // playing yankee_doodle.
        assertEquals(2, first.size());
        assertTrue(first.stream().anyMatch(p -> shadowOf(p).getSourceResId() == R.raw.yankee_doodle));

        video.surfaceDestroyed(video.getHolder());
        for (MediaPlayer player : first) {
            assertReleased("after the surface", player);
        }

        // Home and back: a device refuses released players, so the shadow must too.
        for (MediaPlayer player : players) {
            // EMULATE makes the shadows treat calls on released players as a device does. That way
            // the second surfaceCreated can only reach two STARTED players by creating fresh ones.
            shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }
        video.surfaceCreated(video.getHolder());
        assertEquals(2, playing(players).size());
    }

    /**
     * Returns the players whose shadow state is STARTED and asserts that each loops; with one
     * started and one released player, for example, the list has one entry.
     */
    private static List<MediaPlayer> playing(List<MediaPlayer> players) {
        List<MediaPlayer> playing = new ArrayList<>();
        for (MediaPlayer player : players) {
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                assertTrue(player.isLooping());
                playing.add(player);
            }
        }
        return playing;
    }

    @Test
    public void playPlaysWelcomeThenOpensTheHomeMenuOnceTheAdAnswers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The banner doubles as the Play button, and clicking it starts the welcome sound.
        activity.findViewById(R.id.banner).performClick();
        assertTrue(activity.welcomePlayer.isPlaying());
        assertEquals(R.raw.welcome, shadowOf(activity.welcomePlayer).getSourceResId());
        // The ad's answer comes on the main looper, after home() has set its listener.
        assertNull(nextStarted(activity));

        // Running the looper delivers the ad load's posted no-fill answer, and only after that is
        // kids_abc expected to open.
        runMainLooper();
        assertEquals(kids_abc.class.getName(), nextStarted(activity));
    }

    @Test
    public void backFinishesTheLaunchScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Back finishes the screen right away, with no dialog to answer.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
