/*
 * Builds and drives the "me" settings screen: the user's avatar, name and identity labels,
 * check-in days and follow and fan counts, the weight unit selector and entry rows that open other
 * screens. onCreateView inflates the layout once, binds views and registers this fragment with
 * AccountLogicManager, FollowStateManager and EventBus; onDestroy removes the same registrations.
 * onResume reloads the current user, syncs the unit buttons, starts a user-data sync at most once
 * a day, and refreshes the counts, red dots, mall order status and health-app indicator. Counts
 * come from values cached in UserManager when present, otherwise from a network request whose
 * callback stores them back there. Red dots are kept in preference flags and redrawn from them
 * when events arrive.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.blesdk.bluetooh.BleUserSyncer;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.model.YouzanMode;
import com.fenvatia.scale.common.BrowserHelper;
import com.fenvatia.scale.common.ImageUtil;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.TextUtil;
import com.fenvatia.scale.common.UnitUtil;
import com.fenvatia.scale.common.UserManager;
import unnamed.EventMessages;
import logging.Logger;
import com.fenvatia.scale.common.skin.SkinIcons;
import com.fenvatia.scale.component.GenderAvatarView;
import com.fenvatia.scale.lib.util.StatusBarUtil;
import com.fenvatia.scale.lib.util.StringUtil;
import com.fenvatia.scale.library.pedometer.preference.YMSharepreference;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.weightcard.UserCardInfo;
import com.fenvatia.scale.logic.device.DeviceInfoManager;
import com.fenvatia.scale.logic.follow.FollowStateManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.stat.report.ShareAppChecker;
import com.fenvatia.scale.logic.stat.report.StatisticsTracker;
import com.fenvatia.scale.logic.target.TargetManager;
import com.fenvatia.scale.logic.wifi.WifiDeviceChecker;
import com.fenvatia.scale.preferences.FamilyPreferences;
import com.fenvatia.scale.preferences.SyncPreferences;
import com.fenvatia.scale.preferences.TargetPreferences;
import com.fenvatia.scale.preferences.ThirdPartyLoginFlags;
import com.fenvatia.scale.sync.RequestCallback;
import com.fenvatia.scale.sync.UserDataSyncer;
import com.fenvatia.scale.sync.UserSyncManager;
import com.fenvatia.scale.ui.ActivityManager;
import com.fenvatia.scale.ui.activity.family.FamilyMemberActivity;
import com.fenvatia.scale.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.scale.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo.MyAttentionFansActivity;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstruationDataStore;
import com.fenvatia.scale.ui.activity.newtrage.NewTargetDetailActivity;
import com.fenvatia.scale.ui.activity.newtrage.NewTargetKeepDetailActivity;
import com.fenvatia.scale.ui.activity.newtrage.NewTragetSetActivity;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetDbManager;
import com.fenvatia.scale.ui.activity.newtrage.share.TargetShareActivity;
import com.fenvatia.scale.ui.activity.taldalix.db.FenvatiaProductBean;
import com.fenvatia.scale.ui.activity.taldalix.main.FenvatiaProductActivity;
import com.fenvatia.scale.ui.activity.setting.alert.NewAlertActivity;
import com.fenvatia.scale.ui.activity.setting.binddevice.BindMyDeviceListActivity;
import com.fenvatia.scale.ui.activity.target.UserTargetActivity;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.integral.IntegralBean;
import com.fenvatia.scale.ui.integral.MyIntegralActivity;
import com.fenvatia.scale.ui.view.MCIdentifyLabelLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置页面
 */
public class SettingFragment extends AbstractBaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		FollowStateManager.FollowStateListener, AccountLogicManager.RedDotListener {
	private static final String TAG = "SettingFragment";

	/**
	 * Preference key read from the "fenvatia" preference file; a stored 0 means the health-app
	 * text and icon are shown instead of the plain arrow image.
	 */
	public static final String HUAWEI_HI_HEALTH_KEY = "key_huaweiHiHealth";

	private RadioGroup unitRadioGroup = null;
	private RadioButton tabOneButton = null;
	private RadioButton tabTwoButton = null;
	private RadioButton tabThreeButton = null;
	/**
	 * Red-dot views for the target, mall, family and bind-device rows; spareDot is never assigned
	 * here.
	 */
	private View targetDot, spareDot, appmallDot,familyRedDot,bindDeviceDot;
	private TextView userNameView;
	private MCIdentifyLabelLayout identifyLabelLayout;

	private TextView zanCountView;// 我的打卡天数
	private TextView followCountView;// 我的关注数
	private TextView fansCountView;// 我的粉丝数
	private TextView descriptionView; // 描述
	private TextView mallDescView;

	/**
	 * Used by saveUnit to push the changed unit to the server.
	 */
	private UserSyncManager userSyncManager = null;
	/**
	 * Reloaded in every onResume; onCheckedChanged does nothing while it is null, and the
	 * bind-device click only clears the stored flags when it is set.
	 */
	private UserBase currentUser = null;
	/**
	 * Reused for each screen launched from onClick; it holds only the last Intent built.
	 */
	private Intent intent = null;
	/**
	 * Unit code picked by onCheckedChanged: 1 for the first tab, 2 for the third tab and 3 for any
	 * other checked id.
	 */
	private Short unit = (short) 1;
	
	private TargetManager targetManager;
	private ViewGroup settingLayout = null;
	private RelativeLayout avatarLayout;
	private LinearLayout integralLayout;
	private LinearLayout ropeLayout;
	private FrameLayout ropeFrame;
	private TextView integralTextView;
	private FrameLayout integralParentLayout;
	private FrameLayout productLayout;
	private TextView indexTextView;
	private ImageView indexImageView;
	private ImageView hiHealthImageView;//华为运动健康 icon
	private ViewGroup familyLayout;
	private ViewGroup alertLayout;
	private ViewGroup targetLayout;
	private ViewGroup bindDeviceLayout;
	private ViewGroup spareLayout;
	private ViewGroup mallLayout;
	private ViewGroup shareLayout;
	private View dividerLine;
	private GenderAvatarView avatarView;
	private ImageView placeholderImageView;
	/**
	 * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
	 */
	protected Unbinder unbinder;

	/**
	 * These ButterKnife-bound icons receive skin-dependent images at the end of initViews.
	 */
	@BindView(R.id.iv_alart)
	ImageView mAlartIconIv;
	@BindView(R.id.iv_bind_device)
	ImageView mBindDevideIconIv;
	@BindView(R.id.iv_family)
	ImageView mFamilyIconIv;
	@BindView(R.id.iv_integral)
	ImageView mIntegralIconIv;
	@BindView(R.id.iv_mall)
	ImageView mMallIconIv;
	@BindView(R.id.iv_product)
	ImageView mProductIconIv;
	@BindView(R.id.iv_setting)
	ImageView mSettingIconIv;
	@BindView(R.id.iv_share_icon)
	ImageView mShareIconIv;
	@BindView(R.id.iv_targal)
	ImageView mTargalIconIv;
	@BindView(R.id.iv_unit)
	ImageView mUnitIconIv;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The view is built only once; later calls return the same rootView, so listeners and
		// EventBus are registered only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.settingactity, null);
			// Binding must happen before initViews, because initViews sets images on the @BindView
			// icons.
			unbinder = ButterKnife.bind(this, rootView);
			initViews();
			// Each registration here is undone in onDestroy; resetUser and RefreshUIForRedDot are
			// the callbacks these listeners drive.
			AccountLogicManager.getInstance().addUserChangeListener((AccountLogicManager.UserChangeListener) this);
			AccountLogicManager.getInstance().addRedDotListener((AccountLogicManager.RedDotListener) this);

			FollowStateManager.getInstance().addListener(this);
			// Registering delivers any sticky IntegralTipsEvent to onIntegiveTipsEvent right away,
			// so the points text can update before the first onResume.
			EventBus.getDefault().register(this);
		}

		return rootView;
	}

	@SuppressLint("InflateParams")
	private void initViews() {
		userSyncManager = new UserSyncManager(getActivity());
		ViewGroup wholeLayout=(ViewGroup) rootView.findViewById(R.id.whole_layout);
		// Top padding equal to the status bar height keeps the content from being drawn under the
		// status bar.
		wholeLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(MainApplication.mContext), 0, 0);

		unitRadioGroup = (RadioGroup) rootView.findViewById(R.id.segment_tab);
		// check() on this group, including the call in checkUnitRadio, also calls
		// onCheckedChanged.
		unitRadioGroup.setOnCheckedChangeListener(this);
		tabOneButton = (RadioButton) rootView.findViewById(R.id.button_tabOne);
		tabTwoButton = (RadioButton) rootView.findViewById(R.id.button_tabTwo);
		tabThreeButton = (RadioButton) rootView.findViewById(R.id.button_tabThree);
		familyRedDot=rootView.findViewById(R.id.id_family_red_dot_tv);
		// bindViews must run before refreshUserViews, which hides or shows the layouts it finds;
		// familyRedDot is looked up just above for the same reason.
		bindViews();
		refreshUserViews(UserManager.getInstance().getCurrentUser());
		refreshAvatarView();
		// These count views must exist before updateDayFollowFansView at the end of this method
		// writes the initial zeros into them.
		zanCountView = (TextView) rootView.findViewById(R.id.tv_zancount);
		followCountView = (TextView) rootView.findViewById(R.id.tv_follow);
		fansCountView = (TextView) rootView.findViewById(R.id.tv_fans);

		TextView tvZanCountText = (TextView) rootView.findViewById(R.id.zanCount_or_cardDays_tv);
		tvZanCountText.setText(R.string.setting_my_card_days);

		// One local variable is reused to attach this fragment as click listener to the follow,
		// check-in and fans areas in turn.
		View zanView = rootView.findViewById(R.id.ll_person_follow);
		zanView.setOnClickListener(this);

		zanView = rootView.findViewById(R.id.ll_person_zan);
		zanView.setOnClickListener(this);

		zanView = rootView.findViewById(R.id.ll_person_fans);
		zanView.setOnClickListener(this);

		descriptionView = (TextView) rootView.findViewById(R.id.text_current_user_description);

		// Starts the counts at 0, 0 and 0 until cached or fetched values arrive;
		// updateDayFollowFansView writes nothing if the fragment has no activity.
		updateDayFollowFansView(0, 0, 0);

		// Icons come from the skin table keyed by numeric ids, so the row images follow the active
		// skin.
		mUnitIconIv.setImageResource(SkinIcons.getIconRes(801));
		mProductIconIv.setImageResource(SkinIcons.getIconRes(802));
		mIntegralIconIv.setImageResource(SkinIcons.getIconRes(803));
		mAlartIconIv.setImageResource(SkinIcons.getIconRes(805));
		mFamilyIconIv.setImageResource(SkinIcons.getIconRes(804));
		mTargalIconIv.setImageResource(SkinIcons.getIconRes(806));
		mBindDevideIconIv.setImageResource(SkinIcons.getIconRes(807));
		mShareIconIv.setImageResource(SkinIcons.getIconRes(808));
		mMallIconIv.setImageResource(SkinIcons.getIconRes(810));
		mSettingIconIv.setImageResource(SkinIcons.getIconRes(811));
	}

	/**
	 * 我的打卡天数和关注粉丝等 数据请求
	 * 
	 */
	private HttpCallback<UserCardInfo> weightCardCallback = new HttpCallback<UserCardInfo>() {

		// Acts only when the HTTP call succeeded and the result code is 0; every other response
		// leaves the screen and cache unchanged.
		@Override
		protected void onResponse(UserCardInfo data, HttpResponse2 response) {
			if(response.getResponseCode()== ResponseCode.Succeed) {
				if (response.getResultCode() == 0) {
					// A successful but empty body falls back to the counts already cached in
					// UserManager.
					if (data == null) {
						getDaysFollowFansFromPreference();
					} else {
						// Identity labels go to the right of the name, so the name width is then
						// capped to the space left after them.
						identifyLabelLayout.setIdentifyLabels(data.getIdentifyLabels(), BrowserHelper.dp2px(3.0F), 0, 0, 0);
						final String nameText = userNameView.getText() != null ?
								userNameView.getText().toString() : "";
						if (StringUtil.isNotEmpty(nameText)) {
							// Example: a 1080 px wide screen, 139 dp = 417 px at density 3, and
							// 100 px of labels give maxWidth 563; a 700 px wide name is cut to
							// 563, while a 400 px name keeps 400.
							int maxWidth = BrowserHelper.getScreenSize().x - BrowserHelper.dp2px(139.f) - identifyLabelLayout.getIdentifyLabelWith();
							int realWidth = (int) TextUtil.getTextWidth(nameText, userNameView.getPaint());
							userNameView.setWidth(realWidth > maxWidth ? maxWidth : realWidth);
						}
						// Stores the fetched counts and also shows them on screen.
						saveDayFollowFansPrefence(data.getCardDays(), data.getFollowCount(), data.getFansCount());
					}
				}
			}
		}
	};

	/**
	 * A current user with a nonzero PUId gets no description or count block; for PUId 0 the block
	 * is shown and filled from cache or network.
	 */
	private void refreshFollowLayout() {
		if (UserManager.getInstance().getCurrentUser().getPUId() != 0) {
			descriptionView.setVisibility(View.GONE);
			rootView.findViewById(R.id.zan_fans_follow_layout).setVisibility(View.GONE);
			rootView.findViewById(R.id.zan_fans_follow_divider).setVisibility(View.GONE);
			rootView.findViewById(R.id.zan_fans_follow_layout_line).setVisibility(View.GONE);

		} else {
			descriptionView.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.zan_fans_follow_layout).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.zan_fans_follow_divider).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.zan_fans_follow_layout_line).setVisibility(View.VISIBLE);
			initDescription();
			refreshLocalFollowFansNum();
		}
	}

	/**
	 * Clears any pending request with the same id first, so repeated calls do not stack requests.
	 * It only goes to the network when the cache has no follow or fan counts; network types 0 and
	 * 5 ask for the forced-cache mode and other types use the default send.
	 */
	public void refreshLocalFollowFansNum() {
		int netType = NetworkUtil.getNetworkType(getActivity());
		AppOkHttpManager.getInstance().clear(283);
		if (getDaysFollowFansFromPreference() == false) {
			if (netType == 0 || netType == 5) {
				AppOkHttpManager.getInstance().send(283, weightCardCallback,
						509, new String[]{"1", "12"},
						CacheType.forcecache);
			} else {
				AppOkHttpManager.getInstance().send(283, weightCardCallback,
						509, new String[]{"1", "12"});
			}
		}
	}

	/**
	 * 刷新UI
	 * @param userInfo
	 */
	private void refreshUserViews(UserBase userInfo) {
		// Reminders, divider, points and mall rows follow the same PUId rule as
		// refreshFollowLayout: hidden when PUId is nonzero, shown when it is 0.
		if (userInfo.getPUId() != 0) {
			alertLayout.setVisibility(View.GONE);
			dividerLine.setVisibility(View.GONE);
			integralParentLayout.setVisibility(View.GONE);
			mallLayout.setVisibility(View.GONE);
		} else {
			alertLayout.setVisibility(View.VISIBLE);
			dividerLine.setVisibility(View.VISIBLE);
			integralParentLayout.setVisibility(View.VISIBLE);
			mallLayout.setVisibility(View.VISIBLE);
		}
		// Reads the family red-dot flag from FamilyPreferences each time, so the dot matches the
		// stored flag.
		if (FamilyPreferences.hasFamilyRedDot()) {
			familyRedDot.setVisibility(View.VISIBLE);
		} else {
			familyRedDot.setVisibility(View.GONE);
		}
		refreshAppmallDot();
		// Posted with a 1 ms delay instead of run inline, so the indicator update runs later on
		// the UI thread queue.
		scheduleHiHealthRefresh(1);
	}

	/**
	 * Posts a UI-thread task after delayMillis that shows exactly one of two states: the text plus
	 * health icon, or the plain arrow image alone.
	 */
	private void scheduleHiHealthRefresh(int delayMillis){
		ActivityManager.getInstance().runOnUiThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// The text and icon appear only when the health app is available and the stored
				// preference value is 0; any other stored value, or no app, shows the arrow image.
				if (ShareAppChecker.isHiHealthAvailable(getContext())){
					if (YMSharepreference.getInt(MainApplication.mContext,"fenvatia",HUAWEI_HI_HEALTH_KEY)==0){
						indexTextView.setVisibility(View.VISIBLE);
						hiHealthImageView.setVisibility(View.VISIBLE);
						indexImageView.setVisibility(View.GONE);
					}else{
						indexTextView.setVisibility(View.GONE);
						indexImageView.setVisibility(View.VISIBLE);
						hiHealthImageView.setVisibility(View.GONE);
					}
				}else {
					indexTextView.setVisibility(View.GONE);
					indexImageView.setVisibility(View.VISIBLE);
					hiHealthImageView.setVisibility(View.GONE);
				}
			}
		},delayMillis);
	}

	/**
	 * Finds the profile and row views and makes this fragment their click listener; onClick tells
	 * the rows apart by view id.
	 */
	private void bindViews() {
		avatarView = (GenderAvatarView) rootView.findViewById(R.id.img_Avatar_slide);
		userNameView = (TextView) rootView.findViewById(R.id.text_current_user_name);
		identifyLabelLayout = (MCIdentifyLabelLayout) rootView.findViewById(R.id.setting_identify_label_layout);
		avatarLayout = (RelativeLayout) rootView.findViewById(R.id.avatar);
		avatarLayout.setOnClickListener(this);

		integralLayout = (LinearLayout) rootView.findViewById(R.id.setting_integral);
		integralLayout.setOnClickListener(this);
		ropeLayout = (LinearLayout) rootView.findViewById(R.id.ll_rope);
		ropeFrame = (FrameLayout) rootView.findViewById(R.id.fl_rope);
		ropeLayout.setOnClickListener(this);

		integralTextView = (TextView) rootView.findViewById(R.id.tv_setting_integral);
		integralParentLayout = (FrameLayout) rootView.findViewById(R.id.fl_setting_integral_parent);

		familyLayout = (ViewGroup) rootView.findViewById(R.id.setting_family);
		dividerLine =  rootView.findViewById(R.id.line);
		familyLayout.setOnClickListener(this);
		alertLayout = (ViewGroup) rootView.findViewById(R.id.setting_alert);
		alertLayout.setOnClickListener(this);
		targetLayout = (ViewGroup) rootView.findViewById(R.id.setting_target);
		targetLayout.setOnClickListener(this);
		targetDot = rootView.findViewById(R.id.target_dot);
		appmallDot =  rootView.findViewById(R.id.appmall_dot);

		bindDeviceLayout = (ViewGroup) rootView.findViewById(R.id.bind_device_layout);
		bindDeviceLayout.setOnClickListener(this);
		settingLayout = (ViewGroup) rootView.findViewById(R.id.i_setting);
		settingLayout.setOnClickListener(this);
		indexTextView = (TextView) rootView.findViewById(R.id.setting_index_tv);
		indexImageView = (ImageView) rootView.findViewById(R.id.setting_index_img);
		hiHealthImageView=(ImageView) rootView.findViewById(R.id.setting_hihealth_img);
		productLayout = (FrameLayout) rootView.findViewById(R.id.fl_setting_product_parent);
		productLayout.setOnClickListener(this);

		mallLayout = (ViewGroup) rootView.findViewById(R.id.mall_layout);
		mallDescView = (TextView) rootView.findViewById(R.id.mall_desc);
		shareLayout = (ViewGroup) rootView.findViewById(R.id.share_layout);
		shareLayout.setOnClickListener(this);

		bindDeviceDot=rootView.findViewById(R.id.bind_device_dot);

		// Shows 0 points until an IntegralTipsEvent supplies the real total.
		integralTextView.setText(getString(R.string.setting_integral_item_format, String.valueOf(0)));
	}

	/**
	 * When counts are cached, adds the event's change to the stored follow count, for example 10
	 * plus -1 stores 9; it only stores the value and does not redraw the view. Without a cache it
	 * fetches the counts instead.
	 */
	@Subscribe
	public void onBBSRefreshEvent(EventMessages.FollowCountEvent event) {
		if (getDaysFollowFansFromPreference()) {
			int followCount = UserManager.getInstance().getFollowCount();
			UserManager.getInstance().saveFollowCount(followCount + event.getChangeCount());
		} else {
			refreshLocalFollowFansNum();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Passes the current visibility to the base class before the refresh steps below.
		setFragmentVisbleBool(this.isVisible());
		// The user is loaded again here, so unit changes and bind-device clicks act on the latest
		// stored user.
		currentUser = UserManager.getInstance().getCurrentUser();
		if (currentUser != null) {
			unit = currentUser.getUnit();
		}
		
		// Moves the unit buttons to the stored unit; onCheckedChanged then sees no change and
		// skips saving.
		checkUnitRadio();

		long current = System.currentTimeMillis();
		long last = SyncPreferences.getLastSyncTime();
		// 24 * 3600 * 1000 = 86,400,000 ms, which fits in an int, so the product does not overflow
		// before the comparison with a long.
		if (current - last > 24 * 3600 * 1000) {// 大于24小时刷新
			new UserDataSyncer().syncUserData(getActivity().getApplicationContext(),currentUser.getUserId());
			// The new sync time is stored as soon as the sync has been started, whatever its
			// result.
			SyncPreferences.setLastSyncTime(current);
		}

		refreshAvatarView();

		refreshFollowLayout();
		refreshFamilyRedDot();
		// 读取打开天数和 关注 粉丝 和赞的数量
		int netType = NetworkUtil.getNetworkType(getActivity());
		// Network types 0 and 5 send no request here; other types fetch the counts with normal
		// caching.
		if (netType == 0 || netType == 5) {

		} else {
			AppOkHttpManager.getInstance().send(283, weightCardCallback,509, new String[] {"1","12"}, CacheType.normal);
		}
		// Also records the check time, so the mall order status is queried on every resume.
		checkYouzanOrder();
		checkBindDeviceDot();

		// A longer 1000 ms delay than in refreshUserViews gives the health-app state time to
		// settle after returning to this screen.
		scheduleHiHealthRefresh(1000);
	}

	/**
	 * Does nothing before the views are bound.
	 */
	private void refreshFamilyRedDot() {
		if (familyRedDot==null) return;
		if (FamilyPreferences.hasFamilyRedDot()) {
			familyRedDot.setVisibility(View.VISIBLE);
		} else {
			familyRedDot.setVisibility(View.GONE);
		}
	}

	/**
	 * Since && binds tighter than ||, the dot is hidden when the target is neither expired nor
	 * finished, or hasNoCardPopup() is false, or the target type is 2. It shows only for an
	 * expired or finished target whose hasNoCardPopup() is true and whose type is not 2.
	 */
	public void refreshTargetDot() {
		targetManager = TargetManager.getInstance(getContext());
		targetManager.loadTarget();
		targetManager.loadTargetState();
		if (targetManager.currentTarget != null) { //目标存在
			if (!targetManager.isExpired() && !targetManager.isFinished()
					|| !targetManager.hasNoCardPopup()
					|| targetManager.currentTarget.getTargetType() == 2) {
				ThirdPartyLoginFlags.setTargetDot(false);
				if (targetDot != null) {
					targetDot.setVisibility(View.GONE);
				}
			} else { //已过期 || 完成 && 没有打卡弹窗
				ThirdPartyLoginFlags.setTargetDot(true);
				if (targetDot != null) {
					targetDot.setVisibility(View.VISIBLE);
				}
			}
		} else {
			ThirdPartyLoginFlags.setTargetDot(false);
			if (targetDot != null) {
				targetDot.setVisibility(View.GONE);
			}
		}
		// Listeners hear the change even when targetDot is null; this fragment is one of them, so
		// RefreshUIForRedDot redraws its own views too.
		AccountLogicManager.getInstance().notifyRedDotChanged();
	}

	/**
	 * The mall description shows and hides with the mall dot; its text is set from the flags even
	 * while it is hidden.
	 */
	public void refreshAppmallDot() {
		if (appmallDot ==null) return;
		if(ThirdPartyLoginFlags.hasMallOrderDot()) {
			appmallDot.setVisibility(View.VISIBLE);
			mallDescView.setVisibility(View.VISIBLE);
		} else {
			appmallDot.setVisibility(View.GONE);
			mallDescView.setVisibility(View.GONE);
		}
		mallDescView.setText(ThirdPartyLoginFlags.getMallDesc());
	}

	@Override
	public void beVisibleUmengReport() {
		Logger.info(TAG, "设置页面上报 c_set");
		StatisticsTracker.onEvent("c_set");
	}

	/**
	 * 根据当前单位选中按钮
	 */
	private void checkUnitRadio() {
		// Does nothing without an activity. An unknown unit checks the first tab, as kilograms do.
		if (getActivity() != null) {
			switch (UnitUtil.getUnit(getActivity().getApplicationContext())) {
			case UNIT_KG:
				unitRadioGroup.check(tabOneButton.getId());
				break;
			case UNIT_JING:
				unitRadioGroup.check(tabTwoButton.getId());
				break;
			case UNIT_LB:
				unitRadioGroup.check(tabThreeButton.getId());
				break;
			default:
				unitRadioGroup.check(tabOneButton.getId());
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any exception is sent to the analytics error report instead of crashing the UI callback.
		try {
			if (group == unitRadioGroup && currentUser != null) {
				if (checkedId == tabOneButton.getId()) {
					unit = (short) 1;
				} else if (checkedId == tabThreeButton.getId()) {
					unit = (short) 2;
				} else {
					unit = (short) 3;
				}
				// Saves and records only a real change; a check() from checkUnitRadio that matches
				// the stored unit stops here.
				if (unit.shortValue() != currentUser.getUnit()) {// 在改变不同单位时才操作
					saveUnit();
					switch (unit) {
					case 1:
						StatisticsTracker.onEvent("c_set_kg");
						break;
					case 2:
						StatisticsTracker.onEvent("c_set_bang");
						break;
					case 3:
						StatisticsTracker.onEvent("c_set_jin");
						break;
					default:
						break;
					}
				}
			}
		} catch (Exception e) {
			MobclickAgent.reportError(getActivity().getApplication(), e);
		}
	}

	/**
	 * Order matters: the user is changed in memory and stored locally first, then its login
	 * record, then the server update. The scale user is updated only after the server call
	 * succeeds and while a FenvatiaBaseActivity is still running.
	 */
	private void saveUnit() {
		currentUser.setUnit(unit);
		// Marks the user as not yet synced to the scale, so the new unit will be sent to it.
		currentUser.setSyncBle(false);
		UserManager.getInstance().saveCurrentUser(currentUser);
		UserManager.getInstance().saveLoginUser(currentUser.getUserId(), UserManager.getInstance().getLoginUserId(), 
				currentUser.getUserName(), currentUser.getRealName(), currentUser.getUnit());

		userSyncManager.updateUserInfo(currentUser, new RequestCallback<HttpResponse2>() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				if (getActivity() != null && getActivity() instanceof FenvatiaBaseActivity && 
						!getActivity().isFinishing()) {
					BleUserSyncer.updateUser(
							getActivity().getApplicationContext(),
							null,
							currentUser.getBleUserbase());
				}
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		}
		EventBus.getDefault().unregister(this);
		AccountLogicManager.getInstance().removeUserChangeListener((AccountLogicManager.UserChangeListener) this);
		AccountLogicManager.getInstance().removeRedDotListener((AccountLogicManager.RedDotListener) this);
		FollowStateManager.getInstance().removeListener(this);
	}

	@Override
	public void resetUser(final UserBase userInfo, AccountLogicManager.USER_ACTION_TYPE type) {
		ActivityManager.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshUserViews(userInfo);
			}
		});
	}

	/**
	 * Realigns the unit buttons with the stored unit.
	 */
	public void setDefaultUnit() {
		checkUnitRadio();
	}

	/**
	 * An empty avatar URL becomes Uri.parse(""), so the gender placeholder shows; sex 1 counts as
	 * male and any other value as female.
	 */
	private void refreshAvatarView() {
		UserBase user = UserManager.getInstance().getCurrentUser();
		if (null != user) {
			String avatorUrl = StringUtil.isEmpty(user.getAvatarUrl()) ? "" : user.getAvatarUrl();
			avatarView.setImageURI(Uri.parse(avatorUrl));
			boolean isMale = false;
			if (user.getSex() == Short.valueOf("1")) {
				isMale = true;
			}
			GenericDraweeHierarchy hierarchy = avatarView.getHierarchy();
			// Builds a default hierarchy when the view has none, so the placeholder can always be
			// set.
			if (hierarchy == null) {
				hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources()).build();
				avatarView.setHierarchy(hierarchy);
			}
			hierarchy.setPlaceholderImage(ImageUtil.getDrawable(isMale ? R.drawable.setting_male_bg : R.drawable.setting_female_bg), ScalingUtils.ScaleType.CENTER_CROP);

			avatarView.setGender(isMale);
			if (userNameView != null) {
				// The name starts at full width without labels; the count callback narrows it once
				// the identity labels are known.
				int maxWidth = BrowserHelper.getScreenSize().x - BrowserHelper.dp2px(139.f);
				userNameView.setWidth(maxWidth);
				userNameView.setText(user.getRealName());
			}
		}
	}

	@Override
	public void RefreshUIForRedDot() {
		refreshUserViews(UserManager.getInstance().getCurrentUser());
	}

	/**
	 * 初始化描述
	 */
	public void initDescription() {
		// Returns early with no activity, because getContext() below would be null.
		if (getActivity() == null) { // 处理当activity=null时process空指针异常
			return;
		}
		UserBase userInfo = UserManager.getInstance().getCurrentUser();
		if (userInfo != null && StringUtil.isNotEmpty(currentUser.getDescription())) {
			descriptionView.setText(userInfo.getDescription());
		} else {
			descriptionView.setText(getContext().getString(R.string.hotgroup_my_sign_none));
		}
	}

	/**
	 * -1 is the marker for "not cached" in the follow and fan counts; the card-day count is not
	 * checked. Returns true only when cached values were shown.
	 */
	public boolean getDaysFollowFansFromPreference() {
		int zanCount = UserManager.getInstance().getCardDays();
		int followCount = UserManager.getInstance().getFollowCount();
		int fansCount = UserManager.getInstance().getFansCount();
		if (followCount != -1 && fansCount != -1) {
			updateDayFollowFansView(zanCount, followCount, fansCount);
			return true;
		}
		return false;
	}

	/**
	 * Card days are never lowered in storage: with 30 stored and 28 received, 30 stays stored, yet
	 * 28 is shown; follow and fan counts are always replaced.
	 */
	public void saveDayFollowFansPrefence(final int zanCount, final int followCount, final int fansCount) {
		int oldZanCount = UserManager.getInstance().getCardDays();
		if (zanCount >= oldZanCount) {
			UserManager.getInstance().saveCardDays(zanCount);
		}
		UserManager.getInstance().saveFollowCount(followCount);
		UserManager.getInstance().saveFansCount(fansCount);
		updateDayFollowFansView(zanCount, followCount, fansCount);
	}

	public void updateDayFollowFansView(int zanCount, int followCount, int fansCount) {
		// Returns early with no activity, because the callback and events may arrive after the
		// fragment has been detached.
		if (getActivity() == null) { // 处理当activity=null时process空指针异常
			return;
		}
		this.zanCountView.setText(String.valueOf(zanCount));
		followCountView.setText(String.valueOf(followCount));
		fansCountView.setText(String.valueOf(fansCount));
	}

	@Override
	public void onFollowStateChange(int userId, int followState, int statusRelationShip) {
		getDaysFollowFansFromPreference();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_target:// 设置目标
			openTargetPage();
			StatisticsTracker.onEvent("c_set_target");
			break;

		case R.id.setting_alert:// 闹钟
			intent = new Intent(getActivity(), NewAlertActivity.class);
			getActivity().startActivity(intent);
			StatisticsTracker.onEvent("c_set_remind");
			break;

		case R.id.setting_family:// 家庭成员
			intent = new Intent(getActivity(), FamilyMemberActivity.class);
			getActivity().startActivity(intent);
			StatisticsTracker.onEvent("c_set_family");
			break;
		case R.id.share_layout:
			InviteFriendActivity.to(getContext());
			StatisticsTracker.onEvent("c_me_invite_click");
			break;
		case R.id.bind_device_layout:
			intent = new Intent(getActivity(), BindMyDeviceListActivity.class);
			getActivity().startActivity(intent);
			// Opening the device list hides its dot; the stored dot and reminder flags are cleared
			// only when a current user is loaded.
			bindDeviceDot.setVisibility(View.GONE);
			if (currentUser != null) {
				ThirdPartyLoginFlags.setBindDeviceDot(currentUser.getUserId(), false);
				ThirdPartyLoginFlags.setBindDeviceRemind(currentUser.getUserId(), false);
				AccountLogicManager.getInstance().notifyRedDotChanged();
			}
			break;

		case R.id.fl_setting_product_parent:
			// The product list is parsed from stored JSON; an empty value opens nothing.
			String productJson = MenstruationDataStore.getProductListJson();
			if (StringUtil.isNotEmpty(productJson)) {
				List<FenvatiaProductBean> productBeans = JSON.parseArray(productJson, FenvatiaProductBean.class);
				FenvatiaProductActivity.to(getActivity(), productBeans);
			}
			break;
		case R.id.i_setting:
			getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
			StatisticsTracker.onEvent("c_set_set");
			break;

		case R.id.avatar:// 头像和名字
			intent = new Intent(getActivity(), LoginAccountActivity.class);
			getActivity().startActivity(intent);
			StatisticsTracker.onEvent("c_set_headpart");
			break;

		// The follow list opens with type 1 and the fans list with type 0, both for the main user;
		// without a main user nothing opens.
		case R.id.ll_person_follow: {// 关注
			StatisticsTracker.onEvent("c_set_follow");
			UserBase mainUser = UserManager.getInstance().getMainUser();
			if (mainUser != null) {
				MyAttentionFansActivity.goActivity(getActivity(), UserManager.getInstance().getMainUserId(), mainUser.getRealName(), 1);
			}
			break;
		}
		case R.id.ll_person_fans: {// 粉丝
			StatisticsTracker.onEvent("c_set_follower");
			UserBase mainUser = UserManager.getInstance().getMainUser();
			if (mainUser != null) {
				MyAttentionFansActivity.goActivity(getActivity(), UserManager.getInstance().getMainUserId(), mainUser.getRealName(), 0);
			}
			break;
		}

		case R.id.ll_person_zan:// 赞
			StatisticsTracker.onEvent("c_set_dakalist");
			intent = new Intent(getActivity(), SettingOwerEditInfoActivity.class);
			getActivity().startActivity(intent);
			break;

		case R.id.setting_integral://成长值
			// One tap on the points row records two events.
			StatisticsTracker.onEvent("c_set_growthvalue");
			StatisticsTracker.onEvent("c_me_points_click");
			MyIntegralActivity.to(getActivity());
			break;
		case R.id.ll_rope:
			BrowserHelper.openMiniProgram(getContext(), "YOUR_MINI_PROGRAM_ID", "/pages/index/index", "YOUR_WECHAT_APP_ID");
			break;
	 	}
	}

	/**
	 * With the new target flow off, the old target screen opens. Otherwise the latest target
	 * decides: none opens setup, type 2 opens the keep detail, status 0 opens the detail screen,
	 * and anything else opens the share screen.
	 */
	private void openTargetPage() {
		if (!TargetPreferences.isNewTargetEnabled()) {
			intent = new Intent(getActivity(), UserTargetActivity.class);
			getActivity().startActivity(intent);
		} else {
			NewTargetBean targetBean = new NewTargetDbManager(getContext(), 0,
					new Object[]{Integer.valueOf(UserManager.getInstance().getCurrentUserId())}).queryLast(NewTargetBean.class);
			if (targetBean == null) {
				NewTragetSetActivity.startActivity(getContext(), 0);
			} else if (targetBean.getTargetType() == 2) {
				NewTargetKeepDetailActivity.to(getContext(), targetBean, NewTargetDetailActivity.FORM_HOME);
			} else if (targetBean.getStatus() == 0){
				NewTargetDetailActivity.to(getContext(), targetBean, null, NewTargetDetailActivity.FORM_SETTING);
			} else {
				TargetShareActivity.Companion.to(getContext(), targetBean);
			}
		}
	}

	/**
	 * Asks for the mall order status with the stored key; the result is handled by the observer
	 * below.
	 */
	private void checkYouzanOrder() {
		new YouzanMode().checkOrderStatus(ThirdPartyLoginFlags.getYouzanKey())
			    .subscribe(new io.reactivex.observers.DisposableObserver() {
					@Override
					public void onNext(Object o) {
						handleResult((JSONObject) o);
					}

					public void handleResult(JSONObject results) {
						// A null result or one without "youzanOrderStatus" changes nothing.
						if (results == null || !results.containsKey("youzanOrderStatus")){
							//no op
						} else {
							// The dot is only ever set here, never cleared; a status of 1 sets it
							// when it is not already set.
							if (!ThirdPartyLoginFlags.hasMallOrderDot()){
							if (results.getIntValue("youzanOrderStatus") == 1){
								ThirdPartyLoginFlags.setMallOrderDot(true);
								refreshAppmallDot();
								}
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						Logger.debug(TAG, "requestMallOrderStatus error");
					}

					@Override
					public void onComplete() {
					}
				});
		// Stores the check time in seconds when the request starts, not when it finishes.
		ThirdPartyLoginFlags.setLastOrderCheckTime(System.currentTimeMillis()/1000L);
	}

	/**
	 * Shows the bind-device dot only when a device is bound, the user is loaded and not
	 * WiFi-bound, the reminder flag is set, and the device name contains one of the two model
	 * strings.
	 */
	private void checkBindDeviceDot() {
		if (!DeviceInfoManager.getInstance().hasBoundDevice()) return;
		UserBase user = UserManager.getInstance().getCurrentUser();
		if (user != null) {
			if (new WifiDeviceChecker().isBindWifi(user.getUserId())) return;
			if(ThirdPartyLoginFlags.needBindDeviceRemind(user.getUserId())) {
				String scaleName = DeviceInfoManager.getInstance().getDeviceName();
				if(StringUtil.isNotEmpty(scaleName) && (scaleName.contains("FENVATIA-IS2P") || scaleName.contains("FENVATIA-ISMW2"))) {
					bindDeviceDot.setVisibility(View.VISIBLE);
					ThirdPartyLoginFlags.setBindDeviceDot(user.getUserId(), true);//保存到SP中
				}
			}
		}
	}

	@Subscribe
	public void onEvent(EventMessages.BindedDeviceNameEvent event) {
		Logger.debug(TAG, "ChangeBindedDeviceName");
		// Ignores null or failed events.
		if(event == null || !event.isSuccess()) return;

		UserBase user = UserManager.getInstance().getCurrentUser();
		if (user != null) {
			boolean isBindWifi = new WifiDeviceChecker().isBindWifi(user.getUserId());
			Logger.debug(TAG, "ChangeBindedDeviceName isBindWifi : " + isBindWifi);
			// Once WiFi binding is confirmed, the dot is hidden and both stored flags are cleared,
			// so checkBindDeviceDot will not show it again.
			if(isBindWifi) {//绑定WiFi
				bindDeviceDot.setVisibility(View.GONE);
				ThirdPartyLoginFlags.setBindDeviceDot(user.getUserId(), false);//保存到SP中
				ThirdPartyLoginFlags.setBindDeviceRemind(user.getUserId(), false);//保存到SP中
			}
		}
	}

	@Subscribe
	public void onEvent(EventMessages.ShowBindDeviceDotEvent event) {
		bindDeviceDot.setVisibility(View.VISIBLE);
	}

	/**
	 * Sticky, so a tip posted before this fragment registered is still received on register.
	 */
	@Subscribe(sticky = true)
	public void onIntegiveTipsEvent(EventMessages.IntegralTipsEvent event) {
		IntegralBean info = event.getIntegralBean();
		if (integralTextView != null && getActivity() != null && info != null) {
			int total = info.getTotal();
			// Points waiting to be collected show the red "collect" text; otherwise the total
			// shows in gray, for example a total of 120 in the item format.
			if (info.getNeedAddCredit() > 0) {
				integralTextView.setTextColor(getResources().getColor(R.color.hotgroup_red));
				integralTextView.setText(getString(R.string.setting_integral_need_collect_format));
			} else {
				integralTextView.setTextColor(Color.parseColor("#888888"));
				integralTextView.setText(getString(R.string.setting_integral_item_format,
						String.valueOf(total)));
			}
		}
	}
}
