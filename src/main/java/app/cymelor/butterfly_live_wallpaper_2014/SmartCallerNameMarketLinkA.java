/*
 * Opens one package's store page when clicked. A market: URI is written into the shared
 * closeApp.uri field and then viewed with ACTION_VIEW.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmartCallerNameMarketLinkA implements View.OnClickListener {

	
	SmartCallerNameMarketLinkA(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;

	@Override
	public void onClick(View v) {
		
		
		closeApp.uri = Uri.parse("market://details?id=apptrends.smart_caller_name_announcer");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(closeApp.uri);
        // The intent is launched from closeApp, which therefore has to be able to start activities
        // when the click happens.
        closeApp.startActivity(intent);
		
	}

}
