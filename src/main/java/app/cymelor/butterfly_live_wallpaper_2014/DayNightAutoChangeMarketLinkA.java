/*
 * Opens the store page for one package when the bound view is clicked, by launching a VIEW intent
 * on a market: URI from closeApp.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DayNightAutoChangeMarketLinkA implements View.OnClickListener {

	
	DayNightAutoChangeMarketLinkA(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;

	@Override
	public void onClick(View v) {
		
		
		// The parsed URI is kept in the shared closeApp.uri field, so that field holds whichever
		// store link was clicked last.
		closeApp.uri = Uri.parse("market://details?id=s.cymelor.day_night_auto_change_live_wallpaper_2015");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        closeApp.startActivity(intent);
		
	}

}
