/* Stand-in for the AdMob SDK (not served here): a full-screen ad that loads at once and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once; AdMob loads in the background and may fail.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.d("InterstitialAd", "Shown: " + adUnitId);
		loaded = false;
	}
}
