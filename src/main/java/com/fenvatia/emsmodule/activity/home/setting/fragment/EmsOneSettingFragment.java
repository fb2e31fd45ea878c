/*
 * Shows and edits the stored stimulation settings for one device channel and sends every change
 * back to the device. The presenter pushes saved values in through refreshView, which fills the
 * fields and widgets. User input comes from radio groups, plus/minus buttons, the exact-strength
 * switch, per-position item views and the duration popup. Each of these updates the matching field
 * and calls delayedToWrite, so a burst of edits becomes one writeConfig call after 500 ms.
 * onViewCreated must run initArguments before initView, and initView before presenter.initData,
 * because each step reads the values the one before it sets.
 */
package com.fenvatia.emsmodule.activity.home.setting.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.EmsWebActivity;
import com.fenvatia.emsmodule.activity.home.EnumControlType;
import com.fenvatia.emsmodule.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.emsmodule.activity.home.devices.leg.LegDevicesPresenter;
import com.fenvatia.emsmodule.activity.home.setting.defaultstrength.EmsDefaultStrengthActivity;
import com.fenvatia.emsmodule.activity.home.view.DevicesPopupTime;
import com.fenvatia.emsmodule.activity.home.view.DevicesSettingItemView;
import com.fenvatia.emsmodule.activity.upgrade.EmsFirmwareUpdateActivity;
import com.fenvatia.emsmodule.databinding.EmsDeviceSettingFragmentChildBinding;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.emsmodule.db.EmsDevicesModel;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.LoadingDialog;
import com.fenvatia.scale.ui.dialog.MainTabCenterDialog;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * View side of the settings contract. Its fields mirror the last config from refreshView plus any
 * later user edits, and writeDatatoDevicesNew hands them all back to the presenter together.
 */
public class EmsOneSettingFragment extends BasicDevicesFragment<EmsOneSettingPresenter, EmsDeviceSettingFragmentChildBinding>
        implements EmsOneSettingContract.View, View.OnClickListener {

    /**
     * Threshold for the recommendation warning. A highest strength of 11 turns the text red; 10
     * does not.
     */
    public static final int recomment_strength = 10;

    /**
     * Button at index i stands for mode value i + 1. refreshView maps mode 2 to index 1, which is
     * the aerobic button, and the group listener maps the id back to 2.
     */
    private final int[] modelIdArray = new int[]{R.id.ems_setting_model_massage, R.id.ems_setting_model_aerobic,
            R.id.ems_setting_model_burnfat};
    /**
     * Same index rule as modelIdArray: index i is pulse-time value i + 1, for values 1 to 5.
     */
    private final int[] pulseTimeArray = new int[]{R.id.ems_setting_pulse1, R.id.ems_setting_pulse2, R.id.ems_setting_pulse3,
            R.id.ems_setting_pulse4, R.id.ems_setting_pulse5};
    /**
     * Index i is pulse-interval value i + 1, for values 1 to 5.
     */
    private final int[] pulseIntervalArray = new int[]{R.id.ems_setting_pulse_interval1, R.id.ems_setting_pulse_interval2,
            R.id.ems_setting_pulse_interval3, R.id.ems_setting_pulse_interval4, R.id.ems_setting_pulse_interval5};


    /**
     * Argument keys shared by newInstance, which writes them, and initArguments, which reads them.
     */
    private final static String KEY_F_TYPE = "KYTE_FROM_TYPE";
    private final static String KEY_F_DEVICES = "KYTE_FROM_DEVICES";
    private final static String KEY_F_STATE = "KYTE_FROM_STATE";

    private DevicesPopupTime devicesPopupTime;
    /**
     * Created on the first showLoading call and reused after that; hideLoading dismisses it only
     * while it is showing.
     */
    private LoadingDialog ymDialogLoading;
    private EmsOneSettingPresenter presenter;

    TextView synctv;
    RadioGroup emsSettingModelRg;
    RadioGroup emsSettingPulseRg;
    RadioGroup emsSettingPulseintervalRg;
    TextView emsSettingRuntimeValue;

    RelativeLayout emsSettingNormalSetengthLayout;
    TextView emsSettingStrengthValue;
    TextView emsSettingStrengthTv;
    LinearLayout emsSettingAccurateStrengthLayout;
    CustomerSwitchButton customerSwitchButton;


    RelativeLayout emsSettingRuntimeSelectLayout;
    TextView emsSettingRuntimeSelecttitletv;

    RelativeLayout emsSettingUpgradeSelectLayout;
    TextView emsSettingUpgradeSelecttv;
    RelativeLayout emsSettingUnbindLayout;
    TextView emsSettingUnbindtv;
    TextView emsSettingRecommendSetength;

    ImageView emsSettingUpgradeIndex;
    ImageView emsSettingUpgradeIndexRed;

    TextView emsSettingDefaultStrengthValue;

    /**
     * Channel type from the arguments. Values below 4 hide the sync text; 4 and 5 show a sync
     * label and take their state from the leg control types.
     */
    private int mType;
    private String macNo;
    /**
     * For types 4 and 5 this is 1 or 2, derived in initArguments. Other types use the argument,
     * which defaults to 0. The runtime popup and unbind need state 1, upgrade needs state 1 and a
     * connection, and state 2 greys the labels out.
     */
    private int mState;
    /**
     * Both flags are set only by refreshViewCanClick. onClick checks them before allowing upgrade
     * or unbind.
     */
    private boolean hasDevices;
    private boolean hasConnect;

    /**
     * Expanded height of the exact-strength panel, computed in refreshView as (entries + 1) × 66dp
     * + 44dp. For example, 3 entries give 4 × 66 + 44 = 308dp. It stays 0 until an exact config
     * has been parsed.
     */
    private int maxHeight;
    /**
     * One slot per exact-config entry. After sorting, the last element is the highest per-position
     * strength.
     */
    private int[] maxData;
    private ValueAnimator openAnimator;
    private ValueAnimator closeAnimator;
    /**
     * Debounce delay in milliseconds for device writes. The sync action waits half of it, 250 ms.
     */
    private final static long DETAILTIME = 500L;


    /**
     * Editable config fields written to the device. Each one is first set by refreshView and then
     * changed by the listeners.
     */
    private int model;
    private int pulseTime;
    private int pulseInterval;
    private int strength;
    /**
     * 1 when per-position exact strengths are in use, 0 when the single strength value applies.
     */
    private int isopenExtras;
    private int duration;

    /**
     * Set by refreshView and refreshDefaultStrengthChange. It is only forwarded in writeConfig;
     * this screen never edits it directly.
     */
    private int isLastDefaultStrength;
    private int defaultStrength;

    ImageView emsDevicesSettingStrengthdown;
    ImageView emsDevicesSettingStrengthup;

    /**
     * 写入config到电极
     */
    private final Runnable writeCallback = new Runnable() {
        public void run() {
            Timber.e("tubage:leg writeCallback writeDatatoDevicesNew!");
            // Runs on the shared handler once 500 ms pass with no further delayedToWrite call.
            writeDatatoDevicesNew();
        }
    };
    /**
     * Posted 250 ms after a tap on the sync text. Any pending copy is removed first, so repeated
     * taps collapse into a single gotoSyncConfig call.
     */
    private final Runnable gotoSyncConfigRunnable = new Runnable() {
        public void run() {
            if (presenter != null) {
                Timber.e("tubage:gotoSyncConfigRunnable......");
                presenter.gotoSyncConfig(mType);
            }
        }
    };

    /**
     * Per-position strengths. refreshView replaces this list with the parsed JSON, item views
     * change its values in place by subType, and writeDatatoDevicesNew serializes it back.
     */
    List<EmsConfigBean.StrengthConfig> exactConfig = new ArrayList<>();

    /**
     * Builds one per-position item view. On a change it sets the value on every list entry whose
     * subType matches, then schedules a write. An item whose subType matches no entry leaves the
     * list as it is but still schedules the write.
     */
    private void addView(LinearLayout root, EmsConfigBean.StrengthConfig strengthConfig, boolean isAllpostion) {
        DevicesSettingItemView devicesSettingItemView = new DevicesSettingItemView(getActivity());
        devicesSettingItemView.setConfigBean(strengthConfig, isAllpostion);
        devicesSettingItemView.setOnDataChangeEvent(new DevicesSettingItemView.OnDataChangeEvent() {
            @Override
            public void onDataChange(int subtype, int stencth) {
                for (EmsConfigBean.StrengthConfig strengthConfig1 : exactConfig) {
                    if (strengthConfig1.getSubType() == subtype) {
                        strengthConfig1.setValue(stencth);
                    }
                }
                Timber.e("tubage:onDatachange start!");
                delayedToWrite();
            }
        });
        // Registered here and unregistered in destoryStrengthLayout and in refreshView's rebuild,
        // so each item view is paired with an unregister call.
        devicesSettingItemView.registerEventBus();
        root.addView(devicesSettingItemView);
    }

    /**
     * Animates the panel from its current height down to 44dp over 700 ms. That is the same 44dp
     * base term used in maxHeight.
     */
    private void closelayout() {
        if (emsSettingAccurateStrengthLayout != null) {
            int startHeight = emsSettingAccurateStrengthLayout.getLayoutParams().height;
            int endHeight = DensityUtil.dp2px(getActivity(), 44.0f);
            closeAnimator = ValueAnimator.ofInt(startHeight, endHeight);
            closeAnimator.setDuration(700);//设置动画时间：700
            closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (int) animation.getAnimatedValue();
                    emsSettingAccurateStrengthLayout.getLayoutParams().height = height;
                    emsSettingAccurateStrengthLayout.requestLayout();
                }
            });
            closeAnimator.start();
        }
    }

    /**
     * Removing before posting restarts the 500 ms timer on every call. Three changes made 200 ms
     * apart therefore produce a single write 500 ms after the last one, carrying all three values.
     */
    private void delayedToWrite() {
        ActivityStack.getInstance().getHandler().removeCallbacks(writeCallback);
        ActivityStack.getInstance().getHandler().postDelayed(writeCallback, DETAILTIME);
    }

    /**
     * Only unregisters each item view's event subscription; the views stay in the layout.
     */
    private void destoryStrengthLayout() {
        if (emsSettingAccurateStrengthLayout != null) {
            int childCount = emsSettingAccurateStrengthLayout.getChildCount();
            View childAt = null;
            for (int i = 0; i < childCount; i++) {
                childAt = emsSettingAccurateStrengthLayout.getChildAt(i);
                if (childAt instanceof DevicesSettingItemView) {
                    ((DevicesSettingItemView) childAt).unRegisterEventBus();
                }
            }
        }
    }

    /**
     * For types 4 and 5 the state argument is overridden. A control type of START or STOP gives
     * state 1, any other gives 2. For example, type 5 with any other right control type gets state
     * 2.
     */
    private void initArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            mType = arg.getInt(KEY_F_TYPE);
            mState = arg.getInt(KEY_F_STATE, 0);
            if (mType == 4) {//左腿
                if (LegDevicesPresenter.leftControlType == EnumControlType.TYPE_START ||
                        LegDevicesPresenter.leftControlType == EnumControlType.TYPE_STOP) {
                    mState = 1;
                } else {
                    mState = 2;
                }
            } else if (mType == 5) {
                if (LegDevicesPresenter.rightControlType == EnumControlType.TYPE_START ||
                        LegDevicesPresenter.rightControlType == EnumControlType.TYPE_STOP) {
                    mState = 1;
                } else {
                    mState = 2;
                }
            }
        }
    }

    /**
     * Caches the binding views and installs the listeners. It needs mType and mState, which is why
     * it runs after initArguments.
     */
    private void initView() {
        synctv = getBinding().emsDeviceSyncTooherTv;
        emsSettingModelRg = getBinding().emsSettingModelRg;

        emsSettingStrengthValue = getBinding().emsSettingStrengthValue;
        emsSettingStrengthTv = getBinding().emsNormalSetengthTv;
        emsSettingDefaultStrengthValue = getBinding().emsSettingDefaultSetengthValue;

        emsDevicesSettingStrengthdown = getBinding().emsDevicesSettingStrengthdown;
        emsDevicesSettingStrengthup = getBinding().emsDevicesSettingStrengthup;

        emsSettingPulseRg = getBinding().emsSettingPulseRg;
        emsSettingPulseintervalRg = getBinding().emsSettingPulseintervalRg;
        emsSettingRuntimeValue = getBinding().emsSettingRuntimeValue;
        emsSettingRuntimeSelectLayout = getBinding().emsSettingRuntimeSelectLayout;
        emsSettingRuntimeSelecttitletv = getBinding().emsSettingRuntimeTitle;
        emsSettingUpgradeSelectLayout = getBinding().emsSettingUpgradeSelectLayout;
        emsSettingUpgradeSelecttv = getBinding().emsSettingUpgradeSelectTv;
        emsSettingUpgradeIndex = getBinding().emsSettingUpgradeIndex;
        emsSettingUpgradeIndexRed = getBinding().emsSettingUpgradeRed;
        emsSettingUnbindLayout = getBinding().emsSettingUnbindLayout;
        emsSettingUnbindtv = getBinding().emsSettingUnbindTv;

        emsSettingAccurateStrengthLayout = getBinding().emsDevicesAccurateSetengthLyaout;
        customerSwitchButton = getBinding().emsAccurateSetengthSwitch;

        emsSettingNormalSetengthLayout = getBinding().emsNormalSetengthLyaout;
        emsSettingRecommendSetength = getBinding().emsSettingStrengthRecommendText;
        if (mType < 4) {
            synctv.setVisibility(View.GONE);
        } else if (mType == 4) {
            synctv.setText(getResources().getString(R.string.ems_devices_syncright));
        } else if (mType == 5) {
            synctv.setText(getResources().getString(R.string.ems_devices_syncleft));
        }

        emsSettingStrengthValue.setTypeface(FontUtil.getTypeface(getContext()));
        emsSettingModelRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // An unmatched id yields 0. A write is scheduled only when the value differs from
                // the field. refreshView sets model before calling check, so restoring a saved
                // mode does not write back, but an out-of-range stored mode falls back to the
                // first button and the listener then writes mode 1.
                int tempModel = 0;
                if (checkId == R.id.ems_setting_model_massage) {
                    tempModel = 1;
                } else if (checkId == R.id.ems_setting_model_aerobic) {
                    tempModel = 2;
                } else if (checkId == R.id.ems_setting_model_burnfat) {
                    tempModel = 3;
                }

                if (model != tempModel) {
                    Timber.e("tubage:leg emsSettingModelRg check:" + tempModel + " type:" + getType());
                    model = tempModel;
                    delayedToWrite();
                }
                // Analytics reporting runs on every check change, including ones that schedule no
                // write.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkId);
            }
        });
        emsSettingPulseRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Maps pulse buttons to values 1 to 5 with the same rule as the mode group; only a
                // real change schedules a write.
                int tempModel = 0;
                if (checkId == R.id.ems_setting_pulse1) {
                    tempModel = 1;
                } else if (checkId == R.id.ems_setting_pulse2) {
                    tempModel = 2;
                } else if (checkId == R.id.ems_setting_pulse3) {
                    tempModel = 3;
                } else if (checkId == R.id.ems_setting_pulse4) {
                    tempModel = 4;
                } else if (checkId == R.id.ems_setting_pulse5) {
                    tempModel = 5;
                }

                if (pulseTime != tempModel) {
                    Timber.e("tubage:leg emsSettingPulseRg check:" + tempModel);
                    pulseTime = tempModel;
                    delayedToWrite();
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkId);
            }
        });
        emsSettingPulseintervalRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Maps interval buttons to values 1 to 5; refreshView's out-of-range fallback to
                // the first button causes a write of 1 here.
                int tempModel = 0;
                if (checkId == R.id.ems_setting_pulse_interval1) {
                    tempModel = 1;
                } else if (checkId == R.id.ems_setting_pulse_interval2) {
                    tempModel = 2;
                } else if (checkId == R.id.ems_setting_pulse_interval3) {
                    tempModel = 3;
                } else if (checkId == R.id.ems_setting_pulse_interval4) {
                    tempModel = 4;
                } else if (checkId == R.id.ems_setting_pulse_interval5) {
                    tempModel = 5;
                }

                if (pulseInterval != tempModel) {
                    Timber.e("tubage:leg emsSettingPulseintervalRg check:" + tempModel + " getType:" + getType());
                    pulseInterval = tempModel;
                    delayedToWrite();
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkId);
            }
        });

        customerSwitchButton.initBitmaps();
        // Starts in the off position; refreshView later sets it from the stored exact flag.
        customerSwitchButton.setmSwitchOff(true);
        customerSwitchButton.setOnChangeListener((button, ischeck) -> {
            // The callback flag is false when exact mode is being turned on. In that case the
            // single strength is dimmed, the panel expands and a write follows; the true branch
            // reverses each of those steps.
            if (!ischeck) {
                Timber.e("tubage: open!");
                isopenExtras = 1;
                normalStrengthLayoutChange(true);
                openlayout();
                delayedToWrite();
            } else {
                Timber.e("tubage: close!");
                isopenExtras = 0;
                normalStrengthLayoutChange(false);
                closelayout();
                delayedToWrite();
            }
        });

        // State 2 greys the unbind, upgrade and runtime labels right away, before any config
        // arrives.
        if (mState == 2) {
            Timber.e("tubage:mstate :" + mState);
            setBackground();
        }
        setViewClick();
    }

    /**
     * Stores type and state as arguments so initArguments can read them back after the fragment is
     * recreated.
     */
    public static EmsOneSettingFragment newInstance(int type, int state) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_F_TYPE, type);
        bundle.putInt(KEY_F_STATE, state);
        EmsOneSettingFragment fragment = new EmsOneSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dims the single-strength text while exact mode is on, as a sign that it is not the value in
     * use.
     */
    private void normalStrengthLayoutChange(boolean iseExtras) {
        if (iseExtras) {
            emsSettingStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
            emsSettingStrengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
        } else {
            emsSettingStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
            emsSettingStrengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
        }
    }

    /**
     * Animates to maxHeight over 700 ms, setting the layout height and requesting a layout on each
     * frame.
     */
    private void openlayout() {
        if (emsSettingAccurateStrengthLayout != null) {
            int startHeight = emsSettingAccurateStrengthLayout.getLayoutParams().height;
            int endHeight = maxHeight;
            openAnimator = ValueAnimator.ofInt(startHeight, endHeight);//属性值由startHeight变化到endHeight
            openAnimator.setDuration(700);//设置动画时间：700
            //下面的部分是该动画开始运行之后视图需要进行的操作
            openAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue();
                emsSettingAccurateStrengthLayout.getLayoutParams().height = height;
                emsSettingAccurateStrengthLayout.requestLayout();
            });
            openAnimator.start();
        }
    }

    /**
     * Posted through ActivityStack instead of shown directly; the dialog's confirm button only
     * dismisses it.
     */
    private void showFirstSetDialog() {
        ActivityStack.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                MainTabCenterDialog mainTabCenterDialog = new MainTabCenterDialog();
                mainTabCenterDialog.setMessage(getString(R.string.ems_setstrength_dialog_message))
                        .setConfirmText(getString(R.string.sure))
                        .setTopMargin(DensityUtil.dp2px(getContext(), 30.0f))
                        .setMessageGravity(8)
                        .setCanceledOnTouchOutside(true)
                        .setAnimationStyle(5)
                        .setOnConfirmClickListener(new Runnable() {
                            @Override
                            public void run() {
                                mainTabCenterDialog.dismiss();
                            }
                        });
                mainTabCenterDialog.show(getChildFragmentManager(), "NoPositionDialog");
            }
        });
    }

    /**
     * Skipped while the current activity is finishing. The warning color is recomputed before
     * sending, so it always reflects the values that were written.
     */
    private void writeDatatoDevicesNew() {
        if (ActivityStack.getInstance().getCurrentActivity().isFinishing()) {
            return;
        }
        Timber.e("tubage:leg eee writeDatatoDevicesNew " + model + "type:" + getType() + " mState：" + mState);
        resetEmsStrength(isopenExtras == 1);
        presenter.writeConfig(model, pulseTime, pulseInterval, strength, duration, isopenExtras,
                JSON.toJSONString(exactConfig), mState, defaultStrength, isLastDefaultStrength);
    }

    /**
     * 切换 推荐电击强度警报颜色
     * @param isRed true:红色，超过推荐强度；false:未超过推荐强度
     */
    public void changeRecommendColor(boolean isRed){
        Context context = EmsConfig.getContext();
        if (emsSettingRecommendSetength == null) {
            Timber.e("changeRecommendColor error!");
            return;
        }
        if(isRed){
            emsSettingRecommendSetength.setTextColor(context.getResources().getColor(R.color.hotgroup_red));
        }else{
            emsSettingRecommendSetength.setTextColor(context.getResources().getColor(R.color.ems_setting_recomment));
        }
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public int getType() {
        return mType;
    }

    /**
     * Shows the loading dialog before the presenter request; unbindSuccess hides it after its
     * delay.
     */
    public void gotoUnbind(View view) {
        showLoading();
        presenter.unBindDevices(presenter.getDeivce());
    }

    public void gotoUpgrade(View view) {
        EmsFirmwareUpdateActivity.to(getActivity(), presenter.getDeivce());
    }

    @Override
    public void hideLoading() {
        if (ymDialogLoading != null && ymDialogLoading.isShowing()) {
            ymDialogLoading.dismiss();
        }
    }

    /**
     * The popup starts from the duration in the presenter's current bean. A chosen value updates
     * the field and the label, then schedules a write.
     */
    public void onChoiceTime(View view) {
        devicesPopupTime = new DevicesPopupTime(getActivity(), presenter.getCurrentBean().getDuration());
        devicesPopupTime.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        devicesPopupTime.getPopupWindow().showBottom();
        devicesPopupTime.setInputListener(new DevicesPopupTime.InputListener() {
            @Override
            public void inputInfo(int msg) {
                duration = msg;
                emsSettingRuntimeValue.setText(String.format(getString(R.string.ems_setting_runtime_x), msg));
                delayedToWrite();
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The help item returns early, so it is tracked once and skips the shared tracking call at
        // the end.
        int id = view.getId();
        if (id == R.id.ems_setting_help_layout) {
            EmsWebActivity.toActivity(getActivity(), "https://www.vendor.example/others/ems-help/", 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (id == R.id.ems_device_sync_tooher_tv) {
            ActivityStack.getInstance().getHandler().removeCallbacks(gotoSyncConfigRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(gotoSyncConfigRunnable, DETAILTIME / 2);
        } else if (id == R.id.ems_devices_setting_strengthup) {
            // The first plus tap per user only saves the flag and shows the explanation dialog;
            // the strength changes on later taps.
            int userId = EmsConfig.getEmsUserInfo().getUserId();
            if (EmsDevicesModel.Companion.getFirst(getContext(), userId) == 0) {
                EmsDevicesModel.Companion.saveFirst(getContext(), userId, "1");
                showFirstSetDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Exact mode ignores the single-strength buttons, because per-position items carry the
            // strengths.
            if (isopenExtras == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The displayed number is the source of the step, so the text must stay in sync with
            // the field. This holds because refreshView and both buttons set them together.
            strength = Integer.valueOf(emsSettingStrengthValue.getText().toString());
            strength += 1;
            // The value is capped at 99. For example, 99 + 1 = 100 becomes 99.
            if (strength >= 99) {
                strength = 99;
            }
            emsSettingStrengthValue.setText("" + strength);
            delayedToWrite();
        } else if (id == R.id.ems_devices_setting_strengthdown) {
            if(isopenExtras == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            strength = Integer.valueOf(emsSettingStrengthValue.getText().toString());
            strength -= 1;
            // Floored at 0, so a tap at 0 stays at 0 but still schedules a write.
            if (strength <= 0) {
                strength = 0;
            }
            emsSettingStrengthValue.setText("" + strength);
            delayedToWrite();
        } else if (id == R.id.ems_setting_runtime_select_layout) {
            if (mState == 1) {
                onChoiceTime(view);
            }
        } else if (id == R.id.ems_setting_default_strength_layout) {
            // Defaults of 5 and 0 are used when the presenter has no current bean.
            int tempDefaultStrength = 5;
            int tempLastDefaultStrength = 0;
            if (presenter.getCurrentBean() != null) {
                tempDefaultStrength = presenter.getCurrentBean().getDefaultStrength();
                tempLastDefaultStrength = presenter.getCurrentBean().getIsDefaultLastStrength();
                Timber.e("tubage:defaultStrength。。。。" + tempDefaultStrength + " isLastdefaultStrength：" + tempLastDefaultStrength);
            }
            EmsDefaultStrengthActivity.to(getActivity(), mType, mState, tempDefaultStrength, tempLastDefaultStrength);
        } else if (hasDevices) {
            if (id == R.id.ems_setting_upgrade_select_layout) {
                if (mState == 1 && hasConnect) {
                    gotoUpgrade(view);
                } else {
                    Timber.e("tubage:未连接，不能升级。。。。" + mState + " connect：" + hasConnect);
                }
            } else if (id == R.id.ems_setting_unbind_layout) {
                if (mState == 1) {
                    gotoUnbind(view);
                }
            }
        } else {
            showToast("请先完成设备绑定哦！");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed to the base class before super.onCreate runs.
        presenter = new EmsOneSettingPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        Timber.e("tubage:EmsSettingActivity onCreateView!" + mType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.e("tubage:EmsOneSettingFragment oncreateView!");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {

        // The animators are cancelled so their update listeners stop resizing the panel, and the
        // item views unregister before the parent cleanup runs.
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (openAnimator != null) {
            openAnimator.cancel();
        }
        if (closeAnimator != null) {
            closeAnimator.cancel();
        }
        destoryStrengthLayout();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: arguments fix type and state, views read them, then the presenter
        // loads data that refreshView puts into those views.
        initArguments();
        initView();
        presenter.initData();
        StatusBarUtil.setTranslucent(getActivity());
    }

    @Override
    public void refreshDefaultStrengthChange(EmsConfigBean configBean) {
        // Label rule shared with refreshView: 0 shows the number, any other value shows a fixed
        // text label in its place.
        defaultStrength = configBean.getDefaultStrength();
        isLastDefaultStrength = configBean.getIsDefaultLastStrength();
        if (isLastDefaultStrength == 0) {
            if (emsSettingDefaultStrengthValue != null) {
                emsSettingDefaultStrengthValue.setText(defaultStrength + "");
            }
        } else {
            emsSettingDefaultStrengthValue.setText("使用上次");
        }
    }

    @Override
    public void refreshView(EmsConfigBean emsConfigBean) {
        // Returns while the host activity is finishing, before any view is touched.
        if (getActivity().isFinishing()) {
            return;
        }
        int modelIndex = emsConfigBean.getMode() - 1;//模式索引
        // Out-of-range values select the first button. For example, pulse time 7 gives index 6,
        // which falls back to 0, and the pulse listener then sets pulseTime to 1 and schedules a
        // write.
        if (modelIndex < 0 || modelIndex >= 3) {
            modelIndex = 0;
        }

        int pulseTimeIndex = emsConfigBean.getPulseTime() - 1;//脉宽率索引
        if (pulseTimeIndex < 0 || pulseTimeIndex >= 5) {
            pulseTimeIndex = 0;
        }

        int pulseIntervalIndex = emsConfigBean.getPulseInterval() - 1;//脉宽间隔索引
        if (pulseIntervalIndex < 0 || pulseIntervalIndex >= 5) {
            pulseIntervalIndex = 0;
        }

        // The fields are assigned before the radio checks below so that listeners see equal values
        // and do not echo the loaded config back to the device.
        model = emsConfigBean.getMode();//模式
        pulseTime = emsConfigBean.getPulseTime();//脉宽率
        pulseInterval = emsConfigBean.getPulseInterval();//脉宽间隔
        strength = emsConfigBean.getStrength();//强度
        duration = emsConfigBean.getDuration();//分钟

        defaultStrength = emsConfigBean.getDefaultStrength();
        isLastDefaultStrength = emsConfigBean.getIsDefaultLastStrength();
        Timber.e("tubage:refreshView duration:" + duration);
        emsSettingModelRg.check(modelIdArray[modelIndex]);//模式
        emsSettingPulseRg.check(pulseTimeArray[pulseTimeIndex]);//脉宽率
        emsSettingPulseintervalRg.check(pulseIntervalArray[pulseIntervalIndex]);//脉宽间隔

        emsSettingStrengthValue.setText("" + emsConfigBean.getStrength());//强度
        emsSettingRuntimeValue.setText(String.format(getString(R.string.ems_setting_runtime_x), emsConfigBean.getDuration()));//分钟
        if (isLastDefaultStrength == 1) {
            emsSettingDefaultStrengthValue.setText("使用上次");
        } else {
            emsSettingDefaultStrengthValue.setText(emsConfigBean.getDefaultStrength() + "");
        }

        // The switch position and text dimming follow the stored exact flag. The panel itself
        // opens or closes later in the delayed runnable.
        isopenExtras = emsConfigBean.getIsExact();
        if (emsConfigBean.getIsExact() == 0) {
            normalStrengthLayoutChange(false);
            customerSwitchButton.setmSwitchOff(true);
            Timber.e("tubage:refresh close layout!");

        } else {
            customerSwitchButton.setmSwitchOff(false);
            normalStrengthLayoutChange(true);
            Timber.e("tubage:refresh open layout!");
        }

        if (StringUtils.isNotEmpty(emsConfigBean.getExactStrengthJson())) {
            exactConfig = JSON.parseArray(emsConfigBean.getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
            emsConfigBean.setExactConfig(exactConfig);

            if (emsConfigBean.getExactConfig() != null) {
                // For example, 3 entries give 4 rows of 66dp plus a 44dp base. The extra row is
                // the whole-body item added after the last entry.
                maxHeight = (emsConfigBean.getExactConfig().size() + 1) * DensityUtil.dp2px(getActivity(), 66.0f) + DensityUtil.dp2px(getContext(), 44.0f);
                Timber.e("tubage:refresh maxHeight:" + maxHeight + " emsConfigBean.getExactConfig().size()：" + emsConfigBean.getExactConfig().size());
            }
            maxData = new int[emsConfigBean.getExactConfig().size()];

            int count = emsSettingAccurateStrengthLayout.getChildCount();
            // Removes old item views from the end down to index 1, so child 0 stays and the
            // remaining indices stay valid during removal.
            if (count > 1) {
                Timber.e("tubage:refresh emsSettingAccurateStrengthLayout removeAllViews......");
                for (int i = count - 1; i > 0; i--) {
                    if (emsSettingAccurateStrengthLayout.getChildAt(i) instanceof DevicesSettingItemView) {
                        ((DevicesSettingItemView) emsSettingAccurateStrengthLayout.getChildAt(i)).unRegisterEventBus();
                        emsSettingAccurateStrengthLayout.removeViewAt(i);
                    }
                }
            }
            for (EmsConfigBean.StrengthConfig strengthConfig : emsConfigBean.getExactConfig()) {
                // indexOf gives each entry's list position, which is also its slot in maxData.
                maxData[emsConfigBean.getExactConfig().indexOf(strengthConfig)] = strengthConfig.getValue();
                Timber.e("tubage:refreshView LinearLayout adview ......");
                // After the last real entry, a whole-body item with subType 100 is appended. So n
                // entries produce n + 1 item views.
                boolean allBody = emsConfigBean.getExactConfig().indexOf(strengthConfig) == emsConfigBean.getExactConfig().size() - 1;
                if (allBody) {
                    addView(emsSettingAccurateStrengthLayout, strengthConfig, false);
                    EmsConfigBean.StrengthConfig allBobyStrengthConfig = new EmsConfigBean.StrengthConfig();//全身位
                    allBobyStrengthConfig.setName("全身位");
                    allBobyStrengthConfig.setSubType(100);
                    addView(emsSettingAccurateStrengthLayout, allBobyStrengthConfig, true);
                } else {
                    addView(emsSettingAccurateStrengthLayout, strengthConfig, false);
                }
            }
            // Sorting puts the highest strength last, which resetEmsStrength reads.
            Arrays.sort(maxData);
            // After 100 ms every item view refreshes its data. Then the panel opens or closes to
            // match the stored flag and the warning color is updated.
            ActivityStack.getInstance().postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    if (emsSettingAccurateStrengthLayout == null) {
                        return;
                    }
                    int count = emsSettingAccurateStrengthLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        if (emsSettingAccurateStrengthLayout.getChildAt(i) instanceof DevicesSettingItemView) {
                            ((DevicesSettingItemView) emsSettingAccurateStrengthLayout.getChildAt(i)).refreshData();
                        }
                    }
                    if(emsConfigBean.getIsExact() == 1){
                        openlayout();
                    }else{
                        closelayout();
                    }
                    resetEmsStrength(emsConfigBean.getIsExact() == 1);
                }
            }, 100);
        }
    }

    @Override
    public void refreshViewCanClick(boolean convert, boolean hasConnect, YmDevicesBean ymDevicesBean) {
        this.hasDevices = convert;
        this.hasConnect = hasConnect;
        if (hasDevices) {
            refreshViewCanUnbinded(true);
            if (mState == 2) {
                refreshViewCanUnbinded(false);
            }

            if (hasConnect) {
                refreshViewCanUpgraded(mState != 2);
            } else {
                refreshViewCanUpgraded(false);
            }
        } else {
            refreshViewCanUpgraded(false);
            refreshViewCanUnbinded(false);
        }
    }

    @Override
    public void refreshViewCanUnbind(YmDevicesBean ymDevicesBean) {
        emsSettingUnbindtv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
    }

    public void refreshViewCanUnbinded(boolean isCanUnbinded) {
        if (isCanUnbinded) {
            emsSettingUnbindtv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
        } else {
            emsSettingUnbindtv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
        }
    }

    @Override
    public void refreshViewCanUpgraded(boolean isCanUpgraded) {
        if (isCanUpgraded) {
            emsSettingUpgradeSelecttv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
        } else {
            emsSettingUpgradeSelecttv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
        }
    }

    @Override
    public void refreshViewDefault() {
        emsSettingModelRg.check(R.id.ems_setting_model_massage);//模式
        emsSettingPulseRg.check(R.id.ems_setting_pulse2);//脉宽率
        emsSettingPulseintervalRg.check(R.id.ems_setting_pulse_interval2);//脉宽间隔
        emsSettingStrengthValue.setText("" + 5);//强度
        emsSettingRuntimeValue.setText(String.format(getString(R.string.ems_setting_runtime_x), 10));//分钟
        emsSettingDefaultStrengthValue.setText("5");
    }

    /**
     * 刷新强度，推荐预警颜色
     */
    public void resetEmsStrength(boolean isConvert) {
        if (isConvert) {
            for (EmsConfigBean.StrengthConfig strengthConfig : exactConfig) {
                maxData[exactConfig.indexOf(strengthConfig)] = strengthConfig.getValue();
            }
            if (maxData == null || maxData.length == 0) {
                return;
            }
            Arrays.sort(maxData);
            boolean redLight = maxData[maxData.length - 1] > recomment_strength;
            changeRecommendColor(redLight);
        } else {
            boolean redLight = strength > recomment_strength;
            changeRecommendColor(redLight);
        }
    }

    /**
     * Greys out the labels of actions that onClick blocks while the state is 2.
     */
    public void setBackground() {
        Timber.e("tubage:setbackground:");
        int color = getResources().getColor(R.color.ems_devices_name_unclick30);
        emsSettingUnbindtv.setTextColor(color);
        emsSettingUpgradeSelecttv.setTextColor(color);
        emsSettingRuntimeSelecttitletv.setTextColor(color);
        emsSettingRuntimeValue.setTextColor(color);
    }

    /**
     * Every clickable row routes to onClick, which dispatches on the view id.
     */
    public void setViewClick() {
        synctv.setOnClickListener(EmsOneSettingFragment.this);
        emsSettingUnbindLayout.setOnClickListener(EmsOneSettingFragment.this);
        emsDevicesSettingStrengthup.setOnClickListener(EmsOneSettingFragment.this);
        emsDevicesSettingStrengthdown.setOnClickListener(EmsOneSettingFragment.this);
        emsSettingUpgradeSelectLayout.setOnClickListener(EmsOneSettingFragment.this);
        emsSettingRuntimeSelectLayout.setOnClickListener(EmsOneSettingFragment.this);
        getBinding().emsSettingDefaultStrengthLayout.setOnClickListener(EmsOneSettingFragment.this);
        getBinding().emsSettingHelpLayout.setOnClickListener(EmsOneSettingFragment.this);
    }

    @Override
    public void showLoading() {
        // Created as not cancelable, so only hideLoading dismisses it. Exceptions from show are
        // logged instead of thrown.
        if (ymDialogLoading == null) {
            ymDialogLoading = new LoadingDialog.Builder(getContext())
                    .setCancelable(false);
        }

        try {
            ymDialogLoading.show();
        } catch (Exception e) {
            Log.e("", e + "");
        }
    }

    @Override
    public void showSyncSuccess() {
        if (getActivity().isFinishing()) {
            return;
        }
        showToast("同步成功！");
    }

    @Override
    public void showUpgradeRed(boolean isShow) {
        if (isShow) {
            emsSettingUpgradeIndex.setVisibility(View.GONE);
            emsSettingUpgradeIndexRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startWriteConfig() {
        delayedToWrite();
    }

    @Override
    public void unBindFail(String message) {
        showToast(message);
    }

    @Override
    public void unbindSuccess() {
        ActivityStack.getInstance().postRunnableDelayed(() -> {
            hideLoading();
            showToast("解绑成功！");

            if (getActivity() != null) {
                getActivity().finish();
            }
        }, 1000);
    }
}
