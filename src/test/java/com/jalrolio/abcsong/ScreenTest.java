package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the screen tests share: the host's media framework, the main looper and the dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void registerMedia() {
        // A device's media framework knows every clip; under Robolectric the test tells it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every media player that the app creates from now on, in order. */
    static List<MediaPlayer> recordPlayers() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    static void assertReleased(String message, MediaPlayer player) {
        assertEquals(message, ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Taps two sound buttons of the screen, then lets the second sound end and leaves: the second
     * tap frees the first player, and leaving frees every player the screen made.
     */
    static void assertSecondTapStopsTheFirstAndLeavingFreesAll(
            String screen, ActivityController<? extends Activity> controller, int first, int second) {
        List<MediaPlayer> players = recordPlayers();

        controller.get().findViewById(first).performClick();
        controller.get().findViewById(second).performClick();
        assertReleased("first sound of " + screen, players.get(0));
        assertTrue("second sound of " + screen, players.get(1).isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.destroy();
        for (MediaPlayer player : players) {
            assertReleased("leaving " + screen, player);
        }
    }

    /** The class name of the next activity that the given one started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The class name of the next service that the app started, or null. */
    static String nextStartedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The class name of the next service that the app stopped, or null. */
    static String nextStoppedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Back asks first: CANCEL keeps the screen, and the dialog's other button opens target. */
    static void assertBackAsksThenOpens(Activity activity, Class<? extends Activity> target) {
        activity.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(target.getName(), nextStarted(activity));
    }

    /** Taps one button of the Back dialog that is showing and lets its click run. */
    static void tapDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        runMainLooper();
    }
}
