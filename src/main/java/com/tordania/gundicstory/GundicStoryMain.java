/*
 * Main menu of the app. onCreate binds every tappable view and setEvents attaches one click
 * handler to each: most start another screen of the app, and two open web pages through
 * ACTION_VIEW. Back asks for confirmation before finishing, and destroying this screen empties the
 * app's cache directory.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;

public class GundicStoryMain extends Activity {

    private static final String TAG = GundicStoryMain.class.getSimpleName();

	/* ImageButton · Img 개발자 정의 ---------------------------------------------*/
	private ImageView mImg_top100;
	
	/**
	 * Several entries are plain ImageViews rather than buttons; setOnClickListener makes them
	 * clickable all the same.
	 */
	private ImageView mImg_btn_app;
	private ImageView mImg_btn_gundic_story;
	private ImageView mImg_btn01;
	private ImageView mImg_gundic;
	private ImageButton mIbtn_webtoon;
	private ImageButton mIbtn_ecard;
	private ImageButton mIbtn_essay;
	private ImageButton mIbtn_review;
	private ImageView mImg_btn02;

	/* Substantive Code Init -----------------------------------------------------*/
	
	/* Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mImg_top100 = (ImageView) findViewById(R.id.img_top100);
		
		mImg_btn_gundic_story = (ImageView) findViewById(R.id.img_btn_gundic_story);
		mImg_btn01 = (ImageView) findViewById(R.id.img_btn01);
		mImg_gundic = (ImageView) findViewById(R.id.img_gundic);

		mIbtn_webtoon = (ImageButton) findViewById(R.id.ibtn_webtoon);
		mIbtn_ecard = (ImageButton) findViewById(R.id.ibtn_ecard);
		mIbtn_essay = (ImageButton) findViewById(R.id.ibtn_essay);
		mIbtn_review = (ImageButton) findViewById(R.id.ibtn_review);
		
		mImg_btn02 = (ImageView) findViewById(R.id.img_btn02);
		
		mImg_btn_app = (ImageView) findViewById(R.id.img_btn_app);
		
		/* 건딕스토리 개발자 ImageView 각각 EventHandler 등록 */
		setEvents();
	}

	/* methods ------------------------------------------------------------------*/

	/* ImageView 각각 EventHandler 적용
	 * - parameter · return
	*/
	private void setEvents() {
		// Each handler builds an explicit Intent to one screen; this menu does not finish, so
		// closing the child returns here.
		mIbtn_review.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, Review.class);
				startActivity(intent);
				
			}
		});
		
		mIbtn_essay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, Essay.class);
				startActivity(intent);
			}
		});
		
		mIbtn_ecard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, Ecard.class);
				startActivity(intent);
				
			}
		});

		mImg_top100.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, Top100.class);
				startActivity(intent);
				
			}
		});
		
		
		mIbtn_webtoon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, Webtoon.class);
				startActivity(intent);
				
			}
		});
		
		mImg_btn02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, Epliogue.class);
				startActivity(intent);
				
			}
		});
		
		// Hands the address to whichever app the system picks to handle web links.
		mImg_btn_gundic_story.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.cyworld.com/gundics");  
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(intent);
			}
		});
		
		mImg_btn01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.studio.example");  
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
                startActivity(intent);
			}
		});
		
		mImg_gundic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, Gundigi.class);
				startActivity(intent);
			}
		});
		
		
		mImg_btn_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GundicStoryMain.this, AppAbout.class);
				startActivity(intent);
			}
		});
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Intercepts Back to show a confirmation dialog instead of closing at once.
		switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:         // 백 버튼 눌렀을 경우
                new AlertDialog.Builder(this).setTitle("종료").setMessage("종료하시겠습니까?")
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button finishes the screen; finish leads to
                            // onDestroy and with it the cache clearing.
                            GundicStoryMain.this.finish();
                        }}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button does nothing itself; the dialog closes on its
                            // own after the click.
                            return;
                        }}).show();
                break;
	    }
	    // Only Back is taken here; every other key (volume and the rest) goes on to the default handling.
	    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
    
    // 어플이 종료되는 시점에서 캐쉬를 삭제
    private void clearApplicationCache(File dir) {
        // A null argument means start at the app's cache directory; recursive calls always pass a
        // real directory.
        if(dir==null){
            dir = getCacheDir();
        }
        if(dir==null){
            return;
        }

        // listFiles returns null for a path it cannot list; reading its length then throws and the
        // empty catch ends this call quietly.
        File[] children = dir.listFiles();
        try {
            // Files are deleted but directories are only emptied, so the folder tree remains; each
            // recursive call has its own catch, so a failure inside one subfolder does not stop
            // the rest of this loop.
            for(int i=0;i<children.length;i++) {
                if(children[i].isDirectory())
                    clearApplicationCache(children[i]);
                else children[i].delete();
            }
        }
        catch(Exception e){}
    }
    
    //어플이 종료되는 시점에서 캐쉬를 삭제
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Runs each time this activity is destroyed and clears the cache shared by every screen of
        // the app.
        clearApplicationCache(null);
    }
}
