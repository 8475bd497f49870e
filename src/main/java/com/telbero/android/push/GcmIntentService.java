/*
 * Handles incoming push intents on the IntentService worker thread. Regular messages that carry a
 * "telbero" extra become a system notification that opens the tablet or smartphone main activity.
 * onHandleIntent sorts intents by message type and only logs send errors and deleted messages. For
 * regular messages it recomputes tabletMode just before building the notification. It ends by
 * releasing the wake lock held by the broadcast receiver.
 */
package com.telbero.android.push;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telbero.android.app10571.R;
import com.telbero.android.lib.push.PushMessageHandler;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

public class GcmIntentService extends IntentService implements PushMessageHandler {

	/**
	 * Log tag taken from the runtime class, so a subclass logs under its own simple name.
	 */
	protected String tag = getClass().getSimpleName();

	/** Influences the usage of proper activities in case of push received. */
	private boolean tabletMode;
	
	/**
	 * The notification manager
	 */
	private NotificationManager notificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * Decides whether a tablet or smartphone activity is to be started by this receiver.
	 */
	private void updateTabletMode(){
		// Uses the same three tests as SGStartupPage, so a notification opens the same activity
		// variant that the launcher chose.
		if (this.isLargeScreen() && isHoneycombOrLater() && getResources().getBoolean(R.bool.isTabletApp)) {
			this.tabletMode = true;
		} else {
			this.tabletMode = false;
		}
	}
	
	@SuppressLint("NewApi")
	private void showNotification(Bundle extras) {
		this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		// The "telbero" extra is required. Without it nothing is shown and only a warning is
		// logged.
		String id = extras.getString("telbero");

		if (id != null) {
			String title = extras.getString("title");
			String msg = extras.getString("text");

			// The new bundle carries only the id, not the title or text, into the opened activity.
			Bundle bundle = new Bundle();
			bundle.putString("telbero", id);

			Log.i(this.tag, "building notification with notificationId: " + id);

			Intent resultIntent;
			if (this.tabletMode) {
				resultIntent = new Intent(this, SGActivityTablet.class);
			} else {
				resultIntent = new Intent(this, SGActivitySmartphone.class);
			}
			resultIntent.putExtras(bundle);
			// CLEAR_TOP removes activities above an existing instance of the target, and
			// SINGLE_TOP reuses that instance if it is already on top instead of creating another.
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The id's hash serves as the PendingIntent request code and as the notification id,
			// so each distinct id gets its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the
			// extras of a matching one, and ONE_SHOT lets it fire only once.
			int id_hashcode = id.hashCode();

			PendingIntent resultPendingIntent = PendingIntent.getActivity(this, id_hashcode, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
					| PendingIntent.FLAG_ONE_SHOT);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContentTitle(title).setContentText(msg).setDefaults(
					Notification.DEFAULT_ALL).setAutoCancel(true).setStyle(new NotificationCompat.BigTextStyle().bigText(msg)).setLargeIcon(
					BitmapFactory.decodeResource(getResources(), R.drawable.telbero_icon));
			// On API 19 and below the full app icon is the small icon. From API 21 onward the
			// shopping cart drawable is used instead.
			if (isLegacySdk()) {
				builder.setSmallIcon(R.drawable.telbero_icon);
			} else {
				builder.setSmallIcon(R.drawable.push_shopping_cart_icon);
			}

			builder.setContentIntent(resultPendingIntent);

			// Tag plus id identify the notification, so a repeated "telbero" value replaces the
			// earlier one.
			this.notificationManager.notify(id, id_hashcode, builder.build());
		} else {
			Log.w(this.tag, "can not perform sendNotificationTest() => notificationId is null.");
		}

	}

	/**
	 * This is to determine whether the SDK is of a given level or later
	 */
	@SuppressLint("NewApi")
	private static boolean isSdkAtLeast(int apiLevel) {
		if (Build.VERSION.SDK_INT >= apiLevel) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isLegacySdk() {
		// Reads as SDK_INT <= KITKAT, so KITKAT itself counts as legacy.
		if (Build.VERSION_CODES.KITKAT >= Build.VERSION.SDK_INT) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isScreenSizeAtLeast(int size) {
		// The mask isolates the size-class bits. The >= test works because the size constants
		// increase from small through normal and large to xlarge.
		if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= size) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isHoneycombOrLater() {
		return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
	}

	private boolean isLargeScreen() {
		return this.isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		Log.i(this.tag, "GCMIntentService - onHandleIntent");

		Bundle extras = intent.getExtras();

		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

		String messageType = gcm.getMessageType(intent);

		// An intent with empty extras shows nothing and goes straight to releasing the wake lock.
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				Log.e(this.tag, "PushMessageType : Error");

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				Log.i(this.tag, "PushMessageType : Deleted");

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				Log.i(this.tag, "It is regular message type. Send notification...");
				
				this.updateTabletMode();
				
				this.showNotification(extras);
			}
		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

}
