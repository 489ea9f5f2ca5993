/*
 * Stand-in for the ad service's banner view: the ad service can't be had here, so this view shows
 * no ad. It is what the viewer layout inflates and what Viewer asks for ads; it serves none.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the SDK's version fetches a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	public void stopLoading() {
	}

	public void destroy() {
	}
}
