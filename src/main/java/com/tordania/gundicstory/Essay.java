/*
 * Same flow for essays with a different XML file and title image: progress dialog, background
 * fetch and parse, adapter posted to the UI thread, and a row tap opens Viewer.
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

public class Essay extends Activity {
	
	private String mPage_url;
	
	private Dialog mDialog;

	/* 개발자 정의 변수 ------------------------------------------------------------*/

	private ArrayList<ListItemDTO> mListItems;

	private ListAdapter mAdapter;

	private ListView mList;

	/* Substantive Code Init -----------------------------------------------------*/

	private ImageButton mIbtn_gomain;
	
	/* Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.essay);
		
		mIbtn_gomain = (ImageButton) findViewById(R.id.ibtn_gomain);
        mList = (ListView) findViewById(R.id.list);
		
		// Listeners go on before any data arrives; the list has no rows until the adapter is set,
		// so the item listener cannot fire early.
		setEvents();

        mDialog = new Dialog(this, R.style.NewDialog);
        mDialog.addContentView(new ProgressBar(this), new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog.show();

		new Thread() {
        	public void run() {
        		super.run();
        		mPage_url = "http://content.example/gundigi/essayurls.xml";
        		// Network and parsing run here, off the UI thread; errors are logged inside
        		// infoParxer and give a shorter or empty list instead of an exception.
        		mListItems = Util.infoParxer(mPage_url);

                // 목록 화면 갱신
	    		runOnUiThread(new Runnable(){
	    	        public void run(){
	    	    		mAdapter = new ListAdapter(Essay.this, mListItems, R.layout.list_row);
	    	    		mList.setAdapter(mAdapter);
                        // Dismissed only after setAdapter, so the spinner covers the whole load,
                        // an empty result included.
                        mDialog.dismiss();
	    	        }
	    	    });
            }
        }.start();
	}
	
	/* methods ------------------------------------------------------------------*/
	
	private void setEvents() {
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				Intent intent = new Intent(Essay.this, Viewer.class);
				intent.putExtra(Viewer.KEY_INDEX, pos);
                // Passes the file address rather than the parsed items, together with the tapped
                // position.
                intent.putExtra(Viewer.KEY_URL, mPage_url);
                // The title drawable is the only extra that differs from the e-card screen.
                intent.putExtra(Viewer.KEY_TITLE_IMG, R.drawable.img_essay_title);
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
