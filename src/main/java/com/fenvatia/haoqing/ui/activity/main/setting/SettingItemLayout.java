/*
 * A RelativeLayout row for the Me tab that inflates its own binding, is configured with one of the
 * nine TYPE_ constants through setItem or bind, and on click opens the screen for that type. The
 * type indexes both iconResIds and the setting_normal_titles array, so the constants and both
 * arrays must stay in the same order. A click must pass a touch check and a visitor check before
 * anything opens. The medal and skin rows use their per-row data once and then clear it, and the
 * smart-lock row forwards its dialog's dismissal to dismissListener.
 */
package com.fenvatia.haoqing.ui.activity.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.app.databinding.SettingItemNormalBinding;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.haoqing.ui.activity.setting.collect.MyCollectActivity;
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackAndHelpActivity;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.SmartLockDialog;
import com.fenvatia.scale.R;
import com.fenvatia.skin.lib.preferences.SkinPreference;

import app.storage.AlertFacade;

import visitor.VisitorInterceptListener;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import device.export.DeviceRouter;

import skin2.SkinRouter;

import app.util7.DisplayUtils;
import app.util7.FontCache;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import app.dialog.BaseBottomSheetDialog;

import app.logging.FileLogger;

import com.fenvatia.haoqing.ui.ActivityStack;

import analytics2.SensorsTracker;

public class SettingItemLayout extends RelativeLayout {


    /**
     * Static and reassigned from the same array resource by every row's initView, so all rows
     * share the array last loaded; setItem reads it by type.
     */
    public static String[] titles;

    /**
     * The values double as indexes into iconResIds and titles, so TYPE_SMART_LOCK (0) picks the
     * first icon and the first title.
     */
    public static final int TYPE_SMART_LOCK = 0;
    public static final int TYPE_WEEK_REPORT = 1;
    public static final int TYPE_HARDWARE = 2;
    public static final int TYPE_FRIEND = 3;
    public static final int TYPE_MY_COLLECT = 4;
    public static final int TYPE_PRETEND = 5;
    public static final int TYPE_MEDAL = 6;
    public static final int TYPE_SHOPPING = 7;
    public static final int TYPE_HELP_AND_FEEDBACK = 8;

    /**
     * The order must match the TYPE_ constants: index 8 is the help-and-feedback icon, matching
     * TYPE_HELP_AND_FEEDBACK.
     */
    public final int[] iconResIds = {R.drawable.setting_item_smart_lock, R.drawable.setting_item_weekreport,
            R.drawable.setting_item_intelligenthardware, R.drawable.setting_item_friend,
            R.drawable.setting_item_my_collect, R.drawable.setting_item_pretend, R.drawable.setting_item_medal, R.drawable.setting_item_shopping,
            R.drawable.setting_item_help_and_feedback};

    public TextView nameView;
    public ImageView newTipsView;

    public TextView leftTextView;
    public View dotView;
    public ImageView iconView;
    public View arrowView;
    // the names the Me tab reads: dot, right-hand text, arrow and tag image
    public View redDot;
    public TextView tvDesc;
    public View arrow;
    public ImageView ivTag;
    public SettingItemNormalBinding binding;

    public Typeface typeface;
    public int type;

    public FragmentActivity activity;
    public MedalListBean medalListBean; //勋章
    /**
     * Skin publish time to record on the next skin-row click. A value of 0 or less means nothing
     * is recorded, and the field is reset to 0 once it has been written.
     */
    public int publishTime;
    public DismissListener dismissListener;

    public SettingItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public SettingItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettingItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflates with attachToParent set to true, so the layout's views become children of this
        // row, and every view field below points into this binding.
        binding = SettingItemNormalBinding.inflate(LayoutInflater.from(context), this, true);
        nameView = binding.settingItemName;
        iconView = binding.settingItemImg;
        leftTextView = binding.settingLeftTv;
        dotView = binding.settingItemDot;
        arrowView = binding.settingArrowIv;
        newTipsView = binding.newTips;
        // These four are aliases of the same views, not copies, so a change made through either
        // name shows on the same view.
        redDot = dotView;
        tvDesc = leftTextView;
        arrow = arrowView;
        ivTag = newTipsView;
        binding.settingItemLayout.setOnClickListener(v -> onItemClick(v));

        typeface = FontCache.getBoldTypeface(context);
        titles = getResources().getStringArray(R.array.setting_normal_titles);

    }

    @SensorsDataInstrumented
    public void onItemClick(View v) {
        // When tryAcquireDefault refuses for this row's id, the click is still reported to
        // tracking but nothing opens.
        if(!TouchAreaHelper.tryAcquireDefault(R.id.setting_item_layout)){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        // The help-and-feedback row is the one exception: it still opens for the visitor id.
        if (userId == 199999999 && type != TYPE_HELP_AND_FEEDBACK) {//如果是游客登录标记为不可点击
            new VisitorInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onVisitorPass(View v) {

                }
            }.intercept(v);
        } else {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            // With no activity on the stack nothing opens, though the click is still tracked.
            if (currentActivity == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (type == TYPE_SMART_LOCK) {
                showSmartLockDialog(currentActivity);
            } else if (type == TYPE_WEEK_REPORT) {
                // The week report, hardware and collect rows start from the row's own context,
                // while the other rows use the top activity.
                WeekReportHistoryActivity.goActivity(getContext());
            } else if (type == TYPE_HARDWARE) {
                DeviceRouter.startDeviceMain(getContext());
            } else if (type == TYPE_FRIEND) {
                Intent intent = new Intent(currentActivity, FamilyMemberActivity.class);
                currentActivity.startActivity(intent);
            } else if (type == TYPE_MY_COLLECT) {
                MyCollectActivity.to(getContext());
            } else if (type == TYPE_HELP_AND_FEEDBACK) {
                FeedbackAndHelpActivity.toActivity(currentActivity);
            } else if (type == TYPE_SHOPPING) {
                DisplayUtils.openWeb(currentActivity, "https://h5.youzan.com/v2/usercenter/YOUR_SHOP_ID", 1);
                AlertFacade.setAlertVibrate(false);
            } else if(type == TYPE_MEDAL){
                ServiceLocatorKt.resolve(MedalService.DEFAULT).showMedalListDialog(
                        currentActivity,
                        null,
                        medalListBean
                );
                // The bean is handed over only once: later clicks pass null unless
                // setMedalListBean is called again.
                medalListBean = null;
                SensorsTracker.getInstance().trackMedalPageView("勋章");
            } else if (type == TYPE_PRETEND) {
                // The publish time is written under the current userId once and then cleared, so
                // repeated clicks do not write it again. The visited and red-dot flags are set
                // before the skin center opens.
                if (publishTime > 0) {
                    SkinPreference.getInstance().setSkinPublishTime(userId, publishTime);
                    publishTime = 0;
                }

                SkinPreference.getInstance().setSkinCenterVisited(userId, true);
                SkinPreference.getInstance().setSkinRedDotVisible(userId, false);
                SkinRouter.openSkinCenter(currentActivity);//换肤
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showSmartLockDialog(final Activity activity) {
        // The type check is repeated here because the method is public and can be called without
        // going through onItemClick.
        if (type == TYPE_SMART_LOCK) {
            /** 在我的 点击智能云锁之后也需要显示智能云锁弹窗 */
            BaseBottomSheetDialog dialog = SmartLockDialog.Companion.newInstance();
            // The cast requires a FragmentActivity; passing a plain Activity throws
            // ClassCastException.
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),"SmartLockDialog");
            // The dialog's dismissal is passed on to whichever dismissListener is set when it
            // fires.
            dialog.setDismissListener(() -> {
                FileLogger.debug("LockAppUtils", "onDismissEvent() 关闭外卖锁页面");
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            });
        }
    }

    public void setItem(int type,FragmentActivity activity) {
        this.type = type;
        this.activity = activity;

        // type must be between 0 and 8; any other value throws ArrayIndexOutOfBoundsException
        // here, before the title is set.
        iconView.setImageResource(iconResIds[type]);
        nameView.setText(titles[type]);
    }

    /** Binds the row at this index of the Me tab: the index is its TYPE_ constant. */
    public void bind(int index, FragmentActivity activity) {
        setItem(index, activity);
    }

    public MedalListBean getMedalListBean() {
        return medalListBean;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public void setMedalListBean(MedalListBean medalListBean) {
        this.medalListBean = medalListBean;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public interface DismissListener {
         void onDismiss();
    }

    /**
     * The smart-lock row follows the lock permission after it changed: the Me tab's own refresh (the
     * listener its refreshSmartLockDesc set) runs again.
     */
    public void refreshSmartLock(Activity activity) {
        // Does nothing for any other type, or while no listener has been set.
        if (type == TYPE_SMART_LOCK && dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The same listener serves both the dialog's dismissal and refreshSmartLock.
     */
    public void setSmartLockDialogDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
