/*
 * Drives the push path in Robolectric. A broadcast with the GCM receive action reaches
 * GcmBroadcastReceiver, which starts GcmIntentService under a wake lock, and the test then runs
 * the service by hand. A message carrying a "telbero" id must give exactly one notification that
 * opens the phone or the tablet main activity, chosen by the screen size qualifier. Messages
 * without an id, or of the deleted or send-error types, must give none.
 */
package com.telbero.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private final ShadowNotificationManager notifications = shadowOf(
			(NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE));

	/** Broadcasts a GCM message as Android would and runs the service that the receiver starts. */
	private void receive(Intent message) {
		this.app.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(this.app).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Robolectric only records started services, so the service is built from the captured
		// intent and run directly. Afterwards the service must have released the wake lock.
		Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	private void assertNotificationOpens(Class<?> activity) {
		this.receive(new Intent().putExtra("telbero", "push-1").putExtra("title", "Offer").putExtra("text", "Half price"));
		assertEquals(1, this.notifications.size());
		// The notification is looked up by tag "push-1" and id "push-1".hashCode(), so the service
		// must post it under the push id and that id's hash.
		Notification notification = this.notifications.getNotification("push-1", "push-1".hashCode());
		assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Half price", notification.extras.getString(Notification.EXTRA_TEXT));
		// The saved intent inside the content PendingIntent shows which activity a tap opens, and
		// that the id travels on for SGActivityMain.showPush.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(activity.getName(), open.getComponent().getClassName());
		assertEquals("push-1", open.getStringExtra("telbero"));
	}

	@Test
	@Config(qualifiers = "normal")
	public void messageNotificationOpensSmartphone() {
		this.assertNotificationOpens(SGActivitySmartphone.class);
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void messageNotificationOpensTablet() {
		this.assertNotificationOpens(SGActivityTablet.class);
	}

	@Test
	public void messageWithoutIdAndOtherTypesPostNothing() {
		this.receive(new Intent().putExtra("title", "Offer"));
		this.receive(new Intent().putExtra("message_type", "deleted_messages"));
		this.receive(new Intent().putExtra("telbero", "push-1").putExtra("message_type", "send_error"));
		assertEquals(0, this.notifications.size());
	}
}
