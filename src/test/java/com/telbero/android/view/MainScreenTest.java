/*
 * Robolectric tests of startup. They check the library configuration set for each screen size, and
 * that SGStartupPage launches the matching main activity and disables the other. A release build
 * must leave the splash screen at once. A debug build must either show the server config dialog,
 * whose OK starts the app and stores the URL, or apply the stored server settings when the dialog
 * preference is 0. The last test checks the push overlay for ids from the starting intent and from
 * a later one.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.telbero.android.app10571.R;
import com.telbero.android.lib.core.SGLibConfig;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	@Config(qualifiers = "normal")
	public void applicationConfiguresLibraryForPhone() {
		// No activity is built here, so these values must be set while the application itself is
		// created.
		assertEquals("https://rapid.telbero.com/", SGLibConfig.getApiUrl());
		assertEquals("1.0", SGLibConfig.getAppVersion());
		assertEquals("app10571", SGLibConfig.getAppIdentifier());
		assertEquals("com.telbero.android.app10571.provider", SGLibConfig.getAuthority());
		assertFalse(SGLibConfig.isDebug());
		assertFalse(SGLibConfig.isTablet());
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void applicationConfiguresLibraryForTablet() {
		assertTrue(SGLibConfig.isTablet());
	}

	@Test
	@Config(qualifiers = "normal")
	public void launcherOpensSmartphoneOnPhone() {
		assertLaunches(SGActivitySmartphone.class, SGActivityTablet.class);
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void launcherOpensTabletOnTablet() {
		assertLaunches(SGActivityTablet.class, SGActivitySmartphone.class);
	}

	private void assertLaunches(Class<?> opened, Class<?> disabled) {
		SGStartupPage page = Robolectric.buildActivity(SGStartupPage.class).setup().get();
		assertEquals(opened.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		PackageManager pm = page.getPackageManager();
		// The activity for the other screen size is turned off in the package manager; on a normal
		// phone, for example, the tablet activity is disabled.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(page, disabled)));
		assertTrue(page.isFinishing());
	}

	@Test
	public void releaseBuildStartsApp() {
		assertStarted(Robolectric.buildActivity(SGActivitySmartphone.class).setup().get());
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void tabletStartsApp() {
		SGActivityTablet activity = Robolectric.buildActivity(SGActivityTablet.class).setup().get();
		// The tablet layout has its own content container id, which shows that the inherited
		// fields are bound to that layout.
		assertEquals(R.id.flMainContentTablet, activity.mainContentContainer.getId());
		assertStarted(activity);
	}

	@Test
	public void debugBuildShowsServerConfigDialogWhoseConfirmationStartsApp() {
		debugBuild();
		SGActivitySmartphone activity = Robolectric.buildActivity(SGActivitySmartphone.class).setup().get();
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog");
		assertNotNull(dialog);
		// The splash screen stays while the dialog is up, because only the dialog's OK starts the
		// app.
		assertEquals(View.VISIBLE, activity.splashScreenContainer.getVisibility());

		((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog delivers button clicks through a Handler message, so the main looper is
		// idled before the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertStarted(activity);
		// The URL field was prefilled from SGLibConfig and left unchanged, so the stored value is
		// the configured default.
		assertEquals("https://rapid.telbero.com/",
				PreferenceManager.getDefaultSharedPreferences(activity).getString("sg_api_server_url", null));
	}

	@Test
	public void debugBuildWithoutDialogAppliesStoredServer() {
		debugBuild();
		// A stored 0 for show_server_config_dialog keeps the dialog away. The stored URL and
		// identifier must then replace the configured ones, as the asserts below check.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("show_server_config_dialog", 0).putString("sg_api_server_url", "http://localhost:8080/")
				.putString("sg_app_identifier", "local").commit();
		assertStarted(Robolectric.buildActivity(SGActivitySmartphone.class).setup().get());
		assertEquals("http://localhost:8080/", SGLibConfig.getApiUrl());
		assertEquals("local", SGLibConfig.getAppIdentifier());
	}

	/** The shipped resource stays a release build; debug is set here. */
	private static void debugBuild() {
		// Only debug is true here. The identifier, URL and version match the release values, so
		// only the debug path differs.
		SGLibConfig.initialize("", "", "", true, false, "app10571", "https://rapid.telbero.com/", "1.0");
	}

	private static void assertStarted(SGActivityMain activity) {
		assertEquals(View.GONE, activity.splashScreenContainer.getVisibility());
		assertEquals(View.VISIBLE, activity.navigationBarAndContentContainer.getVisibility());
	}

	@Test
	public void pushIdShowsOnOverlayUntilTapped() {
		ActivityController<SGActivitySmartphone> controller = Robolectric.buildActivity(SGActivitySmartphone.class,
				new Intent().putExtra("telbero", "push-1")).setup();
		SGInterjectionOverlay overlay = controller.get().pushOverlayContainer;
		TextView text = (TextView) overlay.getChildAt(0);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals("push-1", text.getText().toString());

		// newIntent reaches onNewIntent as a SINGLE_TOP reuse would, so the same TextView shows
		// the new id.
		controller.newIntent(new Intent().putExtra("telbero", "push-2"));
		assertEquals("push-2", text.getText().toString());

		// The tap goes to the listener set in setupListeners, which hides the overlay.
		overlay.performClick();
		assertEquals(View.GONE, overlay.getVisibility());
	}
}
