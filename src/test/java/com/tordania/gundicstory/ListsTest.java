/*
 * Opens each feed list from its home tile and waits through Support.until for the worker to fill
 * and lay out the list. It then checks the row titles against the test feeds. It also checks that
 * the second row opens Viewer with index 1, the feed URL and the title image, and that the home
 * button finishes. Other tests cover a missing feed giving an empty list, row previews arriving or
 * staying on img_nophoto, Webtoon's character page swap, and leaving mid-load closing the progress
 * dialog.
 */
package com.tordania.gundicstory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/* Feed lists (job 3), Top100, row previews (job 4), Webtoon's character page (job 5) */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/**
	 * A fresh feed server for each test, on the proxy port the app's HTTP goes through; see
	 * Support.Feeds.
	 */
	@Rule
	public final Support.Feeds mFeeds = new Support.Feeds();

	/* 피드를 다 읽어 행이 그려질 때까지 기다린다; 진행 다이얼로그는 닫혀 있어야 한다 */
	private ListView loaded(Activity screen) throws Exception {
		final ListView list = (ListView) screen.findViewById(R.id.list);
		// isLayoutRequested turning false means the rows for the new adapter have been laid out,
		// so getChildAt can find them.
		Support.until(() -> list.getAdapter() != null && !list.isLayoutRequested());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return list;
	}

	@SuppressWarnings("unchecked")
	private void listsFeed(int tile, String url, int titleImg, String... titles) throws Exception {
		GundicStoryMain main = Robolectric.setupActivity(GundicStoryMain.class);
		main.findViewById(tile).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		// Builds the screen from the very intent the tile sent, so its component and extras come
		// from GundicStoryMain, not from the test.
		Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(open.getComponent().getClassName()),
				open).setup().get();
		ListView list = loaded(screen);

		// getChildCount counts only the rows that were laid out; with the short test feeds, that
		// is every row.
		String[] shown = new String[list.getChildCount()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = ((TextView) list.getChildAt(i).findViewById(R.id.lbl_titleName)).getText().toString();
		}
		assertArrayEquals(titles, shown);

		// Position 1, the second row, so a wrong index that happens to match a first row or a
		// default cannot pass.
		shadowOf(list).performItemClick(1);
		Intent viewer = shadowOf(screen).getNextStartedActivity();
		assertEquals(Viewer.class.getName(), viewer.getComponent().getClassName());
		assertEquals(1, viewer.getIntExtra(Viewer.KEY_INDEX, -1));
		assertEquals(url, viewer.getStringExtra(Viewer.KEY_URL));
		assertEquals(titleImg, viewer.getIntExtra(Viewer.KEY_TITLE_IMG, 0));

		screen.findViewById(R.id.ibtn_gomain).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void eachListShowsItsFeedInOrderAndOpensViewer() throws Exception {
		listsFeed(R.id.ibtn_essay, Support.FEEDS + "essayurls.xml", R.drawable.img_essay_title, "에세이 하나", "Essay two", "에세이 셋");
		listsFeed(R.id.ibtn_ecard, Support.FEEDS + "ecardurls.xml", R.drawable.img_ecard_title, "봄 카드", "여름 카드");
		// 세 번째 기사에 NAME이 없다: 그 앞의 기사만 남는다
		listsFeed(R.id.ibtn_review, "http://files.example/gundigi/reciewurls.xml", R.drawable.img_review_title,
				"리뷰 하나", "리뷰 둘");
		listsFeed(R.id.ibtn_webtoon, Support.FEEDS + "webtoonurls.xml", R.drawable.img_webtoon_title, "웹툰 1화", "웹툰 2화");
		listsFeed(R.id.img_top100, Support.FEEDS + "top100urls.xml", R.drawable.img_top100_title, "Top 1", "Top 2");
	}

	@Test
	public void aFeedTheServerLacksGivesAnEmptyList() throws Exception {
		// 이 폴더에는 피드가 없다: 서버는 404로 답한다
		mFeeds.serve("src/test/java");
		// The server now answers 404 for Essay's feed. The screen must still finish loading, with
		// an adapter of no rows.
		assertEquals(0, loaded(Robolectric.setupActivity(Essay.class)).getAdapter().getCount());
	}

	/**
	 * True only once the row's preview is a bitmap of the given size; the placeholder counts as
	 * not loaded yet.
	 */
	private static boolean holds(ListView list, int row, int width, int height) {
		Drawable shown = ((ImageView) list.getChildAt(row).findViewById(R.id.img_preview)).getDrawable();
		if (Support.resId(shown) == R.drawable.img_nophoto) {
			return false;
		}
		Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
		return bitmap.getWidth() == width && bitmap.getHeight() == height;
	}

	@Test
	public void eachRowShowsItsPreviewOrNoPhoto() throws Exception {
		final ListView list = loaded(Robolectric.setupActivity(Essay.class));
		// img/p1.png is 6x4, img/p2.png 5x7; the third row's preview is not on the server
		Support.until(() -> holds(list, 0, 6, 4) && holds(list, 1, 5, 7));
		ImageView third = (ImageView) list.getChildAt(2).findViewById(R.id.img_preview);
		assertEquals(R.drawable.img_nophoto, Support.resId(third.getDrawable()));
	}

	@Test
	public void characterButtonSwapsTheListForTheCharacterPage() {
		Webtoon webtoon = Robolectric.setupActivity(Webtoon.class);
		View page = webtoon.findViewById(R.id.layout_bg);
		View list = webtoon.findViewById(R.id.list);
		View character = webtoon.findViewById(R.id.ibtn_character);
		View back = webtoon.findViewById(R.id.ibtn_list);

		character.performClick();
		assertEquals(View.VISIBLE, page.getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.GONE, character.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());

		back.performClick();
		assertEquals(View.GONE, page.getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.VISIBLE, character.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
	}

	@Test
	public void leavingWhileTheFeedLoadsClosesTheDialog() throws Exception {
		// The server accepts connections but never answers, so every screen is destroyed while its
		// worker still waits on the feed.
		mFeeds.hold();
		for (Class<? extends Activity> screen : Arrays.asList(Essay.class, Ecard.class, Review.class, Webtoon.class,
				Top100.class)) {
			// Goes from setup straight to destroy, so onDestroy runs while the dialog is still up.
			Robolectric.buildActivity(screen).setup().pause().stop().destroy();
			assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
		}
	}
}
