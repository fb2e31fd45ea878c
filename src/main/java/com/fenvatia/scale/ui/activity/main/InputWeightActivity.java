/*
 * Lets the user type a body weight on a custom keypad, in the user's chosen unit, and save it
 * either as a plain manual entry or as a back-dated (repair) entry with a chosen date and time.
 * The screen moves through three steps tracked by repairStep: plain input (0), weight entry with
 * the confirmed repair time (1, where it starts), and date/time selection (2). animateStepSwitch
 * slides between these steps and swaps which layouts are visible. Date and time picks land in
 * selectedDate and selectedTime, refreshTimeState re-checks them against the current clock, and
 * confirmRepairTime merges them into repairCalendar, which saveWeight stamps on the record. Saving
 * converts to kilograms, builds a WeightInfo, posts it on EventBus and closes with an exit
 * animation; when the screen is opened from the main screen, an advertisement banner loads after
 * the enter animation.
 */
package com.fenvatia.scale.ui.activity.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.EnumDataSource;
import com.fenvatia.scale.common.EnumFormulaFromType;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.ViewAnimUtil;
import com.fenvatia.scale.common.keyboard.CustomKeyboard;
import com.fenvatia.scale.common.keyboard.KeyboardListener;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.advertisement.AdvertisementApi;
import com.fenvatia.scale.logic.advertisement.AdvertisementBannerAdapter;
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.scale.logic.bean.BodyCompositionInfo;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.UnitPickerDialog;
import com.fenvatia.scale.ui.view.InputWeightDateWheel;
import com.fenvatia.scale.ui.view.InputWeightTimeWheel;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import unnamed.WeightChartDao2;

/**
 * Uses no presenter; all state lives in the fields below and is driven by click handlers, the
 * keypad listener and the two wheel dialogs.
 */
public class InputWeightActivity extends BaseMVPActivity {

    /**
     * Launch-source codes read from the "fromType" extra and forwarded in WeightInputEvent; of
     * these, only FROM_TYPE_PET_FAMILY_MEMBER changes behaviour in this class, by lowering the
     * minimum accepted weight.
     */
    public static final int FROM_TYPE_NORMAL = 0;
    public static final int FROM_TYPE_EMS_OR_RUN = 100;
    public static final int FROM_TYPE_PET_FAMILY_MEMBER = 200;
    public static final int FROM_TYPE_FIRST_REGISTER_IMPROVE = 1024;
    public static final int FROM_TYPE_RETURN_USER = 997; // 老用户召回

    /**
     * Entry-point codes also carried in fromType: SET_TARGET hides the repair-time row, and MAIN
     * loads the advertisement banner once the enter animation ends.
     */
    public static final int INPUT_WEIGHT_TYPE_FORM_SET_TARGET = 998;
    public static final int INPUT_WEIGHT_TYPE_FORM_MAIN = 999;
    /**
     * 录入步骤 0
     */
    private static final int STEP_INPUT = 0;
    /**
     * 补录补录时间步骤 1
     */
    private static final int STEP_REPAIR_TIME = 1;
    /**
     * 补录时间结果 2
     */
    private static final int STEP_RESULT = 2;

    @BindView((R.id.iv_back))
    ImageView mBackIv;
    @BindView((R.id.tv_left_unit))
    TextView mUnitTv;
    @BindView((R.id.img_select_repair_time))
    ImageView mRepairSelectTimeImg;
    @BindView((R.id.tv_select_repair_time))
    TextView mRepairSelectTimeTv;
    @BindView((R.id.img_select_repair_date))
    ImageView mRepairSelectDateImg;
    @BindView((R.id.tv_select_repair_date))
    TextView mRepairSelectDateTv;
    @BindView((R.id.contentView))
    LinearLayout mContentView;
    @BindView((R.id.fake_curve_view))
    View mFakeCurveView;
    @BindView((R.id.iv_close))
    ImageView mCloseIv;

    @BindView((R.id.btn_save_Layout))
    TextView mSaveBtn;
    @BindView((R.id.customKeyboard_layout))
    CustomKeyboard keyboardLayout;
    @BindView((R.id.tv_num))
    TextView mInputNumTv;
    @BindView((R.id.key_title))
    TextView mTitleTv;
    @BindView(R.id.banner)
    Banner banner;


    @BindView((R.id.tv_repair_time_1))
    TextView mRepairSelectTimeTv1;
    @BindView((R.id.tv_repair_time_2))
    TextView mRepairSelectTimeTv2;
    @BindView((R.id.tv_repair_time_3))
    TextView mRepairSelectTimeTv3;
    @BindView((R.id.tv_repair_time_4))
    TextView mRepairSelectTimeTv4;

    @BindView((R.id.ll_repair_select_time))
    LinearLayout mRepairSelectTimeLayout;
    @BindView((R.id.ll_select_time))
    LinearLayout mGoRepairTimeLayout;     // 去补录时间的layout

    @BindView((R.id.ll_repair_weight))
    LinearLayout mRepairLayout;   //  去补录时间
    @BindView(R.id.ll_repair_weight_time)
    ConstraintLayout mRepairTimeLayout;   // 确认补录时间

    @BindView(R.id.tv_repair_weight_time)
    TextView mRepairResultTimeTv;  // 选择时间的结果提示


    @BindView(R.id.ll_input_keyboard)
    LinearLayout mInputKeyboardLayout;

    /**
     * Value in the user's unit, rounded to one decimal; used when the field is empty at submit,
     * and compared against to decide whether typing replaced an untouched default.
     */
    private float defaultWeight; // 默认体重

    /**
     * Current keypad text in the user's unit, with at most one decimal digit; "0" stands for an
     * empty field.
     */
    private String inputValue = "0";
    /**
     * When true, the next keypad press replaces inputValue instead of appending to it; it starts
     * true so the first press replaces the default.
     */
    private boolean inputCleared = true;
    /**
     * Set on every keypress, but cleared again when the replaced value equalled defaultWeight;
     * submitWeight uses it to choose between defaultWeight and 0 for an empty field.
     */
    private boolean userEdited;
    /**
     * Limits in the user's unit, recomputed from fixed kilogram values each time they are checked.
     */
    private float maxWeight;
    private float minWeight;
    private Toast limitToast;
    private TextView limitText;
    private TranslateAnimation shakeAnimation;
    private UserBase user;
    /**
     * Snapshot of mContentView taken for a step switch; recycled and cleared when the switch
     * animation ends.
     */
    private Bitmap contentBitmap;
    /**
     * Current step, one of the STEP_ constants (0 input, 1 weight entry with repair time, 2
     * date/time picker); initView sets it to STEP_REPAIR_TIME, and goBackStep relies on the values
     * being consecutive.
     */
    private int repairStep = 0;
    private String pendingText;
    /**
     * Set whenever a new date or time is chosen; it lets refreshTimeState clamp a future time to
     * now once and is then cleared, which also stops the setTime/refreshTimeState pair from
     * repeating.
     */
    private boolean timePending;
    /**
     * The four preset time buttons, index-aligned with timeBeans.
     */
    List<TextView> timeTextViews;
    private List<TimeBean> timeBeans;
    /**
     * Only the year, month and day of selectedDate and the hour and minute of selectedTime are
     * read when building repairCalendar.
     */
    private Calendar selectedDate;
    private Calendar selectedTime;
    /**
     * Confirmed back-dating time; while it is null, the save button in the weight-entry step stays
     * disabled.
     */
    Calendar repairCalendar;
    /**
     * True when selectedDate falls on the current day, as decided by DateUtils2.isSameDay; it
     * switches on the future-time checks in refreshTimeState.
     */
    boolean isTodaySelected = false;

    private AdvertisementBannerAdapter bannerAdapter;
    /**
     * Subscription for the banner request, disposed in onDestroy.
     */
    private Disposable bannerDisposable;

    /**
     * 页面来源类型
     */
    private int fromType;
    private boolean isPetFamily;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_weight;
    }

    /**
     * Takes a weight already in kilograms. The save button is disabled first so a second tap
     * cannot post a second record while the exit animation runs. When isRepairFlag is set and a
     * repair time exists, the record's create time is replaced by repairCalendar; otherwise it
     * keeps whatever HeightFormatter assigned.
     */
    private void saveWeight(boolean isRepairFlag, float weight) {
        mSaveBtn.setEnabled(false);
        BodyCompositionInfo bodyCompositionInfo = HeightFormatter.createWeightData(user.getUserId(), weight);
        if (isRepairFlag && repairCalendar != null) {
            bodyCompositionInfo.setCreateTime(repairCalendar.getTime());
        }

        WeightInfo weightInfo = BodyFormulaUtil.calculate(user, bodyCompositionInfo, EnumFormulaFromType.FROM_INPUT, false);
        if (isRepairFlag) {
            weightInfo.setDataSource(EnumDataSource.TYPE_REPAIR_ADD.getVal());
        } else {
            weightInfo.setDataSource(EnumDataSource.TYPE_MANUALLY_ADD.getVal());
        }
        try {
            JSONObject label = new JSONObject();
            // The analytics payload carries the weight and a body fat rate fixed at 0, because
            // only weight is entered on this screen.
            label.put("weight", bodyCompositionInfo.getWeight());
            label.put("body_fat_rate", 0);
            SensorsTracker.getInstance().trackBodyData(label);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Listeners receive the computed WeightInfo together with fromType; the activity then
        // animates out and finishes.
        EventBus.getDefault().post(new EventMessages.WeightInputEvent(weightInfo, fromType, true));
        exitWithAnimation();

        // The manual-weight event is tracked one second later through ActivityStack, after the
        // exit animation has started; the identity label depends on whether a sub-user is active.
        String identityName = UserManager.getInstance().getSubUser() == null ? "主账户" : "子账号";
        ActivityStack.getInstance().postDelayed(() -> {
            SensorsTracker.getInstance().trackManualWeight(bodyCompositionInfo.getWeight(), identityName);
        }, 1000L);
    }

    /**
     * Layout for step 0: the close icon and the button leading to back-dating are shown, while the
     * time row and picker are hidden; save is always enabled because no repair time is needed.
     */
    private void showInputStep() {
        mTitleTv.setText(getResources().getString(R.string.setWeight));
        mBackIv.setVisibility(View.GONE);
        mCloseIv.setVisibility(View.VISIBLE);
        mRepairLayout.setVisibility(View.VISIBLE);
        mRepairTimeLayout.setVisibility(View.GONE);
        mInputKeyboardLayout.setVisibility(View.VISIBLE);
        mGoRepairTimeLayout.setVisibility(View.GONE);

        mSaveBtn.setEnabled(true);
        mSaveBtn.setAlpha(1f);
    }

    /**
     * Used in the weight-entry step, where saving a back-dated weight needs a confirmed
     * repairCalendar.
     */
    private void updateSaveButton() {
        if (repairCalendar == null) {
            mSaveBtn.setEnabled(false);
            mSaveBtn.setAlpha(0.5f);
        } else {
            mSaveBtn.setEnabled(true);
            mSaveBtn.setAlpha(1f);
        }
    }

    /**
     * Recomputes enabled states after any date or time change. Save, which confirms the pick in
     * the picker step, needs both a date and a time, and the time controls need a date. When the
     * date is today, each preset whose hour is later than the current hour is dimmed and marked
     * disabled; for example, at 13:40 the 9:00 and 12:00 presets stay enabled while 15:00 and
     * 20:00 are disabled.
     */
    private void refreshTimeState() {
        if (selectedDate == null || selectedTime == null) {
            mSaveBtn.setEnabled(false);
            mSaveBtn.setAlpha(0.5f);
        } else {
            mSaveBtn.setEnabled(true);
            mSaveBtn.setAlpha(1f);
        }

        if (selectedDate == null) {
            mRepairSelectTimeLayout.setAlpha(0.5f);
            mRepairSelectTimeTv.setEnabled(false);

            for (TextView tv : timeTextViews) {
                tv.setEnabled(false);
            }
        } else {
            mRepairSelectTimeLayout.setAlpha(1f);
            mRepairSelectTimeTv.setEnabled(true);

            for (TextView tv : timeTextViews) {
                tv.setEnabled(true);
            }
        }


        if (selectedDate != null && isTodaySelected) {
            final Calendar now = Calendar.getInstance();

            for (int i = 0; i < timeTextViews.size(); i++) {
                final TimeBean tb = timeBeans.get(i);
                final TextView tv = timeTextViews.get(i);
                // Compares whole hours only: at 12:05 the 12:00 preset stays enabled, and at 11:59
                // it is disabled.
                if (now.get(Calendar.HOUR_OF_DAY) < tb.getHour()) {
                    tv.setAlpha(0.5f);
                    tb.setEable(false);
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_repair_weight_check_bg_no));
                } else {
                    tv.setAlpha(1f);
                    tb.setEable(true);
                }

                timeBeans.set(i, tb);
            }

            // Compares minutes since midnight. For example, a selected 20:00 (1200) against a
            // current 14:30 (870) is in the future, so the time resets to 14:30 and the label is
            // rewritten. timePending is cleared before setTime so the nested refreshTimeState does
            // not reset it again.
            if (selectedTime != null) {
                if (selectedTime.get(Calendar.HOUR_OF_DAY) * 60 + selectedTime.get(Calendar.MINUTE) > now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) {
                    if (timePending) {
                        timePending = false;
                        setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                    }
                }
            }
        } else {
            // For any other day, or when no date is set yet, every preset is marked enabled again
            // at full opacity.
            for (int i = 0; i < timeTextViews.size(); i++) {
                final TimeBean tb = timeBeans.get(i);
                final TextView tv = timeTextViews.get(i);
                tv.setAlpha(1f);
                tb.setEable(true);
                timeBeans.set(i, tb);
            }
        }
    }

    /**
     * Layout for step 2, where only the date and time pickers are visible. A missing date or time
     * defaults to one minute before now, which keeps the default from counting as later than the
     * clock in refreshTimeState. Existing picks are kept, and timePending is raised so a
     * previously chosen time that now lies in the future gets clamped.
     */
    private void showRepairTimeStep() {
        mTitleTv.setText(getResources().getString(R.string.repair_weight_time));
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setBackgroundResource(R.drawable.common_nav_back_2);
        mCloseIv.setVisibility(View.GONE);
        mRepairLayout.setVisibility(View.GONE);
        mRepairTimeLayout.setVisibility(View.GONE);
        mInputKeyboardLayout.setVisibility(View.GONE);
        mGoRepairTimeLayout.setVisibility(View.VISIBLE);


        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -1);

        if (selectedDate == null) {
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }

        timePending = true;
        // selectedTime is created here before setTime, so the call only adjusts its hour and
        // minute.
        if (selectedTime == null) {
            selectedTime = Calendar.getInstance();
            setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        }

        refreshTimeState();
    }

    /**
     * Requires selectedDate and selectedTime to be set. The calendar starts from the current
     * instant, so seconds and milliseconds come from now while year, month, day, hour and minute
     * come from the picks. With isAnimal, the screen slides back from the picker step to the
     * weight-entry step; initView calls it without animation to seed a default repair time.
     */
    private void confirmRepairTime(boolean isAnimal) {
        repairCalendar = Calendar.getInstance();
        repairCalendar.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
        repairCalendar.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
        repairCalendar.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH));
        repairCalendar.set(Calendar.HOUR_OF_DAY, selectedTime.get(Calendar.HOUR_OF_DAY));
        repairCalendar.set(Calendar.MINUTE, selectedTime.get(Calendar.MINUTE));

        final String time = mRepairSelectDateTv.getText().toString() + "，" + " " + mRepairSelectTimeTv.getText().toString();
        mRepairResultTimeTv.setText(time);

        if (isAnimal) {
            animateStepSwitch(2, 1);
            repairStep = STEP_REPAIR_TIME;
        }

        updateSaveButton();
    }

    /**
     * Layout for step 1: the keypad plus the row showing the confirmed repair time, with a
     * close-styled back icon; whether save is enabled depends on repairCalendar.
     */
    private void showAddWeightStep() {
        mTitleTv.setText(getResources().getString(R.string.repair_add_weight));
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setBackgroundResource(R.drawable.nav_common_black_close);
        mCloseIv.setVisibility(View.GONE);
        mRepairLayout.setVisibility(View.GONE);
        mRepairTimeLayout.setVisibility(View.VISIBLE);
        mInputKeyboardLayout.setVisibility(View.VISIBLE);
        mGoRepairTimeLayout.setVisibility(View.GONE);
        updateSaveButton();
    }

    /**
     * Validates inputValue in the user's unit before converting. An empty field falls back to
     * defaultWeight unless userEdited is set, in which case it counts as 0. Pet-family input only
     * has to be above 0; other input must be at least 1.5 kg in the user's unit, so exactly 1.5 is
     * accepted in kilograms. A rejected value shows the limit toast, shakes the number and returns
     * without saving.
     */
    private void submitWeight(boolean isRepairFlag) {
        if (inputValue.isEmpty()) {
            if (!userEdited) {
                inputValue = defaultWeight + "";
            } else {
                inputValue = "0";
            }
        }

        final float value = Float.parseFloat(inputValue);
        final String weightUnit = getString(EnumWeightUnit.get(user.getUnit()).getName());
        if (isPetFamily) { // 宠物家庭数据输入 - 最小输入值0
            minWeight = NumberUtils.convertFromKg(EnumWeightUnit.get(user.getUnit()), 0f, 1);
            String petLimitMinText = getString(R.string.inputPetLimitMin, String
                    .valueOf(minWeight)) + weightUnit;
            if (value <= minWeight) {
                limitText.setText(petLimitMinText);
                limitToast.show();
                mInputNumTv.startAnimation(shakeAnimation);
                return;
            }
        } else { // 正常数据输入 - 最小输入值1.5
            minWeight = NumberUtils.convertFromKg(EnumWeightUnit.get(user.getUnit()), 1.5f, 1);
            String limitMinText = getString(R.string.inputLimitMin, String
                    .valueOf(minWeight)) + weightUnit;
            if (value < minWeight) {
                limitText.setText(limitMinText);
                limitToast.show();
                mInputNumTv.startAnimation(shakeAnimation);
                return;
            }
        }

        // Converted back to kilograms with two decimals before saving.
        final float weight = NumberUtils.convertToKg(EnumWeightUnit.get(user.getUnit()), value, 2);
        saveWeight(isRepairFlag, weight);
    }

    /**
     * Highlights the preset at index and resets the others' backgrounds; an out-of-range index
     * such as -1, used after a wheel pick, only clears all highlights. For a valid preset, the
     * time label takes the preset's own text, so setTime is called with isSys false to keep it,
     * and the preset's label is sent to analytics.
     */
    private void selectTimeIndex(int index) {
        for (int i = 0; i < timeTextViews.size(); i++) {
            final TextView tv = timeTextViews.get(i);
            if (index == i) {
                tv.setBackground(getResources().getDrawable(R.drawable.shape_repair_weight_check_bg_yes));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.shape_repair_weight_check_bg_no));
            }
        }

        if (index < 0 || index >= timeBeans.size()) {
            return;
        }

        final TimeBean timeBean = timeBeans.get(index);
        mRepairSelectTimeTv.setText(timeBean.getShowTime());

        timePending = true;
        setTime(timeBean.getHour(), timeBean.getMinute(), false);
        AnalyticsTracker.onEventWithLabel("c_weightrecord_tag_click", timeBean.getUmUpdateStr());
    }

    private void showInputText(String text) {
        mInputNumTv.setText(text);
    }

    /**
     * isSys decides whether the time label is rebuilt as a zero-padded hour and minute with unit
     * strings; presets pass false because they already set their own label. Every call ends in
     * refreshTimeState, which may call back here once when clamping.
     */
    private void setTime(int hour, int minute, boolean isSys) {
        if (isSys) {
            String time = DateUtils2.padZero(hour) + "  " + getResources().getString(R.string.date_hour) + "  " +
                    DateUtils2.padZero(minute) + "  " + getResources().getString(R.string.date_minute);
            mRepairSelectTimeTv.setText(time);
        }

        if (selectedTime == null) {
            selectedTime = Calendar.getInstance();
        }

        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedTime.set(Calendar.MINUTE, minute);

        refreshTimeState();
    }

    /**
     * The limit toast reuses one inflated view whose text is swapped before each show; it is
     * centred and offset 28 dp down.
     */
    private void initToast(View inputToast) {
        limitToast = new Toast(this);
        limitToast.setView(inputToast);
        limitToast.setDuration(Toast.LENGTH_SHORT);  //设置Toast显示的时间长短
        limitToast.setGravity(Gravity.CENTER, 0, DensityUtil2.dp2px(28));   //设置Toast显示的位置，常用见取值方法Gravity.LEFT
        // Shake: horizontal travel between -5 dp and +5 dp, 150 ms per pass, repeated 6 times in
        // reverse mode, and held at its end position by fillAfter.
        shakeAnimation = new TranslateAnimation(DensityUtil2.dp2px(-5), DensityUtil2.dp2px(5), 0, 0);
        shakeAnimation.setFillAfter(true);
        shakeAnimation.setDuration(150);
        shakeAnimation.setRepeatCount(6);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
    }

    /**
     * Every closing path goes through here: the content plays the out animation, a visible banner
     * is hidden alongside it, and finish runs only when the animation ends.
     */
    private void exitWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (banner.getVisibility() == View.VISIBLE) {
                    ViewAnimUtil.animateHide(banner, null);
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
        mContentView.startAnimation(animation);
    }

    /**
     * The wheel opens on selectedDate; a pick raises timePending and goes through setDate so
     * labels and enabled states refresh. Nothing is shown once the activity is finishing.
     */
    private void showDateWheel() {
        final InputWeightDateWheel dateWheel = new InputWeightDateWheel();
        dateWheel.setInitialDate(selectedDate);
        dateWheel.setDateSelectListener((year, month, day) -> {
            timePending = true;
            setDate(year, month, day);
        });
        if (isFinishing()) {
            return;
        }
        dateWheel.show(getSupportFragmentManager(), "dateWheel");
    }

    /**
     * Order matters: the toast and shake must exist before keypad input can show limits, and
     * timeTextViews must be filled before setTime or setDate reach refreshTimeState. The screen
     * then opens in the weight-entry step with a default repair time of one minute ago, confirmed
     * without animation so save is enabled at once.
     */
    private void initView() {
        user = UserManager.getInstance().getCurrentUser();
        final View inputToast = LayoutInflater.from(this).inflate(R.layout.input_toast, null);
        limitText = (TextView) inputToast.findViewById(R.id.input_tv);
        mUnitTv.setText(UserManager.getInstance().getUnitName());
        initToast(inputToast);
        initKeyboard();

        initTimeViews();

        repairStep = STEP_REPAIR_TIME;
        showAddWeightStep();

        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -1);
        // setTime runs before setDate, so its refreshTimeState sees no date yet and disables the
        // controls; setDate then enables them again.
        setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        confirmRepairTime(false);


        if (fromType == INPUT_WEIGHT_TYPE_FORM_SET_TARGET) { // 内设置入口

            // INVISIBLE keeps the row's space in the layout while hiding it.
            mRepairTimeLayout.setVisibility(View.INVISIBLE);
        }


        // The banner request waits until the 500 ms enter animation ends and runs only for the
        // main-screen entry.
        ViewAnimUtil.animateEnter(mContentView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (fromType == INPUT_WEIGHT_TYPE_FORM_MAIN) { // 主界面入口
                    loadBanner();
                }
            }
        }, 500);

    }

    /**
     * The wheel is seeded with the selected date and time. A wheel pick is free-form, so preset
     * highlights are cleared with index -1 and the label is rebuilt by setTime.
     */
    private void showTimeWheel() {
        final InputWeightTimeWheel timeWheel = new InputWeightTimeWheel();
        timeWheel.setTimes(selectedDate, selectedTime);
        timeWheel.setOnTimeSelectListener((h, m) -> {
            selectTimeIndex(-1);
            timePending = true;
            setTime(h, m, true);
        });
        if (isFinishing()) {
            return;
        }
        timeWheel.show(getSupportFragmentManager(), "dateWheel");
    }


    /**
     * 步骤的切换动画，调用切换最后一个参数不同切换效果不同
     *
     * @param fromIndex 从步骤index
     * @param toIndex   到步骤 index
     */
    private void animateStepSwitch(float fromIndex, float toIndex) {
        // The current content is drawn into a bitmap shown on mFakeCurveView, the real content is
        // moved off-screen and switched to the target step's layout, and both slide together for
        // 300 ms. Going forward, the new content enters from the right while the snapshot leaves
        // to the left; going backward mirrors this. On a 1080 px wide screen, going from 1 to 2
        // moves the content from 1080 to 0 and the snapshot from 0 to -1080.
        final Point size = DensityUtil.getScreenSize(this);
        contentBitmap = FileUtils.viewToBitmap(mContentView);
        mFakeCurveView.setBackgroundDrawable(new BitmapDrawable(getResources(), contentBitmap));

        float fromX;
        if (fromIndex < toIndex) {//从左向右切换
            fromX = size.x;
            mContentView.setX(fromX);
        } else {//从右向左切换
            fromX = -size.x;
            mContentView.setX(fromX);
        }

        // Only the target step's layout is applied here; repairStep itself is updated by the
        // callers.
        if (toIndex == STEP_INPUT) {
            showInputStep();
        } else if (toIndex == STEP_REPAIR_TIME) {
            showAddWeightStep();
        } else if (toIndex == STEP_RESULT) {
            showRepairTimeStep();
        }

        mFakeCurveView.setX(0);
        mFakeCurveView.setVisibility(View.VISIBLE);


        PropertyValuesHolder pvhTransX1 = PropertyValuesHolder.ofFloat(View.X, fromX, 0);
        // Both alpha holders keep opacity at 1, so only the X movement is visible.
        PropertyValuesHolder pvhAlph1 = PropertyValuesHolder.ofFloat(View.ALPHA, 1, 1);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(mContentView, pvhTransX1, pvhAlph1);

        PropertyValuesHolder pvhTransX2 = PropertyValuesHolder.ofFloat(View.X, 0, -fromX);
        PropertyValuesHolder pvhAlph2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(mFakeCurveView, pvhAlph2, pvhTransX2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            // Once the slide ends, the snapshot is detached and its bitmap recycled to release its
            // memory.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mFakeCurveView != null) {
                    mFakeCurveView.setBackgroundDrawable(null);
                }
                if (contentBitmap != null) {
                    contentBitmap.recycle();
                    contentBitmap = null;
                }
            }
        });
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    /**
     * From step 2 this slides back to step 1; from step 1 or 0 it closes the screen.
     */
    private void goBackStep() {
        if (repairStep > 1) {
            animateStepSwitch(repairStep, repairStep - 1);
            repairStep--;
            return;
        }
        exitWithAnimation();
    }

    /**
     * month is 1-based. The target day is built at midnight after clear() and compared with now
     * through DateUtils2.daysBetween; offsets 0, 1 and 2 return the today, yesterday and
     * before_yesterday strings, and any other offset gives a zero-padded year, month and day with
     * unit strings.
     */
    private String formatDate(int year, int month, int day) {
        final Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month - 1);
        instance.set(Calendar.DAY_OF_MONTH, day);
        final Date now = new Date();
        final int dayOffset = DateUtils2.daysBetween(now, instance.getTime());
        if (dayOffset == 0) {
            return getResources().getString(R.string.today);
        }

        if (dayOffset == 1) {
            return getResources().getString(R.string.yesterday);
        }

        if (dayOffset == 2) {
            return getResources().getString(R.string.before_yesterday);
        }

        return DateUtils2.padZero(year) + "  " + getResources().getString(R.string.year) + "  " +
                DateUtils2.padZero(month) + "  " + getResources().getString(R.string.month) + "  " +
                DateUtils2.padZero(day) + "  " + getResources().getString(R.string.day_of_month);
    }

    /**
     * month is 1-based and converted for Calendar; set(year, month, day) leaves the time-of-day
     * fields as they were, since only the date part is read later.
     */
    private void setDate(int year, int month, int day) {
        mRepairSelectDateTv.setText(formatDate(year, month, day));
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }

        selectedDate.set(year, month - 1, day);
        // Both instants are passed as whole seconds cast to int.
        isTodaySelected = DateUtils2.isSameDay((int) (selectedDate.getTime().getTime() / 1000), (int) (System.currentTimeMillis() / 1000));

        refreshTimeState();
    }

    /**
     * Launch helper: it puts the fromType extra that onCreate reads and suppresses the system
     * transition, since the screen plays its own enter animation.
     */
    public static void to(Activity activity, int fromType) {
        final Intent intent = new Intent(activity, InputWeightActivity.class);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this);

        // getExtras() is dereferenced directly, so the intent must carry extras, as to() ensures.
        fromType = getIntent().getExtras().getInt("fromType");
        isPetFamily = fromType == FROM_TYPE_PET_FAMILY_MEMBER;
        initView();

    }

    /**
     * The adapter starts empty and is filled with the returned rows; the banner stays hidden until
     * a response passes checkIsAskSuccess, and errors leave it hidden.
     */
    private void loadBanner() {
        bannerAdapter = new AdvertisementBannerAdapter(new ArrayList<>(), "记体重");
        banner.setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setIndicatorHeight(DensityUtil.dp2px(this, 6))
                .setLoopTime(3000)
                .setBannerRound(DensityUtil.dp2px(this, 16));


        final AdvertisementApi advertisementApi = new AdvertisementApi();

        advertisementApi.getAdvertisement("weight", 0, "", 0, "")
                .subscribe(new Observer<HttpResponse<AdvertisementBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the request.
                        bannerDisposable = d;
                    }

                    @Override
                    public void onNext(HttpResponse<AdvertisementBean> advertisementBeanHttpResponse) {

                        if (advertisementBeanHttpResponse.checkIsAskSuccess(false)) {
                            ViewAnimUtil.animateShow(banner, null);
                            banner.setDatas(advertisementBeanHttpResponse.getData().getRows());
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
     * The default weight is the latest stored chart weight for the user; with no chart, it is 60
     * kg when sex is 1 and 48 kg otherwise, then converted to the user's unit with one decimal.
     */
    private void initKeyboard() {


        final WeightChartDao2 weightChartDao = new WeightChartDao2(this);
        final WeightChart weightChart = weightChartDao.getLatestChart(user.getUserId());
        if (weightChart == null) {
            if (user.getSex() == 1) {
                defaultWeight = 60f;
            } else {
                defaultWeight = 48f;
            }
        } else {
            defaultWeight = weightChart.getWeight();
        }
        defaultWeight = NumberUtils.convertFromKg(EnumWeightUnit.get(user.getUnit()), defaultWeight, 1);

        inputValue = defaultWeight + "";
        showInputText(inputValue);

        keyboardLayout.setKeyboardListener(new KeyboardListener() {
            @Override
            public void onClear() {
                // Clearing shows 0 and makes the next key replace it.
                inputValue = "0";
                showInputText(inputValue);
                inputCleared = true;
            }

            @Override
            public void onInput(String text) {
                // The first key after a clear, or after the default is shown, replaces the
                // displayed value instead of appending; for example, with 60.0 shown, pressing 7
                // gives "7". If the replaced value still equalled defaultWeight, userEdited is
                // reset to false.
                userEdited = true;
                if (inputCleared) {
                    if (inputValue.isEmpty()) {
                        inputValue = "0";
                    }
                    if (Float.parseFloat(inputValue) == defaultWeight) {
                        userEdited = false;
                    }
                    inputValue = "";
                }

                // A leading dot becomes "0."; a second dot is ignored.
                if (text.equals(".")) { //点
                    if (inputValue.isEmpty()) {
                        text = "0" + text;
                    } else if (inputValue.contains(".")) {
                        return;
                    }
                }

                // Delete arrives as an empty string: the last character is dropped and an emptied
                // field becomes "0", and appending the empty text afterwards changes nothing.
                if (text.equals("") && inputValue.length() > 0) { //删除
                    inputValue = inputValue.substring(0, inputValue.length() - 1);
                    if (inputValue.isEmpty()) {
                        inputValue = "0";
                    }
                }
                inputValue = inputValue + text;

                // 只保留一位小数
                for (int i = inputValue.length() - 3; i >= 0; i--) {
                    // Scanning from three characters before the end, a dot found there cuts the
                    // text to one digit after it; for example, "72.35" has its dot at index 2 and
                    // becomes "72.3", so a second decimal digit is dropped.
                    if (inputValue.charAt(i) == '.') inputValue = inputValue.substring(0, i + 2);
                }
                // A result of "0" counts as cleared so the next digit replaces it, while "0." does
                // not.
                if (inputValue.equals("0") || inputValue.isEmpty()) {
                    inputValue = "0";
                    inputCleared = true;
                } else {
                    inputCleared = false;
                }

                // The maximum is 150 kg expressed in the user's unit.
                maxWeight = NumberUtils.convertFromKg(EnumWeightUnit.get(user.getUnit()), 150f, 1);

                // 输入超过最大值
                if (!inputValue.isEmpty() && Float.parseFloat(inputValue) > maxWeight) {
                    // Over the limit, the last typed character is removed again and the display
                    // keeps the previous value; for example, in kilograms "15" followed by 1 gives
                    // "151", which reverts to "15".
                    inputValue = inputValue.substring(0, inputValue.length() - 1);

                    limitText.setText(getString(R.string.inputLimitMax, String.valueOf(maxWeight))
                            + getString(EnumWeightUnit.get(user.getUnit()).getName()));
                    limitToast.show();
                    mInputNumTv.startAnimation(shakeAnimation);
                } else {
                    showInputText(inputValue);
                }
            }

            @Override
            public void onUnitSelect(UnitPickerDialog.UnitOption unitOption) {
            }
        });
    }

    /**
     * 初始化补录时间选项
     */
    private void initTimeViews() {
        // The four preset views and the four TimeBean presets (9:00, 12:00, 15:00, 20:00) are
        // paired by list index, so both lists must keep the same order and length.
        timeTextViews = new ArrayList<>();
        timeTextViews.add(mRepairSelectTimeTv1);
        timeTextViews.add(mRepairSelectTimeTv2);
        timeTextViews.add(mRepairSelectTimeTv3);
        timeTextViews.add(mRepairSelectTimeTv4);


        timeBeans = new ArrayList<>();
        timeBeans.add(new TimeBean(0, 9, 0, true, getResources().getString(R.string.repair_select_time_show_text_1), "早上"));
        timeBeans.add(new TimeBean(1, 12, 0, true, getResources().getString(R.string.repair_select_time_show_text_2), "中午"));
        timeBeans.add(new TimeBean(2, 15, 0, true, getResources().getString(R.string.repair_select_time_show_text_3), "下午"));
        timeBeans.add(new TimeBean(3, 20, 0, true, getResources().getString(R.string.repair_select_time_show_text_4), "晚上"));

        for (int i = 0; i < timeTextViews.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            int index = i;
            timeTextViews.get(i).setOnClickListener(v -> {
                // Disabled presets, those after the current hour on today's date, only show a
                // toast; each click is reported to the analytics SDK either way.
                if (timeBeans.get(index).isEable()) {
                    selectTimeIndex(index);
                } else {
                    showToast(getResources().getString(R.string.repair_select_uneable_time_toast));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Every finish, whether from the exit animation or elsewhere, posts InputWeightCloseEvent and
     * turns off the system exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new EventMessages.InputWeightCloseEvent());
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Stops delivery of the banner response once the activity is destroyed.
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
            bannerDisposable = null;
        }
        super.onDestroy();
    }


    /**
     * Single click dispatcher bound through ButterKnife for the background, navigation, step
     * buttons, save button and the date and time selectors.
     */
    @OnClick({R.id.bgMainView, R.id.ll_close, R.id.ll_repair_weight, R.id.ll_repair_weight_time, R.id.btn_save_Layout,
            R.id.img_select_repair_time, R.id.tv_select_repair_time, R.id.img_select_repair_date, R.id.tv_select_repair_date})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            // Tapping bgMainView closes the screen with the exit animation.
            case R.id.bgMainView:
                exitWithAnimation();
                break;
            case R.id.tv_select_repair_date:
            case R.id.img_select_repair_date:
                showDateWheel();
                break;
            case R.id.tv_select_repair_time:
            case R.id.img_select_repair_time:
                showTimeWheel();
                break;
            case R.id.ll_close: // 返回键 - 导航左侧
                goBackStep();
                break;
            case R.id.ll_repair_weight: // 补录
                AnalyticsTracker.onEvent("c_weightrecord_click");
                // Slides forward from the plain input step into the weight-entry step with repair
                // time.
                animateStepSwitch(0, 1);
                repairStep = STEP_REPAIR_TIME;
                break;

            // The repair-time row opens the date/time picker step.
            case R.id.ll_repair_weight_time:
                animateStepSwitch(1, 2);
                repairStep = STEP_RESULT;
                break;
            case R.id.btn_save_Layout: //录入/补录保存
                // Clicks rejected by ClickUtils.isValidClick are ignored.
                if (!ClickUtils.isValidClick(R.id.btn_save_Layout)) {
                    return;
                }

                // In the picker step, save confirms the chosen time and slides back instead of
                // saving; in step 1 the weight is saved as back-dated, and in step 0 as a plain
                // manual entry.
                if (repairStep == STEP_RESULT) {
                    confirmRepairTime(true);
                    return;
                }
                submitWeight(repairStep == STEP_REPAIR_TIME);
                break;
        }

    }

    /**
     * Preset repair time with a fixed hour and minute, display text, analytics label, and an
     * enabled flag that refreshTimeState rewrites for the current day.
     */
    public static class TimeBean implements Serializable {
        private final int hour;
        private final int minute;
        /**
         * The only mutable field; false means the preset lies after the current hour on today's
         * date.
         */
        private boolean isEable;
        private final String showTime;
        private final int index;
        private final String umUpdateStr;

        public TimeBean(int index, int hour, int minute, boolean isEable, String showTime, String umUpdateStr) {
            this.index = index;
            this.hour = hour;
            this.minute = minute;
            this.isEable = isEable;
            this.showTime = showTime;
            this.umUpdateStr = umUpdateStr;
        }

        public int getHour() {
            return hour;
        }

        public int getIndex() {
            return index;
        }

        public int getMinute() {
            return minute;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getUmUpdateStr() {
            return umUpdateStr;
        }

        public boolean isEable() {
            return isEable;
        }

        public void setEable(boolean eable) {
            isEable = eable;
        }
    }
}
