/*
 * Drives GCMIntentService end to end under Robolectric. A broadcast with a GCM action and the
 * package as its category makes the receiver start the service. The test then builds and starts
 * that service itself and drains every looper so the IntentService worker finishes. Registration
 * is checked against the stub server's preference file, messages against the display broadcast and
 * the posted notification, and errors against the service's log tag.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.mygcm.byjar.custome.CommonUtilities;
import com.mygcm.byjar.custome.GcmMainClass;
import com.mygcm.byjar.custome.ServerUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts the intent as GCM does, then runs the service that the app's receiver starts. */
    private GCMIntentService deliver(String action, String extra, String value) {
        // The extra decides which callback the stub base class calls: registration_id,
        // unregistered or error for REGISTRATION, and any RECEIVE intent goes to onMessage.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).putExtra(extra, value);
        app.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast. Robolectric only records the service
        // start and does not run it, so it is read back on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService pops the recorded intent, so each deliver call consumes exactly
        // the start it caused.
        Intent started = shadowOf(app).getNextStartedService();
        GCMIntentService service =
                Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1).get();
        // Idling every looper, not just the main one, runs onHandleIntent on the worker and then
        // any main-thread work it posts.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        return service;
    }

    @Test
    public void registrationIsRecordedWithNameAndEmailAndUnregistrationDropsIt() {
        // These static fields are what the test expects to find in the stub server's record once
        // the service registers.
        GcmMainClass.name = "Ann";
        GcmMainClass.email = "ann@example.org";
        // This is the stub server's own file, kept apart from the app's settings, with one entry
        // per registration id.
        SharedPreferences server = app.getSharedPreferences(ServerUtilities.REGISTRATIONS_FILE, Context.MODE_PRIVATE);

        deliver("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "reg-1");
        // The stub stores name, a space, then the email in angle brackets, under the registration
        // id as key.
        assertEquals("Ann <ann@example.org>", server.getString("reg-1", null));

        // The unregistered extra carries the same id, so the entry recorded above must be removed.
        deliver("com.google.android.c2dm.intent.REGISTRATION", "unregistered", "reg-1");
        assertFalse(server.contains("reg-1"));
    }

    @Test
    public void messagePriceIsBroadcastAndShownAsANotification() {
        // The "price" extra is the message text that both the display broadcast and the
        // notification must carry.
        deliver("com.google.android.c2dm.intent.RECEIVE", "price", "Gold 42");

        // getBroadcastIntents keeps every broadcast sent, including the GCM one above, so the
        // display message is picked out by its action.
        Intent shown = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> CommonUtilities.DISPLAY_MESSAGE_ACTION.equals(i.getAction())).findFirst().get();
        assertEquals("Gold 42", shown.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
        Notification notification =
                shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Gold 42", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void errorsAreLoggedAndARecoverableOneKeepsTheBaseAnswer() {
        // ACCOUNT_MISSING takes the stub's onError branch, while SERVICE_NOT_AVAILABLE is the one
        // error the stub routes to onRecoverableError instead.
        deliver("com.google.android.c2dm.intent.REGISTRATION", "error", "ACCOUNT_MISSING");
        GCMIntentService service =
                deliver("com.google.android.c2dm.intent.REGISTRATION", "error", "SERVICE_NOT_AVAILABLE");

        // Only lines under GCMIntentService.TAG are gathered, in log order, so the list must hold
        // exactly these two and nothing else logged under that tag.
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GCMIntentService.TAG)) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("Received error: ACCOUNT_MISSING",
                "Received recoverable error: SERVICE_NOT_AVAILABLE"), logged);
        // The logged line shows the service overrides onRecoverableError. Calling it directly
        // checks that the override still answers true, as the base class does.
        assertTrue(service.onRecoverableError(app, "SERVICE_NOT_AVAILABLE"));
    }
}
