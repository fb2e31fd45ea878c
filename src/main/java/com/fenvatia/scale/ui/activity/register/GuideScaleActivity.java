/*
 * A guide screen that asks whether the user already owns a scale. Each option tap writes 1 (yes)
 * or 2 (no) into the UserBase received as the "register_user" intent extra, and dims the other
 * option to 0.3 alpha. The extra must be present: a missing one leaves userInfo null, and the
 * first tap then throws.
 */
package com.fenvatia.scale.ui.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

/**
 * 选择是否已有秤的引导页
 */
public class GuideScaleActivity extends FenvatiaBaseActivity {
	private Button nextButton;
	private TextView yesView, noView;
	private MainApplication mainApplication;
	/**
	 * 是否做出了选择
	 */
	private boolean hasChosen = false;

	/**
	 * 用户信息实体类
	 */
	private UserBase userInfo;
	/**
	 * 是否有设备
	 */
	private boolean scaleFlag = false;
	private final short HAS_SCALE = 1;
	private final short NO_SCALE = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_do_have_scale);
		yesView = (TextView) this.findViewById(R.id.yes_scale);
		noView = (TextView) this.findViewById(R.id.no_scale);
		nextButton = (Button) this.findViewById(R.id.btn_pageScale_next);

		userInfo = (UserBase) getIntent().getSerializableExtra("register_user");
		yesView.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectScale(view.getId());
			}
		});

		noView.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View view) {

				selectScale(view.getId());

			}
		});
	}

	/**
	 * Ids other than the two options change nothing. The values 1 and 2 match HAS_SCALE and
	 * NO_SCALE. Taps can switch the choice any number of times, and the last one stays.
	 */
	final void selectScale(int selectButton) {
		if (selectButton== R.id.yes_scale) {
			userInfo.setExitDevice(Short.parseShort("1"));
			// 将按钮更改为选择后的样子
			yesView.setAlpha(1.0f);
			noView.setAlpha(0.3f);
			hasChosen = true;
		} else if(selectButton==R.id.no_scale) {
			userInfo.setExitDevice(Short.parseShort("2"));
			yesView.setAlpha(0.3f);
			noView.setAlpha(1.0f);
			hasChosen = true;
		}
	}

	public void gotoGuidSetTrueName(View view) {
		onBackPressed();
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}


}
