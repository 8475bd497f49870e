package com.telbero.android.lib.view.custom.layer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Telbero SDK's push overlay: it shows the push id as text.
 */
public class SGInterjectionOverlay extends FrameLayout {

	private final TextView text;

	public SGInterjectionOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.text = new TextView(context);
		this.text.setTextColor(Color.WHITE);
		this.addView(this.text);
	}

	public void showPush(String id) {
		this.text.setText(id);
		this.setVisibility(VISIBLE);
	}
}
