/*
 * Does the same as MobileSimLocationMarketLink, with the same package. A click opens its store
 * page through a VIEW intent on closeApp.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MobileSimLocationMarketLinkB implements View.OnClickListener {

	
	MobileSimLocationMarketLinkB(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;
	

	@Override
	public void onClick(View v) {
		
		closeApp.uri = Uri.parse("market://details?id=apptrends.mobile_sim_and_location_info");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        // startActivity throws ActivityNotFoundException when nothing installed can open a market:
        // URI.
        closeApp.startActivity(intent);
		
	}

}
