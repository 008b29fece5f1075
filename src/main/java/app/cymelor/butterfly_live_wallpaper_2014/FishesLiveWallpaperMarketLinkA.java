/*
 * Opens the store listing for one package on click. The market: URI is parsed into closeApp.uri
 * and then handed to a VIEW intent.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FishesLiveWallpaperMarketLinkA implements View.OnClickListener {
	
	FishesLiveWallpaperMarketLinkA(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;
	

	@Override
	public void onClick(View v) {
		
		
		closeApp.uri = Uri.parse("market://details?id=apptrends.fishes_live_wallpaper");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        // The intent is started from closeApp, so that object must be able to launch activities
        // when the click arrives.
        closeApp.startActivity(intent);
		
	}

}
