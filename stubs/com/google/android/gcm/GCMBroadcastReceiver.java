// Stand-in for the GCM client library, which no registry here serves: receives what the cloud
// messaging service broadcasts to the app and hands it on to the app's GCMIntentService.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
        // No wake lock is held here, unlike the library.
        context.startService(intent);
    }
}
