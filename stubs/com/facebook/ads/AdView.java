// Stand-in for the Facebook ad SDK, which this project can't have: a banner view of the given
// size that loads no ad and reaches no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.adSize = adSize;
	}

	public void loadAd() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
