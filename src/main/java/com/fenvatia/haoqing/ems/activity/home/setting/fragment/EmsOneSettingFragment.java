/*
 * Shows and edits the settings of one EMS device: mode, pulse time, pulse interval, single
 * strength, run duration, default strength and an optional exact per-part strength list. Arguments
 * give mType and mState, and types 4 and 5 take their state from the leg control types instead.
 * The presenter loads a config that refreshView copies into fields and views. Each user edit
 * updates a field and calls delayedToWrite, which debounces by 500 ms and then sends every field
 * to the presenter in one writeConfig call. The item views, animators and presenter are released
 * in onDestroy.
 */
package com.fenvatia.haoqing.ems.activity.home.setting.fragment;

import app.dialog.YesNoDialog;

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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.EmsWebActivity;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.leg.LegDevicesPresenter;
import com.fenvatia.haoqing.ems.activity.home.setting.defaultstrength.EmsDefaultStrengthActivity;
import com.fenvatia.haoqing.ems.activity.home.view.DevicesPopupTime;
import com.fenvatia.haoqing.ems.activity.home.view.DevicesSettingItemView;
import com.fenvatia.haoqing.ems.activity.upgrade.EmsFirmwareUpdateActivity;
import com.fenvatia.haoqing.ems.databinding.EmsDeviceSettingFragmentChildBinding;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.db.EmsDevicesModel;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.dialog.YmDialogLoading;
import com.fenvatia.haoqing.ui.view.CustomerSwitchButton;

import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

import com.fenvatia.haoqing.ui.ActivityStack;

public class EmsOneSettingFragment extends BasicDevicesFragment<EmsOneSettingPresenter, EmsDeviceSettingFragmentChildBinding> implements EmsOneSettingContract.View, View.OnClickListener {
  /**
   * Debounce delay in milliseconds for delayedToWrite; edits closer together than this end in a
   * single device write.
   */
  private static final long DETAILTIME = 500;

  TextView synctv;

    RadioGroup emsSettingModelRg;
    RadioGroup emsSettingPulseintervalRg;
    RadioGroup emsSettingPulseRg;
    TextView emsSettingStrengthValue;
    ImageView emsDevicesSettingStrengthdown;
    ImageView emsDevicesSettingStrengthup;
    TextView emsSettingDefaultStrengthValue;
  TextView emsSettingRuntimeSelecttitletv;
    TextView emsSettingUnbindtv;
    TextView emsSettingUpgradeSelecttv;
    ImageView emsSettingUpgradeIndex;
    ImageView emsSettingUpgradeIndexRed;
    TextView emsSettingRuntimeValue;
    RelativeLayout emsSettingRuntimeSelectLayout;
    RelativeLayout emsSettingUpgradeSelectLayout;
    RelativeLayout emsSettingUnbindLayout;
    LinearLayout emsSettingAccurateStrengthLayout;
    TextView emsSettingStrengthTv;
    CustomerSwitchButton customerSwitchButton;
    RelativeLayout emsSettingNormalSetengthLayout;
    TextView emsSettingRecommendSetength;

  private static final String KEY_F_TYPE = "KYTE_FROM_TYPE";
  private static final String KEY_F_STATE = "KYTE_FROM_STATE";


  /**
   * Position i maps to mode value i + 1; the listener and refreshView both rely on this order, so
   * reordering the ids changes which mode is sent.
   */
  private final int[] modelIdArray = {
    R.id.ems_setting_model_massage,
    R.id.ems_setting_model_aerobic,
    R.id.ems_setting_model_burnfat,
  };

  /**
   * Position i maps to pulse time value i + 1, in the same way as modelIdArray.
   */
  private final int[] pulseTimeArray = {
    R.id.ems_setting_pulse1,
    R.id.ems_setting_pulse2,
    R.id.ems_setting_pulse3,
    R.id.ems_setting_pulse4,
    R.id.ems_setting_pulse5,
  };

  /**
   * Position i maps to pulse interval value i + 1, in the same way as modelIdArray.
   */
  private final int[] pulseIntervalArray = {
    R.id.ems_setting_pulse_interval1,
    R.id.ems_setting_pulse_interval2,
    R.id.ems_setting_pulse_interval3,
    R.id.ems_setting_pulse_interval4,
    R.id.ems_setting_pulse_interval5,
  };

  private EmsOneSettingPresenter presenter;
  private DevicesPopupTime devicesPopupTime;

  /**
   * Set in refreshViewCanClick and read in onClick to decide whether upgrade and unbind taps act.
   */
  private boolean hasDevices;
  private boolean hasConnect;

  /**
   * mType comes from the arguments; mState is 1 or 2 for types 4 and 5, and state 2 greys out the
   * runtime, upgrade and unbind rows and blocks their taps.
   */
  private int mType;
  private int mState;
  /**
   * Threshold used by resetEmsStrength; a strength strictly above it turns the recommendation text
   * red.
   */
  public static final int recomment_strength = 10;

    /**
     * Current values as sent to the device: mode, pulse time and pulse interval are 1-based (1 to
     * 3 and 1 to 5), strength is 0 to 99 when set with the buttons, and duration is in minutes.
     */
    private int model;
    private int pulseTime;
    private int pulseInterval;
    private int strength;
    private int duration;
    private int defaultStrength;

    /**
     * 1 while exact strength is on, else 0; while it is 1 the up and down buttons do nothing.
     */
    private int isopenExtras;

  /**
   * Expanded height in pixels of the exact strength layout, computed in refreshView and used as
   * the target of openlayout.
   */
  private int maxHeight;
  private ValueAnimator openAnimator;
  private ValueAnimator closeAnimator;
  private YmDialogLoading ymDialogLoading;

  /**
   * Holds the exact values; after sorting, its last element is the largest.
   */
  private int[] maxData;
  /**
   * 1 means the default strength shows the fixed "use last" label instead of a number.
   */
  private int isLastDefaultStrength;

  /**
   * Exact per-part settings parsed in refreshView; item views change the values in place, and
   * writeDatatoDevicesNew serialises this list back to JSON.
   */
  List<EmsConfigBean.StrengthConfig> exactConfig = new ArrayList<>();

  private static final String KEY_F_DEVICES = "KYTE_FROM_DEVICES";

  /**
   * For types 4 and 5 the state stored here is later replaced in initArguments.
   */
  public static EmsOneSettingFragment newInstance(int type, int state) {
    Bundle args = new Bundle();
    args.putInt(KEY_F_TYPE, type);
    args.putInt(KEY_F_STATE, state);
    EmsOneSettingFragment fragment = new EmsOneSettingFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The presenter is created and registered before super.onCreate runs, so it already exists
    // during the base class's onCreate.
    presenter = new EmsOneSettingPresenter(this);
    setPresenter(presenter);
    super.onCreate(savedInstanceState);
    Logger.e("kestrel:EmsSettingActivity onCreateView!"+mType);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Logger.e("kestrel:EmsOneSettingFragment oncreateView!");
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // The animators are cancelled so their update listeners stop resizing the layout, and the item
    // views then leave the event bus.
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
    // initArguments must run before initView, which reads mType and mState; initData comes last so
    // any refresh it triggers finds the views already bound.
    initArguments();
    initView();
    presenter.initData();
    StatusBarUtils.setStatusBarTransparent(getLifecycleActivity());
  }

  private void initArguments() {
    Bundle args = getArguments();
    if (args != null) {
      mType = args.getInt(KEY_F_TYPE);
      mState = args.getInt(KEY_F_STATE, 0);
      // For type 4 the left control type decides and for type 5 the right one: START or STOP gives
      // state 1, any other value gives 2, whatever state was passed in.
      if (mType == 4) {
        if (LegDevicesPresenter.leftControlType == EnumControlType.TYPE_START
                || LegDevicesPresenter.leftControlType == EnumControlType.TYPE_STOP) {
          mState = 1;
        } else {
          mState = 2;
        }
      } else if (mType == 5) {
        if (LegDevicesPresenter.rightControlType == EnumControlType.TYPE_START
                || LegDevicesPresenter.rightControlType == EnumControlType.TYPE_STOP) {
          mState = 1;
        } else {
          mState = 2;
        }
      }
    }
  }



  private void initView() {
    // Caches the binding views in fields so the listeners and refresh methods can use them
    // directly.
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


    // The sync label is hidden for types below 4; types 4 and 5 show text naming the other side.
    if (mType < 4) {
      synctv.setVisibility(View.GONE);
    } else if (mType == 4) {
      synctv.setText(getResources().getString(R.string.ems_devices_syncright));
    } else if (mType == 5) {
      synctv.setText(getResources().getString(R.string.ems_devices_syncleft));
    }



    emsSettingStrengthValue.setTypeface(FontCache.getRegularTypeface(getContext()));

    emsSettingModelRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id gives 0. A write is scheduled only when the value differs from the
        // field, so check() calls from refreshView, which sets the fields first, do not write
        // back.
        int model = 0;
        if (checkedId == modelIdArray[0]) {
          model = 1;
        } else if (checkedId == modelIdArray[1]) {
          model = 2;
        } else if (checkedId == modelIdArray[2]) {
          model = 3;
        }
        if (EmsOneSettingFragment.this.model != model) {
          Logger.e("kestrel:leg emsSettingModelRg check:"+model+" type:"+getType());
          EmsOneSettingFragment.this.model = model;
          delayedToWrite();
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
      }
    });

    emsSettingPulseRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Same mapping and change check as the mode group, using positions in pulseTimeArray.
        int pulse = 0;
        if (checkedId == pulseTimeArray[0]) {
          pulse = 1;
        } else if (checkedId == pulseTimeArray[1]) {
          pulse = 2;
        } else if (checkedId == pulseTimeArray[2]) {
          pulse = 3;
        } else if (checkedId == pulseTimeArray[3]) {
          pulse = 4;
        } else if (checkedId == pulseTimeArray[4]) {
          pulse = 5;
        }
        if (pulseTime != pulse) {
          Logger.e("kestrel:leg emsSettingPulseRg check:"+pulse);
          EmsOneSettingFragment.this.pulseTime = pulse;
          delayedToWrite();
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
      }
    });

    emsSettingPulseintervalRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Same mapping and change check as the mode group, using positions in pulseIntervalArray.
        int pulse = 0;
        if (checkedId == pulseIntervalArray[0]) {
          pulse = 1;
        } else if (checkedId == pulseIntervalArray[1]) {
          pulse = 2;
        } else if (checkedId == pulseIntervalArray[2]) {
          pulse = 3;
        } else if (checkedId == pulseIntervalArray[3]) {
          pulse = 4;
        } else if (checkedId == pulseIntervalArray[4]) {
          pulse = 5;
        }
        if (pulseInterval != pulse) {
          Logger.e("kestrel:leg emsSettingPulseintervalRg check:"+pulse+" getType:"+getType());
          EmsOneSettingFragment.this.pulseInterval = pulse;
          delayedToWrite();
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
      }
    });


    // The switch starts in its off position; refreshView later sets it from the config.
    customerSwitchButton.initBitmaps();
    customerSwitchButton.setmSwitchOff(true);

    // The flag is inverted here: isChecked false turns exact mode on, which dims the single
    // strength, expands the item list and schedules a write; true does the reverse.
    customerSwitchButton.setOnChangeListener((switchButton, isChecked) -> {
      if (!isChecked) {
        Logger.e("kestrel: open!");
        isopenExtras = 1;
        this.normalStrengthLayoutChange(true);
        openlayout();
        delayedToWrite();
      } else {
        Logger.e("kestrel: close!");
        isopenExtras = 0;
        this.normalStrengthLayoutChange(false);
        closelayout();
        delayedToWrite();
      }
    });



    // State 2 only dims text colours; onClick separately ignores runtime, upgrade and unbind taps
    // unless the state is 1.
    if (mState == 2) {
      Logger.e("kestrel:mstate :"+mState);
      setBackground();
    }

    setViewClick();
  }

  /**
   * Passing true dims the single strength text to show it has no effect while exact mode is on;
   * false restores the normal colour.
   */
  private void normalStrengthLayoutChange(boolean isNotClick) {
    if (isNotClick) {
      emsSettingStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
      emsSettingStrengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
    } else {
      emsSettingStrengthValue.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
      emsSettingStrengthTv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
    }
  }

  /**
   * The popup starts at the duration of the presenter's current bean; a chosen minute count
   * updates the field and label and schedules a write.
   */
  public void onChoiceTime(View view) {
    devicesPopupTime = new DevicesPopupTime(getLifecycleActivity(), presenter.getCurrentBean().getDuration());
    devicesPopupTime.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    devicesPopupTime.getPopupWindow().showBottom();

    devicesPopupTime.setInputListener(new DevicesPopupTime.InputListener() {
      @Override
      public void inputInfo(int minute) {
        duration = minute;
        emsSettingRuntimeValue.setText(String.format(getString(R.string.ems_setting_runtime_x), minute));
        delayedToWrite();
      }
    });
  }

  @Override
  public void refreshView(EmsConfigBean configBean) {
    // Nothing is updated once the host activity is finishing.
    if (getLifecycleActivity().isFinishing()) {
      return;
    }

    // Converts the 1-based values to array positions and clamps any out-of-range value to position
    // 0; for example, mode 4 gives position 3, which is past the end, so the first mode button is
    // checked.
    int model = configBean.getMode() - 1;
    model = model < 0 || model >= modelIdArray.length ? 0 : model;
    int pulseTime = configBean.getPulseTime() - 1;
    pulseTime = pulseTime < 0 || pulseTime >= pulseTimeArray.length ? 0 : pulseTime;
    int pulseInterval = configBean.getPulseInterval() - 1;
    pulseInterval = pulseInterval < 0 || pulseInterval >= pulseIntervalArray.length ? 0 : pulseInterval;

    // The fields take the raw values before the check() calls below, so the group listeners see no
    // change. A clamped value differs: with mode 0 the listener maps the checked first button to
    // 1, sets model to 1 and schedules a write.
    this.model = configBean.getMode();
    this.pulseTime = configBean.getPulseTime();
    this.pulseInterval = configBean.getPulseInterval();
    this.strength = configBean.getStrength();
    this.duration = configBean.getDuration();
    this.defaultStrength = configBean.getDefaultStrength();
    this.isLastDefaultStrength = configBean.getIsDefaultLastStrength();

    Logger.e("kestrel:refreshView duration:"+duration);

    emsSettingModelRg.check(modelIdArray[model]);
    emsSettingPulseRg.check(pulseTimeArray[pulseTime]);
    emsSettingPulseintervalRg.check(pulseIntervalArray[pulseInterval]);
    emsSettingStrengthValue.setText(configBean.getStrength() + "");
    emsSettingRuntimeValue.setText(String.format(getString(R.string.ems_setting_runtime_x), configBean.getDuration()));
      // A last-strength flag of 1 shows the fixed label instead of the stored number.
      if (isLastDefaultStrength == 1){
          emsSettingDefaultStrengthValue.setText("使用上次");
      }else {
          emsSettingDefaultStrengthValue.setText(configBean.getDefaultStrength() + "");
      }

      // 精确强度对应UI
    isopenExtras = configBean.getIsExact();
    // This sets only the switch and text colours; the layout is opened or closed later in the
    // delayed runnable, which runs only when exact JSON is present.
    if (configBean.getIsExact() == 0) {
      normalStrengthLayoutChange(false);
      customerSwitchButton.setmSwitchOff(true);
      Logger.e("kestrel:refresh close layout!");

    } else {
      customerSwitchButton.setmSwitchOff(false);
      normalStrengthLayoutChange(true);
      Logger.e("kestrel:refresh open layout!");
    }
    // Height is one 66 dp row per part plus one row for the added all-parts item, plus 44 dp, the
    // same height closelayout collapses to. With 3 parts that is 4 × 66 + 44 = 308 dp.
    if (StringUtil.hasValue(configBean.getExactStrengthJson())) {
      exactConfig = JSON.parseArray(configBean.getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
      configBean.setExactConfig(exactConfig);
      if (configBean.getExactConfig() != null) {
        maxHeight = (configBean.getExactConfig().size() + 1) * DensityUtils.dp2px(getLifecycleActivity(), 66) + DensityUtils.dp2px(getContext(), 44);
        Logger.e("kestrel:refresh maxHeight:"+maxHeight+" emsConfigBean.getExactConfig().size()："+ configBean.getExactConfig().size());
      }

      maxData = new int[configBean.getExactConfig().size()];

      // Walks from the last child down to index 1, so child 0 is kept and each removal leaves the
      // indexes still to visit unchanged; every removed item view first leaves the event bus.
      int childCnt = emsSettingAccurateStrengthLayout.getChildCount();
      if (childCnt > 1) {
        Logger.e("kestrel:refresh emsSettingAccurateStrengthLayout removeAllViews......");
        for (int i = childCnt - 1; i > 0; --i) {
          View view = emsSettingAccurateStrengthLayout.getChildAt(i);
          if (view instanceof DevicesSettingItemView) {
            ((DevicesSettingItemView) view).unRegisterEventBus();
            emsSettingAccurateStrengthLayout.removeViewAt(i);
          }
        }
      }
      // maxData is filled at the position given by indexOf. After the last config, one more item
      // with subType 100 and lastpos true is added to control all parts.
      for(EmsConfigBean.StrengthConfig config:configBean.getExactConfig()) {
        maxData[configBean.getExactConfig().indexOf(config)] = config.getValue();
        Logger.e("kestrel:refreshView LinearLayout adview ......");
        if ( configBean.getExactConfig().indexOf(config) == configBean.getExactConfig().size() - 1) {
          addView(emsSettingAccurateStrengthLayout, config, false);

          // 追加全部位控制项
          EmsConfigBean.StrengthConfig strengthConfig = new EmsConfigBean.StrengthConfig();
          strengthConfig.setName("全部位");
          strengthConfig.setSubType(100);
          addView(emsSettingAccurateStrengthLayout, strengthConfig, true);

        } else {
          addView(emsSettingAccurateStrengthLayout, config, false);
        }
      }
      // Sorting puts the largest exact value last for the colour check.
      Arrays.sort(maxData);

      // 延迟刷新各项，再展开或收起布局
      ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
        @Override
        public void run() {
          if (emsSettingAccurateStrengthLayout != null) {
            int childCnt = emsSettingAccurateStrengthLayout.getChildCount();
            for (int i = 0; i < childCnt; i++) {
              if (emsSettingAccurateStrengthLayout.getChildAt(i) instanceof DevicesSettingItemView) {
                DevicesSettingItemView view = (DevicesSettingItemView) emsSettingAccurateStrengthLayout.getChildAt(i);
                view.refreshData();
              }
            }

            boolean open = false;
            if (configBean.getIsExact() == 1) {
              open = true;
              openlayout();
            } else {
              closelayout();
            }

            resetEmsStrength(open);
          }
        }
      }, 100);
    }

  }

  @Override
  public void refreshViewDefault() {
    // Sets only the views: first mode, second pulse time and interval, strength 5, 10 minutes,
    // default 5. Any check whose mapped value differs from its field fires the listener, which
    // updates that field and schedules a write.
    emsSettingModelRg.check(modelIdArray[0]);
    emsSettingPulseRg.check(pulseTimeArray[1]);
    emsSettingPulseintervalRg.check(pulseIntervalArray[1]);
    emsSettingStrengthValue.setText("5");
    emsSettingRuntimeValue.setText(String.format(getString(R.string.ems_setting_runtime_x), 10));
    emsSettingDefaultStrengthValue.setText("5");
  }


  @Override
  public void refreshViewCanClick(boolean hasDevices, boolean hasConnect, YmDevicesBean bean) {
    // Unbind is shown enabled only when a device exists and the state is not 2; upgrade is shown
    // enabled only when, in addition, the device is connected.
    this.hasDevices = hasDevices;
    this.hasConnect = hasConnect;

    if (hasDevices) {
      refreshViewCanUnbinded(true);
      if (mState == 2) {
        refreshViewCanUnbinded(false);
      }

      if (hasConnect) {
        refreshViewCanUpgraded(mState == 2 ? false : true);
      } else {
        refreshViewCanUpgraded(false);
      }
    } else {
      refreshViewCanUpgraded(false);
      refreshViewCanUnbinded(false);
    }
  }

  @Override
  public void refreshViewCanUpgraded(boolean canUpgrade) {
    // Changes the text colour only; whether a tap does anything is decided in onClick.
    if (canUpgrade) {
      emsSettingUpgradeSelecttv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
    } else {
      emsSettingUpgradeSelecttv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
    }
  }

  @Override
  public void refreshViewCanUnbind(YmDevicesBean bean) {
    emsSettingUnbindtv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
  }

  public void refreshViewCanUnbinded(boolean canunbind) {
    if (canunbind) {
      emsSettingUnbindtv.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
    } else {
      emsSettingUnbindtv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
    }
  }

  @Override
  public void refreshDefaultStrengthChange(EmsConfigBean configBean) {
    // With a flag of 0 the number is shown, otherwise the fixed "use last" label.
    defaultStrength = configBean.getDefaultStrength();
    this.isLastDefaultStrength = configBean.getIsDefaultLastStrength();
    if (isLastDefaultStrength == 0){
        if (emsSettingDefaultStrengthValue != null) {
            emsSettingDefaultStrengthValue.setText(defaultStrength + "");
        }
    }else {
        emsSettingDefaultStrengthValue.setText("使用上次");
    }

  }

  @Override
  public void startWriteConfig() {
    // Lets the presenter request a write through the same debounce as user edits.
    delayedToWrite();
  }

  // 延迟写入设备，短时间内多次改动只写入一次
  private void delayedToWrite() {
    // Removing before posting restarts the delay, so three taps 200 ms apart give one write 500 ms
    // after the last tap.
    ActivityStack.getInstance().getHandler().removeCallbacks(writeCallback);
    ActivityStack.getInstance().getHandler().postDelayed(writeCallback, DETAILTIME);
  }

  /**
   * A single shared instance is required so removeCallbacks matches the runnable posted earlier.
   */
  private final Runnable writeCallback = new Runnable() {
    @Override
    public void run() {
      Logger.e("kestrel:leg writeCallback writeDatatoDevicesNew!");
      EmsOneSettingFragment.this.writeDatatoDevicesNew();
    }
  };

  private void writeDatatoDevicesNew() {
    // The write is skipped when the top activity is finishing.
    if (ActivityStack.getInstance().getTopActivity().isFinishing()) {
      return;
    }
    Logger.e("kestrel:leg eee writeDatatoDevicesNew " + model + "type:"+getType()+" mState："+mState);

      // The recommendation colour is refreshed first; the write then sends every current field
      // together, with exactConfig as JSON holding any values the item views changed.
      resetEmsStrength(isopenExtras==1);
      presenter.writeConfig(
              model, pulseTime, pulseInterval, strength,
              duration, isopenExtras, JSON.toJSONString(exactConfig), mState,defaultStrength,isLastDefaultStrength);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Opens the help web page.
    if (v.getId() == R.id.ems_setting_help_layout) {
      EmsWebActivity.toActivity(getLifecycleActivity(),"https://help.example/others/ems-help/", 0);
    } else if (v.getId() == R.id.ems_device_sync_tooher_tv) {
      // Sync is posted 250 ms later, and a repeated tap within that time restarts the delay.
      ActivityStack.getInstance().getHandler().removeCallbacks(gotoSyncConfigRunnable);
      ActivityStack.getInstance().getHandler().postDelayed(gotoSyncConfigRunnable, 250);
    } else if (v.getId() == R.id.ems_devices_setting_strengthup) {
        // The first tap on the up button for a user only stores a flag and shows a notice;
        // strength changes from the next tap on. In exact mode the tap returns early and records
        // the analytics event itself, because the shared call at the end is skipped.
        int userId = EmsConfig.getEmsUserInfo().getUserId();
        if (EmsDevicesModel.Companion.getFirst(getContext(),userId)  == 0){
            EmsDevicesModel.Companion.saveFirst(getContext(),userId,""+ 1);
            showFirstSetDialog();
        }else {
            if (isopenExtras == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The next value is read from the label, not the field: 98 becomes 99, and 99 becomes
            // 100, which is capped to 99.
            strength = Integer.valueOf(emsSettingStrengthValue.getText().toString()) + 1;
            strength = strength >= 99 ? 99 : strength;
            emsSettingStrengthValue.setText(strength + "");
            delayedToWrite();
        }

    } else if (v.getId() == R.id.ems_devices_setting_strengthdown) {
        if (isopenExtras == 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Decrements from the label and floors at 0, so 0 stays 0; there is no first-use notice on
        // this path.
        strength = Integer.valueOf(emsSettingStrengthValue.getText().toString()) - 1;
        strength = strength <= 0 ? 0 : strength;
        emsSettingStrengthValue.setText(strength + "");
        delayedToWrite();

    } else if (v.getId() == R.id.ems_setting_runtime_select_layout) {
      // Duration can be changed only in state 1.
      if (mState == 1) {
        onChoiceTime(v);
      }
    } else if (v.getId() == R.id.ems_setting_default_strength_layout) {
        // Falls back to 5 and 0 when the presenter has no current bean, then opens the default
        // strength screen with the type and state.
        int defaultMaxstrength = 5;
        int isUseLastDefaultstrength = 0;
        if (presenter.getCurrentBean() != null){
            defaultMaxstrength = presenter.getCurrentBean().getDefaultStrength();
            isUseLastDefaultstrength = presenter.getCurrentBean().getIsDefaultLastStrength();
            Logger.e("kestrel:defaultStrength。。。。"+defaultMaxstrength + " isLastdefaultStrength："+isUseLastDefaultstrength);
        }
        EmsDefaultStrengthActivity.to(getLifecycleActivity(),mType,mState,defaultMaxstrength,isUseLastDefaultstrength);
    } else {

      // Remaining taps need a bound device: upgrade also needs state 1 and a connection, and
      // unbind needs state 1.
      if (!hasDevices) {
        showToast("请先完成设备绑定哦！");
      } else {
        if (v.getId() == R.id.ems_setting_upgrade_select_layout) {
          if (mState == 1 && hasConnect) {
            gotoUpgrade(v);
          } else {
            Logger.e("kestrel:未连接，不能升级。。。。"+mState+" connect："+hasConnect);
          }
        } else if (v.getId() == R.id.ems_setting_unbind_layout) {
          if (mState == 1) {
            gotoUnbind(v);
          }
        }
      }
    }
    // Records the click for analytics on every path except the early returns, which record it
    // themselves.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Runs after the 250 ms sync delay and asks the presenter to sync this type's settings.
   */
  private final Runnable gotoSyncConfigRunnable = new Runnable() {
    @Override
    public void run() {
      if (presenter != null) {
        Logger.e("kestrel:gotoSyncConfigRunnable......");
        presenter.gotoSyncConfig(getType());
      }
    }
  };

  /**
   * The loading dialog stays until unbindSuccess hides it.
   */
  public void gotoUnbind(View view) {
    showLoading();
      presenter.unBindDevices(presenter.getDeivce());
  }

  public void gotoUpgrade(View view) {
    EmsFirmwareUpdateActivity.to(getLifecycleActivity(), presenter.getDeivce());
  }


  /**
   * Posted to the UI thread; the dialog blocks the back key, and its yes action dismisses it.
   */
  private void showFirstSetDialog() {
      ActivityStack.getInstance().runOnUiThread(new Runnable() {
          @Override
          public void run() {

              YesNoDialog errorDialog = new YesNoDialog();
              errorDialog.setMessageText(getString(R.string.ems_setstrength_dialog_message))
                      .setYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
                      .setButtonVisibility(View.GONE)
                      .setBackKeyBlocked(true)
                      .setTotalSeconds(5)
                      .setYesAction(new java.lang.Runnable() {
                          @Override
                          public void run() {
                              errorDialog.dismiss();
                          }
                      });
              errorDialog.show(getChildFragmentManager(), "NoPositionDialog");


          }
      });
  }

  /**
   * Every tap target routes to onClick; the radio groups and the switch have their own listeners
   * set in initView.
   */
  public void setViewClick() {
    synctv.setOnClickListener(this::onClick);
    emsSettingUnbindLayout.setOnClickListener(this::onClick);
    emsDevicesSettingStrengthup.setOnClickListener(this::onClick);
    emsDevicesSettingStrengthdown.setOnClickListener(this::onClick);
    emsSettingUpgradeSelectLayout.setOnClickListener(this::onClick);
    emsSettingRuntimeSelectLayout.setOnClickListener(this::onClick);
    getBinding().emsSettingDefaultStrengthLayout.setOnClickListener(this::onClick);
    getBinding().emsSettingHelpLayout.setOnClickListener(this::onClick);
  }

  /**
   * Only dims the text of the runtime, upgrade and unbind rows for state 2.
   */
  public void setBackground() {
    Logger.e("kestrel:setbackground:");
    emsSettingUnbindtv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
    emsSettingUpgradeSelecttv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
    emsSettingRuntimeSelecttitletv.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
    emsSettingRuntimeValue.setTextColor(getResources().getColor(R.color.ems_devices_name_unclick30));
  }

  @Override
  public void unbindSuccess() {
    // After 1 second the dialog is hidden, a success toast is shown and the host activity is
    // finished.
    ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
      @Override
      public void run() {
        hideLoading();
        showToast("解绑成功！");

        if (getLifecycleActivity() != null) {
          getLifecycleActivity().finish();
        }
      }
    }, 1000);
  }

  @Override
  public void unBindFail(String msg) {
    showToast(msg);
  }

  @Override
  public void showSyncSuccess() {
    // The toast is skipped when the activity is finishing.
    if (getLifecycleActivity().isFinishing()) {
      return;
    }
    showToast("同步成功！");
  }

  @Override
  public void showUpgradeRed(boolean isShow) {
    // Only true swaps in the red indicator; false leaves the icons as they are.
    if (isShow) {
      emsSettingUpgradeIndex.setVisibility(View.GONE);
      emsSettingUpgradeIndexRed.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showLoading() {
    // Built once and reused; an exception from show() is logged and not rethrown.
    if (ymDialogLoading == null) {
      ymDialogLoading = new YmDialogLoading.Builder(getContext()).build(false);
    }

    try {
      ymDialogLoading.show();
    } catch (Exception e) {
      Log.e("", "" + e);
    }
  }

  @Override
  public void hideLoading() {
    if (ymDialogLoading != null && ymDialogLoading.isShowing()) {
      ymDialogLoading.dismiss();
    }
  }

  @Override
  public int getType() {
    return mType;
  }

  @Override
  public int getState() {
    return mState;
  }

    // 精准强度的单项控件
    private void addView(LinearLayout layout, EmsConfigBean.StrengthConfig strengthConfig, boolean lastpos) {
        // Each change copies the value into every exactConfig entry whose subType equals the
        // changed type, then schedules a write. The item joins the event bus here and leaves it
        // when removed in refreshView or in destoryStrengthLayout.
        DevicesSettingItemView itemView = new DevicesSettingItemView(getLifecycleActivity());
        itemView.setConfigBean(strengthConfig, lastpos);
        itemView.setOnDataChangeEvent(new DevicesSettingItemView.OnDataChangeEvent() {
            @Override
            public void onDataChange(int type, int value) {
                for(EmsConfigBean.StrengthConfig config: exactConfig) {
                    if (config.getSubType() == type) {
                        config.setValue(value);
                    }
                }

                Logger.e("kestrel:onDatachange start!");

                delayedToWrite();
            }
        });
        itemView.registerEventBus();
        layout.addView(itemView);
    }

    /**
     * Unregisters every item view from the event bus but leaves the views in the layout.
     */
    private void destoryStrengthLayout() {
        if (emsSettingAccurateStrengthLayout != null) {
            int childCnt = emsSettingAccurateStrengthLayout.getChildCount();
            for (int i = 0; i < childCnt; i++) {
                View view = emsSettingAccurateStrengthLayout.getChildAt(i);
                if (view instanceof DevicesSettingItemView) {
                    DevicesSettingItemView itemView = (DevicesSettingItemView)view;
                    itemView.unRegisterEventBus();
                }
            }
        }
    }


    /**
     * Animates the height from its current value to 44 dp over 700 ms, setting the layout params
     * and requesting a layout on each frame.
     */
    private void closelayout() {
        if (emsSettingAccurateStrengthLayout == null) {
            return;
        }

        int defaultHeight = DensityUtils.dp2px(getLifecycleActivity(), 44);
        closeAnimator = ValueAnimator.ofInt(emsSettingAccurateStrengthLayout.getLayoutParams().height, defaultHeight);
        closeAnimator.setDuration(700);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                //实时设置高度
                emsSettingAccurateStrengthLayout.getLayoutParams().height = height;
                emsSettingAccurateStrengthLayout.requestLayout();
            }
        });

        closeAnimator.start();
    }

    /**
     * Animates the height from its current value to maxHeight over 700 ms in the same way.
     */
    private void openlayout() {
        if (emsSettingAccurateStrengthLayout != null) {
            openAnimator = ValueAnimator.ofInt(emsSettingAccurateStrengthLayout.getLayoutParams().height, maxHeight);
            openAnimator.setDuration(700);
            openAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue();
                //实时设置高度
                emsSettingAccurateStrengthLayout.getLayoutParams().height = height;
                emsSettingAccurateStrengthLayout.requestLayout();
            });

            openAnimator.start();
        }
    }


    /**
     * When isExact is false, the single strength is compared with recomment_strength. When true, the
     * largest exact value is used. For example, values 4, 12 and 8 give a maximum of 12, which is
     * over 10, so the text turns red. A value of exactly 10 is not over.
     */
    public void resetEmsStrength(boolean isExact) {
      // In exact mode maxData is refilled by list position first, because an earlier sort has
      // reordered it and the item views may have changed values.
      if (!isExact) {
            boolean over = strength > recomment_strength;
            changeRecommendColor(over);
        } else {
            for (EmsConfigBean.StrengthConfig config: exactConfig) {
                maxData[exactConfig.indexOf(config)] = config.getValue();
            }
            if (maxData == null || maxData.length == 0) {
                return;
            }

            Arrays.sort(maxData);
            boolean over = maxData[maxData.length-1] > recomment_strength ? true: false;
            changeRecommendColor(over);
        }
    }

    /**
     * Colours are read through the context held by EmsConfig; a missing text view only logs a
     * warning.
     */
    public void changeRecommendColor(boolean isRed) {
        Context context = EmsConfig.getContext();
        if (emsSettingRecommendSetength == null) {
            Logger.warn("changeRecommendColor error!");
            return;
        }
        if (isRed) {
            emsSettingRecommendSetength.setTextColor(context.getResources()
                    .getColor(com.fenvatia.haoqing.base.view.R.color.hotgroup_red));
        } else {
            emsSettingRecommendSetength.setTextColor(context.getResources()
                    .getColor(R.color.ems_setting_recomment));
        }
    }

}
