/*
 * Opens a store listing on click. A market: URI for one package is parsed into closeApp.uri and
 * then handed to ACTION_VIEW through closeApp.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmartUsefulToolsMarketLinkA implements View.OnClickListener {

	
	SmartUsefulToolsMarketLinkA(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;

	@Override
	public void onClick(View v) {
		
		// This replaces any URI that other listeners sharing this Close_App stored earlier.
		closeApp.uri = Uri.parse("market://details?id=apptrends.smart_usefull_tools");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        closeApp.startActivity(intent);
		
	}

}
