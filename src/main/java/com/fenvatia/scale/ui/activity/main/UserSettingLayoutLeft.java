/*
 * Left slide-menu panel that shows the current user's avatar and name and sends taps on its rows
 * to other screens. After inflation it sets up a shared image loader, binds views and click
 * handlers, registers with UserChangeNotifier and requests a user-info refresh. Refreshes go
 * through setCurrentInfo, which hands a MSG_UPDATE_INFO message to BaseActivityManager, and
 * handleMessage applies such a message's user to the avatar, the name and the visibility of the
 * login-dependent rows. Row taps notify an optional SlideMenuChangeCall, switch the main tab and
 * close the menu.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AppConstants;
import text.format.NameFormatter;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.component.RoundImageView;
import com.fenvatia.scale.framework.ImageHelper.ImageLoader;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.notify.UserChangeNotifier;
import com.fenvatia.scale.ui.basic.BaseActivityManager;

public class UserSettingLayoutLeft extends AbstractSlideLayout {
	private static final String TAG = UserSettingLayoutLeft.class.getSimpleName();

	private RoundImageView avatarImage;
	private RelativeLayout avatarLayout;
	private LinearLayout myFenvatiaTab;
	private LinearLayout familyTab;
	private LinearLayout targetTab;
	private LinearLayout officialWebTab;
	private LinearLayout settingsTab;
	private LinearLayout reminderTab;
	private LinearLayout friendCircleTab;
	private TextView userNameText;
	private TextView familyText;
	private TextView weightText;
	private TextView targetText;
	private TextView bmiText;
	private TextView officialWebText;
	private TextView versionText;

	/**
	 * Context from the constructor, used by the official-web row to start an activity.
	 */
	Context context;
	/**
	 * Passed to updateTabSelection on inflation, auto-unboxed from Boolean.
	 */
	Boolean selectedDefault = true;
	TextView haoQingText;

	private ImageLoader imageLoader;

	private SlideMenuChangeCall slideMenuChangeCall;

	public UserSettingLayoutLeft(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public UserSettingLayoutLeft(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public UserSettingLayoutLeft(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The loader is set up before initViews because initViews ends by requesting a user
		// refresh, and the handler for that refresh draws the avatar through imageLoader.
		initImageLoader();
		initViews();
	}

	private void initImageLoader() {
		// Uses the single shared loader instance and points it at the app's image directory.
		imageLoader = ImageLoader.getInstance(getContext());
		imageLoader.init(AppConstants.IMAGE_DIR);
	}

	private void initViews() {
		avatarImage = (RoundImageView) findViewById(R.id.img_Avatar_slide);
		avatarLayout = (RelativeLayout) findViewById(R.id.relativelayout_avatar_img);
		myFenvatiaTab = (LinearLayout) findViewById(R.id.tab_slide_myyunmai);
		familyTab = (LinearLayout) findViewById(R.id.tab_slide_family);
		targetTab = (LinearLayout) findViewById(R.id.tab_slide_target);
		friendCircleTab = (LinearLayout) findViewById(R.id.tab_slide_friendcircle);
		officialWebTab = (LinearLayout) findViewById(R.id.tab_slide_officialweb);
		userNameText = (TextView) findViewById(R.id.text_current_user_name);
		haoQingText = (TextView) findViewById(R.id.text_slide_haoQing);
		familyText = (TextView) findViewById(R.id.text_slide_family);
		targetText = (TextView) findViewById(R.id.text_slide_target);
		officialWebText = (TextView) findViewById(R.id.text_slide_officialweb);

		avatarLayout.setOnClickListener(clickListener);
		myFenvatiaTab.setOnClickListener(clickListener);
		familyTab.setOnClickListener(clickListener);
		targetTab.setOnClickListener(clickListener);
		friendCircleTab.setOnClickListener(clickListener);
		officialWebTab.setOnClickListener(clickListener);
		// Registration lets onCurrentInfoChanged receive user changes from this point on.
		UserChangeNotifier.getInstance().register(this);

		updateTabSelection(selectedDefault);

		// Null makes setCurrentInfo fall back to UserManager's current user.
		setCurrentInfo(null);
	}

	/**
	 * Puts the haoQing label in the selected state and clears the selected state on the family,
	 * target and official-web labels.
	 */
	private void updateTabSelection(boolean bgSelection) {
		haoQingText.setSelected(true);
		familyText.setSelected(false);
		targetText.setSelected(false);
		officialWebText.setSelected(false);
	}

	private static final int MSG_UPDATE_INFO = 1;

	/**
	 * Touches no views itself: it resolves the user (the argument first, else UserManager's
	 * current user) and hands a MSG_UPDATE_INFO message carrying it to BaseActivityManager with
	 * this layout as the target. The user can still be null when there is no current user, and
	 * handleMessage checks for that.
	 */
	public void setCurrentInfo(UserBase info) {
		UserBase userInfo = info;
		if (userInfo == null) {
			userInfo = UserManager.getInstance().getCurrentUser();
		}
		Message message = new Message();
		message.what = MSG_UPDATE_INFO;
		message.obj = userInfo;
		BaseActivityManager.getInstance().sendMessage(message, this);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_UPDATE_INFO:
			UserBase user = (UserBase) msg.obj;
			if (user != null) {
				// A sex value of 1 gets the male placeholder and any other value gets the female
				// one, with the same drawable passed for both fallback arguments.
				if (user.getSex() == Short.valueOf("1")) {
					imageLoader.displayImage(user.getAvatar(), avatarImage,
							R.drawable.info_avatarman, R.drawable.info_avatarman);
				} else {
					imageLoader.displayImage(user.getAvatar(), avatarImage,
							R.drawable.info_avatarwoman, R.drawable.info_avatarwoman);
				}
		
				// Login type 0 shows the official-web and friend-circle rows, and any other login
				// type hides both.
				if (user.getLoginType() != 0) {
					officialWebTab.setVisibility(View.GONE);
					friendCircleTab.setVisibility(View.GONE);

				} else {
					officialWebTab.setVisibility(View.VISIBLE);
					friendCircleTab.setVisibility(View.VISIBLE);
				}
			}
			// The name goes through NameFormatter and is skipped when there is no user.
			if (userNameText != null && user != null) {
				userNameText.setText(NameFormatter.formatName(user.getUserName()));
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Passes 1 to the callback before a navigation; with no callback registered, nothing happens.
	 */
	public void notifyMenuChange() {
		if (slideMenuChangeCall != null) {
			slideMenuChangeCall.onMenuChanged(1);
		}
	}

	public void setSlideMenuChangeCall(SlideMenuChangeCall slideMenuChangeCall) {
		this.slideMenuChangeCall = slideMenuChangeCall;
	}

	/**
	 * The change type is ignored: every change redraws through the message path, and a null user
	 * falls back to UserManager's current user.
	 */
	@Override
	public void onCurrentInfoChanged(UserBase currentUser, UserChangeNotifier.ChangeType changeType) {
		setCurrentInfo(currentUser);

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			// Avatar taps open the user info screen and close the menu.
			case R.id.relativelayout_avatar_img:
			case R.id.text_current_user_name:
				notifyMenuChange();
				
				UserInfoActivity.show();
				BaseActivityManager.getInstance().closeSlideMenu();
				break;
			// The myFenvatia, family and target rows all show TAB_FAMILY and close the menu; only
			// the first two reset the label selection.
			case R.id.tab_slide_myyunmai:
				updateTabSelection(true);
				notifyMenuChange();
				BaseActivityManager.getInstance().showLeftTab(
						BaseActivityManager.TAB_FAMILY);
				BaseActivityManager.getInstance().closeSlideMenu();
				break;
			case R.id.tab_slide_family:
				updateTabSelection(true);
				notifyMenuChange();
				BaseActivityManager.getInstance().showLeftTab(
						BaseActivityManager.TAB_FAMILY);
				BaseActivityManager.getInstance().closeSlideMenu();
				
				break;
			case R.id.tab_slide_target:
				notifyMenuChange();
				BaseActivityManager.getInstance().showLeftTab(
						BaseActivityManager.TAB_FAMILY);
				BaseActivityManager.getInstance().closeSlideMenu();
				
				break;
			case R.id.tab_slide_friendcircle:
				break;
			// Official web opens its activity from the stored context without notifying the
			// callback or closing the menu.
			case R.id.tab_slide_officialweb:
				Intent intent = new Intent(context, WebYitijianActivity.class);
				context.startActivity(intent);
				break;


			default:
				break;
			}

		}
	};
}
