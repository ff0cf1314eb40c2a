/*
 * Stand-in for Firebase messaging's MessageForwardingService
 * (com.google.firebase.messaging.MessageForwardingService). It takes the intent the game activity
 * forwards, logs its action and extras, and stops.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class MessageForwardingService extends Service {
    private static final String TAG = "MessageForwarding";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "action=" + intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Log.i(TAG, "extra " + key + "=" + extras.get(key));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
