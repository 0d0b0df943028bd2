// Stand-in for the Facebook ad SDK, which this project can't have: banner sizes in dp.
package com.facebook.ads;

public enum AdSize {
	BANNER_320_50(320, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
