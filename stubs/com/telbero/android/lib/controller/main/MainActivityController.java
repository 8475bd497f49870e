package com.telbero.android.lib.controller.main;

/**
 * Stand-in for the Telbero SDK's main activity controller.
 */
public interface MainActivityController {

	void startApplication();
}
