/*
 * Entry activity that picks the tablet or smartphone main activity once in onCreate. It disables
 * the other activity's component in the package manager, starts the chosen one and finishes
 * itself, so this page does not stay in the back stack.
 */
package com.telbero.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.telbero.android.app10571.R;

public class SGStartupPage extends Activity {
	
	private void disableActivity(Context context, Class<? extends Activity> clsOfActivity) {
		if(context != null && clsOfActivity != null){
			PackageManager pm = context.getPackageManager();
			ComponentName cn = new ComponentName(context, clsOfActivity);
			// DONT_KILL_APP changes the component state without stopping the running process. The
			// disabled activity can no longer be started until it is enabled again.
			pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		}
	}
	

	@SuppressLint("NewApi")
	private static boolean isSdkAtLeast(int apiLevel){
		if(Build.VERSION.SDK_INT >= apiLevel){
			return true;
		}else{
			return false;
		}
	}	
	
	private boolean isScreenSizeAtLeast(int size){
		// The size constants are ordered small < normal < large < xlarge, so >= LARGE also accepts
		// xlarge screens.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= size) {
			return true;
		} else {
			return false;
		}
	}
	
	private static boolean isHoneycombOrLater(){
		return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
	}
	
	private boolean isLargeScreen(){
		return isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}


	
	public void launchTabletActivity(){

		disableActivity(this, SGActivitySmartphone.class);

		Intent intent = new Intent(getBaseContext(), SGActivityTablet.class);

		startActivityAndFinish(intent, null);
	}

	
	protected void startActivityAndFinish(Intent intent, Bundle extras) {
		// A null intent does nothing, and this page stays open.
		if (intent != null) {
			if (extras != null) {
				intent.putExtras(extras);
			}
			startActivityForResult(intent, 0);
			// Finishing right after the start means pressing Back from the main activity does not
			// return here.
			finish();
		}
	}
	
	public void launchSmartphoneActivity() {

		disableActivity(this, SGActivityTablet.class);

		Intent intent = new Intent(getBaseContext(), SGActivitySmartphone.class);
		
		startActivityAndFinish(intent, null);
	}
	

	@Override
	public void onCreate(Bundle savedInstances) {
		super.onCreate(savedInstances);
		// Example: a large screen on API 11 or later with isTabletApp true launches the tablet
		// activity. A normal-size screen gets the smartphone activity whatever the flag says.
		if (this.isLargeScreen() && isHoneycombOrLater() && this.getResources().getBoolean(R.bool.isTabletApp)){
			this.launchTabletActivity();
		}else{
			this.launchSmartphoneActivity();
		}
	}
}
