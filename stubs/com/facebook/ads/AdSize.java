// Stand-in for the Facebook ad SDK, which this project can't have: banner sizes.
package com.facebook.ads;

public enum AdSize {
	BANNER_320_50
}
