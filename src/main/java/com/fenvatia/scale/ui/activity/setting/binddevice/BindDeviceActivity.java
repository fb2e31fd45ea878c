/*
 * Hosts the device binding flow as a series of step fragments chosen by the GO_TO_ codes below.
 * Steps call back through OnFragmentActionListener: goNextFragment picks the container for a step,
 * showFragment builds it with fragmentCreate and replaces that container's content, and
 * closeCurrentFragment removes the Wi-Fi list overlay. Search, not-found, multiple-device and
 * found-device steps go to the lower container; Wi-Fi, failure, weighing and success steps go to
 * the upper one, over the lower step. New users start at the weighing step and others at the
 * device search, and the title's right text opens help on some steps.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.LogUtil;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.core.bind.BindStateManager;
import com.fenvatia.scale.core.stats.track.EventTracker;
import com.fenvatia.scale.location.LocationSettingsHelper;
import com.fenvatia.scale.ui.activity.main.BindBaseFragment;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.dialog.HelpTipsPopup;
import com.fenvatia.scale.ui.view.CustomTitleView;

import java.io.Serializable;

/**
 * 绑定设备
 * 
 */
public class BindDeviceActivity extends FenvatiaBaseActivity implements BindStepFragment.OnFragmentActionListener {


	private static final String TAG = "BindDeviceActivity";
	/**
	 * Reassigned by every showFragment call that commits.
	 */
	private FragmentTransaction transaction;
	/**
	 * The last fragment built by showFragment; the help button checks its type.
	 */
	BindBaseFragment currentFragment;

	/**
	 * Kept so closeCurrentFragment can turn searching and item clicks back on in the device list
	 * after the Wi-Fi list overlay closes.
	 */
	MultipleDeviceFragment multipleDeviceFragment;
	TextView rightText;
	RelativeLayout headLayout;
	/**
	 * Shown only for the Wi-Fi list step; fragmentCreate hides it for every other step.
	 */
	public View view_c;
	CustomTitleView titleView;
	HelpTipsPopup helpTipsPopup;
	/**
	 * Read from the GO_TO_FROM extra and passed to the first step; later steps get whatever value
	 * their caller passes.
	 */
	private int fromType;
	public static final int GO_TO_SEARCH_DEVICE = 2;
	public static final int GO_TO_NO_FIND_DEVICE = 3;
	public static final int GO_TO_MULTIPLE_DEVICE = 4;
	public static final int GO_TO_HAVE_FIND_BLE_DEVICE = 5;
	public static final int GO_TO_SEARCH_WIFI_LIST = 7;
	public static final int GO_TO_LINK_WIFI = 8;
	public static final int GO_TO_WEIGHT = 9;
	public static final int GO_TO_LINK_WIFI_FAIL = 10;
	public static final int GO_TO_SUCCESS = 11;
	public static final String GO_TO_FROM = "go_to_from";
	/**
	 * Read from the NEW_USER extra; it decides the first step, whether the help popup exists,
	 * which help page opens, and whether the weighing step shows the help text.
	 */
	private boolean newUser = false;
	public static final String NEW_USER = "new_user";

	/**可以用来跳转到绑定页面**/
	public static void toActivity(Context context, int fromType, boolean newUser){
		Intent intent;
		// Without location available, the permission screen is opened instead, with the same two
		// extras.
		if (LocationSettingsHelper.isLocationAvailable(context)) {
			intent=new Intent(context, BindDeviceActivity.class);
		}else{
			intent=new Intent(context, ScalePermissionLoacionActivity.class);
		}
		intent.putExtra(GO_TO_FROM, fromType);
		intent.putExtra(NEW_USER, newUser);
		context.startActivity(intent);
	}

	@Override
	public void closeCurrentFragment(int action) {
		// Only the Wi-Fi list action is handled; other codes are ignored.
		if(action == GO_TO_SEARCH_WIFI_LIST){
			FragmentManager fragmentManager=getSupportFragmentManager();
			FragmentTransaction transaction1=fragmentManager.beginTransaction();
			// 获取fragment1对象
			Fragment fragment=fragmentManager.findFragmentById(R.id.upper_container);
			// Removes the fragment in the upper container, uncovering the lower step again.
			transaction1.remove(fragment).commit();

			headLayout.setBackgroundColor(getResources().getColor(R.color.bind_wifi_device_bg));
			if (multipleDeviceFragment  != null){
				multipleDeviceFragment.setSearchEnabled(true);
				multipleDeviceFragment.setItemClickable(true);
			}

		}
	}


	public BindBaseFragment fragmentCreate(int action, int fromType, Object data) {
		// The right text is hidden first; only the not-found, failure and new-user weighing steps
		// show it again.
		rightText.setVisibility(View.GONE);
		BindStepFragment fragment = null;
		switch (action) {
		case GO_TO_SEARCH_DEVICE:
			view_c.setVisibility(View.GONE);
			fragment = new SearchDeviceFragment();
			break;

		case GO_TO_NO_FIND_DEVICE:
			view_c.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			rightText.setTextColor(getResources().getColor(R.color.bind_multiple_device_title));
			fragment = new NoFindDeviceFragment();
			break;
		case GO_TO_SEARCH_WIFI_LIST:
			view_c.setVisibility(View.VISIBLE);
			fragment = new SearchWifiListFragment();
			break;
		case GO_TO_MULTIPLE_DEVICE:
			view_c.setVisibility(View.GONE);
			// Also stored in the field so closeCurrentFragment can reach the list later.
			fragment =  multipleDeviceFragment = new MultipleDeviceFragment();
			break;

		case GO_TO_HAVE_FIND_BLE_DEVICE:
			view_c.setVisibility(View.GONE);
			fragment = new FoundBleDeviceFragment();
			break;
		case GO_TO_LINK_WIFI:
			view_c.setVisibility(View.GONE);
			fragment = new LinkWifiFragment();
			Bundle bundle = new Bundle();
			// data must be Serializable here; any other type throws ClassCastException, which the
			// try blocks in goNextFragment catch.
			bundle.putSerializable("link_wifi_basicinfo",(Serializable)data);
			fragment.setArguments(bundle);
			break;
		case GO_TO_WEIGHT:
			view_c.setVisibility(View.GONE);
			fragment = new WeightFragment();
			// Arguments are set only for new users, so other users' weighing fragment gets no
			// arguments bundle.
			if (newUser) {

				rightText.setVisibility(View.VISIBLE);
				rightText.setTextColor(getResources().getColor(R.color.bind_multiple_device_title));
				Bundle newUserBundle = new Bundle();
				newUserBundle.putBoolean(NEW_USER, newUser);
				fragment.setArguments(newUserBundle);
			}
			break;
		case GO_TO_LINK_WIFI_FAIL:
			view_c.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			rightText.setTextColor(getResources().getColor(R.color.bind_multiple_device_title));
			fragment = new LinkWifiFailFragment();
			break;

		case GO_TO_SUCCESS:
			view_c.setVisibility(View.GONE);
			fragment = new BindSuccessFragment();
			break;

		}

		// An action with no case leaves fragment null, and showFragment then changes nothing.
		if (fragment != null) {
			fragment.setActionListener(this);
			fragment.setFromType(fromType);
		}
		return fragment;
	}

	@Override
	public void goNextFragment(int action, int fromType, Object data) {

		LogUtil.Logger.info(TAG, "goNextFragment " + action);
		switch (action) {
		case GO_TO_SEARCH_DEVICE:
		case GO_TO_NO_FIND_DEVICE:
		case GO_TO_MULTIPLE_DEVICE:
		case GO_TO_HAVE_FIND_BLE_DEVICE:
			// Any exception is logged, and a failed step leaves the current screen in place.
			try{
				// The current lower step is removed before the new one is placed; the removal and
				// the replacement are two separate commits.
				FragmentManager fragmentManager=getSupportFragmentManager();
				FragmentTransaction	transaction1=fragmentManager.beginTransaction();
				// 获取fragment1对象
				Fragment fragment1=fragmentManager.findFragmentById(R.id.lower_container);
				if (fragment1 != null) {
					transaction1.remove(fragment1).commitAllowingStateLoss();
				}
				showFragment(action, false, fromType,data);
			}catch(Exception e){
				LogUtil.Logger.info(TAG, "goNextFragment failed " + action + " " + e);
			}
			break;
		case GO_TO_LINK_WIFI:
		case GO_TO_LINK_WIFI_FAIL:
			try{
				// These steps go to the upper container, over the lower step, and any exception is
				// dropped without logging.
				showFragment(action, true, fromType,data);
			}catch(Exception e){
			}
			break;
		case GO_TO_SEARCH_WIFI_LIST:
			try{
				showFragment(action, true, fromType,data);
			}catch(Exception e){
			}
			break;
		case GO_TO_WEIGHT:

			try{
				// The weighing step clears the lower container and then opens in the upper one.
				FragmentManager fragmentManager=getSupportFragmentManager();
				FragmentTransaction	transaction1=fragmentManager.beginTransaction();
				// 获取fragment1对象
				Fragment fragment1=fragmentManager.findFragmentById(R.id.lower_container);
				if (fragment1 != null) {
					transaction1.remove(fragment1).commitAllowingStateLoss();
				}
				showFragment(action, true, fromType,data);
			}catch(Exception e){
				LogUtil.Logger.info(TAG, "goNextFragment failed " + action + " " + e);
			}
			break;

		case GO_TO_SUCCESS:
			try{
				showFragment(action, true, fromType,data);
			}catch(Exception e){
			}
			break;

		}
	}




	View.OnClickListener helpClickListener = new View.OnClickListener() {
		@SensorsDataInstrumented
		@Override
		public void onClick(View v) {
			// Only the not-found, Wi-Fi failure and weighing steps open the FAQ screen and record
			// the c_set_set_help event; on any other step the click is only tracked.
			if(currentFragment instanceof NoFindDeviceFragment || currentFragment instanceof LinkWifiFailFragment || currentFragment instanceof WeightFragment){
				Intent intent = new Intent(BindDeviceActivity.this, BindDeviceFaqActivity.class);

				// New users get one help page and other users a connection help page, passed as
				// the webUrl extra.
				if(newUser){ //新用户跳转web
					intent.putExtra("webUrl","https://www.scale.example/others/appHelp/details.html?id=7");
				}else{
					intent.putExtra("webUrl","http://www.scale.example/others/connectHelp/index.html");
				}


				startActivity(intent);

				EventTracker.onEvent("c_set_set_help");

			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.applyStatusBar(this);
		setContentView(R.layout.activity_bind_device);

		headLayout = (RelativeLayout) findViewById(R.id.bind_head);
		view_c  = findViewById(R.id.view_c);
		titleView = (CustomTitleView) findViewById(R.id.bind_device_title);
		titleView.setRightPaddingRight(6);
		titleView.backView.setVisibility(View.GONE);

		rightText = titleView.getRightTextView();
		rightText.setOnClickListener(helpClickListener);


		// Cancel sets MainApplication.guideIndex to 1 before going back.
		findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            MainApplication.guideIndex = 1;
            this.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

		// If these extras are missing, fromType stays 0 and newUser stays false.
		if (getIntent().hasExtra(GO_TO_FROM)) {
			fromType = getIntent().getExtras().getInt(GO_TO_FROM);
		}

		if (getIntent().hasExtra(NEW_USER)) {
			newUser = getIntent().getExtras().getBoolean(NEW_USER);
		}

		// The help tips popup is created only for new users, and it closes on a touch outside it.
		if (newUser) {

			helpTipsPopup = new HelpTipsPopup(this);
			helpTipsPopup.setOutsideTouchable(true);

		}

		LogUtil.Logger.debug(TAG,"tttt:getBindDevice from_type:"+fromType);

		// Both first steps go to the lower container, including weighing, which goNextFragment
		// otherwise places in the upper one.
		if(newUser){
			 showFragment(GO_TO_WEIGHT,false, fromType,null);
		}else{
			showFragment(GO_TO_SEARCH_DEVICE,false, fromType,null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Reports state 1 to BindStateManager whenever this screen is destroyed.
		BindStateManager.getInstance().updateState(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes a showing help popup and consumes the key; otherwise the default
			// handling applies.
			if(helpTipsPopup != null && helpTipsPopup.isShowing()){
				helpTipsPopup.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void showHelpTips(boolean isShow) {
		// Showing is skipped if the popup is already up or the activity is not active, and hiding
		// only dismisses a popup that is showing. The popup exists only when newUser was set in
		// onCreate.
		if(isShow){
			if(helpTipsPopup.isShowing()){
				return;
			}
			if(isActive()){
				helpTipsPopup.showAt(rightText);
			}

		}else{
			if(helpTipsPopup.isShowing()){
				helpTipsPopup.dismiss();
			}
		}
	}

	private void showFragment(int action, boolean isUpper, int fromType,Object data) {
		LogUtil.Logger.info(TAG, "innerGoNextFragment " + action + " " + isUpper);
		currentFragment = fragmentCreate(action, fromType,data);
		LogUtil.Logger.debug(TAG,"tttt:gonextFrgment "+currentFragment+" finish:"+this.isFinishing());
		// Nothing is committed when fragmentCreate returns null or the activity is finishing.
		if (currentFragment != null && !this.isFinishing()) {
			transaction = getSupportFragmentManager().beginTransaction();
			if (isUpper) {
				transaction.replace(R.id.upper_container, currentFragment);
			} else {
				transaction.replace(R.id.lower_container, currentFragment);
			}
			// commitAllowingStateLoss lets the step change go through even after state has been
			// saved, at the cost that the change may not be restored.
			transaction.commitAllowingStateLoss();
		}
	}

}
