/*
 * Sends the user to one package's store page on click. The URI is parsed into the shared
 * closeApp.uri field and then passed to a VIEW intent.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MobileSimLocationMarketLink implements View.OnClickListener {

	
	MobileSimLocationMarketLink(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;
	

	@Override
	public void onClick(View v) {
		
		// This overwrites any URI that another listener stored earlier on the same Close_App.
		closeApp.uri = Uri.parse("market://details?id=apptrends.mobile_sim_and_location_info");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        closeApp.startActivity(intent);
		
	}

}
