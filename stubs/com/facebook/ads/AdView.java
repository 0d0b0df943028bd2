// Stand-in for the Facebook ad SDK, which this project can't have: a banner view that loads no
// ad and reaches no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}
}
