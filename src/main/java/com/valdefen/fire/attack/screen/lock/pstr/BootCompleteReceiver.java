/*
 * Starts LockScreenService when a broadcast arrives, unless the stored "checkboxPref" flag has
 * been set to false; a flag that has never been stored counts as enabled.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences boot_prefs=context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
		// With a default of true, a fresh install starts the service without any setting having
		// been saved.
		Boolean Starting_check = boot_prefs.getBoolean("checkboxPref", true);
		if (Starting_check) {
			context.startService(new Intent(context, LockScreenService.class));
		}
				
	}

}
