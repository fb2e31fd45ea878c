/*
 * Shows a four-page swiping welcome pager with a row of page dots and two buttons, register and
 * login, that both open the login screen. onCreate builds the pages and dots and hands both lists
 * to a CustomRollView. It speeds up that pager's page turns by swapping ViewPager's scroller
 * through reflection, then places the pager in the roll view container. Auto-scroll restarts on
 * each resume and pauses when either button is tapped. Back must be pressed twice within 2000 ms
 * to close the app, and a static flag shared by every instance records the first press.
 */
package com.fenvatia.scale.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import unnamed.AnalyticsTracker;
import com.fenvatia.utils.common.StatusBarUtil;
import display.DensityUtil;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomRollView;
import com.fenvatia.haoqing.ui.activity.main.measure.view.FixedSpeedScroller;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页欢迎界面
 */
public class GuideMainActivity extends FenvatiaBaseActivity implements
		OnClickListener {

	private final String tag = "GuideMainActivity";
	private LinearLayout dotsLayout;
	private LinearLayout rollViewLayout;
	private List<View> pageViews;
	private List<View> dotViews;
	private HotgroupCardColorBlockLayout registerButton;
	private View loginButton;
	private CustomRollView guideAdapter;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		needSwipeBack = false;
		setContentView(R.layout.activity_guide_main);
		StatusBarUtil.setStatusBarMode(this, true);
		// initViews must run before initDots, which makes one dot per entry in pageViews, and both
		// must run before the CustomRollView is built from their two lists.
		initViews();
		initDots();

		// The container is emptied so that only the pager created here sits in it.
		rollViewLayout.removeAllViews();
		guideAdapter = new CustomRollView(this,dotViews);
		guideAdapter.setmViews(pageViews);
		// CustomRollView is passed where a ViewPager is expected, so the reflection below applies
		// to it; 1000 is the duration handed to the new scroller.
		setViewPagerScrollSpeed(guideAdapter,1000);
		rollViewLayout.addView(guideAdapter);

		bindClickListeners();
	}

	/**
	 * 通过反射替换 ViewPager 的滚动器以调整翻页速度
	 */
	private void setViewPagerScrollSpeed(ViewPager  vp,int vp_scroll_speed){
         Field mField ;         
         try {
             // Reads ViewPager's private mScroller field; if the field is missing or cannot be
             // set, the stack trace is printed and the pager keeps its own scroller and speed.
             mField = ViewPager.class.getDeclaredField("mScroller");
             mField.setAccessible(true);
             // A DecelerateInterpolator with factor 1.5 starts each page turn fast and slows more
             // sharply at the end than the default factor of 1.
             FixedSpeedScroller miuiScroller = new FixedSpeedScroller(vp.getContext(),new DecelerateInterpolator(1.5f));
             mField.set(vp,miuiScroller);  
             miuiScroller.setScrollDuration(vp_scroll_speed); 
         } catch (NoSuchFieldException e){
             e.printStackTrace();
         } catch (IllegalAccessException e){
             e.printStackTrace();
         }
     };
	
	private void initViews() {
		registerButton = (HotgroupCardColorBlockLayout) findViewById(R.id.guide_main_register);
		loginButton = findViewById(R.id.guide_main_login);
		dotsLayout = (LinearLayout) findViewById(R.id.dots_layout);
		rollViewLayout = (LinearLayout) findViewById(R.id.rollview_layout);

		LayoutInflater inflater = LayoutInflater.from(this);

		// There are four pages, so initDots makes four dots; adding a layout here adds a matching
		// dot with no other change.
		pageViews = new ArrayList<View>();
		pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_1, null));
		pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_2, null));
		pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_3, null));
		pageViews.add(inflater.inflate(R.layout.guide_main_viewpager_4, null));
		registerButton.setPressAlpha(0.5f);
	}

	/**
	 * 初始化引导页示图
	 */
	private void initDots() {
		dotsLayout.removeAllViews();
		dotViews = new ArrayList<View>();

		for (int i = 0; i < pageViews.size(); i++) {
			View view = new View(this);

			// The first dot starts with the selected drawable because the pager opens on page 0;
			// the others use the unselected one.
			if (i == 0)
				view.setBackgroundResource(R.drawable.dot_login_p);
			else
				view.setBackgroundResource(R.drawable.dot_login_n);

			// Each dot is 7 dp square with 4.5 dp of margin on both sides, so dot centres sit 16
			// dp apart.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(7), DensityUtil.dpToPx(7));
			layoutParams.setMargins(DensityUtil.dpToPx(4.5f), 0, DensityUtil.dpToPx(4.5f), 0);
			dotsLayout.addView(view, layoutParams);
			dotViews.add(view);
		}
	}

	private void bindClickListeners() {
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		// onCreate sets guideAdapter before onResume can run; auto-scroll is paused and then
		// started on every return to this screen.
		if(guideAdapter!= null){
			guideAdapter.pauseAutoScroll();
			guideAdapter.startAutoScroll();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		//返回双击退出
		exitOnDoubleBack();
	}
	
	/**
	 * 按两次退出应用
	 */
	private void exitOnDoubleBack() {
		// On the first press this sets the flag, shows the hint and schedules the flag to clear
		// after 2000 ms. A second press inside that window calls ActivityStack's exitApp and then
		// kills this process.
		if (!exitPressed) {
			exitPressed = true;
			showToast(getString(R.string.guideJumpExit));
			new Timer().schedule(new ExitTimerTask(this), 2000);
		} else {
			ActivityStack.getInstance().exitApp();
			android.os.Process.killProcess(android.os.Process.myPid());

		}
	}
	/**
	 * Static, so a pending first press is shared by every instance of this screen; it is written
	 * from the Timer's thread and read in onBackPressed.
	 */
	static Boolean exitPressed = false;
	/**
	 * Holds the activity only weakly, so the pending timer does not keep it reachable; it clears
	 * the flag only while the activity can still be reached.
	 */
	static class ExitTimerTask extends TimerTask{
	    private WeakReference<GuideMainActivity> mWeakReference;

		public ExitTimerTask(GuideMainActivity activity) {
	        this.mWeakReference = new WeakReference<GuideMainActivity>(activity);
	    }
	    @Override
	    public void run() {
	    	GuideMainActivity activity = mWeakReference.get();
	    	if(activity != null){
	    		exitPressed = false;
	    	}

	    }
	}

	@Override
	public void onClick(View v) {
		// Auto-scroll is paused before leaving for the login screen, whichever button was tapped.
		guideAdapter.pauseAutoScroll();
		switch (v.getId()) {
		case R.id.guide_main_register:
			// Register and login open the same screen; register first resets the stored user and
			// saves the phone register type.
			Intent intent = new Intent(this, LoginMvvmActivity.class);
			UserManager.resetUser(this);
			UserManager.saveRegisterType(this, EnumRegisterType.PHONE_REGITSTER
					.getVal());
			startActivity(intent);
			AnalyticsTracker.onEvent("c_regist");
			AnalyticsTracker.onEvent("c_regedit_1_9");
			break;
		case R.id.guide_main_login:
			startActivity(new Intent(this, LoginMvvmActivity.class));
			AnalyticsTracker.onEvent("c_login_1_9");
			AnalyticsTracker.onEvent("c_login");
			break;
		}
	}
}
