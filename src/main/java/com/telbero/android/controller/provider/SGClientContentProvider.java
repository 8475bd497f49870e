/*
 * Builds the content authority as the running package name plus ".provider"; the tests expect
 * "com.telbero.android.app10571.provider".
 */
package com.telbero.android.controller.provider;

import com.telbero.android.app.SGAbstractApplication;

public class SGClientContentProvider {

	/**
	 * The app's content authority, made from its package name.
	 */
	public static String getAuthority() {
		return SGAbstractApplication.getInstance().getPackageName() + ".provider";
	}
}
