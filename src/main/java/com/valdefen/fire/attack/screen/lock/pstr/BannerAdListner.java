/*
 * Relays a banner's load event as an empty message on the handler passed in, so the reaction runs
 * on that handler's thread; no other ad callback is overridden.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Banner callback: once the banner has loaded, sends message 121 through the handler, which shows
 * the banner container.
 */
public class BannerAdListner extends AdListener {
	Handler handler;

	public BannerAdListner(Context context, Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		// The message carries no data and is sent once per successful load, so a banner that
		// reloads sends 121 again.
		handler.sendEmptyMessage(121);
	}
}
