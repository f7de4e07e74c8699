// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner that shows a
// plain placeholder once loaded and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
		setBackgroundColor(0xFF707070);
	}
}
