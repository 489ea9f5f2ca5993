/*
 * Shows a list of entries parsed from a fixed XML address and opens the viewer for the one tapped.
 * onCreate binds the views, shows a progress dialog, wires the listeners through setEvents, then
 * parses on a background thread. That thread stores the address and the parsed items, then
 * switches to the UI thread to build the adapter and close the dialog. Two buttons swap between a
 * background scroll view and the list.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.tordania.common.ListAdapter;
import com.tordania.common.ListItemDTO;
import com.tordania.common.Util;

import java.util.ArrayList;

public class Webtoon extends Activity {
	
	public static final String Tag = Webtoon.class.getSimpleName();

	private ImageButton mIbtn_gomain, mIbtn_character, mIbtn_list;
	
	private ListAdapter mAdapter;
	
	private Dialog mDialog;
	private ScrollView mLayout_bg;
	private ListView mList;
	
	private ArrayList<ListItemDTO> mListItems;
	
	private String mPage_url; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webtoon);
		
		mLayout_bg = (ScrollView) findViewById(R.id.layout_bg);
		mIbtn_gomain = (ImageButton) findViewById(R.id.ibtn_gomain);
		mIbtn_character = (ImageButton) findViewById(R.id.ibtn_character);
		mIbtn_list = (ImageButton) findViewById(R.id.ibtn_list);
		mList = (ListView) findViewById(R.id.list);
		
		// The progress dialog stays up until the list has its adapter, or the screen closes.
		mDialog = new Dialog(Webtoon.this, R.style.NewDialog);
		mDialog.addContentView(new ProgressBar(Webtoon.this), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mDialog.show();
		
		// Listeners can be wired before parsing ends because a row click can only happen once the
		// adapter has rows.
		setEvents();
		
		new Thread(){
			@Override
			public void run() {
				super.run();
				mPage_url = "http://content.example/gundigi/webtoonurls.xml";
				// Parsing runs on this worker thread so the UI thread is not blocked while the
				// list is read.
				mListItems = Util.infoParxer(mPage_url);
				
				// The adapter and the dialog are views, so they are only touched from the UI
				// thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdapter = new ListAdapter(Webtoon.this, mListItems, R.layout.list_row);
						mList.setAdapter(mAdapter);
						
						mDialog.dismiss();
					}
				});
			}
		}.start();
	}

	private void setEvents() {
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
				Log.d(Tag, "pos = " + pos);
				
				Intent intent = new Intent(Webtoon.this, Viewer.class);
				intent.putExtra(Viewer.KEY_INDEX, pos);
				// mPage_url is assigned before the adapter is set, so it is already filled by the
				// time a row can be tapped.
				intent.putExtra(Viewer.KEY_URL, mPage_url);
				intent.putExtra(Viewer.KEY_TITLE_IMG, R.drawable.img_webtoon_title);
				startActivity(intent);
			}
			
		});
		
		
		mIbtn_gomain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mIbtn_character.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each swap handler sets all four visibilities, so the result does not depend on
				// which view was showing before.
				mLayout_bg.setVisibility(View.VISIBLE);
				mIbtn_character.setVisibility(View.GONE);
				mIbtn_list.setVisibility(View.VISIBLE);
				mList.setVisibility(View.GONE);
			}
		});
		
		mIbtn_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLayout_bg.setVisibility(View.GONE);
				mIbtn_list.setVisibility(View.GONE);
				mIbtn_character.setVisibility(View.VISIBLE);
				mList.setVisibility(View.VISIBLE);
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
