/*
 * Shared test helpers. Feeds is a JUnit rule that points the app's HTTP traffic, through the
 * http.proxyPort system property, at either a local ContentServer or a socket that never answers.
 * until pumps the paused main looper until a condition holds. resId tells which resource a
 * drawable came from.
 */
package com.tordania.gundicstory;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import server.ContentServer;

/**
 * 테스트 공용: 피드 서버(프록시로 연결), 일꾼 스레드 기다리기.
 */
final class Support {

	static final String FEEDS = "http://content.example/gundigi/";

	/* 테스트마다 피드 서버를 프록시 포트에서 띄운다 (기본: 테스트의 피드 src/test/content) */
	static class Feeds extends ExternalResource {

		private HttpServer mServer;
		private ServerSocket mHeld;

		@Override
		protected void before() throws IOException {
			serve("src/test/content");
		}

		@Override
		protected void after() {
			try {
				stop();
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}

		void serve(String folder) throws IOException {
			stop();
			// Needs the http.proxyPort system property: Integer.getInteger gives null when it is
			// unset, and unboxing that null throws.
			mServer = ContentServer.start(Paths.get(folder), Integer.getInteger("http.proxyPort"));
		}

		/* 연결은 받되 답하지 않는다: 피드를 읽는 일꾼은 다음 serve()나 테스트 끝까지 끝나지 않는다 */
		void hold() throws IOException {
			stop();
			mHeld = new ServerSocket(Integer.getInteger("http.proxyPort"));
		}

		/**
		 * Closes whichever kind is up, so serve and hold can replace each other and the port is
		 * free before the next bind.
		 */
		private void stop() throws IOException {
			if (mServer != null) {
				mServer.stop(0);
				mServer = null;
			}
			if (mHeld != null) {
				mHeld.close();
				mHeld = null;
			}
		}
	}

	/* 메인 루퍼를 100ms씩 돌리며 조건이 설 때까지 기다린다 (실제 시간 10초까지) */
	static void until(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Looper time moves 100 ms a round while real time bounds the wait, because worker
			// threads run on real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (done.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}
}
