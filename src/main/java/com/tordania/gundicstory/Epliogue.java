/*
 * Shows the epilogue screen with a two-state toggle: the say button switches to the gundigi-say
 * background, the epliogue button switches back, and each hides itself while showing the other.
 * The home button closes the screen.
 */
package com.tordania.gundicstory;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Epliogue extends Activity {

	private ImageButton mIbtn_gohome;
    private ImageButton mIbtn_epliogue;
    private ImageButton mIbtn_say;
    private ImageView mImg_epliogue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.epliogue);

        mImg_epliogue = (ImageView) findViewById(R.id.img_epliogue);
		mIbtn_gohome = (ImageButton) findViewById(R.id.ibtn_gohome);
        mIbtn_say = (ImageButton) findViewById(R.id.ibtn_say);
		mIbtn_epliogue = (ImageButton) findViewById(R.id.ibtn_epliogue);
        
        // Called last, after every field the listeners use is assigned.
        setEvents();
	}
	
	/* ImageButton 들 EventHandler 적용 · 공통처리
	 * - parameter · return
	*/
	private void setEvents() {
		// finish returns to whichever screen started this one.
		mIbtn_gohome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Swaps in the second image and hands the visible slot to the epliogue button, whose
		// handler undoes both changes.
		mIbtn_say.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mImg_epliogue.setBackgroundResource(R.drawable.bg_gundigi_say);
                mIbtn_say.setVisibility(View.GONE);
                mIbtn_epliogue.setVisibility(View.VISIBLE);
			}
		});
		
		mIbtn_epliogue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mImg_epliogue.setBackgroundResource(R.drawable.bg_epliogue);
                mIbtn_say.setVisibility(View.VISIBLE);
                mIbtn_epliogue.setVisibility(View.GONE);
			}
		});
	}
}
