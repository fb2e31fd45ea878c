/*
 * Hosts the exercise home screen: a ViewPager of tab fragments (plan, course, and a run page only
 * when the run service reports ready) with a custom row of indicator views kept in step with the
 * selected page. onCreate sets up the status bar, registers with EventBus and the account
 * notifier, and builds the views and pages. onDestroy undoes those registrations and cancels any
 * pending reload. Swipes, tab taps and an EventBus int event all pass through refreshCurrentPage,
 * which records currentPosition and restyles the tabs. Account changes and showLesMillsEntry
 * change the pages after startup, the latter inserting or removing a LesmillsFragment at index 2.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import account.AccountChangeNotifier;
import account.UserChangeListener;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.ViewClickKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.app.databinding.FragmentExerciseHomeBinding;
import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.activity.rank.ui.RankActivity;
import com.fenvatia.haoqing.ui.view.ViewPageFix;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.scale.R;

import course.home.CourseHomeOuterFragment;
import course.home.LesmillsFragment;

import app.date.DisplayUtil;

import flags.AppFlags;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import org.greenrobot.eventbus.ThreadMode;

import app.pritarel.RunMainFragment;

import running.RunningConfig;

import app.persistence.RunLocalSettingCache;

import app.locator.RunStepCallback;
import app.locator.TServicesKt;
import app.locator.Wrappers;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

@Route(path = "/appmodule/activity/exercisHome")
@AndroidEntryPoint
public class ExerciseHomeActivity extends Hilt_ExerciseHomeActivity<ExercisePresenter, FragmentExerciseHomeBinding>
		implements UserChangeListener, ExerciseHomeContract.LesMillsEntryView {
	
	/**
	 * Filled in during super.onCreate by the Hilt base class's injection, so it is set before
	 * onCreate registers this activity as an account listener.
	 */
	@Inject
	public AccountChangeNotifier accountChange;
	
	public ViewPageFix                 viewPager;
	public ExerciseTabAdapter          pagerAdapter;
	/**
	 * The same list objects as tabTitles are handed to ExerciseTabAdapter, so its insertItem and
	 * removeItem change these fields in place and the two lists stay index-aligned.
	 */
	public List<Fragment>              fragments;
	public List<String>                tabTitles;
	/**
	 * Index of the selected page; starts at 0 and is only changed by refreshCurrentPage after a
	 * range check.
	 */
	public int                         currentPosition;
	public LottieAnimPlayer            rankAnimation; // 排行榜动画
	public LinearLayout                tabLayout;
	/**
	 * Kept as one instance so removeCallbacks on the shared handler can find and cancel a pending
	 * post of it.
	 */
	public final Runnable presenterLoadTask = () -> getMPresenter().loadData();
	public CustomLottieView rankImage; // 排行榜入口
	
	/**
	 * Builds the running user, stores it as JSON in the local run cache, then pushes the same
	 * object to SportClient and RunningConfig; only called when the run service reports ready.
	 */
	private void getData(){
		RunningUserInfo userInfo = UserInfoUtil.createRunningUser();
		String userInfoJson = JSON.toJSONString(userInfo);
		RunLocalSettingCache.INSTANCE.saveUserInfo(this, userInfoJson);
		SportClient.getInstance().refreshUser(userInfo);
		RunningConfig.init(this, userInfo);
	}
	
	private void init() {
		// Top padding equals the status bar height, keeping content below it after onCreate's
		// setFullScreenTransparent call.
		getBinding().bbsFragmentWholeLayout
				.setPadding(0, DisplayUtil.getStatusBarHeight(MainApplication.mContext), 0, 0);
		
		initFragments();
		
		// 初始化排行榜动画
		rankAnimation = new LottieAnimPlayer(rankImage);
		// Relies on initView having bound rankImage before it calls init.
		rankAnimation.playExerciseRank().showAnimation();
		
	}
	
	/**
	 * tabLayout, rankImage and viewPager must be bound before init, since initFragments and the
	 * rank animation read them; updateTab(0) then styles the first tab once tabTitles exist.
	 */
	private void initView() {
		
		// 初始化控件
		tabLayout = getBinding().exerciseTabLayout;
		rankImage = getBinding().rankImg;
		viewPager = getBinding().viewpager;
		
		// Routes rank entry taps, throttled at 1000 ms, to onClickEvent; returning null satisfies
		// the Kotlin function type.
		ViewClickKt.setThrottledClickListener(getBinding().rankLayout, 1000L, view -> {
			onClickEvent(view);
			return null;
		});
		
		init();
		updateTab(0);
	}
	
	/**
	 * Common path for swipes, tab taps and the EventBus event: rejects indexes outside fragments,
	 * e.g. 3 when there are three pages, then stores the index, restyles the tabs and moves the
	 * pager.
	 */
	private void refreshCurrentPage(int position) {
		Logger.e("kestrel:onPageSelected position:" + position);
		// 根据tab切换
		if (position < 0 || position >= fragments.size()) {
			return;
		}
		currentPosition = position;
		updateTab(currentPosition);
		viewPager.setCurrentItem(position);
	}
	
	/**
	 * Styles only the visible indicators and numbers them 0, 1, 2 in layout order, so hidden
	 * children are skipped and tags, positions and titles line up with pager indexes. With four
	 * children and child 2 gone, child 3 gets position 2 and tabTitles.get(2). A visible child
	 * beyond the title list gets an empty name.
	 */
	private void updateTab(int position) {
		if(tabLayout == null){
			return;
		}
		List<ExerciseIndicatorView> children = new ArrayList<>();
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			// Assumes every child of tabLayout is an ExerciseIndicatorView.
			ExerciseIndicatorView child = (ExerciseIndicatorView) tabLayout.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE) {
				children.add(child);
			}
		}
		for (int i = 0; i < children.size(); i++) {
			ExerciseIndicatorView child = children.get(i);
			
			TextView tvName = child.findViewById(R.id.tab_name);
			View viewIndex = child.findViewById(R.id.tab_index);
			
			child.setTag(i);
			child.setPosition(i);
			if(i<tabTitles.size()){
				child.setTabName(tabTitles.get(i));
			}else{
				child.setTabName("");
			}
			
			// The selected tab uses the full theme color and shows its index marker; the others
			// use the 60 color variant with the marker gone, all at size 16 in bold.
			if (position == i) {
				tvName.setTextSize(16);
				tvName.setTextColor(getResources().getColor(R.color.theme_text_color));
				tvName.setTypeface(Typeface.DEFAULT_BOLD);
				viewIndex.setVisibility(View.VISIBLE);
			} else {
				tvName.setTextSize(16);
				tvName.setTextColor(getResources().getColor(R.color.theme_text_color_60));
				tvName.setTypeface(Typeface.DEFAULT_BOLD);
				viewIndex.setVisibility(View.GONE);
			}

			// The listener is replaced on each call and reads the position at tap time, so
			// renumbering after a tab is hidden takes effect.
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					ExerciseIndicatorView view = (ExerciseIndicatorView) v;
					int position = view.getPosition();
					refreshCurrentPage(position);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}
	}
	
	private void initFragments() {
		// showRun decides whether the run page, its title and indicator child 3 are present;
		// getData refreshes the running user first.
		boolean showRun = TServicesKt.getTService(RunStepCallback.INSTANCE).isReady(this);
		
		if(showRun){
			getData();
		}
		
		// 主页Fragments
		fragments = new ArrayList<>();
		// Pages and titles are added in matching order so fragments and tabTitles keep the same
		// size.
		fragments.add(CydeTorFragment.newInstance(true));
		fragments.add(new CourseHomeOuterFragment());

		if(showRun){
			fragments.add(new RunMainFragment());
		}
		
		tabTitles = new ArrayList<>();
		tabTitles.add(ResourceUtils.getString(R.string.plan));
		tabTitles.add(ResourceUtils.getString(R.string.exercise_course));
		if(showRun){
			tabTitles.add(ResourceUtils.getString(R.string.exercise_run));
		}

		// Child 3 is shown only when the run page exists; showLesMillsEntry toggles child 2
		// separately.
		if(tabLayout.getChildCount() > 3){
			tabLayout.getChildAt(3).setVisibility(showRun ? View.VISIBLE : View.GONE);
		}
		
		updateTabWeights(); // 初始化权重
		
		pagerAdapter = new ExerciseTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
		viewPager.setAdapter(pagerAdapter);
		// A limit equal to the page count keeps every page's fragment alive while swiping.
		viewPager.setOffscreenPageLimit(fragments.size());
		
		// 当页面滑动时，更新tab
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				refreshCurrentPage(position);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
		getMPresenter().loadData();
	}
	
	
	/**
	 * Delivered on the main thread; an IntHolder whose value is 2 selects page 1, while other
	 * values and null are ignored.
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void OnOpenPlanTabEvent(Wrappers.IntHolder eventString) {
		if(eventString != null && eventString.getValue() == 2){
			refreshCurrentPage(1);
		}
	}
	
	/**
	 * Opens the rank screen with 2 as the second argument when the current page is a
	 * RunMainFragment, otherwise with 0; an out-of-range pager index counts as not the run page.
	 */
	@SuppressLint("NonConstantResourceId")
	public void onClickEvent(View view) {
		switch (view.getId()) {
			case R.id.rankLayout:
				Fragment currentFragment ;
				int position = viewPager.getCurrentItem();
				if(position < 0 || position >= fragments.size()){
					currentFragment = null;
				}else{
					currentFragment = fragments.get(position);
				}
				
				if(currentFragment instanceof RunMainFragment){
					// 在跑步tab中，跳转到跑步tab的排行榜入口
					RankActivity.startRankActivity(this, 2, 0);
				}else{
					RankActivity.startRankActivity(this, 0, 0);
				}
				
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setFullScreenTransparent(this, true);
		// Guarded because EventBus throws when the same subscriber is registered twice.
		if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().register(this);
		}
		initView();
		accountChange.addAccountListener(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
		}
		
		accountChange.removeAccountListener(this);
		// Cancels a reload still queued by resetUser on the shared handler, which would otherwise
		// run after this activity is gone.
		ActivityStack.getInstance().getHandler().removeCallbacks(presenterLoadTask);
		
		// rankAnimation stays null if init never ran.
		if (rankAnimation != null) {
			rankAnimation.resetAnimation();
		}
	}
	
	@Nullable
	@Override
	public ExercisePresenter createPresenter() {
		return new ExercisePresenter(this);
	}
	
	@Override
	public void resetUser(@Nullable UserBase userBase, @NonNull USER_ACTION_TYPE actionType) {
		if (ActivityStack.getInstance().containsActivity(this, NewVisitorActivity.class)) { //访客页面不监听
			return;
		}
		if(userBase != null && userBase.getUserId() == 199999999){
			return;
		}
		
		if(userBase != null && userBase.getPUId() != 0 ){
			return;
		}
		
		if(userBase != null && actionType == USER_ACTION_TYPE.RESET_PRECISION){
			// 切换精确体脂
			return;
		}

		boolean showRun = TServicesKt.getTService(RunStepCallback.INSTANCE).isReady(this);
		
		if(showRun){
			getData();
		}

		// Removing before posting debounces bursts: three changes within 300 ms yield one loadData
		// call, 300 ms after the last.
		ActivityStack.getInstance().getHandler().removeCallbacks(presenterLoadTask);
		ActivityStack.getInstance().getHandler().postDelayed(presenterLoadTask,300);
	}
	
	/**
	 * 加载莱美健身入口
	 */
	@Override
	public void showLesMillsEntry(@Nullable CourseLesMillsEntryBean bean) {
		if (bean == null) {
			return;
		}
		if (fragments == null || viewPager == null || tabLayout == null ||
				pagerAdapter == null) {
			return;
		}

		// Insertions and removals edit both lists by the same index, so the sizes must already
		// match.
		if(tabTitles == null || tabTitles.size() != fragments.size()){
			return;
		}
		
		boolean canShowLesMillsEntry = bean.canShowLesMillsEntry();
		boolean bindLesMills = bean.bindLesMills();
		// laimeiFellowStatus 1为已激活
		int laimeiFellowStatus = bean.getLaimeiFellowStatus();
		//莱美兑换码入口
		AppFlags.showExchangeEntry = bean.canShowExchangeEntry();
		//是否绑定了莱美
		AppFlags.bindLesMills = bindLesMills;
		//是否激活
		AppFlags.lesMillsActivated = laimeiFellowStatus == 1;
		
		// 查找是否存在莱美入口
		int lesIndex = -1;
		// Searches by type so a repeated call with the same visibility does not add a second page.
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i) instanceof LesmillsFragment) {
				lesIndex = i;
				break;
			}
		}
		
		if (canShowLesMillsEntry) {
			tabLayout.getChildAt(2).setVisibility(View.VISIBLE);
			// 没有则插入到第三
			if (lesIndex == -1) {
				// 这里插入莱美入口
				pagerAdapter
						.insertItem(2, new LesmillsFragment(), ResourceUtils.getString(R.string.exercise_lesmills));
			}
		} else {
			tabLayout.getChildAt(2).setVisibility(View.GONE);
			// 如果有，则移除
			if (lesIndex != -1) {
				// 这里移除莱美入口
				pagerAdapter.removeItem(lesIndex);
			}
		}
		
		// Weights, offscreen limit and tab styles are refreshed after the indicator visibility and
		// the page list change.
		updateTabWeights(); // 在主要改变 fragments 或 tabLayout 后调用
		viewPager.setOffscreenPageLimit(fragments.size());
		updateTab(currentPosition);
	}
	
	public final void updateTabWeights() {
		// The weight sum follows the number of visible indicators, e.g. four children with one
		// gone gives 3.
		int visibleTabCount = 0;
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			if (tabLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
				visibleTabCount++;
			}
		}
		tabLayout.setWeightSum(Math.max(1, visibleTabCount)); // 确保至少有一个权重，避免除零错误
	}
	
	
}
