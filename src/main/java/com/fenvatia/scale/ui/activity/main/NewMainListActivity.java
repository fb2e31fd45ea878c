/*
 * Shows one weight record as a set of swipeable pages with a row of indicator dots below them.
 * onCreate binds the views and calls initData, which reads the record, the starting page and a
 * BMI-only flag from the launching Intent. It then sets the page count, builds the dots and
 * attaches the adapter. The pager starts at a large offset, and onPageSelected reduces each
 * position modulo pageCount so the dot row follows the page. In BMI-only mode the dot row is
 * hidden and false is passed to the pager's setScanScroll.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Date;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.settings.ProfileSettings;
import com.fenvatia.scale.ui.adapter.MainListPagerAdapter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomViewPager;

/**
 * 
 * 主页面数据展示
 * 
 */
public class NewMainListActivity extends FenvatiaBaseActivity implements OnPageChangeListener {
	private CustomViewPager mainViewPager;

	private MainListPagerAdapter pagerAdapter;
	private WeightChart weightChar;
	private ImageView[] dots = null;
	private LinearLayout dotsLayout = null;
	/**
	 * Default count; initData overwrites it before initDots reads it, so the dot array always
	 * matches the chosen count.
	 */
	int pageCount = 7;
	/**
	 * Index of the one disabled dot; it starts at 0 to match initDots, which disables dot 0.
	 */
	private int currentPage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		setContentView(R.layout.activity_new_main_list);
		mainViewPager = (CustomViewPager) findViewById(R.id.mainviewpager);
		dotsLayout = (LinearLayout) findViewById(R.id.lldots);
		initData();
	}

	/**
	 * 初始化点
	 */
	private void initDots() {
		// The dots layout must hold at least pageCount children, because getChildAt returns null
		// past the last child.
		dots = new ImageView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			dots[i] = (ImageView) dotsLayout.getChildAt(i);
			dots[i].setVisibility(View.VISIBLE);
			dots[i].setEnabled(true);
			dots[i].setTag(Integer.valueOf(i));
		}
		dots[0].setEnabled(false);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		UserBase userBean = UserManager.getInstance().getCurrentUser();

		Intent intent = getIntent();
		weightChar = (WeightChart) intent.getSerializableExtra("weightChar");
		if (weightChar == null) {
			// With no record in the Intent, an all-zero record for the current user is built so
			// the adapter still has data; its protein and visfat are 0, so pageCount stays 7.
			weightChar = new WeightChart(userBean.getUserId(), 0L, 0L, 0L, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
					0.0F, 0, 0, new Date(), "", 0, 0, 0);
		}
		// 两项扩展指标都有数据时多显示两页
		if (ProfileSettings.getInstance(this).isSignalMScale() && weightChar.getProtein() != 0
				&& weightChar.getVisfat() != 0) {
		    // The two extra pages need the profile flag plus nonzero protein and visfat; if either
		    // value is 0, the count falls back to 7.
		    pageCount = 9;
		} else {
		    pageCount = 7;
		}
		initDots();
		int currPage = intent.getIntExtra("currPage", 0);
		// An out-of-range currPage changes nothing here, so dot 0 stays selected.
		selectDot(currPage);// 初始化显示的那个圆点
		Boolean onlyBMI = intent.getBooleanExtra("onlyBMI", false);
		pagerAdapter = new MainListPagerAdapter(getBaseContext(), weightChar, currPage);
		mainViewPager.setAdapter(pagerAdapter);
		// With currPage 2 and 7 pages the pager opens at item 44, and 44 % 7 = 2, which gives the
		// same dot.
		mainViewPager.setCurrentItem(currPage + pageCount * 6);
		mainViewPager.setOnPageChangeListener(this);
		if (onlyBMI) {
			dotsLayout.setVisibility(View.INVISIBLE);
			mainViewPager.setScanScroll(false);
		} else {
			dotsLayout.setVisibility(View.VISIBLE);
			mainViewPager.setScanScroll(true);
		}
	}

	private void selectDot(int position) {
		// Positions outside 0..pageCount-1 are ignored, so the dots array is never indexed out of
		// range.
		if (position >= 0 && position <= pageCount - 1) {// 第一个页签 从0开始
			if (currentPage != position) {
				dots[position].setEnabled(false);
				dots[currentPage].setEnabled(true);
				currentPage = position;
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Folds the pager position back to a page index: position 50 with 9 pages gives dot 5.
		int index = position % pageCount;
		selectDot(index);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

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
