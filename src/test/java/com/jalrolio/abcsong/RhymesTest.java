/*
 * Checks the Rhymes grid. The music service starts when the grid is set up and stops on pause. A
 * tile stops the music and opens its rhyme, and Back asks first before opening kids_abc.
 */
package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The rhymes grid. */
public class RhymesTest extends ScreenTest {

    @Test
    public void musicRunsOnlyWhileTheGridIsInFront() {
        ActivityController<Rhymes> controller = Robolectric.buildActivity(Rhymes.class).setup();
        // setup() runs through resume, so this only checks that the service was started by then,
        // not which callback started it.
        assertEquals(BackgroundSoundService1.class.getName(), nextStartedService());

        controller.pause();
        assertEquals(BackgroundSoundService1.class.getName(), nextStoppedService());
    }

    @Test
    public void aTileStopsTheMusicAndOpensItsRhyme() {
        Rhymes activity = Robolectric.buildActivity(Rhymes.class).setup().get();
        ImageView tile = activity.findViewById(R.id.rh7);
        // The rh7 tile shows rb7 and should open rhyme7, so the drawable and the target are
        // checked together.
        assertEquals(R.drawable.rb7, shadowOf(tile.getDrawable()).getCreatedFromResId());

        tile.performClick();

        assertEquals(BackgroundSoundService1.class.getName(), nextStoppedService());
        assertEquals(rhyme7.class.getName(), nextStarted(activity));
    }

    @Test
    public void backAsksFirstThenHomeOpensTheHomeMenu() {
        assertBackAsksThenOpens(Robolectric.buildActivity(Rhymes.class).setup().get(), kids_abc.class);
    }
}
