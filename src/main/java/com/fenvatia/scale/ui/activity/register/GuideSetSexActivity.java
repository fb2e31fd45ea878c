/*
 * Guide step that picks sex as code 1 (male) or 2 (female). Each tap writes the code to the user
 * object and persists it through UserManager.saveSex. A single onClick serves both images, the
 * back text and Next, told apart by view id. The chosen image is shown at full alpha and the other
 * at half. Next opens the height screen only when sexSelected is set, and otherwise shows a tip
 * toast.
 */
package com.fenvatia.scale.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class GuideSetSexActivity extends FenvatiaBaseActivity implements View.OnClickListener{
	public final String TAG = "GuideSetSexActivity";
	
	private ImageView femaleImage;
	private ImageView maleImage;
	private TextView backTextView;
	private Button nextButton;
	
	private MainApplication application;
	
	private UserBase userBean;
	/**
	 * Set true by either branch in onCreate, and onCreate forces the sex to 1 or 2 before those
	 * branches run.
	 */
	private boolean sexSelected = false;
	/**
	 * Codes stored on the user and through saveSex; 1 is male and 2 is female.
	 */
	private final short sexMale = 1;
	private final short sexFemale = 2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidesetsexactivity);
		ActivityStack.getInstance().addActivity(this);
		bindViews();
		userBean = UserManager.getUser(this);
		Logger.e("setsex", userBean.toString());
		// An unset sex defaults to male and is saved, so male is preselected on arrival and
		// Next works without a tap. A stored female choice is kept and shown.
		if (userBean.getSex() != sexMale && userBean.getSex() != sexFemale) {
			userBean.setSex((short) 1);
			UserManager.saveSex(this, 1);
		}
		short sex = userBean.getSex();
		// The selected image is at full alpha and the other is dimmed, so the stored choice is
		// visible on arrival.
		if (sex == sexMale) {
			femaleImage.setAlpha(0.5f); 
			maleImage.setAlpha(1f); 
			sexSelected = true;
		}else if (sex == sexFemale) {
			maleImage.setAlpha(0.5f); 
			femaleImage.setAlpha(1f);
			sexSelected = true;
		}
		bindListeners();
	}
	
	/**
	 * 绑定View事件
	 */
	private void bindViews() {
		femaleImage = (ImageView) findViewById(R.id.female_imageview);
		maleImage = (ImageView) findViewById(R.id.male_imageview);
		
		backTextView = (TextView) findViewById(R.id.back_textview);
		nextButton = (Button) findViewById(R.id.next_btn);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		femaleImage.setOnClickListener(this);
		maleImage.setOnClickListener(this);
		backTextView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}
	
	public void gotoGuidSetTrueName(View view){
		onBackPressed();
	}

	@Override  
    public void onPause() {  
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }  
    @Override  
    public void onResume() {  
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.female_imageview) {
			// Parses to 2, the same value as sexFemale; the male branch parses to 1.
			userBean.setSex(Short.parseShort("2"));
			UserManager.saveSex(this, 2);
			maleImage.setAlpha(0.5f); 
			femaleImage.setAlpha(1f);
			sexSelected = true;
		} else if (id == R.id.male_imageview) {
			userBean.setSex(Short.parseShort("1"));
			UserManager.saveSex(this, 1);
			femaleImage.setAlpha(0.5f); 
			maleImage.setAlpha(1f); 
			sexSelected = true;
		} else if (id == R.id.back_textview) {
			onBackPressed();
		} else if (id == R.id.next_btn) {
			// Sex is saved on each tap, so Next only moves on and saves nothing more.
			if (sexSelected) {
				Intent intent = new Intent(this,GuideSetHeightActivity.class);
				startActivity(intent);
			}else {
				showToast(getString(R.string.guideSexSet));
			}
		}
	}

}
