/*
 * Clicks each link view and the exit view of Close_App under Robolectric and checks the intents
 * started and whether the activity finishes.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseAppTest {

	@Test
	public void everyLinkViewOpensItsAppsStorePage() {
		Close_App closeApp = Robolectric.buildActivity(Close_App.class).setup().get();
		// Listed in a and b pairs in the order of apps, so i / 2 maps both views of a pair to one
		// package. For example, i = 3 gives apps[1].
		int[] views = { R.id.day_night_auto_change_a, R.id.day_night_auto_change_b,
				R.id.fishes_live_wallpaper_a, R.id.fishes_live_wallpaper_b,
				R.id.mobile_sim_location_a, R.id.mobile_sim_location_b,
				R.id.shiva_live_wallpaper_a, R.id.shiva_live_wallpaper_b,
				R.id.smart_caller_name_a, R.id.smart_caller_name_b,
				R.id.smart_useful_tools_a, R.id.smart_useful_tools_b };
		String[] apps = { "s.cymelor.day_night_auto_change_live_wallpaper_2015",
				"apptrends.fishes_live_wallpaper", "apptrends.mobile_sim_and_location_info",
				"s.cymelor.shiva_live_wallpaper", "apptrends.smart_caller_name_announcer",
				"apptrends.smart_usefull_tools" };
		for (int i = 0; i < views.length; i++) {
			// performClick returns true only when a listener is set, so this also checks that each
			// view was wired.
			assertTrue(closeApp.findViewById(views[i]).performClick());
			// Takes started intents from Robolectric's queue in order, so each click's own intent
			// is checked.
			Intent started = shadowOf(closeApp).getNextStartedActivity();
			String page = "market://details?id=" + apps[i / 2];
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(page, started.getDataString());
			// The activity's uri field must hold the same page as the intent.
			assertEquals(page, closeApp.uri.toString());
		}
	}

	@Test
	public void exitFinishesOnlyWhenLaunchedWithTheExitExtra() {
		Close_App plain = Robolectric.buildActivity(Close_App.class).setup().get();
		plain.findViewById(R.id.exit).performClick();
		// Without the EXIT extra the exit view leaves the activity running.
		assertFalse(plain.isFinishing());

		// With EXIT set true in the launch intent, the same click must finish the activity.
		Intent exit = new Intent().putExtra("EXIT", true);
		Close_App exiting = Robolectric.buildActivity(Close_App.class, exit).setup().get();
		exiting.findViewById(R.id.exit).performClick();
		assertTrue(exiting.isFinishing());
	}
}
