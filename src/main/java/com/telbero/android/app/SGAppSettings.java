/*
 * Reads int and string values by key from the default shared preferences of the application held
 * by SGAbstractApplication. It looks the preferences up afresh on every call, so this shared
 * singleton only works once that application object exists.
 */
package com.telbero.android.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings of the app, read from the running application's default shared preferences.
 */
public class SGAppSettings {

	private static final SGAppSettings instance = new SGAppSettings();

	public static SGAppSettings getInstance() {
		return instance;
	}

	private SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(SGAbstractApplication.getInstance());
	}

	public int getInt(String key, int defValue) {
		return this.getPreferences().getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return this.getPreferences().getString(key, defValue);
	}
}
