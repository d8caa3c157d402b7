// Stand-in for the app's push server, which is not rebuilt here: a registration is recorded, with
// its name and email, in a preference file of its own, keyed by its id, and unregistering drops it.
package com.mygcm.byjar.custome;

import android.content.Context;
import android.content.SharedPreferences;

public final class ServerUtilities {
    public static final String REGISTRATIONS_FILE = "gcm_server_registrations";

    public static void register(Context context, String name, String email, String regId) {
        registrations(context).edit().putString(regId, name + " <" + email + ">").commit();
    }

    public static void unregister(Context context, String regId) {
        registrations(context).edit().remove(regId).commit();
    }

    private static SharedPreferences registrations(Context context) {
        return context.getSharedPreferences(REGISTRATIONS_FILE, Context.MODE_PRIVATE);
    }
}
