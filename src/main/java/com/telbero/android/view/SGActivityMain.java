/*
 * Holds the screen logic shared by the phone and tablet main activities. The screen starts with
 * the splash visible and the navigation and content hidden, and startApplication swaps the two. A
 * push id carried by the launching intent or by a later one is shown on an overlay that a tap
 * hides. Subclasses must assign the container fields before calling setupViews, setupControllers
 * and setupListeners, because all three dereference those fields.
 */
package com.telbero.android.view;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Base of the main screens. The subclasses assign the containers from their own layouts.
 */
public abstract class SGActivityMain extends FragmentActivity {

	protected FrameLayout mainContentContainer;
	protected FrameLayout navigationBarContainer;
	protected FrameLayout menuBarContainer;
	protected FrameLayout scannerContainer;
	protected ViewGroup navigationBarAndContentContainer;
	protected SGSplashScreenContainer splashScreenContainer;
	protected SGInterjectionOverlay pushOverlayContainer;

	protected void setupViews() {
		// The splash screen stays until the app is started.
		this.splashScreenContainer.setVisibility(View.VISIBLE);
		this.navigationBarAndContentContainer.setVisibility(View.GONE);
		this.pushOverlayContainer.setVisibility(View.GONE);
	}

	protected void setupControllers() {
		// This covers a push that creates the activity from a notification; later ones arrive
		// through onNewIntent.
		this.showPush(this.getIntent());
	}

	protected void setupListeners() {
		this.pushOverlayContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The view is the overlay itself, so a tap hides it until the next push shows it
				// again.
				view.setVisibility(View.GONE);
			}
		});
	}

	public void startApplication() {
		this.splashScreenContainer.setVisibility(View.GONE);
		this.navigationBarAndContentContainer.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A notification reuses the running activity (SINGLE_TOP).
		this.showPush(intent);
	}

	/**
	 * Shows the push id that GcmIntentService's notification put in the intent, if any.
	 */
	private void showPush(Intent intent) {
		String id = intent.getStringExtra("telbero");
		if (id != null) {
			this.pushOverlayContainer.showPush(id);
		}
	}
}
