/*
 * Does the same as the A variant. A click opens the same package's store page through a VIEW
 * intent started from closeApp.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShivaLiveWallpaperMarketLinkB implements View.OnClickListener {
	
	ShivaLiveWallpaperMarketLinkB(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;
	

	@Override
	public void onClick(View v) {
		
		
		closeApp.uri = Uri.parse("market://details?id=s.cymelor.shiva_live_wallpaper");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        // startActivity throws ActivityNotFoundException when no app on the device handles market:
        // links.
        closeApp.startActivity(intent);
		
	}

}
