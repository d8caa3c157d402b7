/*
 * Lets the user pick one of nine backgrounds. A tap on image t1 through t9 saves the matching
 * number, 1 to 9, under "selecttheme" in the "SettingPreference" file. It then shows a toast and
 * closes the screen with a slide-right animation. Leaving with the back key uses the same
 * animation and saves nothing.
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

public class SelectBackground extends Activity {
	/**
	 * Opened in onCreate before any listener is attached, so it is set by the time a tap handler
	 * runs.
	 */
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbackground);
		// This slide-left entry animation is mirrored by the slide-right exit used on every way
		// out.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		prefs = this.getSharedPreferences(
				"SettingPreference", Context.MODE_PRIVATE);
		// Each id must exist in the inflated layout; otherwise findViewById returns null and the
		// setOnClickListener call below throws.
		ImageView t1 = (ImageView) findViewById(R.id.t1);
		ImageView t2 = (ImageView) findViewById(R.id.t2);
		ImageView t3 = (ImageView) findViewById(R.id.t3);
		ImageView t4 = (ImageView) findViewById(R.id.t4);
		ImageView t5 = (ImageView) findViewById(R.id.t5);
		ImageView t6 = (ImageView) findViewById(R.id.t6);
		ImageView t7 = (ImageView) findViewById(R.id.t7);
		ImageView t8 = (ImageView) findViewById(R.id.t8);
		ImageView t9 = (ImageView) findViewById(R.id.t9);
		Toast.makeText(this, "Tap to select Background", Toast.LENGTH_SHORT).show();
		// All nine handlers follow one pattern and differ only in the number written. For example,
		// t1 stores 1, t5 stores 5 and t9 stores 9.
		t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inside the anonymous listener, this refers to the listener rather than the
				// activity, so a context is taken from getApplicationContext.
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				// A fresh editor is made for each tap, and nothing is stored until commit.
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selecttheme", 1);
				// commit writes synchronously and returns after the write, so the choice is stored
				// before finish closes the screen.
				editor.commit();
				// finish closes this screen, and the transition call right after it sets the
				// animation for that exit.
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		
			t2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selecttheme", 2);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

		t3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selecttheme", 3);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		
		
			t4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selecttheme", 4);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
			t5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selecttheme", 5);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});


		
		
			t6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				// Taps on different images are not merged: the single "selecttheme" key holds only
				// the most recent number.
				editor.putInt("selecttheme", 6);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		
		
			t7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selecttheme", 7);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		
		
			t8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putInt("selecttheme", 8);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});

		
			t9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Background Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs
						.edit();
				// The last image maps to 9, the top of the 1 to 9 range this screen writes.
				editor.putInt("selecttheme", 9);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
		
	}

	/**
	 * This class never reads "selecttheme" back; it only writes it.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Comes after super.onBackPressed, which finishes the activity, so the slide-right exit
		// plays just as it does after a selection.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
}
