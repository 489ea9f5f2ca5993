/*
 * Shows the intro screen for two seconds, then decides whether to open GundicStoryMain. The
 * background thread only schedules the work on mHandler, so the delayed Runnable runs on the UI
 * thread, where it can show dialogs and start activities. If the mobile network is connected or
 * connecting and the saved "ckb_view" flag is false, a dialog asks first. Confirming saves the
 * checkbox state and continues, while cancelling just finishes this screen. In every other case
 * the app goes straight to the main screen.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

public class Intro extends Activity {
	
	/**
	 * Created while the activity is constructed, so this handler is tied to the UI thread and runs
	 * its posted Runnables there.
	 */
	private Handler mHandler = new Handler();
	private SharedPreferences mPref;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.intro);
		
		mPref = getSharedPreferences("pref", Context.MODE_PRIVATE);
		mThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 뒤로 가서 닫힌 뒤에는 2초 뒤의 일을 하지 않는다
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Finishing after startActivity takes the intro off the back stack, so Back from the main
	 * screen does not come back here.
	 */
	private void gotoMain() {
		Intent intent = new Intent(Intro.this,
				GundicStoryMain.class);
		startActivity(intent);
		finish();
	}
	
	private Thread mThread = new Thread() {
		public void run() {
			super.run();
			mHandler.postDelayed(new Runnable() {
				public void run() {
					ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			        NetworkInfo di = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			        // Devices without a mobile radio report no mobile network info
			        boolean isMobile = di != null && di.isConnectedOrConnecting();
			        if(isMobile){
			        	// Once this flag is stored as true, the dialog is skipped on every later
			        	// launch that finds a mobile connection.
			        	if (mPref.getBoolean("ckb_view", false)){
			        		gotoMain();
			        	}else{
			        		LayoutInflater inflater = LayoutInflater.from(Intro.this);
							final View layout = inflater.inflate(R.layout.dialog_layout, null);
							final CheckBox ckb_view = (CheckBox) layout.findViewById(R.id.ckb_view);
						
							new AlertDialog.Builder(Intro.this)
								.setTitle("3G\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0")
								.setView(layout)
								.setPositiveButton("확인", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										SharedPreferences.Editor edit = mPref.edit();
										edit.putBoolean("ckb_view", ckb_view.isChecked());
										edit.commit();
										gotoMain();
									}
								})
								.setNegativeButton("취소", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										finish();
									}
								})
								.show();
			        	}
			        }else{
			        	gotoMain();
			        }
				}
			}, 2000);
		}
	};

}
