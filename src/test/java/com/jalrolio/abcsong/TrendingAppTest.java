package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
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
        assertEquals(R.drawable.ga, shadowOf(a.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.gz, shadowOf(z.getDrawable()).getCreatedFromResId());

        a.performClick();
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.raw.entry1, shadowOf(activity.mp).getSourceResId());
        assertTrue(a.getAnimation() instanceof ScaleAnimation);
        assertFalse(b.getAnimation() instanceof ScaleAnimation);

        z.performClick();
        assertTrue(activity.mp.isPlaying());
        assertTrue(z.getAnimation() instanceof ScaleAnimation);
    }

    @Test
    public void backAsksFirstThenHomeOpensTheHomeMenu() {
        trending_app activity = Robolectric.buildActivity(trending_app.class).setup().get();

        activity.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(kids_abc.class.getName(), nextStarted(activity));
    }
}
