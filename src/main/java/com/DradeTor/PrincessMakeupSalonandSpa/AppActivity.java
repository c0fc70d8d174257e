/*
 * Game activity that registers an NDKReciever for native messages once the engine has built its
 * view. It also holds a connectivity check and a load-then-show interstitial.
 */
package com.DradeTor.PrincessMakeupSalonandSpa;

import org.cocos2dx.lib.Cocos2dxActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppActivity extends Cocos2dxActivity {

	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidNDKHelper.SetNDKReciever(new NDKReciever(this));
	}

	public boolean isConnectingToInternet(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A null active network counts as offline, as when there is no connection at all.
		return info != null && info.isConnected();
	}

	public void interAdLoader() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void displayInterstitial() {
		// This does nothing if interAdLoader has not run yet or its ad has not loaded.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
