/*
 * Forwards every broadcast it receives to one TimeAndDateSetter built around the two clock views,
 * so each delivery rewrites both views.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Registered by StartActivity for ACTION_TIME_TICK: rewrites the clock views once a minute.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

	private TimeAndDateSetter tdSetter;

	public TimeChangeReceiver(TextView tvTime, TextView tvDate) {
		tdSetter = new TimeAndDateSetter(tvTime, tvDate);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is not checked, so any broadcast this receiver is registered for refreshes
		// the clock.
		tdSetter.setTimeAndDate();
	}
}
