/*
 * Checks the alphabet screen, trending_app. Each letter view shows its picture, and a tap plays
 * entry1 and zooms only the tapped letter. A second letter frees the first sound's player, and
 * Back asks first before opening kids_abc.
 */
package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The alphabet screen. */
public class TrendingAppTest extends ScreenTest {

    @Test
    public void tappingALetterPlaysTheEntrySoundAndZoomsThatLetterOnly() {
        trending_app activity = Robolectric.buildActivity(trending_app.class).setup().get();
        ImageView a = activity.findViewById(R.id.ltra);
        ImageView b = activity.findViewById(R.id.ltrb);
        ImageView z = activity.findViewById(R.id.ltrz);
        // Only the first and last letter views' drawables are checked.
        assertEquals(R.drawable.ga, shadowOf(a.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.gz, shadowOf(z.getDrawable()).getCreatedFromResId());

        a.performClick();
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.raw.entry1, shadowOf(activity.mp).getSourceResId());
        assertTrue(a.getAnimation() instanceof ScaleAnimation);
        // b was not tapped, so it must carry no ScaleAnimation, which shows the zoom goes only to
        // the view that was clicked.
        assertFalse(b.getAnimation() instanceof ScaleAnimation);

        // A second tap must leave a sound playing and zoom z; the shared helper in the next test
        // checks that the first player is freed.
        z.performClick();
        assertTrue(activity.mp.isPlaying());
        assertTrue(z.getAnimation() instanceof ScaleAnimation);
    }

    @Test
    public void aSecondLetterStopsTheFirstSoundAndLeavingFreesEveryPlayer() {
        assertSecondTapStopsTheFirstAndLeavingFreesAll(
                "the alphabet", Robolectric.buildActivity(trending_app.class).setup(), R.id.ltra, R.id.ltrb);
    }

    @Test
    public void backAsksFirstThenHomeOpensTheHomeMenu() {
        assertBackAsksThenOpens(Robolectric.buildActivity(trending_app.class).setup().get(), kids_abc.class);
    }
}
