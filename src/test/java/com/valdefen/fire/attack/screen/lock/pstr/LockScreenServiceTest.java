/*
 * Checks the two ways the lock screen gets opened. A boot broadcast starts LockScreenService and
 * opens StartActivity unless "checkboxPref" is off. While the service exists, SCREEN_OFF opens
 * StartActivity as a new task and SCREEN_ON only records that the screen is on. Destroying the
 * service must stop screen events from opening anything.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery on the main looper, and idling it runs the receivers
        // before the assertions read their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootStartsTheServiceUnlessTurnedOffAndOpensTheLockScreen() {
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        // Robolectric records started services and activities without running them. The getNext
        // calls pop those records in order, so each start is checked once.
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(StartActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Turning the boot start off is stored as false under "checkboxPref" in
        // "AUTHENTICATION_FILE_NAME". The null below shows that no service start was recorded.
        app.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit()
                .putBoolean("checkboxPref", false).commit();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void screenOffOpensTheLockScreenWhileTheServiceRuns() {
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        // create() alone does not call onStartCommand, so it is called directly. The receiver is
        // already registered by onCreate at this point.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1));

        broadcast(Intent.ACTION_SCREEN_OFF);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        // Starting an activity from a receiver's non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag bit must be set.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // wasScreenOn is static on ScreenStateReceiver and shared by every instance, so it
        // reflects the last screen broadcast delivered.
        assertFalse(ScreenStateReceiver.wasScreenOn);

        broadcast(Intent.ACTION_SCREEN_ON);
        assertTrue(ScreenStateReceiver.wasScreenOn);
        // SCREEN_ON flips the flag but must not start another activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // destroy() unregisters the receiver, so this SCREEN_OFF reaches nobody and nothing opens.
        service.destroy();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
