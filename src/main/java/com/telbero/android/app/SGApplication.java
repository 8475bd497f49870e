/*
 * Builds the shared library configuration from app resources and the installed package version
 * when the process starts. onCreate runs this setup before the superclass onCreate, so the
 * configuration is already in place when the base application's own startup code runs.
 */
package com.telbero.android.app;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.telbero.android.app10571.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.core.SGDeviceInfo;
import com.telbero.android.lib.core.SGLibConfig;

public class SGApplication extends SGAbstractApplication {
	
	/**
	 * Initialize external libraries like the Telbero SDK.
	 */
	private void initTelberoSdk() {
		// Tablet mode needs all three tests: a screen size class of large or bigger, tablet
		// support reported by the device info, and the isTabletApp resource flag. For example, a
		// normal-size phone fails at the first test.
		boolean isTablet = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
				&& SGDeviceInfo.isTabletSupported()
				&& getResources().getBoolean(R.bool.isTabletApp);

		boolean debug = getResources().getBoolean(R.bool.debug);
		String codeBase = getResources().getString(R.string.codeBase);
		String serverApiKey = getResources().getString(R.string.serverApiKey);
		String appIdentifier = getResources().getString(R.string.appIdentifier);
		String apiUrl = getResources().getString(R.string.apiUrl);
		// A missing or empty apiUrl resource falls back to the built-in default server address.
		if (TextUtils.isEmpty(apiUrl)) {
			apiUrl = "https://rapid.telbero.com/";
		}
		// Stays null when the package lookup fails, and the initializer then receives a null
		// version.
		String appVersionString = null;
		try {
			appVersionString = getPackageManager().getPackageInfo(SGAbstractApplication.getInstance().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		SGLibConfig.initialize(serverApiKey, SGClientContentProvider.getAuthority(), codeBase, debug, isTablet, appIdentifier, apiUrl, appVersionString);
	}

	@Override
	public void onCreate() {

		// Order matters: the configuration is set before the base class starts.
		initTelberoSdk();
		super.onCreate();
	}
}
