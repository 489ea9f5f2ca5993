/*
 * Lists the Top 100 feed. onCreate shows a spinner dialog, then reads and parses the feed through
 * Util.infoParxer on a worker thread. Back on the UI thread it wraps the items in a ListAdapter
 * and dismisses the dialog. A tapped row opens Viewer with the row's position, the same feed URL
 * and the Top 100 title image, so Viewer can find the article by its index in that feed. The home
 * button only finishes the screen.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.tordania.common.ListAdapter;
import com.tordania.common.ListItemDTO;
import com.tordania.common.Util;

import java.util.ArrayList;

public class Top100 extends Activity {

	private ImageButton mIbtn_gomain;
	private ListView mList;
	private ArrayList<ListItemDTO> mListItems;
	private ListAdapter mAdapter;
	private Dialog mDialog;
	/**
	 * Set by the worker before it posts the adapter. Any row click needs rows, and so the adapter,
	 * so the click always sees this value.
	 */
	private String mPage_url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top100);
		mIbtn_gomain = (ImageButton) findViewById(R.id.ibtn_gomain);
		mList = (ListView) findViewById(R.id.list);
		setEvents();
		
		mDialog = new Dialog(Top100.this, R.style.NewDialog);
		mDialog.addContentView(new ProgressBar(Top100.this), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mDialog.show();
		
		new Thread() {
			public void run() {
				super.run();
				mPage_url = "http://content.example/gundigi/top100urls.xml";
				mListItems = Util.infoParxer(mPage_url);
				
				runOnUiThread(new Runnable() {
					public void run() {
						// Built inside runOnUiThread because the ListView may only be changed on
						// the UI thread; until then the list has no adapter and no rows.
						mAdapter = new ListAdapter(Top100.this, mListItems, R.layout.list_row);
						mList.setAdapter(mAdapter);
						mDialog.dismiss();
					}
				});
			}
		}.start();
	}
	
	private void setEvents() {
		// 리스트 이벤트 처리
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				Intent intent = new Intent(Top100.this, Viewer.class);
				intent.putExtra(Viewer.KEY_INDEX, pos);
				intent.putExtra(Viewer.KEY_URL, mPage_url);
				intent.putExtra(Viewer.KEY_TITLE_IMG, R.drawable.img_top100_title);
				startActivity(intent);
			}
		});
		
		mIbtn_gomain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 목록을 읽는 중에 닫히면 진행 다이얼로그도 닫는다
		mDialog.dismiss();
	}
}
