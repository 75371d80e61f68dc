/*
 * Checks the twenty rhyme screens, rhyme1 to rhyme20, mostly by looping over them and loading each
 * class by name. Each screen's sound buttons must free their players. Its bt10 and bt5 views must
 * open the next and previous rhyme, and the two ends of the chain must not be clickable. Back must
 * ask before opening the Rhymes grid. Moves that wait for the ad load's answer are checked before
 * and after runMainLooper.
 */
package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.RotateAnimation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The twenty rhyme screens and the chain between them. */
public class RhymeScreensTest extends ScreenTest {

    private static Activity open(int n) throws ClassNotFoundException {
        return build(n).get();
    }

    /**
     * Builds the class named by n, so a single loop covers all twenty screens; setup() runs
     * create, start and resume, and asSubclass throws if the class is not an Activity.
     */
    private static ActivityController<? extends Activity> build(int n) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName("com.jalrolio.abcsong.rhyme" + n).asSubclass(Activity.class)).setup();
    }

    @Test
    public void aPictureButtonPlaysWelcomeAndAnimatesTheCartoon() {
        rhyme1 activity = Robolectric.buildActivity(rhyme1.class).setup().get();

        activity.findViewById(R.id.bt1).performClick();

        assertTrue(activity.mp.isPlaying());
        assertEquals(R.raw.welcome, shadowOf(activity.mp).getSourceResId());
        assertTrue(activity.findViewById(R.id.cartoon).getAnimation() instanceof RotateAnimation);
    }

    @Test
    public void aSecondTapStopsTheFirstSoundAndLeavingFreesEveryPlayer() throws Exception {
        for (int n = 1; n <= 20; n++) {
            // Each screen gets a fresh controller, and bt1 then bt9 are the two taps.
            assertSecondTapStopsTheFirstAndLeavingFreesAll("rhyme" + n, build(n), R.id.bt1, R.id.bt9);
        }
    }

    @Test
    public void rhyme2MovesRightStraightAway() {
        rhyme2 activity = Robolectric.buildActivity(rhyme2.class).setup().get();

        activity.findViewById(R.id.bt10).performClick();

        assertEquals(rhyme3.class.getName(), nextStarted(activity));
    }

    @Test
    public void twoTapsOnAnArrowBeforeTheAdAnswersMoveOnce() throws Exception {
        for (int n = 1; n < 20; n++) {
            // rhyme2 and rhyme4 start the next screen on the click itself, so the before-and-after
            // check does not apply to them; rhyme2MovesRightStraightAway covers rhyme2.
            if (n == 2 || n == 4) continue; // these two move straight away, with no ad
            Activity activity = open(n);

            activity.findViewById(R.id.bt10).performClick();
            activity.findViewById(R.id.bt10).performClick();
            // Two taps must produce exactly one start once the looper runs: for n = 7 the queue
            // gives rhyme8 and then null.
            assertNull("rhyme" + n + " before the ad answers", nextStarted(activity));
            runMainLooper();

            assertEquals("rhyme" + n, "com.jalrolio.abcsong.rhyme" + (n + 1), nextStarted(activity));
            assertNull("rhyme" + n, nextStarted(activity));
        }
    }

    @Test
    public void everyArrowReachesItsNeighbourAndTheChainsEndsAreClosed() throws Exception {
        for (int n = 1; n <= 20; n++) {
            Activity activity = open(n);
            View left = activity.findViewById(R.id.bt5);
            View right = activity.findViewById(R.id.bt10);

            // Clickability must match position: rhyme1's bt5 and rhyme20's bt10 are not clickable,
            // so for n = 20 only the left move is tried.
            assertEquals("left of rhyme" + n, n > 1, left.isClickable());
            if (n > 1) {
                left.performClick();
                // runMainLooper is run every time, so screens that wait for the ad's answer pass
                // along with those that move at once.
                runMainLooper();
                assertEquals("left of rhyme" + n, "com.jalrolio.abcsong.rhyme" + (n - 1), nextStarted(activity));
            }
            assertEquals("right of rhyme" + n, n < 20, right.isClickable());
            if (n < 20) {
                right.performClick();
                runMainLooper();
                assertEquals("right of rhyme" + n, "com.jalrolio.abcsong.rhyme" + (n + 1), nextStarted(activity));
            }
        }
    }

    @Test
    public void backAsksFirstThenOpensTheRhymesGrid() throws Exception {
        // Any rhyme screen would do here, and rhyme5 is the one used.
        assertBackAsksThenOpens(open(5), Rhymes.class);
    }
}
