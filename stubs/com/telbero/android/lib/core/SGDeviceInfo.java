package com.telbero.android.lib.core;

import android.os.Build;

/**
 * Stand-in for the Telbero SDK's device info.
 */
public class SGDeviceInfo {

	/** Tablet layouts need Honeycomb or later, the level SGStartupPage tests too. */
	public static boolean isTabletSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
