/*
 * Wraps a full-screen popup that holds a three-wheel time picker, a title, a second-wheel label
 * and back, save and top-area tap targets. The constructor only creates the inner TimePickerPopup,
 * and the view fields stay null until its getLayout inflates the layout and fills them, so most
 * setters check for null first. Showing and dismissing pair a 250 ms background fade with a 250 ms
 * slide of the content panel. The slide is started from the fade's start callback. Save pushes the
 * wheel's time, string and position results to their listeners before the exit animation begins.
 */
package com.fenvatia.maiwidget.ui.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.maiwidget.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

import java.util.List;

public class TimeWheelPickerView {

    /**
     * These fields are public and are written by the inner popup's initView, and
     * DismissAnimationListener also reads them.
     */
    public ConstraintLayout bgView;
    public TextView titleView,secondView;
    public View contentView, layoutView = null;

    public ThreeWheelPickerView wheelView;

    public Context context;

    /**
     * Set by initPopup and reset to null once the dismiss animation finishes.
     */
    public TimePickerPopup popupWindow;
    /**
     * Rebuilt on every show or dismiss, so each field holds only the latest animation.
     */
    public Animation slideAnimation;
    public Animation fadeAnimation;

    public TimeWheelPickerView(Context context) {
        initPopup(context);
    }

    public void setTitle(@NonNull String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setTypeface(Typeface typeface) {
        if (wheelView == null) return;
        wheelView.setTypeface(typeface);
    }

    /**
     * Caps the hour at maxHour and ties the minute limit to the chosen hour through a change
     * listener. With maxHour 2 and maxMinute 30, hours 0 and 1 allow minutes up to 59 and hour 2
     * allows minutes up to 30. An hour above maxHour leaves the minute limit unchanged.
     */
    public void setMaxTime(int maxHour, int maxMinute) {
        if (wheelView == null) return;
        wheelView.setMaxHour(maxHour);
        wheelView.setMaxMinute(maxMinute);

        wheelView.setNumChangeListener(new ThreeWheelPickerView.NumChangeListener() {
            @Override
            public void onMinuteChanged(int minute) {

            }

            @Override
            public void onSecondChanged(int second) {

            }

            @Override
            public void onHourChanged(int hour) {
                if (hour < maxHour) {
                    wheelView.setMaxMinute(59);
                } else if (maxHour == hour) {
                    wheelView.setMaxMinute(maxMinute);
                }
            }
        });
    }

    /**
     * Slides the content down by its own height while the background fades out, both over 250 ms,
     * and DismissAnimationListener closes the popup when the fade ends.
     */
    public void dismissWithAnimation() {
        slideAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        slideAnimation.setDuration(250);
        fadeAnimation = new AlphaAnimation(1f, 0f);
        fadeAnimation.setDuration(250);
        bgView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new DismissAnimationListener(this));
    }

    /**
     * 初始化popup
     */
    public TimePickerPopup initPopup(Context context) {
        this.context = context;
        // This only creates the popup, and its views are built later, when getLayout runs.
        popupWindow = new TimePickerPopup(context);
        return popupWindow;
    }

    public TimePickerPopup getPopup() {
        return popupWindow;
    }

    /** Same as getPopup, under the name the screens call. */
    public TimePickerPopup getPopupWindow() {
        return popupWindow;
    }

    /**
     * 判断弹窗当前是否是开启状态
     */
    public boolean isShowing() {
        // popupWindow is null after a completed dismiss, which counts as not showing.
        if (popupWindow == null) return false;
        return popupWindow.isShowing();
    }

    /**
     * 显示带动画弹窗
     */
    public void showWithAnimation() {
        // The content starts one own height below its resting place and moves up into place while
        // the background fades in over the same 250 ms.
        slideAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.ABSOLUTE, 0f);
        slideAnimation.setDuration(250);

        fadeAnimation = new AlphaAnimation(0f, 1f);
        fadeAnimation.setDuration(250);

        bgView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Starting the slide from this callback ties it to the start of the fade instead
                // of to this method call.
                contentView.startAnimation(slideAnimation);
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
     * 设置背景
     */
    public void setBackgroundColor(int color) {
        if (bgView != null) bgView.setBackgroundColor(color);
    }

    /**
     * 设置显示默认内容(标准时间)
     */
    public void setTimeFromSeconds(boolean showHour, boolean showMinute, boolean showSecond, int seconds) {
        if (wheelView != null)
            wheelView.setTimeFromSeconds(showHour, showMinute, showSecond, seconds);
    }

    public void setNumInputListener(ThreeWheelPickerView.NumInputListener numInputListener) {
        if (wheelView != null) wheelView.setNumInputListener(numInputListener);
    }

    public void setPositionListener(ThreeWheelPickerView.PositionListener positionListener) {
        if (wheelView != null) wheelView.setPositionListener(positionListener);
    }

    /**
     * 设置第二个数据范围
     *
     * @param showText  文字显示
     * @param range     数据范围
     * @param curentPos 当前显示 字符串下标
     */
    public void setRangeAndSelect(String showText, int range, int curentPos, String unit) {
        secondView.setText(showText);
        if (wheelView != null) wheelView.setSecondRangeAndSelect(showText, range, curentPos, unit);
    }

    public void setSecondData(List<String> list, String textUnit){
        // Clears the label that setRangeAndSelect may have filled.
        secondView.setText("");
        if(null != wheelView)wheelView.setSecondData(list, textUnit);
    }

    public void setStringInputListener(ThreeWheelPickerView.StingInputListener stringInputListener) {
        if (wheelView != null) wheelView.setStingInputListener(stringInputListener);
    }

    /** Colours the selected item of all three wheels. */
    public void setTextColor(int color) {
        if (wheelView == null) return;
        wheelView.mWheelHour.setSelectedItemTextColor(color);
        wheelView.mWheelMinute.setSelectedItemTextColor(color);
        wheelView.mWheelSecond.setSelectedItemTextColor(color);
    }

    /** Selects hour and minute (seconds 0), keeping which wheels are shown. */
    public void setCurrentTime(int hour, int minute) {
        if (wheelView == null) return;
        // Hour and minute are used directly as item positions and are then also handed to the
        // wheel's integer data setters.
        wheelView.mWheelHour.setSelectedItemPosition(hour);
        wheelView.mWheelMinute.setSelectedItemPosition(minute);
        wheelView.setIntegerDataH(hour);
        wheelView.setIntegerDataM(minute);
    }

    public class TimePickerPopup extends AbstractPopupWindow implements View.OnClickListener {

        public TimePickerPopup(Context context) {
            super(context);
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

        @Override
        public View getLayout() {
            // The full-screen size lets the background view cover the screen so that a tap on the
            // top view can dismiss, and the fully transparent drawable leaves any visible backdrop
            // to bgView.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

            initView();
            return layoutView;
        }

        private void initView() {
            // The layout is inflated with no parent, and the views found in it go into the outer
            // fields so the outer setters and animations can reach them.
            layoutView = LayoutInflater.from(context).inflate(R.layout.widget_common_time_picker_layout, null);
            titleView = layoutView.findViewById(R.id.rope_common_time_picker_title_tv);
            contentView = layoutView.findViewById(R.id.rope_common_time_picker_content);
            bgView = layoutView.findViewById(R.id.rope_common_time_picker_bg_view);
            secondView = layoutView.findViewById(R.id.rope_common_time_picker_tv_second);
            layoutView.findViewById(R.id.rope_common_time_picker_btn_back_tv).setOnClickListener(this);
            layoutView.findViewById(R.id.rope_common_time_picker_btn_save_tv).setOnClickListener(this);
            layoutView.findViewById(R.id.rope_common_time_picker_top_view).setOnClickListener(this);
            wheelView = layoutView.findViewById(R.id.three_wheel_picker_view);
            // The entrance animation starts as soon as the views exist.
            showWithAnimation();
        }

        @SuppressLint("NonConstantResourceId")
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Back and a tap on the top area close the picker without notifying any listener.
            if (viewId == R.id.rope_common_time_picker_btn_back_tv || viewId == R.id.rope_common_time_picker_top_view) {
                dismissWithAnimation();

            } else if (viewId == R.id.rope_common_time_picker_btn_save_tv) {
                if (wheelView != null) {
                    // All three results are pushed before the exit animation starts, so listeners
                    // get the values while the popup is still open.
                    wheelView.notifyTimeChanged();
                    wheelView.notifyStringChanged();
                    wheelView.notifyPositionChanged();
                }
                dismissWithAnimation();
            }
            // Runs for every click, including ids that match no branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


}
