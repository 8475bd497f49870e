package com.telbero.android.lib.view.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telbero.android.lib.controller.main.MainActivityController;
import com.telbero.android.lib.core.SGLibConfig;

/**
 * Stand-in for the Telbero SDK's server config dialog (debug builds): it edits the API server URL
 * and the app identifier, stores them and starts the app.
 */
public class SGServerConfigDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final EditText url = new EditText(this.getActivity());
		url.setText(SGLibConfig.getApiUrl());
		final EditText identifier = new EditText(this.getActivity());
		identifier.setText(SGLibConfig.getAppIdentifier());
		LinearLayout fields = new LinearLayout(this.getActivity());
		fields.setOrientation(LinearLayout.VERTICAL);
		fields.addView(url);
		fields.addView(identifier);
		return new AlertDialog.Builder(this.getActivity()).setTitle("Server").setView(fields)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String apiUrl = url.getText().toString();
						String appIdentifier = identifier.getText().toString();
						setApiServerUrl(getActivity(), apiUrl);
						setAppIdentifier(appIdentifier);
						// Read back by the main activities through SGAppSettings.
						PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
								.putString("sg_api_server_url", apiUrl).putString("sg_app_identifier", appIdentifier).apply();
						((MainActivityController) getActivity()).startApplication();
					}
				}).create();
	}

	/** An empty url (nothing stored yet) keeps the configured one. */
	public static void setApiServerUrl(Context context, String url) {
		if (!TextUtils.isEmpty(url)) {
			SGLibConfig.setApiUrl(url);
		}
	}

	/** An empty identifier (nothing stored yet) keeps the configured one. */
	public static void setAppIdentifier(String appIdentifier) {
		if (!TextUtils.isEmpty(appIdentifier)) {
			SGLibConfig.setAppIdentifier(appIdentifier);
		}
	}
}
