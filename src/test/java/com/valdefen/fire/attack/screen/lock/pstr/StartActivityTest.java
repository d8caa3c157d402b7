/*
 * Robolectric tests of StartActivity, the lock screen itself, plus static helpers the other test
 * classes reuse: settings() for the shared preference file, openLockScreen() for a fully set-up
 * activity, and resourceOf and backgroundOf to map a view's drawable back to its resource id. The
 * tests cover the clock and chosen artwork at opening, the tap that animates the gun and closes
 * the screen after a delay, clock refresh on ACTION_TIME_TICK until destruction, key handling, and
 * the check for another app on top. Delays are driven by idling Robolectric's paused main looper.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void mediaPlays() {
        // Every data source gets a default MediaInfo, so ShadowMediaPlayer accepts the activity's
        // sound sources and can prepare and play them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static SharedPreferences settings() {
        // This is the file the pickers write and StartActivity reads: "selecttheme", "selectgun",
        // "sound" and "soundselect" are stored here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
    }

    static StartActivity openLockScreen() {
        // setup() runs the whole start lifecycle, so views, ads and the interstitial counter are
        // in place when this returns.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    static int resourceOf(Drawable drawable) {
        // getCreatedFromResId is Robolectric's record of the resource a drawable was inflated
        // from, which lets tests compare drawables by id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static int backgroundOf(StartActivity lockScreen) {
        return resourceOf(lockScreen.findViewById(R.id.mainlayout).getBackground());
    }

    /**
     * Builds the expected text as 24-hour HH:mm, then the English weekday, day number and month
     * name (for example 09:05, then the weekday and date), matching what the two views show joined
     * by a space.
     */
    private static String clock(Calendar cal) {
        return String.format(Locale.ROOT, "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
                + " " + new SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH).format(cal.getTime());
    }

    private static String shown(StartActivity lockScreen) {
        return ((TextView) lockScreen.findViewById(R.id.tv_time)).getText() + " "
                + ((TextView) lockScreen.findViewById(R.id.tv_date)).getText();
    }

    @Test
    public void opensFullScreenWithClockAndChosenBackgroundAndGun() {
        // From target 24 on, opening a world-writable preference file throws.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        // Reading the clock before and after opening brackets a minute rollover: the shown text
        // must equal one of the two readings.
        String before = clock(Calendar.getInstance());
        StartActivity lockScreen = openLockScreen();
        String after = clock(Calendar.getInstance());

        assertTrue(Arrays.asList(before, after).contains(shown(lockScreen)));
        assertTrue((lockScreen.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // With nothing stored, theme and gun both fall back to their first drawables.
        assertEquals(R.drawable.background1, backgroundOf(lockScreen));
        assertEquals(R.drawable.gunb1, resourceOf(lockScreen.gun.getBackground()));

        settings().edit().putInt("selecttheme", 7).putInt("selectgun", 3).commit();
        lockScreen = openLockScreen();
        assertEquals(R.drawable.background7, backgroundOf(lockScreen));
        assertEquals(R.drawable.gunb3, resourceOf(lockScreen.gun.getBackground()));

        // Values outside the picker range check the fallbacks: theme 10 is expected to show
        // background4, and gun 0 the first gun.
        settings().edit().putInt("selecttheme", 10).putInt("selectgun", 0).commit();
        lockScreen = openLockScreen();
        assertEquals(R.drawable.background4, backgroundOf(lockScreen));
        assertEquals(R.drawable.gunb1, resourceOf(lockScreen.gun.getBackground()));
    }

    @Test
    public void tapShootsThenClosesAndPlaysTheChosenSoundOnlyWhenSoundIsFalse() {
        StartActivity lockScreen = openLockScreen();
        // The tap starts the gun's TranslateAnimation and shows the blood view at once. With
        // "sound" unset no player starts, so the default is the silent case.
        lockScreen.findViewById(R.id.mainlayout).performClick();

        assertTrue(lockScreen.gun.getAnimation() instanceof TranslateAnimation);
        assertEquals(View.VISIBLE, lockScreen.blood.getVisibility());
        assertFalse(lockScreen.mediaPlayer1.isPlaying());
        // After 200 ms of looper time the delayed step has swapped in blood1, started the static
        // a_blood animation and changed the target's background, but the screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.drawable.blood1, resourceOf(lockScreen.blood.getDrawable()));
        assertTrue(StartActivity.a_blood.hasStarted());
        assertEquals(R.drawable.ter111, resourceOf(lockScreen.tererist.getBackground()));
        assertFalse(lockScreen.isFinishing());
        // By 1100 ms in total the delayed close has run, so the close is scheduled somewhere after
        // the 200 ms step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(lockScreen.isFinishing());

        // With "sound" false, "soundselect" 3 picks mediaPlayer3. The four other numbered players
        // must stay silent, so the numbers map to players 1 to 5.
        settings().edit().putBoolean("sound", false).putInt("soundselect", 3).commit();
        lockScreen = openLockScreen();
        lockScreen.findViewById(R.id.mainlayout).performClick();
        assertTrue(lockScreen.mediaPlayer3.isPlaying());
        for (MediaPlayer other : new MediaPlayer[] {lockScreen.mediaPlayer1, lockScreen.mediaPlayer2,
                lockScreen.mediaPlayer4, lockScreen.mediaPlayer5}) {
            assertFalse(other.isPlaying());
        }
    }

    @Test
    public void timeTickRefreshesTheClockUntilTheScreenIsDestroyedWhichReleasesThePlayers() {
        // The controller is kept so that destroy() can be driven later in the test.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity lockScreen = controller.get();
        TextView time = lockScreen.findViewById(R.id.tv_time);
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);

        // Blanking the view first proves that the tick, not the initial setup, wrote the time.
        time.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(tick);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the HH:mm shape is checked, since the minute may change while the test runs.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));

        // Destroying must release all six players, and END is the shadow state after release(); it
        // must also unregister the tick receiver.
        controller.destroy();
        for (MediaPlayer player : new MediaPlayer[] {lockScreen.mediaPlayer, lockScreen.mediaPlayer1,
                lockScreen.mediaPlayer2, lockScreen.mediaPlayer3, lockScreen.mediaPlayer4, lockScreen.mediaPlayer5}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        // After destroy, a tick must leave the blank view untouched, which shows the receiver is
        // gone.
        time.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(tick);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", time.getText().toString());
    }

    @Test
    public void backIsIgnoredHomeClosesAndMenuAndSearchStayShut() {
        StartActivity lockScreen = openLockScreen();
        // Back is swallowed and the screen stays open. onMenuOpened and onSearchRequested answer
        // false, so neither the options panel nor search appears.
        lockScreen.onBackPressed();
        assertFalse(lockScreen.isFinishing());
        assertFalse(lockScreen.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null));
        assertFalse(lockScreen.onSearchRequested());

        // The direct onKeyDown call stands in for a HOME press; it must report the key as handled
        // and close the screen.
        assertTrue(lockScreen.onKeyDown(KeyEvent.KEYCODE_HOME,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertTrue(lockScreen.isFinishing());
    }

    @Test
    public void sentToBackgroundOnlyWhenAnotherAppIsOnTop() {
        StartActivity lockScreen = openLockScreen();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.baseActivity = new ComponentName(lockScreen, StartActivity.class);
        // setTasks supplies the running-task list the activity inspects. With this app's activity
        // as the top task's base, the answer must be false.
        shadowOf(lockScreen.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(top));
        assertFalse(lockScreen.isApplicationSentToBackground(lockScreen));

        // The same task object is changed in place, so the next call sees another package's
        // activity on top and must answer true.
        top.baseActivity = new ComponentName("com.example.other", "com.example.other.Main");
        assertTrue(lockScreen.isApplicationSentToBackground(lockScreen));
    }
}
