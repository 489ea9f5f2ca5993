/*
 * Tests the launcher screen Intro. It must wait at least two seconds, then open GundicStoryMain
 * and finish. When the mobile network is connected, it asks first in a dialog, and once OK saves
 * the dialog's checkbox, later starts no longer ask. Cancel closes Intro without opening anything,
 * and Back during the wait stops the pending start.
 */
package com.tordania.gundicstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CheckBox;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/* Start (job 1) */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	private final Application mApp = RuntimeEnvironment.getApplication();

	/**
	 * Gives Robolectric's ConnectivityManager a mobile network that is connected or not. Connected
	 * is what makes Intro ask; disconnected is the case the tests call Wi-Fi.
	 */
	private void onMobile(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, connected));
	}

	/* 런처가 여는 화면을 띄우고, 인트로 화면 2초 뒤의 일을 기다린다 */
	private Intro launch(final boolean dialog) throws Exception {
		// Also checks that the manifest makes Intro the launch activity, by resolving the
		// package's launch intent.
		Intent launcher = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
		assertEquals(Intro.class.getName(), launcher.getComponent().getClassName());
		final Intro intro = Robolectric.buildActivity(Intro.class, launcher).setup().get();
		long start = SystemClock.uptimeMillis();
		// Waits for whichever this launch expects, the dialog or a started activity. Support.until
		// moves the looper clock 100 ms a round, so the two-second delay is reached in looper
		// time.
		Support.until(() -> dialog ? ShadowAlertDialog.getLatestAlertDialog() != null
				: shadowOf(intro).peekNextStartedActivity() != null);
		// SystemClock here follows Robolectric's looper clock, so this measures the delay Intro
		// scheduled, not real time.
		assertTrue(SystemClock.uptimeMillis() - start >= 2000);
		return intro;
	}

	private void opensHome(Intro intro) {
		assertEquals(GundicStoryMain.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}

	@Test
	public void onWifiHomeOpensAfterTwoSeconds() throws Exception {
		onMobile(false);
		opensHome(launch(false));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void onMobileOkSavesTheBoxAndOpensHomeThenNoMoreDialog() throws Exception {
		onMobile(true);
		Intro intro = launch(true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		((CheckBox) dialog.findViewById(R.id.ckb_view)).setChecked(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(intro.getMainLooper()).idle();
		assertTrue(mApp.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("ckb_view", false));
		opensHome(intro);

		// A second launch must go straight home. The latest dialog is still the first one, so no
		// new dialog was made.
		opensHome(launch(false));
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void onMobileCancelClosesIntro() throws Exception {
		onMobile(true);
		Intro intro = launch(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(intro.getMainLooper()).idle();
		assertTrue(intro.isFinishing());
		assertNull(shadowOf(intro).getNextStartedActivity());
		assertFalse(mApp.getSharedPreferences("pref", Context.MODE_PRIVATE).contains("ckb_view"));
	}

	@Test
	public void backDuringTheIntroOpensNothing() throws Exception {
		onMobile(false);
		ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup();
		// 2초 뒤의 일이 예약된 뒤에 뒤로 가기
		Support.until(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// Runs well past the two seconds, so a start that survived destroy would show up here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
