/*
 * Runs the real launch path for each screen size. The startup page receives a launcher intent, and
 * the activity it starts is built from that exact intent. One line then reports which main
 * activity opened, whether the splash screen or the server dialog is still up, and the API URL in
 * use.
 */
package com.telbero.android.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telbero.android.lib.core.SGLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as the launcher does, in Robolectric as the Android host, and prints the main screen.
 * Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@Config(qualifiers = "normal")
	public void phone() throws Exception {
		start("phone-sized screen");
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void tablet() throws Exception {
		start("tablet-sized screen");
	}

	private void start(String screen) throws Exception {
		SGStartupPage startupPage = Robolectric.buildActivity(SGStartupPage.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		Intent next = shadowOf(startupPage).getNextStartedActivity();
		// asSubclass throws ClassCastException if the startup page launched anything other than an
		// SGActivityMain.
		Class<? extends SGActivityMain> main = Class.forName(next.getComponent().getClassName()).asSubclass(SGActivityMain.class);
		SGActivityMain activity = Robolectric.buildActivity(main, next).setup().get();
		System.out.println("On a " + screen + ": " + main.getSimpleName()
				+ (activity.splashScreenContainer.getVisibility() == View.VISIBLE ? ", splash screen shown" : ", app started")
				+ (activity.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog") != null ? ", server config dialog up" : "")
				+ ", API URL " + SGLibConfig.getApiUrl());
	}
}
