/*
 * Shows the gundigi introduction and toggles between two background images: the brains button
 * switches to the brains image, the about button back to the gundic image, and each hides itself
 * while showing the other. The home button closes the screen.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Gundigi extends Activity {

	private ImageButton mIbtn_gohome;
    private ImageButton mIbtn_about;
    private ImageButton mIbtn_brains;
    private ImageView mImg_gundigi_about;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gundigi);

        mImg_gundigi_about = (ImageView) findViewById(R.id.img_gundigi_about);
		mIbtn_gohome = (ImageButton) findViewById(R.id.ibtn_gohome);
        mIbtn_brains = (ImageButton) findViewById(R.id.ibtn_brains);
		mIbtn_about = (ImageButton) findViewById(R.id.ibtn_about);
        
        // Runs after all four views are looked up, since the listeners read those fields.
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
		
		mIbtn_brains.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setBackgroundResource sets the view background, not its image source, so any src
				// image from the layout would draw on top of it.
				mImg_gundigi_about.setBackgroundResource(R.drawable.bg_brains);
                mIbtn_brains.setVisibility(View.GONE);
                mIbtn_about.setVisibility(View.VISIBLE);
			}
		});
		
		mIbtn_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mImg_gundigi_about.setBackgroundResource(R.drawable.bg_gundic);
                mIbtn_about.setVisibility(View.GONE);
                mIbtn_brains.setVisibility(View.VISIBLE);
			}
		});
	}
}
