// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loading only marks the
// ad as loaded, and showing it clears that mark.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
