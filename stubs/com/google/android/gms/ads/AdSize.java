/* Stand-in for the AdMob SDK (not served here): a banner's height in dp; its width is the width it is given. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

	/**
	 * Fixed at 50 dp; AdMob's smart banner is 32, 50 or 90 dp by screen height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	private final int height;

	private AdSize(int height) {
		this.height = height;
	}

	public int getHeightInPixels(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}
}
