/*
 * A runnable walkthrough rather than a check. It starts whichever activity the package declares as
 * its launch entry and prints what the lock screen shows: time, date, background and gun drawable
 * names, and banner state. It then taps the background and reports whether the screen is closing.
 * It asserts nothing, so it fails only on an exception such as a missing view or resource.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: does the phone launcher's part in Robolectric. Run with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity. It gives null when none
        // is declared, and the next line would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("launched:   " + launched.getSimpleName());
        // setup() runs create, start, post-create, resume and visible in order, as a launcher
        // start would.
        Activity screen = Robolectric.buildActivity(launched, launch).setup().get();

        System.out.println("time:       " + ((TextView) screen.findViewById(R.id.tv_time)).getText());
        System.out.println("date:       " + ((TextView) screen.findViewById(R.id.tv_date)).getText());
        System.out.println("background: " + drawableName(screen.findViewById(R.id.mainlayout)));
        System.out.println("gun:        " + drawableName(screen.findViewById(R.id.gun)));
        System.out.println("banner bar: " + (screen.findViewById(R.id.adBar).getVisibility() == View.VISIBLE
                ? "visible" : "hidden"));

        screen.findViewById(R.id.mainlayout).performClick();
        // The tap's effects are delayed on the paused main looper. StartActivityTest sees
        // finishing only after 200 + 900 ms, so 1100 ms is enough, and a shorter wait may print
        // false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        System.out.println("tapped; lock screen closed: " + screen.isFinishing());
    }

    private static String drawableName(View view) {
        // The drawable's originating resource id becomes its entry name, for example background1.
        // An id that names no resource makes getResourceEntryName throw
        // Resources.NotFoundException.
        return view.getResources().getResourceEntryName(StartActivityTest.resourceOf(view.getBackground()));
    }
}
