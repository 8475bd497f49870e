/*
 * Only forwards messages; all of their handling lives in GcmIntentService.
 */
package com.telbero.android.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands each GCM message to GcmIntentService, holding a wake lock until the service releases it.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// setClass turns the received intent itself into an explicit one for the service, so the
		// message extras pass on unchanged.
		startWakefulService(context, intent.setClass(context, GcmIntentService.class));
	}
}
