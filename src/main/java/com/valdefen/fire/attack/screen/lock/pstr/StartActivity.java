/*
 * Full-screen activity that shows a themed background, a gun image, a clock and ads; one tap
 * anywhere on the main layout plays a chosen sound, animates the gun and blood images and closes
 * the activity 1100 ms later. onCreate reads the theme, gun and sound choices from the
 * "SettingPreference" file. An ad counter kept in the activity's own preferences decides when an
 * interstitial is loaded. The clock is filled once by TimeAndDateSetter, and a TimeChangeReceiver
 * gets the same two views and is registered for the minute tick. onDestroy unregisters that
 * receiver and releases the six media players and the banner.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class StartActivity extends Activity {

    private TextView tvTime, tvDate;
    private RelativeLayout mainlayout;
    SharedPreferences prefs;
    LinearLayout tererist;
    Handler bannerHandler;
    ImageView blood, gun;

    InterstitialAd interstitialAd;
    /**
     * Screen size in pixels, static and written only inside the tap handler, so both stay 0 until
     * the first tap.
     */
    public static int height;
    public static int width;
    public static Animation a_blood;
    public static Animation a_gun;
    MediaPlayer mediaPlayer, mediaPlayer1, mediaPlayer2, mediaPlayer3,
            mediaPlayer4, mediaPlayer5;
    SharedPreferences preferences;

    AdView adView;
    FrameLayout adBar;
    private TimeChangeReceiver timeChangeReceiver;
    public Bitmap clockBitmap;
    /**
     * Guards the unregister call in onDestroy; it is set only after registerReceiver has returned
     * in onCreate.
     */
    private boolean isTimeReceiverRegistered;

    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        adBar = (FrameLayout) findViewById(R.id.adBar);
        if (isNetworkAvailable()) {
            LoadBannerAd(adBar);
        }

        // Reads the ad counter, which is 0 when never stored, and writes it back; both branches
        // store the value just read, so the key exists from here on.
        int counter = showPreferences("clickedForAD");
        if (counter == 0) {
            SavePreferences("clickedForAD", 0);
        } else {
            SavePreferences("clickedForAD", counter);
        }
        // Runs after the counter write above, because loadFullScreenAd reads that key, increments
        // it and may reset it.
        loadFullScreenAd();


        prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        blood = (ImageView) findViewById(R.id.blood);
        tererist = (LinearLayout) findViewById(R.id.tererist);

        gun = (ImageView) findViewById(R.id.gun);

        a_blood = AnimationUtils.loadAnimation(this, R.anim.blood_zoom);
        a_gun = AnimationUtils.loadAnimation(this, R.anim.gun_fire);

        mediaPlayer1 = MediaPlayer.create(StartActivity.this, R.raw.sound1);
        mediaPlayer2 = MediaPlayer.create(StartActivity.this, R.raw.sound2);
        mediaPlayer3 = MediaPlayer.create(StartActivity.this, R.raw.sound3);
        mediaPlayer4 = MediaPlayer.create(StartActivity.this, R.raw.sound4);
        mediaPlayer5 = MediaPlayer.create(StartActivity.this, R.raw.sound5);

        mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
        // Theme numbers 1 to 9 pick a background. A missing key reads as 1, and any other value
        // falls back to background4.
        if (prefs.getInt("selecttheme", 1) == 1) {
            mainlayout.setBackgroundResource(R.drawable.background1);
        } else if (prefs.getInt("selecttheme", 1) == 2) {
            mainlayout.setBackgroundResource(R.drawable.background2);
        } else if (prefs.getInt("selecttheme", 1) == 3) {
            mainlayout.setBackgroundResource(R.drawable.background3);
        } else if (prefs.getInt("selecttheme", 1) == 4) {
            mainlayout.setBackgroundResource(R.drawable.background4);
        } else if (prefs.getInt("selecttheme", 1) == 5) {
            mainlayout.setBackgroundResource(R.drawable.background5);
        } else if (prefs.getInt("selecttheme", 1) == 6) {
            mainlayout.setBackgroundResource(R.drawable.background6);
        } else if (prefs.getInt("selecttheme", 1) == 7) {
            mainlayout.setBackgroundResource(R.drawable.background7);
        } else if (prefs.getInt("selecttheme", 1) == 8) {
            mainlayout.setBackgroundResource(R.drawable.background8);
        } else if (prefs.getInt("selecttheme", 1) == 9) {
            mainlayout.setBackgroundResource(R.drawable.background9);
        } else {
            mainlayout.setBackgroundResource(R.drawable.background4);
        }

        // Gun numbers 1 to 9 pick the gun image. A missing key reads as 1, and any other value
        // uses gunb1.
        if (prefs.getInt("selectgun", 1) == 1) {
            gun.setBackgroundResource(R.drawable.gunb1);
        } else if (prefs.getInt("selectgun", 1) == 2) {
            gun.setBackgroundResource(R.drawable.gunb2);
        } else if (prefs.getInt("selectgun", 1) == 3) {
            gun.setBackgroundResource(R.drawable.gunb3);
        } else if (prefs.getInt("selectgun", 1) == 4) {
            gun.setBackgroundResource(R.drawable.gunb4);
        } else if (prefs.getInt("selectgun", 1) == 5) {
            gun.setBackgroundResource(R.drawable.gunb5);
        } else if (prefs.getInt("selectgun", 1) == 6) {
            gun.setBackgroundResource(R.drawable.gunb6);
        } else if (prefs.getInt("selectgun", 1) == 7) {
            gun.setBackgroundResource(R.drawable.gunb7);
        } else if (prefs.getInt("selectgun", 1) == 8) {
            gun.setBackgroundResource(R.drawable.gunb8);
        } else if (prefs.getInt("selectgun", 1) == 9) {
            gun.setBackgroundResource(R.drawable.gunb9);
        } else {
            gun.setBackgroundResource(R.drawable.gunb1);
        }

        mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sound plays only when "sound" is stored as false; it defaults to true, so no
                // sound plays until a value is saved. "soundselect" 1 to 5 picks the player, and
                // any other value uses the first.
                if (!prefs.getBoolean("sound", true)) {

                    if (prefs.getInt("soundselect", 1) == 1) {
                        mediaPlayer1.start();
                    } else if (prefs.getInt("soundselect", 1) == 2) {
                        mediaPlayer2.start();
                    } else if (prefs.getInt("soundselect", 1) == 3) {
                        mediaPlayer3.start();
                    } else if (prefs.getInt("soundselect", 1) == 4) {
                        mediaPlayer4.start();
                    } else if (prefs.getInt("soundselect", 1) == 5) {
                        mediaPlayer5.start();
                    } else {
                        mediaPlayer1.start();
                    }
                }
                blood.setVisibility(View.VISIBLE);

                // Size is measured on every tap. The gun slides by width+20 and height+20 pixels,
                // past the bottom-right corner, in 100 ms; on a 1080x1920 screen the offset is
                // 1100 by 1940.
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                width = size.x;
                height = size.y;
                TranslateAnimation animationflag = new TranslateAnimation(0, width + 20, 0,
                        height + 20);
                animationflag.setDuration(100);
                gun.startAnimation(animationflag);

                Handler bloodstart = new Handler();
                // At 200 ms, after the 100 ms gun slide has ended, the blood image is set and
                // zoomed, and tererist switches to its hit background.
                bloodstart.postDelayed(new Runnable() {
                    public void run() {
                        blood.setImageResource(R.drawable.blood1);
                        blood.startAnimation(a_blood);
                        tererist.setBackgroundResource(R.drawable.ter111);
                    }
                }, 200);
                Handler afinish = new Handler();
                // Closes the activity 1100 ms after the tap, which leaves about 900 ms for the
                // blood animation to show.
                afinish.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1100);

            }
        });
        preferences = getSharedPreferences("AUTHENTICATION_FILE_NAME", MODE_PRIVATE);
        // A sixth player on sound5 that onDestroy releases along with the five tap sounds.
        mediaPlayer = MediaPlayer.create(StartActivity.this, R.raw.sound5);

        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDate = (TextView) findViewById(R.id.tv_date);

        Typeface face = Typeface.createFromAsset(getAssets(), "abc.ttf");
        Typeface face1 = Typeface.createFromAsset(getAssets(), "VERDANA.TTF");

        tvTime.setTextColor(Color.WHITE);
        tvTime.setTextSize(60);
        tvDate.setTypeface(face1);
        tvDate.setTextSize(17);
        tvDate.setTextColor(Color.WHITE);

        // ACTION_TIME_TICK is sent once per minute and only reaches receivers registered at
        // runtime, which is why it is registered here.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        timeChangeReceiver = new TimeChangeReceiver(tvTime, tvDate);
        registerReceiver(timeChangeReceiver, intentFilter);

        isTimeReceiverRegistered = true;
        // Ticks arrive only when the minute changes, so the views are filled now; otherwise they
        // would wait up to a minute for text.
        TimeAndDateSetter tdSetter = new TimeAndDateSetter(tvTime, tvDate);
        tdSetter.setTimeAndDate();
    }


    /**
     * Returns true only when the base activity of the most recent running task belongs to another
     * package. It returns false for an empty list, for the same package, or when any exception is
     * swallowed.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).baseActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the home key is handled: it closes the activity and consumes the
        // event. Every other key goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_HOME:
                    finish();
                    System.out.println("Home clicked....");
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The empty body swallows the back key; the tap handler closes the activity instead.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Returning false keeps the options menu from opening.
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        // Returning false cancels the search request.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, hence the flag check.
        if (isTimeReceiverRegistered) {
            unregisterReceiver(timeChangeReceiver);
        }
        mediaPlayer.release();
        mediaPlayer1.release();
        mediaPlayer2.release();
        mediaPlayer3.release();
        mediaPlayer4.release();
        mediaPlayer5.release();
        // adView exists only if a network was available in onCreate.
        if (adView != null) {
            adView.destroy();
        }

    }

    /**
     * Checks only the active network; null means there is no network, so no banner is built.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void LoadBannerAd(FrameLayout frame) {
        // The callback runs on the thread that created the handler, here the main thread, so it
        // may touch views. Message code 121 shows the ad bar. Returning false lets
        // Handler.handleMessage run as well.
        bannerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    adBar.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        // The listener receives bannerHandler, which is how code 121 can reach the callback above.
        adView.setAdListener(new BannerAdListner(this, bannerHandler));

        // The banner is wrapped to its own size and centered horizontally in the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL);

        frame.addView(adView, params);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        System.out.println("admob called");
    }


    /**
     * Writes to the activity's own preference file from getPreferences, which is separate from
     * "SettingPreference". commit writes synchronously on the calling thread.
     */
    private void SavePreferences(String key, int value) {
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns 0 for a key that was never stored.
     */
    private int showPreferences(String key) {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    /**
     * Each creation of the activity increments clickedForAD. An interstitial is loaded when the
     * count equals InterstitialInterval.max, or a value freshly drawn by randInt(min, max), and
     * then the count is reset to 0. If max were 5, the fifth creation since the last reset always
     * loads one. An earlier count does so only if it matches the draw.
     */
    private void loadFullScreenAd() {
        int counter = showPreferences("clickedForAD");
        counter++;
        SavePreferences("clickedForAD", counter);
        if (counter == InterstitialInterval.max || counter == InterstitialInterval.randInt(InterstitialInterval.min, InterstitialInterval.max)) {
            SavePreferences("clickedForAD", 0);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(
                    R.string.admob_intersitials));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new FullAdListener(this) {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shows the interstitial as soon as it loads, over this screen. A load failure
                    // does nothing more and is not retried.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);


                }
            });
        }
    }
}
