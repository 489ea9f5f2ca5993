/*
 * Shows the about screen and lets the user flip between two background images: each of the two
 * buttons sets one image, hides itself and shows the other button, so the pair works as a
 * two-state toggle. The home button closes the screen.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class AppAbout extends Activity {

	private ImageButton mIbtn_gohome;
    private ImageButton mIbtn_thankyou;
    private ImageButton mIbtn_app_about;
    private ImageView mImg_app_about;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_about);

        mImg_app_about = (ImageView) findViewById(R.id.img_app_about);
		mIbtn_gohome = (ImageButton) findViewById(R.id.ibtn_gohome);
        mIbtn_thankyou = (ImageButton) findViewById(R.id.ibtn_thankyou);
		mIbtn_app_about = (ImageButton) findViewById(R.id.ibtn_app_about);
        
        // Must run after the findViewById calls, since the listeners use these button and image
        // fields.
        setEvents();
	}
	
	/* ImageButton 들 EventHandler 적용 · 공통처리
	 * - parameter · return
	*/
	private void setEvents() {
		mIbtn_gohome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mIbtn_thankyou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches to the thanks image; hiding this button and showing the other keeps one
				// of the two visible, as long as the layout starts with one shown.
				mImg_app_about.setBackgroundResource(R.drawable.bg_thankyou);
                mIbtn_thankyou.setVisibility(View.GONE);
                mIbtn_app_about.setVisibility(View.VISIBLE);
			}
		});
		
		mIbtn_app_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mImg_app_about.setBackgroundResource(R.drawable.bg_app_about);
                mIbtn_thankyou.setVisibility(View.VISIBLE);
                mIbtn_app_about.setVisibility(View.GONE);
			}
		});
	}
}
