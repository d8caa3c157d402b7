/*
 * Lets the user pick one of nine guns. A tap on image bomb1 through bomb9 saves the matching
 * number, 1 to 9, under "selectgun" in the "SettingPreference" file, the same file that stores the
 * background choice. It then shows a toast and closes the screen sliding right. Pressing back
 * leaves the stored value untouched.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

public class SelectBomb extends Activity {
	/**
	 * Assigned in onCreate ahead of the listeners, so every tap handler sees it already set.
	 */
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbomb);
		// The entry slides left, and each exit below slides right to match.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		prefs = this.getSharedPreferences(
				"SettingPreference", Context.MODE_PRIVATE);
		// A missing id in the layout makes findViewById return null, and the setOnClickListener
		// call on that view then throws.
		ImageView bomb1 = (ImageView) findViewById(R.id.bomb1);
		ImageView bomb2 = (ImageView) findViewById(R.id.bomb2);
		ImageView bomb3 = (ImageView) findViewById(R.id.bomb3);
		ImageView bomb4 = (ImageView) findViewById(R.id.bomb4);
		ImageView bomb5 = (ImageView) findViewById(R.id.bomb5);
		ImageView bomb6 = (ImageView) findViewById(R.id.bomb6);
		ImageView bomb7 = (ImageView) findViewById(R.id.bomb7);
		ImageView bomb8 = (ImageView) findViewById(R.id.bomb8);
		ImageView bomb9 = (ImageView) findViewById(R.id.bomb9);

		Toast.makeText(this, "Tap to select Gun", Toast.LENGTH_SHORT).show();
		// The nine handlers are identical except for the stored number. For example, bomb1 writes
		// 1, bomb4 writes 4 and bomb9 writes 9.
		bomb1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// getApplicationContext supplies a context here because this inside the anonymous
				// class is the listener, not the activity.
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				// A fresh editor per tap; the put below has no effect until commit.
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selectgun", 1);
				// commit blocks until the value is written, so the choice is saved before the
				// activity is finished.
				editor.commit();
				// Closes this screen; the following transition call picks the slide-right exit
				// animation for it.
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		
		bomb2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selectgun", 2);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

		bomb3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selectgun", 3);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

		bomb4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selectgun", 4);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

		bomb5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selectgun", 5);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

		bomb6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				// Only one number is kept: a later selection overwrites whatever "selectgun" held
				// before.
				editor.putInt("selectgun", 6);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});


		bomb7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selectgun", 7);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

			bomb8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selectgun", 8);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

			bomb9.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Gun Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				// The last image stores 9, the highest value this screen writes to "selectgun".
				editor.putInt("selectgun", 9);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

	}

	/**
	 * Nothing here reads "selectgun", so this class only ever writes the choice.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed has finished the activity, giving a back exit the same
		// slide-right animation as a selection.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
}
