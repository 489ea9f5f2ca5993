/*
 * Shows the placeholder at once, fetches the bitmap through Util.getImage on a thread of its own,
 * and posts the result back to the main looper, since the view may only be changed there.
 */
package com.tordania.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.tordania.gundicstory.R;

/**
 * 목록 행의 미리보기 이미지를 UI 스레드 밖에서 받아 행의 ImageView에 넣는다. 받기 전이나 받지 못하면
 * img_nophoto를 보인다. 재사용된 행은 마지막으로 받은 URL의 이미지만 보인다.
 */
public class ImageDownloader {

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public void download(final String url, final ImageView imageView) {
		// Set before the thread starts, so a later call on the same view replaces it and wins the
		// check.
		imageView.setTag(url);
		imageView.setImageResource(R.drawable.img_nophoto);

		new Thread() {
			public void run() {
				super.run();
				final Bitmap bitmap = new Util().getImage(url);

				mHandler.post(new Runnable() {
					public void run() {
						// 그 사이 다른 URL을 받은 행에는 넣지 않는다.
						if (bitmap != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}.start();
	}
}
