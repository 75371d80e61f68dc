/*
 * Drives BackgroundSoundService1 through its lifecycle under Robolectric and follows its one
 * MediaPlayer: started and looping after the first start command, kept and still playing after a
 * second one, and released on destroy.
 */
package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The background music. */
public class BackgroundSoundService1Test extends ScreenTest {

    @Test
    public void playsLoopingMusicWithOnePlayerUntilDestroyed() {
        // startCommand(0, 1) runs onCreate and then onStartCommand, so the player exists and has
        // been started before the first checks.
        ServiceController<BackgroundSoundService1> controller =
                Robolectric.buildService(BackgroundSoundService1.class).create().startCommand(0, 1);
        BackgroundSoundService1 service = controller.get();
        MediaPlayer player = service.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(R.raw.yankee_doodle, shadowOf(player).getSourceResId());
        assertNull(service.onBind(null));

        controller.startCommand(0, 2);
        // assertSame shows that a later start command reuses the player made in onCreate.
        assertSame(player, service.player);
        assertTrue(player.isPlaying());

        // destroy() runs onDestroy, whose stop and release leave the shadow in END.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
