package com.telbero.android.lib.push;

/**
 * Stand-in for the Telbero SDK's marker of push message handlers.
 */
public interface PushMessageHandler {
}
