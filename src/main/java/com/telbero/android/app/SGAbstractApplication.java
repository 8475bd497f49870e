/*
 * Stores the application object in a static field from its constructor, so static helpers such as
 * SGAppSettings and SGClientContentProvider can get a Context without one being passed in.
 */
package com.telbero.android.app;

import android.app.Application;

/**
 * Base of the application class. Keeps the running instance for code that has no Context.
 */
public abstract class SGAbstractApplication extends Application {

	private static SGAbstractApplication instance;

	public SGAbstractApplication() {
		// Recorded on construction, so SGApplication can use it before its super.onCreate().
		instance = this;
	}

	public static SGAbstractApplication getInstance() {
		return instance;
	}
}
