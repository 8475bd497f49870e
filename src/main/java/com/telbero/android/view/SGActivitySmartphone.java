/*
 * Main activity for the phone layout. It inflates the smartphone layout, hands its container views
 * to the inherited fields, and then runs the base setup in the order views, controllers,
 * listeners. In debug builds, a fresh launch shows a server configuration dialog instead of
 * starting, unless the stored setting turned the dialog off. Otherwise the saved server URL and
 * app identifier are applied before startApplication.
 */
package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.SGAppSettings;
import com.telbero.android.app10571.R;
import com.telbero.android.lib.controller.main.MainActivityController;
import com.telbero.android.lib.core.SGLibConfig;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivitySmartphone extends SGActivityMain implements MainActivityController {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartphone_main_layout);

		// All inherited container fields are assigned before the base setup calls below.
		this.mainContentContainer = findViewById(R.id.flMainContentSmartphone);

		this.navigationBarContainer = findViewById(R.id.flNavigationBarSmartphone);
		this.menuBarContainer = findViewById(R.id.flMenuBarSmartphone);
		this.scannerContainer = findViewById(R.id.flScannerSmartphone);

		this.navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerSmartphone);

		this.splashScreenContainer = findViewById(R.id.sgSplashScreenContainerSmartphone);

		this.pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerSmartphone);

		super.setupViews();

		super.setupControllers();
		
		super.setupListeners();

		if (SGLibConfig.isDebug()) {
			// The dialog appears only when the setting is 1 (the default if it was never stored)
			// and savedInstanceState is null. For example, after a rotation the bundle is
			// non-null, so the stored values are applied and the app starts directly.
			if (SGAppSettings.getInstance().getInt("show_server_config_dialog", 1) == 1 && savedInstanceState == null) {
				SGServerConfigDialog dialog = new SGServerConfigDialog();
				dialog.show(this.getSupportFragmentManager(), "SGServerConfigDialog");
			} else {
				// When nothing is stored, an empty string is passed as the URL and as the
				// identifier.
				SGServerConfigDialog
						.setApiServerUrl(this, SGAppSettings.getInstance().getString("sg_api_server_url", ""));
				SGServerConfigDialog.setAppIdentifier(SGAppSettings.getInstance().getString("sg_app_identifier", ""));

				super.startApplication();
			}
		} else {
			super.startApplication();
		}
		
	}

}
