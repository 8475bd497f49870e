/*
 * Main activity for the tablet layout, with the same startup path as the smartphone variant but
 * with tablet layout and view ids. Container views are bound to the inherited fields, then views,
 * controllers and listeners are set up in that order. In debug builds the server configuration
 * dialog can replace the immediate start.
 */
package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.SGAppSettings;
import com.telbero.android.app10571.R;
import com.telbero.android.lib.controller.main.MainActivityController;
import com.telbero.android.lib.core.SGLibConfig;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivityTablet extends SGActivityMain implements MainActivityController {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablet_main_layout); 
		
		// These fields must be filled before setupViews and the later setup calls run.
		this.mainContentContainer = findViewById(R.id.flMainContentTablet);

		this.navigationBarContainer = findViewById(R.id.flNavigationBarTablet);
		this.menuBarContainer = findViewById(R.id.flMenuBarTablet);
		this.scannerContainer = findViewById(R.id.flScannerTablet);
		
		this.navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerTablet);
		
		this.splashScreenContainer = findViewById(R.id.sgSplashScreenContainerTablet);
		
		this.pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerTablet);

		super.setupViews();
		
		super.setupControllers();
		
		super.setupListeners();
		
		if (SGLibConfig.isDebug()) {
			// Shown only on a first creation with the setting at 1, which is its default. A
			// recreated activity instead reuses the stored URL and identifier.
			if (SGAppSettings.getInstance().getInt("show_server_config_dialog", 1) == 1 && savedInstanceState == null) {
				SGServerConfigDialog dialog = new SGServerConfigDialog();
				dialog.show(this.getSupportFragmentManager(), "SGServerConfigDialog");
			} else {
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
