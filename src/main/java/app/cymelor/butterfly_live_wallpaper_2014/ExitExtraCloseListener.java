/*
 * Closes the screen on click, but only when the intent that launched closeApp carries the boolean
 * extra EXIT set to true.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.annotation.SuppressLint;
import android.view.View;

class ExitExtraCloseListener implements View.OnClickListener {
	
	ExitExtraCloseListener(Close_App close_App) {
		this.closeApp = close_App;
	}

	private final Close_App closeApp;

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		
		// A missing extra reads as false, so in that case the click does nothing.
		if(closeApp.getIntent().getBooleanExtra("EXIT", false)){
			closeApp.finish();
		}
		
	}

}
