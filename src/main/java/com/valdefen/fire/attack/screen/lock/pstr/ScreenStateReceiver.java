/*
 * Opens StartActivity when the screen turns off or boot completes. The public static wasScreenOn
 * flag records the last screen-on or screen-off broadcast.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {
	public static boolean wasScreenOn = true;
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
			wasScreenOn = false;
			Intent i = new Intent(context, StartActivity.class);
			// A receiver's context is not an activity, so starting an activity from it needs a new
			// task.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(i);
		}
		else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
			wasScreenOn = true;
		}
		else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
			Intent i = new Intent(context, StartActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(i);
		}
	}


}
