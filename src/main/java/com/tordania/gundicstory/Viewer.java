/*
 * Shows one entry of a parsed list as generated HTML in a WebView, with before, next and last
 * buttons, a menu-key fullscreen toggle and a banner ad. The intent supplies the start index, the
 * list address and a title image. onCreate parses the list on a background thread, then calls
 * setWebPageIndex on the UI thread. Each load passes through MyWebViewClient, which hides the
 * navigation buttons when a page starts and shows the ones allowed for mIndex when it finishes.
 * mIndex, mListItems and mFullScreen are the state shared by the buttons, the key handler and the
 * client.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tordania.common.ListItemDTO;
import com.tordania.common.Util;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

public class Viewer extends Activity {
	
	private static final String TAG = Viewer.class.getSimpleName();
	public static final String KEY_INDEX = "index";
	public static final String KEY_URL = "url";
	public static final String KEY_TITLE_IMG = "title_img";
	private ImageView mImg_title;
	private ImageButton mIbtn_list, mIbtn_fast, mIbtn_before, mIbtn_next;
	private ProgressBar mProgress;
	private WebView mWebview;
	/**
	 * This stays null until the background parse finishes; setBtnVisibility and the fast button
	 * both test for that.
	 */
	private ArrayList<ListItemDTO> mListItems = null;
	/**
	 * Current position in mListItems, moved by the before, next and fast buttons and read when a
	 * page finishes loading.
	 */
	private int mIndex;
	/**
	 * True while the menu key has switched to fullscreen, with the top bar, buttons and ad hidden.
	 */
	private boolean mFullScreen = false;
	private RelativeLayout mLayout_topView;
	private AdRequest mADRequest;
	private AdView mADView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewer);
		mProgress = (ProgressBar) findViewById(R.id.progress_large);
		mImg_title = (ImageView) findViewById(R.id.img_title);
		mIbtn_list = (ImageButton) findViewById(R.id.ibtn_list);
		mIbtn_fast = (ImageButton) findViewById(R.id.ibtn_fast);
		mWebview = (WebView) findViewById(R.id.webview);
		mIbtn_before = (ImageButton) findViewById(R.id.ibtn_before);
		mIbtn_next = (ImageButton) findViewById(R.id.ibtn_next);
		mLayout_topView = (RelativeLayout) findViewById(R.id.layout_topView);
		mADView = (AdView) findViewById(R.id.adView);
		mADRequest = new AdRequest();
		
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.setWebViewClient(new MyWebViewClient());
		mWebview.setFocusable(false);
		mWebview.setHorizontalScrollBarEnabled(false);
		mWebview.setVerticalScrollBarEnabled(false);
		mWebview.getSettings().setUseWideViewPort(true);
		// A wide viewport with a 30 percent starting scale opens the generated page zoomed out.
		mWebview.setInitialScale(30);
		
		Intent intent = getIntent();
		mIndex = intent.getIntExtra(KEY_INDEX, 0);
		final String page_URL = intent.getStringExtra(KEY_URL);
		int title_img = intent.getIntExtra(KEY_TITLE_IMG, 0);
		
		Log.d(TAG,"mIndex = " + mIndex);
		Log.d(TAG,"page_URL = " + page_URL);
		Log.d(TAG,"title_img = " + title_img);
		
		setEvents();
		
		mImg_title.setImageResource(title_img);
		
		// 팁 다이얼로그
		showTipDialog();
		
		new Thread() {
			public void run() {
				super.run();
				mListItems = Util.infoParxer(page_URL);
				runOnUiThread(new Runnable() {
					public void run() {
						// 피드를 읽지 못했으면 보여줄 기사가 없다
						if(mListItems.isEmpty()){
							mProgress.setVisibility(View.INVISIBLE);
							return;
						}
						setWebPageIndex(mIndex);
					}
				});
			}
		}.start();
	}
	
	/**
	 * Chooses which of before and next to show for a position. With three entries, end is 2: index
	 * 0 shows only before, index 2 shows only next, and index 1 shows both. Both are hidden for a
	 * single entry (end 0), for a list not parsed yet (end -1), or for an index of -1. Callers
	 * pass -1 to hide both while a page loads.
	 */
	private void setBtnVisibility(int _index) {
		int start = 0;
		// 목록을 다 읽기 전이나 (메뉴로 전체보기를 켜고 끌 때) 읽지 못했을 때는 갈 기사가 없다
		int end = (mListItems == null) ? -1 : mListItems.size()-1;
		
		// 갈 기사가 없거나 하나뿐이면 앞뒤 버튼을 모두 감춘다
		if(_index<0 || end<=start){
			mIbtn_before.setVisibility(View.INVISIBLE);
	        mIbtn_next.setVisibility(View.INVISIBLE);
		}else if(start==_index){
			mIbtn_before.setVisibility(View.VISIBLE);
	        mIbtn_next.setVisibility(View.INVISIBLE);
		}else if(end==_index){
			mIbtn_before.setVisibility(View.INVISIBLE);
	        mIbtn_next.setVisibility(View.VISIBLE);
		}else{
			mIbtn_before.setVisibility(View.VISIBLE);
	        mIbtn_next.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Precondition: _index lies in 0..size-1, or get throws. The entry's image addresses are read
	 * on a worker thread. The UI thread then turns them into HTML with Util.creHtmlBody, loads it
	 * with no base URL and requests a new ad. The spinner shown here is hidden again in
	 * onPageFinished.
	 */
	private void setWebPageIndex(final int _index){
		mProgress.setVisibility(View.VISIBLE);
		
		new Thread() {
			public void run() {
				super.run();
				final String[] urls = mListItems.get(_index).imgURLs;
				runOnUiThread(new Runnable() {
					public void run() {
						mWebview.loadDataWithBaseURL(null, Util.creHtmlBody(urls), "text/html","utf-8",null);
						mADView.loadAd(mADRequest);
					}
				});
			}
		}.start();
	}
	
	/**
	 * 이벤트 리스너 모음
	 */
	private void setEvents() {
		mWebview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Log.d(TAG,"mWebview.setOnClickListener");
            }
        });
		
        mIbtn_before.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hiding both buttons first stops another tap from moving mIndex again until
				// onPageFinished restores them. At index 0 this is the button shown, so the
				// increment stays in range.
				setBtnVisibility(-1);
				setWebPageIndex(++mIndex);
			}
		});
        
        mIbtn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBtnVisibility(-1);
				// This button is shown only when mIndex is above 0, per setBtnVisibility, so the
				// decrement never goes below zero.
				setWebPageIndex(--mIndex);
			}
		});
        
        mIbtn_fast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 목록을 다 읽기 전이거나 읽지 못했으면 갈 기사가 없다
				if(mListItems == null || mListItems.isEmpty()){
					return;
				}
				// Jumps to the last entry; with five entries, mIndex becomes 4.
				mIndex = mListItems.size()-1;
				setWebPageIndex(mIndex);
			}
		});
        
        mIbtn_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void showTipDialog() {
		final SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Uses the same "pref" file as Intro. The tip keeps showing until the negative button
		// stores false.
		final boolean tip = pref.getBoolean("tip", true);
		
		if(tip){
			new AlertDialog.Builder(Viewer.this)
			.setTitle("어플Tip")
			.setMessage("1. 스맛폰을 가로로 눕혀서 보시면 가장 보기 좋아요.\n" +
					"2. 화면을 두번 톡톡치면 확대해서 볼수 있어요.\n" +
					"3. 메뉴버튼을 누르면 전체보기로 볼수 있어요.")
			.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			})
			.setNegativeButton("다시보지않기", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences.Editor edit = pref.edit();
					edit.putBoolean("tip", false);
					edit.commit();
				}
			}).show();
		}
	}

	// Hide the ad in landscape, show it in portrait
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		Log.d(TAG,"onConfigurationChanged");
		// Reads the orientation from the current resources. Orientations other than landscape and
		// portrait leave the ad as it was.
		final Configuration config = getResources().getConfiguration();
		
		if(config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		    mADView.setVisibility(View.GONE);
		}else if(config.orientation == Configuration.ORIENTATION_PORTRAIT) {
		    mADView.setVisibility(View.VISIBLE);
		}
	}
	
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(TAG,"shouldOverrideUrlLoading");
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Log.d(TAG,"onPageStarted");
			setBtnVisibility(-1);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.d(TAG,"onPageFinished url");
			// Reads mIndex, so the buttons match the position set by the click that started this
			// load.
			setBtnVisibility(mIndex);
			mProgress.setVisibility(View.INVISIBLE);
			mWebview.scrollTo(0, 0);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.d(TAG,"onReceivedError");
			Toast.makeText(Viewer.this, "로딩오류" + description, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * KEY 리스너 모음
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		
		// Back finishes the screen directly. Menu toggles fullscreen, and mFullScreen is flipped
		// only after the views are updated.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
	        finish();
			break;
		case KeyEvent.KEYCODE_MENU :
        	Log.d(TAG,"KeyEvent.KEYCODE_MENU");
        	
        	// Leaving fullscreen restores the buttons for mIndex, the top bar and the window flag.
        	// It shows the ad only outside landscape, the same rule onConfigurationChanged uses.
        	if(mFullScreen){
    			setBtnVisibility(mIndex);
        		mLayout_topView.setVisibility(View.VISIBLE);
        		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        		final Configuration config = getResources().getConfiguration();
        		
        		if(config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
        			mADView.setVisibility(View.VISIBLE);
        		}
        	}else{
        		// Entering fullscreen hides the navigation, the top bar and the ad, and sets
        		// FLAG_FULLSCREEN on the window.
        		setBtnVisibility(-1);
        		mLayout_topView.setVisibility(View.GONE);
        		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        		mADView.setVisibility(View.GONE);
        	}
        	mFullScreen = !mFullScreen;
        break;
		}
		
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops any ad request still loading once the screen is no longer visible.
		mADView.stopLoading();
	}

	// 액티비티 종료
	@Override
	protected void onDestroy() {
		// The ad view is released before the activity's own teardown.
		mADView.destroy();
		super.onDestroy();
	}
}
