/*
 * Checks the three info pages Epliogue, Gundigi and AppAbout with one helper. Each page has a
 * background view and a pair of buttons: tapping one sets its background drawable, hides it and
 * shows the other. The home button finishes the page.
 */
package com.tordania.gundicstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/* Info pages (job 7) */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

	/**
	 * bgId is the background view; firstBg and secondBg are the drawables expected after tapping
	 * firstId and secondId.
	 */
	private void switches(Class<? extends Activity> screen, int bgId, int firstId, int firstBg, int secondId, int secondBg) {
		Activity page = Robolectric.setupActivity(screen);
		View bg = page.findViewById(bgId);
		View first = page.findViewById(firstId);
		View second = page.findViewById(secondId);

		first.performClick();
		// Support.resId tells which drawable resource the background was made from.
		assertEquals(firstBg, Support.resId(bg.getBackground()));
		assertEquals(View.GONE, first.getVisibility());
		assertEquals(View.VISIBLE, second.getVisibility());

		second.performClick();
		assertEquals(secondBg, Support.resId(bg.getBackground()));
		assertEquals(View.VISIBLE, first.getVisibility());
		assertEquals(View.GONE, second.getVisibility());

		page.findViewById(R.id.ibtn_gohome).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void eachButtonSwitchesTheBackgroundAndSwapsTheButtons() {
		switches(Epliogue.class, R.id.img_epliogue, R.id.ibtn_say, R.drawable.bg_gundigi_say,
				R.id.ibtn_epliogue, R.drawable.bg_epliogue);
		switches(Gundigi.class, R.id.img_gundigi_about, R.id.ibtn_brains, R.drawable.bg_brains,
				R.id.ibtn_about, R.drawable.bg_gundic);
		switches(AppAbout.class, R.id.img_app_about, R.id.ibtn_thankyou, R.drawable.bg_thankyou,
				R.id.ibtn_app_about, R.drawable.bg_app_about);
	}
}
