/*
 * Builds the title bar of the main measuring screen: the user avatar block, a device button, and a
 * scale status area with a permission prompt, scale name, connect state and switch icon. Once
 * inflated, it looks up its children, loads slide animations and sets up the avatar and click
 * handling. User id 199999999 is treated as a visitor. Scale status events reach it through a
 * callback that owners add and remove with registerScaleCallback and unregisterScaleCallback.
 * Owners also call the show and hide methods. These create their ObjectAnimators the first time
 * and reuse them, and each one cancels its opposite before it starts.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.anim.AnimationStateHolder;
import com.fenvatia.scale.common.anim.AnimatorUtils;
import com.fenvatia.scale.common.event.EventCenter;
import com.fenvatia.scale.lib.util.SafeClickListener;
import com.fenvatia.scale.lib.util.StringUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.scale.api.ble.core.ScaleApi;
import com.fenvatia.scale.scale.api.ble.core.ScaleStatusHelper;
import com.fenvatia.scale.scale.view.ScaleTipDialog;
import com.fenvatia.haoqing.device.ui.main.DeviceMainActivity;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.prefs.UserFlags;
import com.fenvatia.scale.extra.user.LocalUserChecker;
import com.fenvatia.scale.extra.track.TrackerManager;
import com.fenvatia.scale.extra.stat.event.EventTracker;

import org.greenrobot.eventbus.EventBus;

public class MainTitleLayout extends RelativeLayout implements Animation.AnimationListener, AnimationStateHolder {
    protected static final long DELAY_TIME = 3000L;
    ImageView myDeviceImage;
    RelativeLayout userLayout;
    AvatarView avatarView;
    private String tag;
    private Context context;
    /**
     * Set to true when a connect-state fade starts and to false when it ends. isAnimating reports
     * it.
     */
    private boolean animating;
    private int counter;
    private long lastTime;
    /**
     * These four view animations are loaded in initViews. Their start and end callbacks keep
     * hidden up to date.
     */
    private Animation leftShowAnim;
    private Animation rightShowAnim;
    private Animation rightHideAnim;
    private Animation leftHideAnim;
    /**
     * Starts as true. It becomes false when a show animation starts or ends, and true for any
     * other animation.
     */
    public Boolean hidden;
    private UserBase userBase;
    private TextView permissionTv;
    private LinearLayout switchLayout;
    private ImageView switchImg;
    private TextView scaleNameTv;
    private TextView connectStateTv;
    private TextView oldUserConnectedTv;

    /**
     * Each animator is built on first use and reused afterwards. Its translation distance is fixed
     * from the measured width at that moment.
     */
    private ObjectAnimator userShowAnimator;
    private ObjectAnimator userHideAnimator;
    private ObjectAnimator deviceShowAnimator;
    private ObjectAnimator deviceHideAnimator;
    private ObjectAnimator connectShowAnimator;
    private ObjectAnimator connectHideAnimator;

    /**
     * Each event changes the visibility of the permission prompt, the scale switch area and the
     * old-user text.
     */
    private final ScaleStatusHelper.ScaleStatusAdapter scaleStatusCallback = new ScaleStatusHelper.ScaleStatusAdapter() {

        // With Bluetooth off, and likewise when permission is denied, the scale area is hidden and
        // the permission prompt takes its place.
        @Override
        public void onBluetoothClosed() {
            super.onBluetoothClosed();
            switchLayout.setVisibility(View.GONE);
            oldUserConnectedTv.setVisibility(View.GONE);
            permissionTv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPermissionDenied() {
            super.onPermissionDenied();
            switchLayout.setVisibility(View.GONE);
            oldUserConnectedTv.setVisibility(View.GONE);
            permissionTv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDeviceCleared() {
            // Only the switch area is hidden here. The permission prompt and the old-user text are
            // left as they are.
            super.onDeviceCleared();
            switchLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPermissionGranted() {
            super.onPermissionGranted();
            permissionTv.setVisibility(View.GONE);
        }

        // The switch icon shows only when isMultiScale is true, meaning there is more than one
        // scale to switch between.
        @Override
        public void onWaitingWeigh(String scaleName, boolean isMultiScale) {
            super.onWaitingWeigh(scaleName, isMultiScale);
            setOldUserConnectedVisible(false);
            permissionTv.setVisibility(View.GONE);
            switchLayout.setVisibility(View.VISIBLE);
            switchImg.setVisibility(isMultiScale ? VISIBLE : GONE);
            scaleNameTv.setText(scaleName);
            connectStateTv.setText(R.string.scale_please_weight);
        }

        @Override
        public void onConnected(String scaleName, boolean isMultiScale) {
            super.onConnected(scaleName, isMultiScale);
            setOldUserConnectedVisible(false);
            scaleNameTv.setText(scaleName);
            switchImg.setVisibility(isMultiScale ? VISIBLE : GONE);
            permissionTv.setVisibility(View.GONE);
            switchLayout.setVisibility(View.VISIBLE);
            connectStateTv.setText(R.string.connected);
        }

        @Override
        public void onDisconnected(String scaleName, boolean isMultiScale) {
            // Unlike the connected and waiting cases, this does not change the old-user text.
            super.onDisconnected(scaleName, isMultiScale);
            permissionTv.setVisibility(View.GONE);
            switchLayout.setVisibility(View.VISIBLE);
            scaleNameTv.setText(scaleName);
            switchImg.setVisibility(isMultiScale ? VISIBLE : GONE);
            connectStateTv.setText(R.string.disconnect);
        }
    };

    /**
     * Only stores state here. The children do not exist until onFinishInflate, so lookups and
     * listeners wait until then.
     */
    public MainTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tag = "MainTitleLayout";
        this.animating = false;
        this.counter = 0;
        this.lastTime = 0L;
        this.hidden = true;
        this.context = context;
    }

    /**
     * Must run before any other method, because every view and animation field used elsewhere is
     * filled here.
     */
    private void initViews() {
        userLayout = (RelativeLayout) this.findViewById(R.id.main_user_ll);
        avatarView = (AvatarView) this.findViewById(R.id.main_user_iv);
        myDeviceImage = (ImageView) this.findViewById(R.id.main_my_device_iv);
        permissionTv = (TextView) this.findViewById(R.id.main_scale_permission_tv);
        switchLayout = (LinearLayout) this.findViewById(R.id.main_scale_switch_layout);
        switchImg = (ImageView) this.findViewById(R.id.main_scale_switch_img);
        scaleNameTv = (TextView) this.findViewById(R.id.main_scale_name_tv);
        connectStateTv = (TextView) this.findViewById(R.id.main_scale_connect_state_tv);
        oldUserConnectedTv = (TextView) this.findViewById(R.id.main_scale_old_user_connected_tv);

        leftShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.main_anim_left_to_right_show);
        rightShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.main_anim_right_to_left_show);
        // The show animations apply their first frame before they start, so the views do not flash
        // at their final position.
        leftShowAnim.setFillBefore(true);
        rightShowAnim.setFillBefore(true);
        rightHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.main_anim_right_to_left_hide);
        leftHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.main_anim_left_to_right_hide);

        // The hide animations keep their last frame, so the views stay off-screen after they end
        // and do not snap back.
        rightHideAnim.setFillAfter(true);
        leftHideAnim.setFillAfter(true);
        leftShowAnim.setAnimationListener(this);
        rightShowAnim.setAnimationListener(this);
        rightHideAnim.setAnimationListener(this);
        leftHideAnim.setAnimationListener(this);
    }

    private void initClickListeners() {
        // setUser leads to loadAvatar, which also binds the visitor-aware clicks on the avatar and
        // the device button.
        userBase = UserManager.getInstance().getCurrentUser();
        setUser(userBase);
        VisitorInterceptType permissionDialogInterceptType = UserManager.getInstance().getCurrentUserId() == 199999999 ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        permissionTv.setOnClickListener(ScaleApi.getPermissionClickListener());

        // Opens the scale tip dialog at the top of the window, pushed down by the status bar
        // height so it sits just below the status bar.
        switchImg.setOnClickListener(v -> {
            ScaleTipDialog dialog = new ScaleTipDialog(context);
            // The params are read, the y offset is set on them, and they are written back after
            // the gravity change so the offset takes effect.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            dialog.getWindow().setGravity(Gravity.TOP);
            params.y = StatusBarHelper.getStatusBarHeight(context);
            dialog.getWindow().setAttributes(params);
            dialog.showDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //绑定游客点击事件
    private void bindVisitorClicks() {
        // By default no click is intercepted. A visitor must log in to open the account page and
        // must confirm a login to open the device page.
        VisitorInterceptType userInterceptType = VisitorInterceptType.NOT_INTERCEPT;
        VisitorInterceptType deviceInterceptType = VisitorInterceptType.NOT_INTERCEPT;

        if (UserManager.getInstance().getCurrentUserId() == 199999999) {
            deviceInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            userInterceptType = VisitorInterceptType.LOGIN_INTERCEPT;
        }

        // Both views are checked for null because this also runs from loadAvatar, and findViewById
        // may not have found them.
        if (userLayout != null) {
            userLayout.setOnClickListener(new SafeClickListener(userInterceptType) {
                @Override
                public void onSafeClick(View v) {
                    EventTracker.track("c_home_member");
                    Intent accountIntent = new Intent(getContext(), LoginAccountActivity.class);
                    getContext().startActivity(accountIntent);
                }
            });
        }

        if (myDeviceImage != null) {
            myDeviceImage.setOnClickListener(new SafeClickListener(deviceInterceptType) {
                @Override
                public void onSafeClick(View v) {
                    // The device page is started from the top activity in ActivityStack, not from
                    // this view's context.
                    DeviceMainActivity.gotoActivity(ActivityStack.getInstance().getTopActivity());
                    TrackerManager.getInstance().trackEvent("EqManageButtenClick");
                }

            });
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        // initViews must come before initClickListeners, which uses permissionTv, switchImg and
        // avatarView.
        super.onFinishInflate();
        initViews();
        initClickListeners();
    }


    /**
     * Whether the user is a visitor comes from UserManager, not from the argument. For a visitor
     * the permission prompt shows and the switch area hides. For other users nothing changes.
     */
    public void updateVisitorState(UserBase userBase) {
        boolean isVisitor = UserManager.getInstance().getCurrentUserId() == 199999999;
        if (isVisitor) {
            if (permissionTv != null) {
                permissionTv.setVisibility(View.VISIBLE);
            }
            if (switchLayout != null) {
                switchLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 检查设备是否兼容
     */
    private void checkCompatibleDevice() {
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        if (userBase != null) {

            boolean localUser = new LocalUserChecker().isLocalUser(userBase.getUserId());
            if (localUser) {
                return;
            }
            boolean hasEnter = UserFlags.getUserFlag(userBase.getUserId());

            if (hasEnter) {
                String name = ScaleApi.getConnectedDevice().getDeviceName();

                if (StringUtil.isNotEmpty(name)) {
                    //设备名为2p的吧用户flag更改
                    if (name.contains("FENVATIA-IS2P") || name.contains("FENVATIA-ISMW2")) {
                        UserFlags.setUserFlag(userBase.getUserId(), true);
                        EventBus.getDefault().post(new EventCenter.DeviceChangeEvent());

                        AccountLogicManager.getInstance().refreshUserInfo();
                    }
                }
            }
        }
    }

    private void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Cancels the hide animators first so the two do not fight over translationX and alpha.
     * Example: with the user block measured at 300px and the device image at 100px, the user block
     * slides from -300 to 0 over 800ms. The device image slides from 180 (100 × 1.8) to 0 over
     * 600ms. Both fade from 0 to 1.
     */
    public void showUserAndDevice() {
        AnimatorUtils.cancel(userHideAnimator);
        AnimatorUtils.cancel(deviceHideAnimator);

        if (userShowAnimator == null) {
            // If this first runs before layout, the measured width is 0. The animator then only
            // fades, and it keeps doing so each time it is reused.
            PropertyValuesHolder moveLeft = PropertyValuesHolder.ofFloat("translationX", -userLayout.getMeasuredWidth(), 0);
            PropertyValuesHolder show = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);

            userShowAnimator = ObjectAnimator.ofPropertyValuesHolder(userLayout, moveLeft, show);
            userShowAnimator.setDuration(800);
        }

        if (deviceShowAnimator == null) {
            PropertyValuesHolder moveRight = PropertyValuesHolder.ofFloat("translationX", (float) myDeviceImage.getMeasuredWidth() * 1.8f, 0);
            PropertyValuesHolder show = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);

            deviceShowAnimator = ObjectAnimator.ofPropertyValuesHolder(myDeviceImage, moveRight, show);
            deviceShowAnimator.setDuration(600);
        }

        // A new set is made on each call so that both cached animators start at the same moment.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(userShowAnimator, deviceShowAnimator);
        animatorSet.start();
    }

    public void showIfHidden() {
        // Fires only when a view is fully transparent. A view that is partly faded is left alone.
        if (userLayout.getAlpha() == 0 || myDeviceImage.getAlpha() == 0) {
            showUserAndDevice();
        }
    }

    /**
     * The reverse of showUserAndDevice. The user block slides left by its own width and the device
     * image slides right by 1.8 times its width. Both fade out, and here both take 800ms.
     */
    public void hideUserAndDevice() {
        AnimatorUtils.cancel(userShowAnimator);
        AnimatorUtils.cancel(deviceShowAnimator);

        if (userHideAnimator == null) {
            PropertyValuesHolder moveLeft = PropertyValuesHolder.ofFloat("translationX", 0, -userLayout.getMeasuredWidth());
            PropertyValuesHolder show = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);

            userHideAnimator = ObjectAnimator.ofPropertyValuesHolder(userLayout, moveLeft, show);
            userHideAnimator.setDuration(800);
        }

        if (deviceHideAnimator == null) {
            PropertyValuesHolder moveRight = PropertyValuesHolder.ofFloat("translationX", 0, (float) myDeviceImage.getMeasuredWidth() * 1.8f);
            PropertyValuesHolder hide = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);

            deviceHideAnimator = ObjectAnimator.ofPropertyValuesHolder(myDeviceImage, moveRight, hide);
            deviceHideAnimator.setDuration(800);
        }


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(userHideAnimator, deviceHideAnimator);
        animatorSet.start();
    }

    public void clearUser() {
        // Only the stored user is cleared. The avatar already shown stays. Later loadAvatar calls
        // skip the non-visitor branch until setUser is called again.
        userBase = null;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // hidden is set when an animation starts and again when it ends, so it shows where the
        // animation is heading even while it runs.
        if (animation.equals(leftShowAnim) || animation.equals(rightShowAnim)) {
            hidden = false;
        } else {
            hidden = true;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation.equals(leftShowAnim) || animation.equals(rightShowAnim)) {
            hidden = false;
        } else {
            hidden = true;
        }
        // When an animation ends, both views go back to having no layer.
        userLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        myDeviceImage.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void showConnectStateIfHidden() {
        // A gone connect-state text is never animated. Otherwise it fades in only when it is fully
        // transparent.
        if(this.connectStateTv.getVisibility() == View.GONE){
            return;
        }
        if (this.connectStateTv.getAlpha() == 0) {
            this.showConnectState();
        }
    }

    public void hideConnectState() {
        if(this.connectStateTv.getVisibility() == View.GONE){
            return;
        }
        AnimatorUtils.cancel(connectShowAnimator);

        if (connectHideAnimator == null) {
            // Fades from 1 to 0 over 800ms. Its listener turns animating on at the start and off
            // at the end.
            connectHideAnimator = AnimatorUtils.createAlphaAnimator(this.connectStateTv, 1f, 0f, 800, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAnimating(false);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setAnimating(true);
                }

            });
        }
        connectHideAnimator.start();
    }

    public void registerScaleCallback(){
        // Registration is tied to the context given at construction. Unregistering uses that same
        // context, because the callback is not passed back.
        if (this.context != null) {
            ScaleApi.registerStatusCallback(context, scaleStatusCallback);
        }
    }

    public void unregisterScaleCallback(){
        if (this.context != null) {
            ScaleApi.unregisterStatusCallback(this.context);
        }
    }

    public void showConnectState() {
        if(this.connectStateTv.getVisibility() == View.GONE){
            return;
        }
        // Cancels the fade-out so an unfinished hide cannot override this fade-in.
        AnimatorUtils.cancel(connectHideAnimator);

        if (connectShowAnimator == null) {
            connectShowAnimator = AnimatorUtils.createAlphaAnimator(this.connectStateTv, 0f, 1f, 800, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAnimating(false);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setAnimating(true);
                }
            });
        }

        connectShowAnimator.start();
    }

    public void setUser(UserBase userBase) {
        this.userBase = userBase;
        if (userBase != null) {
            // The avatar is loaded only for a non-null user. Passing null just clears the stored
            // user.
            this.loadAvatar(userBase.getAvatarUrl(), userBase.getSex());
        }
    }

    public void loadAvatar(String url, short sex) {
        // Clicks are rebound on every call so the intercept types follow the current user id. A
        // visitor gets the visitor image with an empty url.
        bindVisitorClicks();
        if (UserManager.getInstance().getCurrentUserId() == 199999999) {
            this.avatarView.setAvatar("", R.drawable.ic_visitor_main_title_avatar);
            return;
        }
        if (userBase != null) {
            // Sex 1 gets the male background. Any other value, such as 0 or 2, gets the female
            // one.
            if (sex == Short.valueOf("1").shortValue()) {
                this.avatarView.setAvatar(url, R.drawable.setting_male_bg);
            } else {
                this.avatarView.setAvatar(url, R.drawable.setting_female_bg);
            }
        }
    }

    public void setOldUserConnectedVisible(boolean show) {
        oldUserConnectedTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isAnimating() {
        return this.animating;
    }
}
