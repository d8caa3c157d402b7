/*
 * Handles cloud messaging events. A new registration id is sent to the server together with
 * GcmMainClass.name and email, and an unregistration is reported the same way. Each incoming
 * message has its "price" extra passed to CommonUtilities.displayMessage and then shown as a
 * system notification. Errors are only logged, and for recoverable ones the base class decides
 * whether to retry.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.mygcm.byjar.custome.CommonUtilities;
import com.mygcm.byjar.custome.GcmMainClass;
import com.mygcm.byjar.custome.ServerUtilities;

import java.util.ArrayList;
import java.util.HashMap;

public class GCMIntentService extends GCMBaseIntentService {

    public static final String GCMPlugin = null;
    public static final String ME = null;
    public static final String TAG = "GCMIntentService";

    ArrayList<HashMap<String, Object>> MyArrList;
    public ProgressDialog mProgressDialog;
    public static final int DIALOG_DOWNLOAD_JSON_PROGRESS = 0;

    public GCMIntentService() {
        // Gives the base class the sender id to register against.
        super("YOUR_GCM_SENDER_ID");
    }

    @Override
    public void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered: regId = " + registrationId);
        ServerUtilities.register(context, GcmMainClass.name, GcmMainClass.email, registrationId);
    }

    @Override
    public void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
        ServerUtilities.unregister(context, registrationId);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.i(TAG, "Received message");
        Bundle extras = intent.getExtras();
        // The payload text travels under the "price" key; without that key, message is null.
        String message = extras.getString("price");
        CommonUtilities.displayMessage(context, message);
        sendNotification(message, context);

    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
    }

    @Override
    public boolean onRecoverableError(Context context, String errorId) {
        Log.i(TAG, "Received recoverable error: " + errorId);
        // Returning the base class's answer keeps its default retry behaviour.
        return super.onRecoverableError(context, errorId);
    }

    public void sendNotification(String message, Context context) {
        // The notification shows the time at which the message was handled.
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setWhen(when)
                .build();
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notification);

    }
}
