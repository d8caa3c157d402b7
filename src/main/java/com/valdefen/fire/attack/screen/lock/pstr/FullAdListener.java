/*
 * Turns a failed ad load's error code into a short text kept in errorReason; the loaded, opened,
 * closed and left-application callbacks do nothing.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class FullAdListener extends AdListener{
	public Context mContext;
	/**
	 * Holds the reason for the latest failure. A code not matched below leaves the previous text
	 * in place.
	 */
	String errorReason = "";

	public FullAdListener(Context context){
		mContext = context;
	}

	@Override
	public void onAdLoaded() { }

	@Override
	public void onAdFailedToLoad(int error){
		switch(error) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break;
		}
	}
	@Override
	public void onAdOpened() { }

	@Override
	public void onAdClosed() { }

	@Override
	public void onAdLeftApplication(){}
}
