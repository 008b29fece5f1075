/*
 * Does the same as the A variant. A click opens the same package's store page by viewing a market:
 * URI from closeApp.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmartUsefulToolsMarketLinkB implements View.OnClickListener {
	
	SmartUsefulToolsMarketLinkB(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;
	

	@Override
	public void onClick(View v) {
		
		
		closeApp.uri = Uri.parse("market://details?id=apptrends.smart_usefull_tools");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the market:
        // scheme.
        closeApp.startActivity(intent);
		
	}

}
