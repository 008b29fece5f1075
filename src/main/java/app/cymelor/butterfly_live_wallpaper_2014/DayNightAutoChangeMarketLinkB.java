/*
 * Does the same as the A variant: a click opens the same store page through a VIEW intent started
 * from closeApp.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DayNightAutoChangeMarketLinkB implements View.OnClickListener {
	
	DayNightAutoChangeMarketLinkB(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;
	

	@Override
	public void onClick(View v) {
		
		
		closeApp.uri = Uri.parse("market://details?id=s.cymelor.day_night_auto_change_live_wallpaper_2015");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        // startActivity throws ActivityNotFoundException when no installed app can view a market:
        // URI.
        closeApp.startActivity(intent);
		
	}

}
