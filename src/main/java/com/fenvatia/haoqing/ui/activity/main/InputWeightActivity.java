/*
 * Shows a bottom sheet where the user types a weight on a custom keyboard and saves it either as a
 * plain entry or as a back-dated entry. onCreate reads fromType from the intent and binds the
 * views. It seeds the keyboard from the latest stored chart or a default, prepares four preset
 * time slots and confirms a first repair time of one minute before now. Tapping the repair-time
 * row slides to a date and time step, and the save button there copies the chosen date and time
 * into repairCalendar and slides back. Saving checks the value against a minimum, builds a
 * WeightInfo, posts it on EventBus and plays an exit animation that finishes the activity.
 * setSelectedDate, setSelectedTime and refreshTimeOptions share selectedDate, selectedTime,
 * timeLimited and timeChanged, and each setter calls the refresh.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.EnumDataSource;
import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.logic.bean.TimeBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightBle;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.scale.databinding.ActivityInputWeightBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.WeightDatePickerDialog;
import com.fenvatia.haoqing.ui.view.WeightTimeSelectDialog;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams;
import com.fenvatia.utils.common.EnumWeightUnit;

import com.fenvatia.haoqing.ui.ActivityStack;
import advertisement.AdvertisementBannerAdapter;
import advertisement.AdvertisementModel;
import analytics2.SensorsTracker;
import app.bodyweight.WeightUtils;
import app.date.DateUtils2;
import app.date.DensityUtils;
import app.scale.config.ScaleModels;
import app.util7.BodyFormulaUtil;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import app.util7.ViewAnimationHelper;
import display.DensityUtil;
import fold.FoldUtil;
import io.reactivex.disposables.Disposable;
import com.fenvatia.haoqing.ui.view.keyboard.KeyboardListener;
import observer.HttpObserver;
import colorutil.SkinManager;
import widget.toast.CustomToastStyle;
import jaldelio.JaldeLio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InputWeightActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityInputWeightBinding> {

    /**
     * Starting step. onClickEvent saves with isRepair false in this step, and goBack closes the
     * sheet from it.
     */
    public static final int STEP_NONE = 0;

    /**
     * Input page after a repair time has been confirmed with animation. Saving in this step marks
     * the record as a repair entry.
     */
    public static final int STEP_DATE = 1;

    /**
     * Date and time selection page. In this step the save button confirms the time instead of
     * saving.
     */
    public static final int STEP_TIME = 2;

    /**
     * Changed only by onClickEvent, goBack and confirmRepairTime(true). goBack compares steps
     * numerically, so it depends on STEP_DATE being less than STEP_TIME.
     */
    public int repairStep = STEP_NONE;
    public CustomKeyboard keyboard;
    public TextView amountText, unitText;

    /**
     * Starting weight. After initKeyboard it holds the value converted to the user's unit and
     * precision, which is also the keyboard's default.
     */
    public float weight;
    /**
     * Text form of the starting weight. validateAndSave restores it when the input is empty and
     * the keyboard has not been edited.
     */
    public String weightString;
    /**
     * Holds the Java default 0 when initKeyboard passes it to the keyboard. validateAndSave later
     * overwrites it with the limit for pet or non-pet entries.
     */
    public float minWeight;
    public float maxWeight;
    public Toast toast;
    public TextView toastText;
    public TranslateAnimation shakeAnimation;
    public UserBase userBase;
    /**
     * Read from the intent. 200 sets isPet, 998 makes the repair-time row invisible, 1000 removes
     * it from layout, and 999 loads banner ads after the entrance animation.
     */
    public int fromType;
    public EnumWeightUnit weightUnit;
    public boolean isFractionalUnit; // 是否精度模式 true, false
    /**
     * Computed in setSelectedDate. When it is true, refreshTimeOptions disables presets later than
     * the current hour and can pull a future selected time back to now.
     */
    public boolean timeLimited = false; //时间是否受限 日期是否是今天
    /**
     * Current keyboard text. It is parsed as a float in validateAndSave, so it must stay numeric
     * or empty.
     */
    public String inputText = "0";

    public ConstraintLayout repairTimeLayout;
    public TextView repairTimeText;

    public ImageView closeIcon, backIcon;
    public LinearLayout contentLayout;
    public View fakeCurveView;
    /**
     * Recycled and set to null when the switch animation ends.
     */
    public Bitmap snapshot; // 动画用的快照

    public TextView keyTitle;
    public LinearLayout keyboardLayout;
    public TextView saveButton;
    public Banner banner;
    public boolean isPet;
    public AdvertisementBannerAdapter timeAdapter;
    /**
     * Kept from onSubscribe so onDestroy can cancel the ad stream.
     */
    private Disposable bannerDisposable;

    public LinearLayout selectTimeLayout;
    public TextView dateText;
    public TextView timeText;
    public TextView timeOption1, timeOption2, timeOption3, timeOption4;

    public LinearLayout timeOptionsLayout;
    public ImageView dateIcon, timeIcon;

    public List<TextView> timeOptionViews;
    /**
     * Matched to timeOptionViews by index. The click handlers and refreshTimeOptions both look up
     * the same position in the two lists.
     */
    public List<TimeBean> timeBeans;

    /**
     * Null until confirmRepairTime runs. updateSaveButtonState enables saving only when this is
     * non-null.
     */
    public Calendar repairCalendar; // 确认时间页选择的时间

    /**
     * Only the year, month and day are set and read.
     */
    public Calendar selectedDate;
    /**
     * Only the hour and minute are set and read. The date fields keep whatever they held when the
     * object was created.
     */
    public Calendar selectedTime;
    /**
     * Set to true before a user or programmatic time change. refreshTimeOptions clamps a future
     * time to now only while this is true, and clears it when it does.
     */
    public boolean timeChanged;


    /**
     * No presenter is used, so the base class receives null.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * 初始化软键盘
     */
    private void initKeyboard() {
        // The starting value is the latest stored chart weight for the current user, or a default
        // when there is none.
        WeightBaseService weightService = new WeightBaseService(this);
        WeightChart weightChart = weightService.getLatestChart(userBase.getUserId());
        if (weightChart == null) {
            // With no stored chart, sex 1 gets 60 and any other value gets 48, before unit
            // conversion.
            if (userBase.getSex() == 1) {
                //男
                weight = 60f;
            } else {
                // 女
                weight = 48f;
            }
        } else {
            weight = weightChart.getWeight();
        }
        // 将记录的数字网键盘赋值
        int decimalNum = 1;
        // weight and weightString both come from the same BigDecimal, so the shown text and the
        // keyboard default agree.
        BigDecimal newWeight = app.date.NumberUtils.weightToBigDecimal(EnumWeightUnit.get(userBase.getUnit()), weight, isFractionalUnit);
        weight = newWeight.floatValue();
        weightString = newWeight.toString();
        // The upper limit is 150 converted to the user's unit. The keyboard reports onOverMax when
        // input goes past it.
        maxWeight = app.date.NumberUtils.weightToFloat(EnumWeightUnit.get(userBase.getUnit()), 150.0F, isFractionalUnit);
        inputText = weightString;
        setWeightText(inputText);
        keyboard.setmMax(maxWeight);
        keyboard.setmMin(minWeight);
        keyboard.setDefaultNum(weight);
        // Two decimal places are allowed only for kilograms in two-decimal precision mode. Every
        // other unit or mode allows one.
        if (weightUnit == EnumWeightUnit.UNIT_KG && isFractionalUnit) {
            decimalNum = 2;
        }
        keyboard.setDecimalNum(decimalNum);
        keyboard.setKeyboardListener(new KeyboardListener() {
            @Override
            public boolean interceptInput(String newText) {
                return false;
            }

            @Override
            public void onOverMax(float f) {
                // Builds the over-limit message from the limit f and the unit name, then shakes
                // the number.
                String maximum = getString(com.fenvatia.haoqing.base.view.R.string.inputLimitMax, String.valueOf(f)) + getString(EnumWeightUnit.get(userBase.getUnit()).getName());

                showInputHint(maximum);
                amountText.startAnimation(shakeAnimation);
            }

            @Override
            public void onClear() {
                // Clearing resets to "0" rather than an empty string, so validateAndSave's
                // empty-text branch does not apply after a clear.
                inputText = "0";
                setWeightText(inputText);
            }

            @Override
            public void onInputChanged(String text, float weight) {
                inputText = text;
                setWeightText(inputText);
            }
        });
    }

    private void setWeightText(String text) {
        amountText.setText(text);
    }

    private void initShakeAnimation() {
        // Swings horizontally between -5 dp and +5 dp for 150 ms per pass. A repeat count of 6
        // gives 7 passes, about 1050 ms. Passes alternate in REVERSE mode and the seventh runs
        // forward, so with fillAfter the view rests at the +5 dp offset.
        shakeAnimation = new TranslateAnimation(
                DensityUtil.dpToPx(-5),
                DensityUtil.dpToPx(5),
                0, 0);
        shakeAnimation.setFillAfter(true);
        shakeAnimation.setDuration(150);
        shakeAnimation.setRepeatCount(6);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
    }

    /**
     * 执行退出动画
     */
    private void exitWithAnimation() {
        // finish runs only when the animation ends, so callers such as saveWeight get the exit
        // motion before the activity closes.
        Animation animation = AnimationUtils.loadAnimation(this, com.fenvatia.scale.R.anim.dialog_out_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The banner fades only if it was made visible, which in the shown code happens
                // only after ads arrive.
                if (banner.getVisibility() == View.VISIBLE) {
                    ViewAnimationHelper.playAlphaOut(banner, null);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentLayout.startAnimation(animation);
    }

    /**
     * 提示文字显示
     *
     * @param content
     */
    private void showInputHint(String content) {
        // The first call creates the toast and keeps its message view. Later calls reuse that
        // toast by changing its text, and they do so only when the message view was found.
        if (toast == null) {
            Drawable roundCornerBackground = ResourceUtils.getDrawable(com.fenvatia.haoqing.base.view.R.drawable.input_toast_bg, null);
            JaldeLioParams params = new JaldeLioParams(content, Toast.LENGTH_SHORT,
                    new CustomToastStyle(Gravity.CENTER, DensityUtil.dpToPx(28), roundCornerBackground));
            toast = JaldeLio.INSTANCE.show(params);
            if (toast != null && toast.getView() != null) {
                // 获取 Toast 内部消息 View
                toastText = toast.getView().findViewById(android.R.id.message);
            }
        } else {
            if (toastText != null) {
                toastText.setText(content);
                toast.show();
            }
        }
    }

    @Override
    public void finish() {
        // Posts InputWeightCloseEvent after super.finish. The zero transition suppresses the
        // system exit animation because exitWithAnimation already played one.
        super.finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.InputWeightCloseEvent());
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        // getExtras is read without a null check, so the intent must carry the fromType extra, as
        // the static to launcher puts it.
        fromType = getIntent().getExtras().getInt("fromType");
        isPet = fromType == 200;
        initView();
        // Keyboard height is set here and again on each configuration change.
        resetScreenLayout(FoldUtil.isTabletActivity(this));
    }

    private void initView() {
        keyboard = getBinding().customKeyboardLayout;
        amountText = getBinding().tvNum;
        unitText = getBinding().tvLeftUnit;
        repairTimeLayout = getBinding().llRepairWeightTime;
        closeIcon = getBinding().ivClose;
        backIcon = getBinding().ivBack;
        contentLayout = getBinding().contentView;
        keyTitle = getBinding().keyTitle;
        keyboardLayout = getBinding().llInputKeyboard;
        saveButton = getBinding().btnSaveLayout;
        banner = getBinding().banner;
        selectTimeLayout = getBinding().llSelectTime;
        repairTimeText = getBinding().tvRepairWeightTime;
        dateText = getBinding().tvSelectRepairDate;
        timeText = getBinding().tvSelectRepairTime;
        timeOption1 = getBinding().tvRepairTime1;
        timeOption2 = getBinding().tvRepairTime2;
        timeOption3 = getBinding().tvRepairTime3;
        timeOption4 = getBinding().tvRepairTime4;
        timeOptionsLayout = getBinding().llRepairSelectTime;
        dateIcon = getBinding().imgSelectRepairDate;
        timeIcon = getBinding().imgSelectRepairTime;
        fakeCurveView = getBinding().fakeCurveView;
        // Each listed view routes to onClickEvent, which branches on the view id.
        getBinding().ivClose.setOnClickListener((v)-> onClickEvent(v));
        getBinding().ivBack.setOnClickListener((v)-> onClickEvent(v));
        getBinding().btnSaveLayout.setOnClickListener((v)-> onClickEvent(v));
        getBinding().bgMainView.setOnClickListener((v)-> onClickEvent(v));
        getBinding().llRepairWeightTime.setOnClickListener((v)-> onClickEvent(v));
        getBinding().tvSelectRepairDate.setOnClickListener((v)-> onClickEvent(v));
        getBinding().tvSelectRepairTime.setOnClickListener((v)-> onClickEvent(v));
        getBinding().imgSelectRepairDate.setOnClickListener((v)-> onClickEvent(v));
        getBinding().imgSelectRepairTime.setOnClickListener((v)-> onClickEvent(v));
        // User, unit and precision are read before initKeyboard, which depends on all three.
        userBase = UserInfoUtil.getInstance().getCurrentUser();
        unitText.setText(UserInfoUtil.getInstance().getWeightUnitName());
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        isFractionalUnit = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        initShakeAnimation();
        initKeyboard();
        initTimeOptions();
        // The sheet opens on the plain input page, so a save without visiting the time page uses
        // isRepair false.
        repairStep = STEP_NONE;
        showAddMode();
        // 初始化时间选择器为当前时间
        Calendar now = Calendar.getInstance();
        // One minute is subtracted so the default time is not later than now, which keeps
        // refreshTimeOptions from clamping it. Date and time both come from this same Calendar, so
        // the pair stays consistent even across midnight.
        now.add(Calendar.MINUTE, -1);
        // The time is set before the date. At this point selectedDate is null, so
        // refreshTimeOptions takes its unrestricted branch, and setSelectedDate then recomputes
        // timeLimited and refreshes again.
        setSelectedTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        setSelectedDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // Fills repairCalendar without animation or a step change, which enables the save button
        // from the start.
        confirmRepairTime(false);
        // INVISIBLE keeps the row's space in the layout, while GONE collapses it.
        if (fromType == 998) {
            repairTimeLayout.setVisibility(View.INVISIBLE);
        } else if (fromType == 1000) {
            repairTimeLayout.setVisibility(View.GONE);
        }
        // Ads load only after the entrance slide ends, and only for fromType 999.
        ViewAnimationHelper.slideUpInDefault(contentLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@androidx.annotation.NonNull Animator animation) {
                super.onAnimationEnd(animation);
                if (fromType == 999) {
                    loadBannerAds();
                }
            }
        }, 500);
    }

    /**
     * 入场动画播完后加载广告栏
     */
    public final void loadBannerAds() {
        // The adapter starts empty, and data is supplied later in onNext.
        timeAdapter = new AdvertisementBannerAdapter(new ArrayList<>(), "记体重");
        banner.setAdapter(timeAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setIndicatorHeight(DensityUtils.dip2px(this, 6))
                .setLoopTime(3000)
                .setBannerRound(DensityUtils.dip2px(this, 16));
        // Cached ads for the weight position are requested for the current user. Errors are
        // ignored, and an empty list leaves the banner as it was.
        new AdvertisementModel()
                .observeCachedAds(AdPosition.WEIGHT, userBase.getUserId())
                .subscribe(new HttpObserver<List<AdvertisementChildBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        bannerDisposable = d;
                    }

                    @Override
                    public void onNext(List<AdvertisementChildBean> datas) {
                        if (!datas.isEmpty()) {
                            ViewAnimationHelper.fadeInView(banner, null);
                            banner.setDatas(datas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Four presets are built at 9:00, 12:00, 15:00 and 20:00, each at the same index as its view.
     * The click handler checks isEable at click time, and refreshTimeOptions updates that flag as
     * the date and current hour change.
     */
    public final void initTimeOptions() {
        timeOptionViews = new ArrayList<>();
        timeOptionViews.add(timeOption1);
        timeOptionViews.add(timeOption2);
        timeOptionViews.add(timeOption3);
        timeOptionViews.add(timeOption4);
        timeBeans = new ArrayList<>();
        timeBeans.add(new TimeBean(0, 9, 0, true, getResources().getString(com.fenvatia.haoqing.scale.R.string.repair_select_time_show_text_1), "早上"));
        timeBeans.add(new TimeBean(1, 12, 0, true, getResources().getString(com.fenvatia.haoqing.scale.R.string.repair_select_time_show_text_2), "中午"));
        timeBeans.add(new TimeBean(2, 15, 0, true, getResources().getString(com.fenvatia.haoqing.scale.R.string.repair_select_time_show_text_3), "下午"));
        timeBeans.add(new TimeBean(3, 20, 0, true, getResources().getString(com.fenvatia.haoqing.scale.R.string.repair_select_time_show_text_4), "晚上"));
        for (int i = 0; i < timeOptionViews.size(); i++) {
            int finalI = i;
            timeOptionViews.get(i).setOnClickListener(v -> {
                if(timeBeans.get(finalI).isEable()){
                    selectTimeOption(finalI);
                }else {
                    showToast(getResources().getString(com.fenvatia.haoqing.scale.R.string.repair_select_uneable_time_toast));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 保存体重并返回
     */
    public final void saveWeight(boolean isRepair, float weightValue) {
        // Disables the button at once to block repeat taps. It is not re-enabled here because the
        // exit animation finishes the activity.
        saveButton.setEnabled(false);
        WeightBle record = WeightUtils.INSTANCE.createScaleRecord(userBase.getUserId(), weightValue);
        // A repair record takes repairCalendar's time, including the current seconds set in
        // confirmRepairTime. Otherwise the time chosen by createScaleRecord is kept.
        if (isRepair) {
            if (repairCalendar != null) {
                record.setCreateTime(repairCalendar.getTime());
            }
        }
        // This local shadows the field. The family user is preferred for the body formula, and the
        // current user is used when no family user is set.
        UserBase userBase = UserInfoUtil.getInstance().getFamilyUser();
        if (userBase == null) {
            userBase = this.userBase;
        }
        WeightInfo weightInfo = BodyFormulaUtil.buildWeightInfo(userBase, record, EnumFormulaFromType.FROM_INPUT, false);
        if (isRepair) {
            weightInfo.setDataSource(EnumDataSource.TYPE_REPAIR_ADD.getVal());
        } else {
            weightInfo.setDataSource(EnumDataSource.TYPE_MANUALLY_ADD.getVal());
        }
        // 神策设置用户属性
        try {
            JSONObject profile = new JSONObject();
            profile.put("weight", record.getWeight());
            // The profile is sent with body_fat_rate fixed at 0 alongside the weight.
            profile.put("body_fat_rate",0);//体脂率
            SensorsTracker.getInstance().setProfile(profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The record is posted before the exit animation starts, together with fromType.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.WeightRecord(weightInfo, fromType, true));
        exitWithAnimation();
        String userFlag = UserInfoUtil.getInstance().getFamilyUser() == null ? "主账户" : "子账号";
        // Analytics are scheduled 1000 later through ActivityStack rather than through this
        // activity, which is finishing.
        ActivityStack.getInstance().postDelayed(() -> SensorsTracker.getInstance().trackRecordWeight(record.getWeight(), userFlag, "记体重"), 1000);
    }

    /**
     * 处理返回按钮：处于时间选择步骤时返回上一步，否则关闭
     */
    public final void goBack() {
        // Only STEP_TIME is above STEP_DATE, so back from the time page returns to the input page
        // without confirming. repairCalendar keeps its earlier value while selectedDate and
        // selectedTime keep the edits. From STEP_NONE or STEP_DATE it closes the sheet.
        if (repairStep > STEP_DATE) {
            animateSwitch(repairStep, repairStep - 1);
            repairStep--;
        } else {
            exitWithAnimation();
        }
    }

    /**
     * month is 1-based. daysBetween from now to the given date chooses the label: 0 gives today, 1
     * gives yesterday and 2 gives the day before yesterday. Any other difference gives the padded
     * year, month and day, each followed by its unit label and separated by two spaces.
     */
    public final String formatDateLabel(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so only the calendar date feeds into daysBetween.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        int dayDiff = DateUtils2.daysBetween(new Date(), calendar.getTime());
        String result;
        if (dayDiff == 0) {
            result = getResources().getString(com.fenvatia.maiutils.R.string.today);
        } else if (dayDiff == 1) {
            result = getResources().getString(com.fenvatia.haoqing.scale.export.R.string.yesterday);
        } else if (dayDiff == 2) {
            result = getResources().getString(com.fenvatia.haoqing.scale.export.R.string.before_yesterday);
        } else {
            result = DateUtils2.padTwoDigits(year) + "  " + getResources().getString(com.fenvatia.maiutils.R.string.year)
                    + "  " + DateUtils2.padTwoDigits(month) + "  " + getResources().getString(com.fenvatia.maiutils.R.string.month)
                    + "  " + DateUtils2.padTwoDigits(day) + "  " + getResources().getString(com.fenvatia.maiutils.R.string.day_of_month);
        }
        return result;
    }

    /**
     * 更新保存按钮状态：需要已确认补录时间才可用
     */
    public final void updateSaveButtonState() {
        // Depends only on repairCalendar, not on the current selections.
        if (repairCalendar == null) {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        } else {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        }
    }

    /**
     * Enables save only when both a date and a time are selected. With no date, the time controls
     * are dimmed and disabled. If there is no date or the date is not today, all presets are
     * re-enabled. Otherwise each preset is enabled by comparing its hour with the current hour.
     */
    public final void refreshTimeOptions() {
        if (selectedDate == null || selectedTime == null) {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        } else {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        }
        if (selectedDate == null) {
            timeOptionsLayout.setAlpha(0.5f);
            timeText.setEnabled(false);
            for (TextView textView : timeOptionViews) {
                textView.setEnabled(false);
            }
        } else {
            timeOptionsLayout.setAlpha(1.0f);
            timeText.setEnabled(true);
            for (TextView textView : timeOptionViews) {
                textView.setEnabled(true);
            }
        }
        // Without a same-day limit nothing is in the future, so every preset is reset to enabled
        // and normal styling.
        if(selectedDate == null || !timeLimited){
            for (int i = 0; i < timeOptionViews.size(); i++) {
                TimeBean tempBean = timeBeans.get(i);
                TextView tempText = timeOptionViews.get(i);
                tempText.setAlpha(1.0f);
                tempBean.setEable(true);
                tempText.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                timeBeans.set(i, tempBean);
            }
            return;
        }
        Calendar nowCalendar = Calendar.getInstance();
        for (int i = 0; i < timeOptionViews.size(); i++) {
            TimeBean tempBean = timeBeans.get(i);
            TextView tempText = timeOptionViews.get(i);
            // Compares whole hours only. At 13:40, the 15:00 and 20:00 presets are disabled, while
            // 9:00 and 12:00 stay enabled because 13 is not less than 9 or 12.
            if(nowCalendar.get(Calendar.HOUR_OF_DAY) < (tempBean.getHour())){
                tempBean.setEable(false);
                tempText.setBackground(getResources().getDrawable(com.fenvatia.haoqing.res.common.R.drawable.shape_repair_weight_check_bg_no));
                tempText.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30));
            }else{
                tempText.setAlpha(1.0f);
                tempBean.setEable(true);
                tempText.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            }
            timeBeans.set(i, tempBean);
        }
        // Runs only when the selected time is later than now, and then sets it back to now.
        // timeChanged is cleared before setSelectedTime is called, and setSelectedTime calls back
        // into this method, so clearing it first stops endless recursion.
        if (selectedTime != null && selectedTime.get(Calendar.HOUR_OF_DAY) * 60 + selectedTime.get(Calendar.MINUTE) > nowCalendar.get(Calendar.HOUR_OF_DAY) * 60 + nowCalendar.get(Calendar.MINUTE)) {
            if (timeChanged) {
                timeChanged = false;
                // Example: a selected 21:05 is 1265 minutes and now at 20:30 is 1230, so the time
                // becomes 20:30 and timeText is rewritten.
                setSelectedTime(nowCalendar.get(Calendar.HOUR_OF_DAY), nowCalendar.get(Calendar.MINUTE), true);
            }
        }
    }

    /**
     * 进入补录模式
     */
    public final void showRepairMode() {
        // Swaps the input panel for the date and time panel and shows back instead of close.
        keyTitle.setText(getResources().getString(com.fenvatia.haoqing.scale.R.string.repair_weight_time));
        backIcon.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.GONE);
        repairTimeLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        selectTimeLayout.setVisibility(View.VISIBLE);
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.add(Calendar.MINUTE, -1);
        // Defaults to one minute before now only when a value is missing. After onCreate both
        // values exist, so the existing selection is kept.
        if(selectedDate == null){
            setSelectedDate(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH) + 1, tempCalendar.get(Calendar.DATE));
        }
        // Set before the refresh so a selected time later than now is pulled back to now when the
        // date is today.
        timeChanged = true;
        if (selectedTime == null) {
            selectedTime = Calendar.getInstance();
            setSelectedTime(tempCalendar.get(Calendar.HOUR_OF_DAY), tempCalendar.get(Calendar.MINUTE), true);
        }
        refreshTimeOptions();
    }

    /**
     * 确认补录时间：
     * - animate=true: 从时间选择页切回输入页，播放过渡动画
     * - animate=false: 初始化时直接设置，无动画
     */
    public final void confirmRepairTime(boolean animate) {
        // Starts from the current instant and overwrites the date, hour and minute, so seconds and
        // milliseconds stay at their current values. It needs selectedDate and selectedTime to be
        // non-null, which onCreate ensures before the first call.
        repairCalendar = Calendar.getInstance();
        repairCalendar.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
        repairCalendar.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
        repairCalendar.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH));
        repairCalendar.set(Calendar.HOUR_OF_DAY, selectedTime.get(Calendar.HOUR_OF_DAY));
        repairCalendar.set(Calendar.MINUTE, selectedTime.get(Calendar.MINUTE));
        // The label joins the date and time texts as currently displayed, so it matches what the
        // time page showed.
        repairTimeText.setText(dateText.getText().toString()+", "+timeText.getText().toString());
        if (animate) {
            // Slides back to the input page and enters STEP_DATE, which makes the next save a
            // repair entry. With animate false the step is left unchanged.
            animateSwitch(STEP_TIME, STEP_DATE);
            repairStep = STEP_DATE;
        }
        updateSaveButtonState();
    }

    /**
     * 退出补录模式，恢复添加界面
     */
    public final void showAddMode() {
        // Restores the input panel. The save button state again depends on whether a repair time
        // was confirmed.
        keyTitle.setText(getResources().getString(com.fenvatia.haoqing.scale.R.string.repair_add_weight));
        backIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
        repairTimeLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        selectTimeLayout.setVisibility(View.GONE);
        updateSaveButtonState();
    }

    /**
     * 校验输入值并保存，流程如下：
     * 1. 空文本 → 重置为初始体重或0
     * 2. 判断是否为宠物
     * 3. 转换单位得到最小阈值，校验最小值
     * 4. 通过 → 换算单位后调用 saveWeight
     */
    public final void validateAndSave(boolean isRepair) {
        // An empty input falls back to the starting weight if the keyboard was never edited, and
        // to "0" otherwise.
        if (inputText.isEmpty()) {
            if (!keyboard.isEdited()) {
                inputText = weightString;
            } else {
                inputText = "0";
            }
        }
        float inputWeight = Float.parseFloat(inputText);
        String unitLabel = getString(EnumWeightUnit.get(userBase.getUnit()).getName());
        // Pets must be above the converted 0, so 0 itself is rejected. Others must be at least the
        // converted 1.5: in kilograms, 1.5 passes and 1.4 is rejected.
        if (isPet) {
            minWeight = app.date.NumberUtils.weightToFloat(EnumWeightUnit.get(userBase.getUnit()), 0f, isFractionalUnit);
            String minimum = getString(com.fenvatia.haoqing.base.view.R.string.inputPetLimitMin, String.valueOf(minWeight)) + unitLabel;
            if (inputWeight <= minWeight) {
                showInputHint(minimum);
                amountText.startAnimation(shakeAnimation);
                return;
            }
        } else {
            minWeight = app.date.NumberUtils.weightToFloat(EnumWeightUnit.get(userBase.getUnit()), 1.5F, isFractionalUnit);
            String minimum = getString(com.fenvatia.haoqing.base.view.R.string.inputLimitMin, String.valueOf(minWeight)) + unitLabel;
            if (inputWeight < minWeight) {
                showInputHint(minimum);
                amountText.startAnimation(shakeAnimation);
                return;
            }
        }
        // The value is rounded for the user's unit before saving, so saveWeight receives the
        // rounded value.
        float saveValue = app.date.NumberUtils.roundWeight(EnumWeightUnit.get(userBase.getUnit()), inputWeight);
        saveWeight(isRepair, saveValue);
    }

    /**
     * 选择时间段，恢复所有选项为默认样式，仅选中项为选中样式，并更新显示时间
     */
    public final void selectTimeOption(int selectedIndex) {
        // An index of -1, as sent by showTimePicker, resets every option to the unselected style
        // and sets no time. Out-of-range indices only restyle.
        for (int i = 0; i < timeOptionViews.size(); i++) {
            TextView option = timeOptionViews.get(i);
            if (selectedIndex == i) {
                option.setBackground(getResources().getDrawable(com.fenvatia.haoqing.res.common.R.drawable.shape_repair_weight_check_bg_yes));
                option.setTextColor(SkinManager.getInstance().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
            } else {
                option.setBackground(getResources().getDrawable(com.fenvatia.haoqing.res.common.R.drawable.shape_repair_weight_check_bg_no));
                option.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            }
        }
        if (selectedIndex >= 0 && selectedIndex < timeBeans.size()) {
            TimeBean timeBean = timeBeans.get(selectedIndex);
            timeText.setText(timeBean.getShowTime());
            // timeText already shows the preset's label, so setSelectedTime is called with false
            // to keep that label.
            timeChanged = true;
            setSelectedTime(timeBean.getHour(), timeBean.getMinute(), false);
        }
    }

    /**
     * 设置时间选择器显示时间并更新刷新按钮状态
     * @param hour
     * @param minute
     */
    public final void setSelectedTime(int hour, int minute, boolean isTimeTextIn) {
        // When isTimeTextIn is true, writes a padded hour and minute label, for example 09 and 05
        // each followed by its unit label.
        if (isTimeTextIn) {
            timeText.setText(
                    DateUtils2.padTwoDigits(hour) + "  " + getResources().getString(com.fenvatia.haoqing.base.view.R.string.date_hour)
                            + "  " + DateUtils2.padTwoDigits(minute) + "  " +getResources().getString(com.fenvatia.haoqing.base.view.R.string.date_minute));
        }
        // Created lazily. Only the hour and minute are updated, and the refresh then recomputes
        // button and preset states.
        if (selectedTime == null) {
            selectedTime = Calendar.getInstance();
        }
        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedTime.set(Calendar.MINUTE, minute);
        refreshTimeOptions();
    }

    /**
     * 设置日期选择器显示日期并更新刷新按钮状态
     * @param year
     * @param month
     * @param day
     */
    public final void setSelectedDate(int year, int month, int day) {
        // The label is built from the 1-based month, while Calendar.set takes a 0-based month,
        // hence month - 1.
        dateText.setText(formatDateLabel(year, month, day));
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        selectedDate.set(year, month - 1, day);
        // isSameDay compares epoch seconds of the selected date and of now. Being the same day
        // turns on the per-hour limits in refreshTimeOptions.
        timeLimited = DateUtils2.isSameDay((int) (selectedDate.getTime().getTime() / 1000), (int) (System.currentTimeMillis() / 1000));
        refreshTimeOptions();
    }

    /**
     * 显示日期选择面板
     */
    public final void showDatePicker() {
        // The listener sets timeChanged so that switching to today clamps a future time. Example:
        // with 21:00 selected, picking today at 18:00 resets the time to 18:00.
        WeightDatePickerDialog datePickerDialog = new WeightDatePickerDialog();
        datePickerDialog.setInitialDate(selectedDate);
        datePickerDialog.setDateListener((year, month, day) -> {
            timeChanged = true;
            setSelectedDate(year, month, day);
        });
        // The dialog is created and wired first, and it is shown only if the activity is not
        // finishing.
        if (isFinishing()) {
            return;
        }
        datePickerDialog.setStyle(0, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme);
        datePickerDialog.show(getSupportFragmentManager(), "dateWheel");
    }


    public final void showTimePicker() {
        // The dialog receives the current date and time to set its range. A pick clears the preset
        // highlight through selectTimeOption(-1) and then writes the new time with its own label.
        WeightTimeSelectDialog timeSelectDialog = new WeightTimeSelectDialog();
        timeSelectDialog.setTimeRange(selectedDate, selectedTime);
        timeSelectDialog.setOnTimeSelectedListener((hour, minute) -> {
            selectTimeOption(-1);
            timeChanged = true;
            setSelectedTime(hour, minute, true);
        });
        if (isFinishing()) {
            return;
        }
        timeSelectDialog.setStyle(0, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme);
        timeSelectDialog.show(getSupportFragmentManager(), "dateWheel");
    }

    /**
     * 主视图切换动画（左右滑动），在 STEP_DATE 与 STEP_TIME 之间切换
     * @param fromStep 起始编号
     * @param toStep 目标编号
     */
    public final void animateSwitch(float fromStep, float toStep) {
        // Captures the current content as a bitmap and shows it on fakeCurveView. It moves the
        // real content one screen width aside, switches panels, then slides the content to 0 while
        // the snapshot slides to -direction over 300 ms.
        int screenWidth = app.date.DensityUtils.getScreenSize(this).x;
        // 截取当前屏
        snapshot = app.util2.ShareImageUtil.captureView(contentLayout);
        fakeCurveView.setBackgroundDrawable(new BitmapDrawable(getResources(), snapshot));
        // A forward move (from less than to) uses +screenWidth: new content enters from the right
        // and the snapshot leaves to the left. A backward move mirrors this.
        float direction = (fromStep < toStep) ? screenWidth : -screenWidth;

        contentLayout.setX(direction);
        // 切换内容
        if (toStep == STEP_DATE) {
            showAddMode();
        } else if (toStep == STEP_TIME) {
            showRepairMode();
        }
        fakeCurveView.setX(0);
        fakeCurveView.setVisibility(View.VISIBLE);
        // 动画
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (fakeCurveView != null) {
                    // The drawable is removed before the bitmap is recycled, so the view no longer
                    // draws the recycled bitmap.
                    fakeCurveView.setBackgroundDrawable(null);
                }
                if (snapshot != null) {
                    snapshot.recycle();
                    snapshot = null;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        // Both alpha holders run from 1 to 1, so opacity stays full while only X moves.
        ObjectAnimator contentAnimator = ObjectAnimator.ofPropertyValuesHolder(contentLayout,
                PropertyValuesHolder.ofFloat(View.X, direction, 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f)
        );
        ObjectAnimator fakeAnimator = ObjectAnimator.ofPropertyValuesHolder(fakeCurveView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f),
                PropertyValuesHolder.ofFloat(View.X, 0f, -direction)
        );
        set.playTogether(contentAnimator, fakeAnimator);
        set.start();
    }

    /**
     * Adds the fromType extra that onCreate reads, and turns off the system transition because the
     * sheet plays its own slide-in.
     */
    public static void to(Activity context, int fromType) {
        Intent starter = new Intent(context, InputWeightActivity.class);
        starter.putExtra("fromType", fromType);
        context.startActivity(starter);
        context.overridePendingTransition(0, 0);
    }

    @SensorsDataInstrumented
    public void onClickEvent(View v) {
        // Tapping the background closes the sheet at any step without stepping back.
        if (v.getId() == com.fenvatia.haoqing.scale.R.id.bgMainView) {
            exitWithAnimation();
        } else if (v.getId() == com.fenvatia.haoqing.scale.R.id.iv_back || v.getId() == com.fenvatia.haoqing.scale.R.id.iv_close) {
            goBack();
        } else if (v.getId() == com.fenvatia.haoqing.scale.R.id.ll_repair_weight_time) {
            animateSwitch(STEP_DATE, STEP_TIME);
            repairStep = STEP_TIME;
        } else if (v.getId() == com.fenvatia.haoqing.scale.R.id.btn_save_Layout) {
            // When tryAcquireDefault refuses the tap, it is tracked and ignored, which throttles
            // repeated save taps.
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // In STEP_TIME the button confirms the time. In STEP_DATE it saves a repair entry, and
            // in STEP_NONE a plain one.
            if (repairStep == STEP_TIME) {
                confirmRepairTime(true);
            } else {
                boolean isRepair = repairStep == STEP_DATE;
                validateAndSave(isRepair);
            }
        } else if (v.getId() == com.fenvatia.haoqing.scale.R.id.tv_select_repair_date || v.getId() == com.fenvatia.haoqing.scale.R.id.img_select_repair_date) {
            showDatePicker();
        } else if (v.getId() == com.fenvatia.haoqing.scale.R.id.img_select_repair_time || v.getId() == com.fenvatia.haoqing.scale.R.id.tv_select_repair_time) { // 点击时间图标/展示时间text -> 弹出时间选择面板
            showTimePicker();
        }
        // Every path except the refused save tap reaches this tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Cancels the ad subscription so its callbacks no longer touch the banner after
        // destruction.
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
            bannerDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetScreenLayout(FoldUtil.isTabletActivity(this));
    }

    /**
     * The keyboard is 150 dp tall on tablet-style layouts and 260 dp otherwise. The height is set
     * on the existing LayoutParams, so requestLayout is needed for it to take effect.
     */
    public void resetScreenLayout(Boolean isTablet) {
        if (isTablet) {
            keyboard.getLayoutParams().height = DensityUtils.dip2px(this, 150);
        } else {
            keyboard.getLayoutParams().height = DensityUtils.dip2px(this, 260);
        }
        keyboard.requestLayout();
    }
}
