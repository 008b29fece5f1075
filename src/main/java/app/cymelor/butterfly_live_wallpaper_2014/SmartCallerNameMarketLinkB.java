/*
 * Does the same as the A variant. A click stores the same market: URI in closeApp.uri and opens it
 * with a VIEW intent.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmartCallerNameMarketLinkB implements View.OnClickListener {
	
	SmartCallerNameMarketLinkB(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;
	

	@Override
	public void onClick(View v) {
		
		
		closeApp.uri = Uri.parse("market://details?id=apptrends.smart_caller_name_announcer");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        // startActivity throws ActivityNotFoundException when nothing installed can view market:
        // URIs.
        closeApp.startActivity(intent);
		
	}

}
