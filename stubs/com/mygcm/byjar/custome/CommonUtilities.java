// Replacement for the push-message helper library, which no registry here serves: hands a message
// on, as a broadcast, to whatever screen shows it.
package com.mygcm.byjar.custome;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {
    public static final String DISPLAY_MESSAGE_ACTION = "com.mygcm.byjar.custome.DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
