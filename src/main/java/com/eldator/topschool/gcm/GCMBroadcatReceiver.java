package com.eldator.topschool.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Legacy GCM receiver: hands each received message to GCMIntentService while holding a wake
 * lock, which the service releases with completeWakefulIntent when it is done.
 */
public class GCMBroadcatReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The copy keeps the received message extras and action; only the target class changes
        // below.
        Intent service = new Intent(intent);
        // An explicit class sends the message to GCMIntentService alone.
        service.setClass(context, GCMIntentService.class);
        startWakefulService(context, service);
        setResultCode(Activity.RESULT_OK);
    }
}
