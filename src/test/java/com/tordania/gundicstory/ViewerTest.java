/*
 * Tests Viewer against the essay test feed. Viewer opens the article at the given index and loads
 * a page that refers to that article's images into its WebView. Before, Next and Fast move through
 * the feed, and the buttons hide where there is nowhere to go. Menu toggles full screen, and a tip
 * dialog shows until Negative dismisses it. Landscape hides the ad without recreating the
 * activity.
 */
package com.tordania.gundicstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/* Viewer (job 6), on the essay feed: e1a.png e1b.png, e2.png, e3.png */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	@Rule
	public final Support.Feeds mFeeds = new Support.Feeds();

	private ActivityController<Viewer> open(int index) {
		return open(index, "essayurls.xml");
	}

	private ActivityController<Viewer> open(int index, String feed) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Viewer.class)
				.putExtra(Viewer.KEY_INDEX, index)
				.putExtra(Viewer.KEY_URL, Support.FEEDS + feed)
				.putExtra(Viewer.KEY_TITLE_IMG, R.drawable.img_essay_title);
		// setup runs create, start and resume, so the tip dialog is already up when open returns.
		return Robolectric.buildActivity(Viewer.class, intent).setup();
	}

	/* 웹뷰에 그 기사의 페이지가 실리기를 기다렸다가, 웹뷰가 하듯 로딩 끝을 알린다 */
	private void shows(Viewer viewer, final String... images) throws Exception {
		final WebView web = (WebView) viewer.findViewById(R.id.webview);
		Support.until(() -> {
			ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
			for (String image : images) {
				// Matches on the img src URL, so the page must point at each image's path on the
				// feed server.
				if (page == null || !page.data.contains("src=\"" + Support.FEEDS + image + "\"")) {
					return false;
				}
			}
			return true;
		});
		// Robolectric's WebView does not call onPageFinished by itself, so the test calls it on
		// the client Viewer set.
		shadowOf(web).getWebViewClient().onPageFinished(web, null);
	}

	private void buttons(Viewer viewer, int before, int next) {
		assertEquals(before, viewer.findViewById(R.id.ibtn_before).getVisibility());
		assertEquals(next, viewer.findViewById(R.id.ibtn_next).getVisibility());
	}

	private void menu(Viewer viewer) {
		viewer.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
	}

	@Test
	public void beforeNextAndFastMoveThroughTheFeed() throws Exception {
		Viewer viewer = open(1).get();
		assertEquals(R.drawable.img_essay_title,
				Support.resId(((ImageView) viewer.findViewById(R.id.img_title)).getDrawable()));
		shows(viewer, "e2.png");
		buttons(viewer, View.VISIBLE, View.VISIBLE);

		// Before moves to a higher index: from 1 to 2, the last article, where Before hides as
		// INVISIBLE, so the layout keeps its place.
		viewer.findViewById(R.id.ibtn_before).performClick();
		shows(viewer, "e3.png");
		buttons(viewer, View.INVISIBLE, View.VISIBLE);

		viewer.findViewById(R.id.ibtn_next).performClick();
		shows(viewer, "e2.png");
		// Next counts down from 2 to 1 to 0, and at 0 Next hides. Article 0 has two images, and
		// both must appear.
		viewer.findViewById(R.id.ibtn_next).performClick();
		shows(viewer, "e1a.png", "e1b.png");
		buttons(viewer, View.VISIBLE, View.INVISIBLE);

		// Fast jumps straight to the last article, index 2 here.
		viewer.findViewById(R.id.ibtn_fast).performClick();
		shows(viewer, "e3.png");
		buttons(viewer, View.INVISIBLE, View.VISIBLE);

		viewer.findViewById(R.id.ibtn_list).performClick();
		assertTrue(viewer.isFinishing());
	}

	/* 기사가 하나뿐인 피드, 아직 읽는 중인 피드, 읽지 못한 피드 */
	@Test
	public void buttonsLeadOnlyToArticlesTheFeedHolds() throws Exception {
		// With a single article both buttons hide, since there is nowhere to move in either
		// direction.
		Viewer one = open(0, "oneurls.xml").get();
		shows(one, "o1.png");
		buttons(one, View.INVISIBLE, View.INVISIBLE);

		mFeeds.hold();
		Viewer loading = open(0).get();
		// While the feed never arrives, neither Fast nor a full-screen round trip may bring up
		// buttons for articles not yet known.
		loading.findViewById(R.id.ibtn_fast).performClick();
		menu(loading);
		menu(loading);
		buttons(loading, View.INVISIBLE, View.INVISIBLE);

		// The served folder holds no feed, so the server answers 404. Viewer must drop its spinner
		// and keep both buttons hidden, even after Fast and the menu.
		mFeeds.serve("src/test/java");
		Viewer failed = open(0).get();
		final View progress = failed.findViewById(R.id.progress_large);
		Support.until(() -> progress.getVisibility() == View.INVISIBLE);
		failed.findViewById(R.id.ibtn_fast).performClick();
		assertEquals(View.INVISIBLE, progress.getVisibility());
		menu(failed);
		menu(failed);
		buttons(failed, View.INVISIBLE, View.INVISIBLE);
	}

	@Test
	public void tipShowsUntilDontShowAgain() {
		open(0);
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(tip.isShowing());
		tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After Positive the tip shows again on the next open; only Negative stops it.
		shadowOf(Looper.getMainLooper()).idle();

		open(0);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(tip, again);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		open(0);
		// No newer dialog was made, so the third open showed no tip.
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuTogglesFullScreenAndLandscapeHidesTheAd() throws Exception {
		ActivityController<Viewer> controller = open(0);
		Viewer viewer = controller.get();
		shows(viewer, "e1a.png");
		View top = viewer.findViewById(R.id.layout_topView);
		View ad = viewer.findViewById(R.id.adView);

		viewer.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(View.GONE, top.getVisibility());
		assertEquals(View.GONE, ad.getVisibility());
		buttons(viewer, View.INVISIBLE, View.INVISIBLE);
		assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		viewer.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(View.VISIBLE, top.getVisibility());
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Leaving full screen brings back only the buttons that apply: at index 0, Before shows
		// and Next stays hidden.
		buttons(viewer, View.VISIBLE, View.INVISIBLE);
		assertFalse((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// The activity is the same instance, so Viewer handles the rotation itself and is not
		// recreated; that needs the configuration change declared for it in the manifest.
		assertSame(viewer, controller.get());
		assertEquals(View.GONE, ad.getVisibility());
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertEquals(View.VISIBLE, ad.getVisibility());
	}
}
