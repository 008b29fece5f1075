/*
 * Shows a layout of store links and an exit view, giving each view its own click listener that
 * receives this activity. The tests show what the listeners do. The twelve link views come in a
 * and b pairs, and each pair opens the same app's market page with ACTION_VIEW and leaves that
 * address in uri. The exit view finishes the activity only when it was started with a true EXIT
 * extra.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * Launcher screen with two store links to each of six other apps and an exit view.
 */
public class Close_App extends Activity {

	// The store page of the link clicked last; the link listeners set it.
	Uri uri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, or findViewById finds no views and setOnClickListener fails.
		setContentView(R.layout.close_app);

		findViewById(R.id.day_night_auto_change_a).setOnClickListener(new DayNightAutoChangeMarketLinkA(this));
		findViewById(R.id.day_night_auto_change_b).setOnClickListener(new DayNightAutoChangeMarketLinkB(this));
		findViewById(R.id.fishes_live_wallpaper_a).setOnClickListener(new FishesLiveWallpaperMarketLinkA(this));
		findViewById(R.id.fishes_live_wallpaper_b).setOnClickListener(new FishesLiveWallpaperMarketLinkB(this));
		findViewById(R.id.mobile_sim_location_a).setOnClickListener(new MobileSimLocationMarketLink(this));
		findViewById(R.id.mobile_sim_location_b).setOnClickListener(new MobileSimLocationMarketLinkB(this));
		findViewById(R.id.shiva_live_wallpaper_a).setOnClickListener(new ShivaLiveWallpaperMarketLinkA(this));
		findViewById(R.id.shiva_live_wallpaper_b).setOnClickListener(new ShivaLiveWallpaperMarketLinkB(this));
		findViewById(R.id.smart_caller_name_a).setOnClickListener(new SmartCallerNameMarketLinkA(this));
		findViewById(R.id.smart_caller_name_b).setOnClickListener(new SmartCallerNameMarketLinkB(this));
		findViewById(R.id.smart_useful_tools_a).setOnClickListener(new SmartUsefulToolsMarketLinkA(this));
		findViewById(R.id.smart_useful_tools_b).setOnClickListener(new SmartUsefulToolsMarketLinkB(this));
		findViewById(R.id.exit).setOnClickListener(new ExitExtraCloseListener(this));
	}

}
