/*
 * Shows a bottom popup where the user enters one number on a custom keyboard. An optional second
 * panel lets the user pick the date and time the value belongs to. While the layout is built, the
 * pick defaults to one minute before now and is committed into weightDate; then the show animation
 * plays. Saving in the input panel checks the number against minValue, passes the value and
 * weightDate to OnConfirmListener, and closes the popup with an animation. selectedDate and
 * selectedTime hold the working pick, weightDate holds the committed one, mode tracks the visible
 * panel, and isAnimating blocks clicks while the popup closes.
 */
package com.fenvatia.haoqing.bodysize.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.TimeBean;
import com.fenvatia.haoqing.ui.view.WeightDatePickerDialog;
import com.fenvatia.haoqing.ui.view.WeightTimeSelectDialog;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;
import com.fenvatia.maiutils.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams;

import app.util7.ResourceUtils;
import app.util7.ViewAnimationHelper;

import jaldelio.JaldeLio;

import com.fenvatia.haoqing.ui.view.keyboard.KeyboardListener;

import display.DensityUtil;

import app.date.DateUtils2;

import widget.toast.CustomToastStyle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//输入窗口
public class UserInfoPopupWindow {
    /**
     * Called from the save button in the input panel with the parsed number and the committed
     * weightDate; it is never called when the number is below minValue.
     */
    public interface OnConfirmListener {
        void onConfirm(float inputValue, Calendar weightDate);
    }

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_INITIAL_VALUE = 1;

    /**
     * Set to null once the dismiss animation has finished, so obtainPopupWindow returns null after
     * that.
     */
    private InputPopup popupWindow;
    private View rootView;
    private Context context;

    private TextView keyTitle, saveButton, numText, unitText, dateText, timeText, timeView1, timeView2, timeView3, timeView4, weightTimeText;
    private CustomKeyboard keyboard;
    private ImageView closeButton, ivBack;


    private ConstraintLayout repairTimeLayout;
    private LinearLayout inputLayout, selectTimeLayout;
    private TextView toastMessage;
    private Toast toast;
    private String unit;
    private float defaultValue, minValue, maxValue;

    // 保存初始值
    private String initialValue;

    private View contentView, bgMainView;
    private Animation translateAnimation, alphaAnimation;

    // 动画锁，防止动画执行时被打断
    private boolean isAnimating = false;
    /**
     * Holds the keyboard's current text. It starts as "0", or as the string form of defaultValue
     * from the full constructor, for example "60.0".
     */
    String inputValue = "0";


    private boolean showUnit = true;
    private boolean allowRepairTime = false; // 是否允许补录体重
    private boolean isToday = false;//当前选择的是否是今天


    private int mode = 0;// 当前是输入模式还是体重时间选择模式 0 输入模式 1 选择体重时间模式

    private Calendar selectedDate; // 保存当前日期，并作为时间选择的基准
    private Calendar selectedTime; // 保存当前时间

    private Calendar weightDate;// 保存体重时间

    private final String TAG = "UserInfoPopupWindow";

    /**
     * Must be set before the user saves in the input panel, because the save path calls onConfirm
     * without a null check.
     */
    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }



    /**
     * Kept in step with timeBeans: index i of one list and index i of the other describe the same
     * preset button.
     */
    List<TextView> timeViews;

    /**
     * Each bean's enabled flag is rewritten by updateTimeStates and read by the click handlers
     * that initTimeViews installs.
     */
    List<TimeBean> timeBeans;

    private final int MODE_DEFAULT = 0;
    private final int MODE_SELECTED = 1;

    /**
     * Uses MODE_SELECTED, which equals 1, to mean the full constructor was used; this is a
     * different meaning from the mode field, even though the constant is the same.
     */
    private int type = 0;

    /**
     * Leaves type at 0, so the title comes from the repair_add_weight string, and unit is never
     * set by setupKeyboard.
     */
    public UserInfoPopupWindow(Context context) {
        initPopup(context);
    }

    /**
     * initialValue is shown as the title, not as the number; the number starts from defaultValue,
     * and minValue and maxValue bound keyboard input.
     */
    public UserInfoPopupWindow(Context context, String initialValue, float defaultValue, float minValue, float maxValue, boolean showUnit, boolean allowRepairTime) {
        // 保存初始值和单位
        this.initialValue = initialValue;
        this.showUnit = showUnit;
        this.type = MODE_SELECTED;

        this.defaultValue = defaultValue;
        // Gives inputValue a parseable starting text, so saving without typing submits
        // defaultValue.
        this.inputValue = "" + defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.allowRepairTime = allowRepairTime;

        initPopup(context);
    }

    /**
     * Creates the popup object only; its views are built later in getLayout, so view fields stay
     * null until then.
     */
    public InputPopup initPopup(Context context) {
        this.context = context;
        popupWindow = new InputPopup(context);
        return popupWindow;
    }

    public InputPopup obtainPopupWindow() {
        return popupWindow;
    }

    /**
     * Owns the popup's view tree and routes every click in it; most of the state it reads and
     * writes lives in the outer class.
     */
    public class InputPopup extends AbstractPopupWindow implements View.OnClickListener {

        /**
         * Plays on numText when input is over the maximum or a saved value is under the minimum.
         */
        TranslateAnimation shakeAnimation;

        public InputPopup(Context context) {
            super(context);
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        public boolean isShowFullScreen() {
            return false;
        }

        /**
         * Builds a full-screen, focusable window with a transparent background, so the dimmed
         * background and the bottom panel inside the layout draw the look; it returns the root
         * inflated by initView.
         */
        @Override
        public View getLayout() {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            initView();
            return rootView;
        }

        private void initShakeAnimation() {
            // Moves between -5 dp and +5 dp horizontally; with 6 repeats in REVERSE mode it plays
            // 7 passes of 150 ms, about 1 second in all.
            shakeAnimation = new TranslateAnimation(DensityUtil.dpToPx(-5), DensityUtil.dpToPx(5), 0, 0);
            shakeAnimation.setFillAfter(true);
            shakeAnimation.setDuration(150);
            shakeAnimation.setRepeatCount(6);
            shakeAnimation.setRepeatMode(Animation.REVERSE);
        }

        /**
         * The order matters here: initTimeViews must fill timeViews before setTime and setDate
         * run, because updateTimeStates loops over that list.
         */
        private void initView() {
            rootView = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.bodysize.R.layout.input_popupwin, null);
            rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.iv_close).setOnClickListener(this);
            rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.iv_back).setOnClickListener(this);
            rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.btn_save_Layout).setOnClickListener(this);
            rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.topView).setOnClickListener(this);

            rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_select_repair_date).setOnClickListener(this);

            rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_select_repair_time).setOnClickListener(this);

            initShakeAnimation();

            numText = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_num);
            unitText = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_left_unit);

            repairTimeLayout = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.ll_repair_time);
            repairTimeLayout.setOnClickListener(this);
            dateText = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_select_repair_date);
            timeText = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_select_repair_time);

            timeView1 = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_repair_time_1);
            timeView2 = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_repair_time_2);
            timeView3 = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_repair_time_3);
            timeView4 = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_repair_time_4);
            selectTimeLayout = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.ll_select_time);

            saveButton = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.btn_save_Layout);

            weightTimeText = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.tv_repair_weight_time);


            inputLayout = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.inputLayout);

            closeButton = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.iv_close);

            ivBack = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.iv_back);

            contentView = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.contentView);
            bgMainView = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.bgMainView);

            keyTitle = rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.key_title);
            keyboard = (CustomKeyboard) rootView.findViewById(com.fenvatia.haoqing.bodysize.R.id.customKeyboard_layout);

            // Also sets unit and the first number text, so the keyboard is ready before the panels
            // are shown.
            setupKeyboard();
            initTimeViews();

            // weightDate is still null at this point, so updateConfirmButton disables save until
            // confirmSelection below enables it.
            showAddMode();

            // One minute is taken off so the default time is never later than now. At 00:00 this
            // moves the default to 23:59 of the day before, and isToday is then false.
            Calendar curr = Calendar.getInstance();
            curr.add(Calendar.MINUTE, -1);
            setTime(curr.get(Calendar.HOUR_OF_DAY), curr.get(Calendar.MINUTE), true);
            setDate(curr.get(Calendar.YEAR), curr.get(Calendar.MONTH) + 1, curr.get(Calendar.DATE));
            // Commits the default date and time into weightDate without switching panels;
            // selectedDate and selectedTime must both be set first, as the two lines above ensure.
            confirmSelection(false);

            // 启动显示动画
            showWithAnimation();
        }

        /**
         * 初始化键盘设置
         */
        private void setupKeyboard() {
            // Gives the keyboard the same limits the save check uses, with one decimal place
            // allowed.
            keyboard.setDefaultNum(defaultValue);
            keyboard.setDecimalNum(1);
            keyboard.setmMax(maxValue);
            keyboard.setmMin(minValue);
            keyboard.setKeyboardListener(new KeyboardListener() {
                @Override
                public void onInputChanged(String number, float fNumber) {
                    // Keeps inputValue as the keyboard's text, not as a float, so save can tell an
                    // empty entry apart from "0".
                    inputValue = number;
                    setNumText(number);
                }

                @Override
                public void onClear() {
                    // Clearing gives "0", not an empty string, so a cleared entry is later checked
                    // against minValue instead of falling back to defaultValue.
                    inputValue = "0";
                    setNumText(inputValue);
                }

                @Override
                public void onOverMax(float fNumber) {
                    // Shows the rejected number with the unit appended; for example, 250 becomes
                    // "250.0" through String.valueOf.
                    showToast(ResourceUtils.getFormattedString(com.fenvatia.haoqing.bodysize.R.string.body_size_max, String.valueOf(fNumber)) + unit);
                    numText.startAnimation(shakeAnimation);
                }

                @Override
                public boolean interceptInput(String f) {
                    // Refreshes the unit label on every key press, then returns false.
                    unitText.setText(unit);
                    return false;
                }
            });

            // Only the full constructor sets type to MODE_SELECTED. So only that path sets the
            // title from initialValue and picks the unit. With the short constructor, unit stays
            // null.
            if (type == MODE_SELECTED) {
                // Runs only for the full constructor; with showUnit false, unit becomes an empty
                // string, so toasts gain no suffix.
                keyTitle.setText(initialValue);
                // 设置单位显示
                // 如果需要显示单位，则显示
                if (showUnit) {
                    unitText.setVisibility(View.VISIBLE);
                    unit = this.context.getString(com.fenvatia.haoqing.bodysize.R.string.guideBodyCm);
                } else {
                    unitText.setVisibility(View.GONE);
                    unit = "";
                }
            }
            unitText.setText(unit);

            // 设置初始数值
            setNumText(inputValue);

        }



        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // onclick 点击事件
            int id = view.getId();
            // Back and close share one handler, and the visible panel decides what they do.
            if (id == com.fenvatia.haoqing.bodysize.R.id.iv_back || id == com.fenvatia.haoqing.bodysize.R.id.iv_close) { // 关闭
                // In the time panel, going back does not commit: weightDate and the summary text
                // keep their previous values, and only save copies the pick into them.
                if (mode == MODE_SELECTED) {
                    animateVisibility(mode, mode - 1);
                    mode--;
                } else {
                    // 防止在动画执行时重复点击
                    if (isAnimating) {
                        // Each early return records the click first, so the analytics call runs
                        // once per click on every path.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Only reached in the input panel, after the isAnimating check, so a second
                    // tap during the close animation cannot start another dismiss.
                    dismissWithAnimation();
                }


            } else if (id == com.fenvatia.haoqing.bodysize.R.id.ll_repair_time) { // 点击选择时间
                // mode changes right away, while the panel swap is still animating.
                animateVisibility(0, 1);
                mode = MODE_SELECTED;

            } else if (id == com.fenvatia.haoqing.bodysize.R.id.tv_select_repair_date) {
                showDatePicker();

            } else if (id == com.fenvatia.haoqing.bodysize.R.id.tv_select_repair_time) {
                showTimePicker();

            } else if (id == com.fenvatia.haoqing.bodysize.R.id.btn_save_Layout) { // 保存
                // 防止在动画执行时重复点击
                if (isAnimating) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (mode == MODE_SELECTED) {
                    confirmSelection(true);
                } else {
                    // inputValue is empty only when the keyboard reports an empty string. Before
                    // any edit this falls back to defaultValue; after an edit it falls back to
                    // "0".
                    if (inputValue.isEmpty()) {
                        // 如果输入为空且不是输入状态，使用默认值
                        if (!keyboard.isEdited()) {
                            inputValue = defaultValue + "";
                        } else {
                            inputValue = "0"; // 有可能输入0
                        }

                    }

                    // Example: with minValue 30, an entry of "25" shows body_size_min with "30.0"
                    // plus the unit, shakes the number and keeps the popup open.
                    float inputT = Float.parseFloat(inputValue);
                    if (inputT < minValue) {
                        showToast(ResourceUtils.getFormattedString(com.fenvatia.haoqing.bodysize.R.string.body_size_min, String.valueOf(minValue)) + unit);
                        numText.startAnimation(shakeAnimation);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Parses inputValue again instead of reusing inputT; both give the same float.
                    listener.onConfirm(Float.parseFloat(inputValue), weightDate);
                    dismissWithAnimation();
                }

            } else if (id == com.fenvatia.haoqing.bodysize.R.id.topView) { //防止在动画执行时重复点击
                // Tapping the dimmed area outside the panel closes the popup, unless a close
                // animation is already running.
                if (isAnimating) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // 带动画关闭
                dismissWithAnimation();
            }
            // Records the click for every branch that did not return early.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);


        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

    }


    /**
     * The context null check guards the getResources calls below; without a context, timeViews
     * stays null.
     */
    private void initTimeViews() {
        if (context == null) {
            return;
        }

        timeViews = new ArrayList<>();
        timeViews.add(timeView1);
        timeViews.add(timeView2);
        timeViews.add(timeView3);
        timeViews.add(timeView4);

        timeBeans = new ArrayList<>();
        // Four presets map one to one onto timeView1 through timeView4. The second constructor
        // argument is what getHour later returns, and updateTimeStates compares it with the
        // current hour.
        timeBeans.add(new TimeBean(0, 9, 0, true, context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.repair_select_time_show_text_1), "早上"));
        timeBeans.add(new TimeBean(1, 12, 0, true, context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.repair_select_time_show_text_2), "中午"));
        timeBeans.add(new TimeBean(2, 15, 0, true, context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.repair_select_time_show_text_3), "下午"));
        timeBeans.add(new TimeBean(3, 20, 0, true, context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.repair_select_time_show_text_4), "晚上"));

        for (int i = 0; i < timeViews.size(); i++) {
            int finalI = i;
            // finalI holds a copy of the loop index, because the lambda can only capture
            // effectively final values.
            timeViews.get(i).setOnClickListener(v -> {
                // A disabled preset shows a toast instead of being selected; updateTimeStates
                // disables presets later than the current hour when the chosen date is today.
                if (timeBeans.get(finalI).isEable()) {
                    selectTimeIndex(finalI);
                } else {
                    JaldeLio.INSTANCE.makeShortToast(com.fenvatia.haoqing.bodysize.R.string.repair_select_uneable_time_toast);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    /**
     * 更新确认按钮状态
     * 根据日期和时间选择状态更新按钮的可用性
     */
    private void updateConfirmButton() {
        // 只有在日期和时间都选择了的情况下才启用按钮
        if (weightDate == null) {
            // Save is disabled only while nothing has been committed; this is decided by
            // weightDate alone.
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        } else {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        }
    }


    /**
     * Recomputes save, preset and time-text availability from selectedDate, selectedTime and
     * isToday. setTime and setDate both call it, and it may call setTime back.
     */
    private void updateTimeStates() {
        // 更新确认按钮状态
        if (selectedDate == null || selectedTime == null) {
            // This can overwrite what updateConfirmButton set: whichever of the two methods ran
            // last decides the save button.
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        } else {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        }

        // Time controls stay dim and disabled until a date exists, because a time is only
        // meaningful relative to a date.
        if (selectedDate == null) {
            repairTimeLayout.setAlpha(0.5f);
            timeText.setEnabled(false);
            for (TextView tv : timeViews) {
                tv.setEnabled(false);
            }
        } else {
            repairTimeLayout.setAlpha(1.0f);
            timeText.setEnabled(true);
            for (TextView tv : timeViews) {
                tv.setEnabled(true);
            }
        }


        // The limits below apply only when the chosen date is today; any other date re-enables all
        // presets in the else branch.
        if (selectedDate != null && isToday) {
            Calendar curr = Calendar.getInstance();
            for (int i = 0; i < timeViews.size(); i++) {
                TimeBean timeBean = timeBeans.get(i);
                TextView timeView = timeViews.get(i);
                    // A preset stays enabled when its hour is the current hour or earlier. Example
                    // at 13:40: the presets returning 9 and 12 stay enabled, and those returning
                    // 15 and 20 are dimmed and reset to the unchecked background.
                    if (curr.get(Calendar.HOUR_OF_DAY) < timeBean.getHour()) {
                        timeView.setAlpha(0.5f);
                        timeBean.setEable(false);
                        timeView.setBackground(context.getResources().getDrawable(com.fenvatia.haoqing.res.common.R.drawable.shape_repair_weight_check_bg_no));
                    } else {
                        timeView.setAlpha(1f);
                        timeBean.setEable(true);
                    }
                timeBeans.set(i, timeBean);
            }

            // timeChanged is cleared before setTime is called, because setTime calls
            // updateTimeStates again. Leaving the flag set would make the two methods call each
            // other without end. A selection later than the current minute is moved back to
            // one minute before now.
            if (selectedTime != null && (curr.get(Calendar.HOUR_OF_DAY) < selectedTime.get(Calendar.HOUR_OF_DAY) || (curr.get(Calendar.HOUR_OF_DAY) == selectedTime.get(Calendar.HOUR_OF_DAY) && curr.get(Calendar.MINUTE) < selectedTime.get(Calendar.MINUTE)))){
                if (timeChanged){
                    timeChanged = false;
                    curr.add(Calendar.MINUTE, -1);
                    setTime(curr.get(Calendar.HOUR_OF_DAY), curr.get(Calendar.MINUTE), true);
                }
            }

        } else {
            // This branch does not touch backgrounds, so any highlight set by selectTimeIndex
            // stays in place.
            for (int i = 0; i < timeViews.size(); i++) {
                TimeBean timeBean = timeBeans.get(i);
                TextView timeView = timeViews.get(i);
                timeView.setAlpha(1f);
                timeBean.setEable(true);
                timeBeans.set(i, timeBean);
            }
        }

    }





    /**
     * Restores the input panel. The repair-time row is only made visible here when allowRepairTime
     * is true; it is never hidden by this method.
     */
    private void showAddMode() {
        keyTitle.setText(type == MODE_SELECTED ? initialValue : context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.repair_add_weight));
        closeButton.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);

        if (allowRepairTime) {
            repairTimeLayout.setVisibility(View.VISIBLE);
        }
        keyboard.setVisibility(View.VISIBLE);
        updateConfirmButton();

    }

    /**
     * Switches the header to the time panel and hides the keyboard and the repair-time row.
     */
    private void showWeightMode() {
        keyTitle.setText(context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.repair_weight_time));
        closeButton.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        repairTimeLayout.setVisibility(View.GONE);
        keyboard.setVisibility(View.GONE);


        // The same minus-one-minute default as initView; each branch below only fills a value that
        // is still null.
        Calendar curr = Calendar.getInstance();
        curr.add(Calendar.MINUTE, -1);
        if (selectedDate == null ){
            setDate(curr.get(Calendar.YEAR), curr.get(Calendar.MONTH) + 1, curr.get(Calendar.DATE));
        }

        if (selectedTime == null ){
            // Creating selectedTime first means setTime only adjusts hour and minute on it.
            selectedTime = Calendar.getInstance();
            setTime(curr.get(Calendar.HOUR_OF_DAY), curr.get(Calendar.MINUTE), true);
        }
        updateTimeStates();
    }


    /**
     * Highlights the preset at index and un-highlights the rest. An index of -1, used by the time
     * picker, clears every highlight and leaves the time unchanged.
     */
    private void selectTimeIndex(int index){
        if (context == null) {
            return;
        }

        for (int i = 0; i < timeViews.size(); i++) {
            TextView tv = timeViews.get(i);
            if (index == i) {
                tv.setBackground(context.getResources().getDrawable(com.fenvatia.haoqing.res.common.R.drawable.shape_repair_weight_check_bg_yes));
            } else {
                tv.setBackground(context.getResources().getDrawable(com.fenvatia.haoqing.res.common.R.drawable.shape_repair_weight_check_bg_no));
            }
        }

        // The preset label replaces the time text, so setTime is called with changeText false to
        // keep the label instead of writing hour and minute.
        if (index >= 0 && index < timeBeans.size()) {
            TimeBean timeBean = timeBeans.get(index);
            // 更新UI显示
            timeText.setText(timeBean.getShowTime());
            // Set before setTime, so that if the preset is later than now on today's date,
            // updateTimeStates moves it back.
            timeChanged = true;
            // 根据选择的时间点设置时间
            setTime(timeBean.getHour(), timeBean.getMinute(), false);
        }
    }

    /**
     * Set by preset, date-picker and time-picker selections; updateTimeStates clears it when it
     * moves a future time back, which stops setTime and updateTimeStates from calling each other
     * again.
     */
    private boolean timeChanged = false;

    /**
     * 带动画显示 PopupWindow
     */
    public void showWithAnimation() {
        // Slides contentView up from one of its own heights below its final place to its resting
        // position, over 250 ms.
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(250);

        alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(250);
        // The listener is attached just after startAnimation. The animation only begins on a later
        // frame, so onAnimationStart still reaches it and starts the slide together with the fade.
        bgMainView.startAnimation(alphaAnimation);

        // 设置主动画监听
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentView.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }

    /**
     * 带动画的关闭PopupWindow
     */
    public void dismissWithAnimation() {


        // Set before anything else and cleared only in onAnimationEnd; click handlers and pickers
        // read it to ignore input while closing.
        isAnimating = true;


        // Slides contentView down by its own height while the background fades from 1 to 0; both
        // take 250 ms.
        translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);


        alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(250);


        bgMainView.startAnimation(alphaAnimation);

        // 设置主动画结束监听
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 当淡出动画开始时，开始Y轴动画
                contentView.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 当所有动画结束时，关闭PopupWindow
                isAnimating = false; // 动画结束，重置动画锁

                // post runs the dismiss after the current animation callback, and nulling
                // popupWindow stops a second end callback from dismissing twice.
                bgMainView.post(() -> {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

    }

    /**
     * Only end decides the direction: 0 slides the time panel out to the right and the input panel
     * in from the left, 1 does the reverse, and any other value does nothing.
     */
    private void animateVisibility(float start, float end) {


        // showAddMode runs after the slide-out, so the title and buttons switch only once the time
        // panel has left.
        if (end == MODE_DEFAULT) {
            ViewAnimationHelper.fadeSlideOutRight(selectTimeLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showAddMode();
                    selectTimeLayout.setVisibility(View.GONE);
                    ViewAnimationHelper.slideInFromLeft(inputLayout, null);
                }
            });
        } else if (end == MODE_SELECTED) {
            // showWeightMode runs after the time panel starts sliding in, and it fills in a
            // default date and time if they are missing.
            ViewAnimationHelper.fadeSlideOutLeft(inputLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    inputLayout.setVisibility(View.GONE);
                    ViewAnimationHelper.slideInFromRight(selectTimeLayout, null);
                    showWeightMode();
                }
            });
        }

    }

    /**
     * The first call builds and shows a toast, then caches it with its message TextView. Later
     * calls reuse it by changing the text and showing it again.
     */
    private void showToast(String content) {
        // If show returns null, toast stays null, so the next call tries to build a toast again.
        if (toast == null) {
            Drawable inputBg = ResourceUtils.getDrawable3(com.fenvatia.haoqing.base.view.R.drawable.input_toast_bg, null);
            CustomToastStyle style = new CustomToastStyle(Gravity.CENTER, DensityUtil.dpToPx(28f), inputBg);

            JaldeLioParams params = new JaldeLioParams(content, Toast.LENGTH_SHORT, style);
            toast = JaldeLio.INSTANCE.show(params);
            if (toast == null) {
                return;
            }
            View view = toast.getView();
            if (null == view) {
                return;
            }
            // When the toast has no view, toastMessage stays null and later calls do nothing,
            // because the else branch needs that TextView.
            toastMessage = (TextView) view.findViewById(android.R.id.message);
        } else {
            if (toastMessage != null) {
                toastMessage.setText(content);
                toast.show();
            }
        }
    }


    private void setNumText(String num) {
        numText.setText(num);
    }

    /**
     * Takes a 1-based month. The result is today, yesterday or the day before as a word when
     * daysBetween gives 0, 1 or 2; any other gap gives year, month and day with their unit words.
     * Returns "" without a context.
     */
    private String formatDate(int year, int month, int day) {
        if (context == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so the date compared with now starts at midnight.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // 今天 昨天 前天
        int n = DateUtils2.daysBetween(new Date(), calendar.getTime());

        // Only gaps of 0, 1 and 2 get words; every other value, including any negative one, falls
        // through to the full date.
        if (n == 0) {
            return context.getResources().getString(R.string.today);
        } else if (n == 1) {
            return context.getResources().getString(com.fenvatia.haoqing.scale.export.R.string.yesterday);
        } else if (n == 2) {
            return context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.before_yesterday);
        } else {
            return DateUtils2.padTwoDigits(year) + "  " + context.getResources().getString(R.string.year) + "  "
                    + DateUtils2.padTwoDigits(month) + "  " + context.getResources().getString(R.string.month) + "  "
                    + DateUtils2.padTwoDigits(day) + "  " + context.getResources().getString(R.string.day_of_month);
        }
    }


    /**
     * 设置体重时间
     *
     */
    private void setTime(int hour, int minute, boolean changeText) {
        if (context == null) {
            return;
        }

        // Presets pass false so their own label stays; manual and default times pass true and
        // write padded hour and minute with unit words.
        if (changeText) {
            timeText.setText(DateUtils2.padTwoDigits(hour) + "  " + context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.date_hour) + "  "
                    + DateUtils2.padTwoDigits(minute) + "  " + context.getResources().getString(com.fenvatia.haoqing.bodysize.R.string.date_minute));
        }

        // Only hour and minute of selectedTime matter; confirmSelection takes the day from
        // selectedDate.
        if (selectedTime == null) {
            selectedTime = Calendar.getInstance();
        }
        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedTime.set(Calendar.MINUTE, minute);
        // This can call setTime again when today is selected and the new time is later than now,
        // with timeChanged set; the recursion stops because the flag is cleared first.
        updateTimeStates();
    }

    /**
     * 设置选择的日期
     */
    private void setDate(int year, int month, int day) {
        // The label is built from the arguments before selectedDate changes, so it matches the new
        // date.
        dateText.setText(formatDate(year, month, day));
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        // month is 1-based here, so 1 is subtracted for Calendar; the time of day of selectedDate
        // keeps whatever it had.
        selectedDate.set(year, month - 1, day);

        // Compares seconds since the epoch, cast to int, through DateUtils2.isSameDay; the result
        // decides whether updateTimeStates limits the presets.
        isToday = DateUtils2.isSameDay((int) (selectedDate.getTime().getTime()/1000),  (int) (System.currentTimeMillis()/1000));
        updateTimeStates();

    }

    /**
     * 显示日期选择器，根据当前选择的日期(selectedDate)设置默认日期
     */
    private void showDatePicker() {
        // Opens on the current selectedDate; the picker returns a 1-based month that setDate
        // expects.
        WeightDatePickerDialog weightDatePickerDialog = new WeightDatePickerDialog();
        weightDatePickerDialog.setInitialDate(selectedDate);
        // 创建并配置日期选择器，传入当前选择的日期
        weightDatePickerDialog.setDateListener((year, month, day) -> {
            // Set before setDate, so switching to today moves a time later than now back to one
            // minute before now. Example at 10:30 with 20:00 chosen: the time becomes 10:29.
            timeChanged = true;
            setDate(year, month, day);
        });

        // Not shown while the close animation runs; context must be a FragmentActivity, or the
        // cast throws.
        if (!isAnimating) {
            // 上下文需为 FragmentActivity
            FragmentActivity activity = (FragmentActivity) context;
            // This only catches a null context; any other Context type has already failed the
            // cast.
            if (activity != null) {
                weightDatePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme);
                weightDatePickerDialog.show(activity.getSupportFragmentManager(), "dateWheel");
            }
        }
    }


    /**
     * 确认选择
     *
     * @param switchMode 是否切换到输入模式
     */
    private void confirmSelection(boolean switchMode) {
        // Starts from the current instant, so seconds and milliseconds are those of now, not zero.
        // selectedDate and selectedTime must both be non-null.
        weightDate = Calendar.getInstance();
        weightDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
        weightDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
        weightDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH));
        weightDate.set(Calendar.HOUR_OF_DAY, selectedTime.get(Calendar.HOUR_OF_DAY));
        weightDate.set(Calendar.MINUTE, selectedTime.get(Calendar.MINUTE));

        // The summary reuses the date and time labels exactly as shown, including preset labels
        // and today, yesterday or the day before.
        weightTimeText.setText(dateText.getText().toString() + "， " + timeText.getText().toString());

        // Save in the time panel passes true to return to the input panel; initView passes false
        // to commit the default without animating.
        if (switchMode) {
            animateVisibility(1, 0);
            mode = MODE_DEFAULT;
        }
        // weightDate is now set, so save becomes enabled.
        updateConfirmButton();
    }


    /**
     * Opens a time picker bounded by the current date and time picks; the chosen time replaces any
     * preset.
     */
    private void showTimePicker() {
        // 创建并配置时间选择器，传入当前选择的日期和时间
        WeightTimeSelectDialog s = new WeightTimeSelectDialog();
        // Passes the working date and time, so the picker knows which day is being edited.
        s.setTimeRange(selectedDate, selectedTime);
        s.setOnTimeSelectedListener((hour, minute) -> {
            // -1 clears all preset highlights, because a hand-picked time no longer matches any
            // preset.
            selectTimeIndex(-1);
            timeChanged = true;
            setTime(hour, minute, true);
        });

        // 判断当前是否需要显示时间选择器
        if (!isAnimating) {
            // Same rules as the date picker: context must be a FragmentActivity, and nothing opens
            // during the close animation.
            FragmentActivity activity = (FragmentActivity) context;
            if (activity != null) {
                s.setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme);
                s.show(activity.getSupportFragmentManager(), "dateWheel");
            }
        }
    }


}
