/*
 * Checks the home menu, kids_abc, by what it starts and stops: the music service on create, on
 * pause and on leaving, and the activity that each button or the Back dialog opens. Robolectric
 * queues the services and activities that were started and stopped, and each ScreenTest helper
 * takes one entry per call, so the assertions read the events in order.
 */
package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home menu and its music. */
public class KidsAbcTest extends ScreenTest {

    @Test
    public void startsTheMusicWhenItOpens() {
        // Only create() runs here, so the expected service start has to come from onCreate.
        Robolectric.buildActivity(kids_abc.class).create();

        assertEquals(BackgroundSoundService1.class.getName(), nextStartedService());
    }

    @Test
    public void abcSongStopsTheMusicAndOpensTheAlphabet() {
        kids_abc activity = Robolectric.buildActivity(kids_abc.class).setup().get();

        activity.findViewById(R.id.abcs).performClick();

        // The music stops before the alphabet opens, and both events show up in the queues.
        assertEquals(BackgroundSoundService1.class.getName(), nextStoppedService());
        assertEquals(trending_app.class.getName(), nextStarted(activity));
    }

    @Test
    public void pauseStopsTheMusicUnlessAbcBookCarriesItIntoRhymes() {
        ActivityController<kids_abc> controller = Robolectric.buildActivity(kids_abc.class).setup();

        controller.pause();
        assertEquals(BackgroundSoundService1.class.getName(), nextStoppedService());

        controller.resume();
        controller.get().findViewById(R.id.abcb).performClick();
        assertEquals(Rhymes.class.getName(), nextStarted(controller.get()));
        // After the abcb click, this pause must stop nothing, because the music is expected to
        // carry on into Rhymes.
        controller.pause();
        assertNull(nextStoppedService());

        // Back on the home menu, leaving stops the music again.
        controller.resume();
        // A new resume and pause, with no button clicked, stops the service again.
        controller.pause();
        assertEquals(BackgroundSoundService1.class.getName(), nextStoppedService());
    }

    @Test
    public void backAsksFirstThenExitStopsTheMusicAndCloses() {
        kids_abc activity = Robolectric.buildActivity(kids_abc.class).setup().get();

        activity.onBackPressed();
        // NEGATIVE keeps the screen open and the music running; only POSITIVE stops the service
        // and finishes.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertNull(nextStoppedService());

        activity.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(BackgroundSoundService1.class.getName(), nextStoppedService());
        assertTrue(activity.isFinishing());
    }
}
