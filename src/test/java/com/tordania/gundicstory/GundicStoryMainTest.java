/*
 * Drives the home screen GundicStoryMain under Robolectric. Every tile click must start its own
 * screen's activity, and two buttons must open web pages through ACTION_VIEW intents. The back key
 * must ask before quitting, and a quit must also empty the cache directory, nested folders
 * included.
 */
package com.tordania.gundicstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/* Home screen (job 2) */
@RunWith(RobolectricTestRunner.class)
public class GundicStoryMainTest {

	@Test
	public void tilesOpenTheirScreensAndPages() {
		GundicStoryMain main = Robolectric.setupActivity(GundicStoryMain.class);
		// tiles[i] must open screens[i], so the two arrays are kept in the same order.
		int[] tiles = { R.id.ibtn_review, R.id.ibtn_essay, R.id.ibtn_ecard, R.id.img_top100, R.id.ibtn_webtoon,
				R.id.img_btn02, R.id.img_gundic, R.id.img_btn_app };
		Class<?>[] screens = { Review.class, Essay.class, Ecard.class, Top100.class, Webtoon.class,
				Epliogue.class, Gundigi.class, AppAbout.class };
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			// getNextStartedActivity consumes the intent, so each click is checked against its own
			// start and not against an earlier one.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		main.findViewById(R.id.img_btn_gundic_story).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.cyworld.com/gundics", page.getDataString());
		main.findViewById(R.id.img_btn01).performClick();
		page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.studio.example", page.getDataString());
	}

	@Test
	public void backAsksAndQuittingEmptiesTheCache() throws Exception {
		ActivityController<GundicStoryMain> controller = Robolectric.buildActivity(GundicStoryMain.class).setup();
		GundicStoryMain main = controller.get();
		// One file at the cache top and one in a subfolder, to show that the clean-up descends
		// into folders.
		File dir = new File(main.getCacheDir(), "img");
		dir.mkdirs();
		File top = new File(main.getCacheDir(), "a.tmp");
		File nested = new File(dir, "b.tmp");
		top.createNewFile();
		nested.createNewFile();

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the button click posted to the main looper before checking whether the
		// activity is finishing.
		shadowOf(main.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(main.getMainLooper()).idle();
		assertTrue(main.isFinishing());

		// The files are only expected to be gone after destroy, not as soon as finishing starts.
		controller.pause().stop().destroy();
		assertFalse(top.exists());
		assertFalse(nested.exists());
	}
}
