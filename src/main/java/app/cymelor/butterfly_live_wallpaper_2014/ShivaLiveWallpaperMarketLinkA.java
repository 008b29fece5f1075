/*
 * Opens a store listing on click. The market: URI for one package is stored in closeApp.uri and
 * then viewed through an intent that closeApp starts.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShivaLiveWallpaperMarketLinkA implements View.OnClickListener {

	
	ShivaLiveWallpaperMarketLinkA(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;

	@Override
	public void onClick(View v) {
		
		
		// Assigning to closeApp.uri replaces whatever link another listener set there before.
		closeApp.uri = Uri.parse("market://details?id=s.cymelor.shiva_live_wallpaper");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        closeApp.startActivity(intent);
		
	}

}
