/*
 * Asks the package manager for the launch intent, which comes from the merged manifest, builds
 * whatever activity it names, and checks that this is MainActivity. The banner must be present but
 * not yet visible, and drawn from play1. Going through the intent rather than building
 * MainActivity directly is what ties the test to the manifest.
 */
package com.jalrolio.abcsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher intent that the manifest declares opens the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentOpensTheLaunchScreenWithItsBanner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);

        // The class is taken from the intent's component name, so a launcher entry that names
        // another activity still gets built and then fails the assertEquals below.
        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launched, launch).setup().get();

        assertEquals(MainActivity.class, activity.getClass());
        ImageView banner = activity.findViewById(R.id.banner);
        // The banner is invisible at launch; MainActivityTest checks that it appears about two
        // seconds later.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(R.drawable.play1, shadowOf(banner.getDrawable()).getCreatedFromResId());
    }
}
