/*
 * Robolectric tests of the ad flow on the lock screen. The banner bar fills and shows when a
 * network is present, and stays empty and gone without one. Each opening of StartActivity counts
 * up "clickedForAD" until it reaches InterstitialInterval.max, which shows an interstitial.
 * FullAdListener turns load error codes into reason text. The ads come from the stub library,
 * which answers loads with blank ads posted to the main looper.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import static com.valdefen.fire.attack.screen.lock.pstr.StartActivityTest.openLockScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerBarShowsOnceTheBannerLoadsAndStaysHiddenOffline() {
        FrameLayout adBar = openLockScreen().findViewById(R.id.adBar);
        assertTrue(adBar.getChildAt(0) instanceof AdView);
        // The stub posts onAdLoaded to the main looper, and that post has run by the time setup()
        // returns, so message 121 has already made the bar visible.
        assertEquals(View.VISIBLE, adBar.getVisibility());

        // With no active network info the app sees no connection, so the next opening adds no
        // AdView and leaves the bar GONE.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        adBar = openLockScreen().findViewById(R.id.adBar);
        assertEquals(0, adBar.getChildCount());
        assertEquals(View.GONE, adBar.getVisibility());
    }

    @Test
    public void everyOpeningCountsAndReachingMaxShowsAnInterstitial() {
        StartActivity lockScreen = openLockScreen();
        // getPreferences uses the activity's own file, not "SettingPreference". A first opening
        // stores 1 there, and below the threshold no interstitial is created.
        assertEquals(1, lockScreen.getPreferences(Context.MODE_PRIVATE).getInt("clickedForAD", -1));
        assertNull(lockScreen.interstitialAd);

        // Seeding max - 1 (4 with the default max of 5) makes this opening reach max. The counter
        // is expected to reset to 0 and an InterstitialAd to exist.
        lockScreen.getPreferences(Context.MODE_PRIVATE).edit()
                .putInt("clickedForAD", InterstitialInterval.max - 1).commit();
        lockScreen = openLockScreen();
        assertEquals(0, lockScreen.getPreferences(Context.MODE_PRIVATE).getInt("clickedForAD", -1));
        assertNotNull(lockScreen.interstitialAd);
        // The stub's show() logs one line under the "InterstitialAd" tag, so exactly one entry
        // means it was shown once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void failedLoadKeepsItsReasonAndAnUnknownCodeKeepsTheLastOne() {
        FullAdListener listener = new FullAdListener(RuntimeEnvironment.getApplication());
        // Codes 0 to 3 are AdRequest's ERROR_CODE constants, in order, so each pass replaces the
        // previous reason.
        String[] reasons = {"Internal error", "Invalid request", "Network Error", "No fill"};
        for (int code = 0; code < reasons.length; code++) {
            listener.onAdFailedToLoad(code);
            assertEquals(reasons[code], listener.errorReason);
        }
        // An unmapped code such as 42 must leave errorReason as the last value, here "No fill"
        // from code 3.
        listener.onAdFailedToLoad(42);
        assertEquals("No fill", listener.errorReason);
    }
}
