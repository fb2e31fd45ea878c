/*
 * Shows a bottom popup with a wheel of whole-day values and reports the chosen value to a
 * listener. The constructor sets the range from the type argument and clamps the starting value.
 * The inner popup then builds its view from those fields, fills the wheel with one string per day
 * from minDays to maxDays and selects the starting value. Scrolling the wheel updates days and the
 * label, and the save button passes days to DaysInputListener. Every close path runs the
 * fade-and-slide hide animation, and the end of that animation dismisses the popup and clears
 * popupWindow.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;

public class MenstruationDaysPicker {
    public static final String USER_INFO_POPUP_HEIGHT_KEY = "UserInfoPopupHeight";
    public Context context;
    public PickerPopup popupWindow;
    public int days = 5;
    public RelativeLayout bgView;
    public View heightContentView;
    public Animation translateAnimation;
    public Animation alphaAnimation;
    public TextView tipsText;
    public TextView leftUnitText;
    public TextView heightText;
    public View rootView = null;
    public WheelPicker wheelPicker;
    public DaysInputListener inputListener;
    public String title;
    public int minDays=2;
    public int maxDays=15;

    /**
     * Type 1 gives a range of 2 to 12 and caps the starting value, so 14 becomes 12. Any other
     * type gives a range of 21 to 100 and raises the starting value, so 18 becomes 21. The view
     * code reads days, minDays, maxDays and title, so they must hold their final values before the
     * view is built.
     */
    public MenstruationDaysPicker(Context context, int days,int type) {
        initPopup(context);
        this.days = days;
        if (type ==1 ){
            minDays =2;
            maxDays = 12;
            title = context.getResources().getString(R.string.menstruation_setting_days);
            if (maxDays < days) {
                this.days = maxDays;
            }
        }else {
            title = context.getResources().getString(R.string.menstruation_setting_cycledays);
            minDays =21;
            maxDays = 100;
            if (this.days < 21) {
                this.days = 21;
            }
        }
    }

    /**
     * Returns null once the hide animation has finished and dismissed the popup.
     */
    public PickerPopup getPopup(){
        return popupWindow;
    }
    public PickerPopup initPopup(Context context) {
        this.context =context;
        popupWindow = new PickerPopup(context);
        return popupWindow;
    }


    /**
     * Returns false after the hide animation, because that animation sets popupWindow to null.
     */
    public boolean isPopupShowing(){
        if(popupWindow==null)
           return false;
        return popupWindow.isShowing();
    }

    public void setInputListener(DaysInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public class PickerPopup extends AbstractPopupWindow implements View.OnClickListener {

        public PickerPopup(Context context) {
            super(context);
        }
        @Override
        public void showBottom() {
            super.showBottom();
        }
        /**
         * The window fills the screen with a fully transparent background, so only the layout's
         * own bg_view, which fades in, shows behind the content.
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

        /**
         * Wires the back button, the area above the content and the save button to onClick. A
         * value's wheel index is days - minDays: with range 21 to 100 and days 28, the index is 7.
         */
        private void initView() {
            rootView = LayoutInflater.from(MenstruationDaysPicker.this.context).inflate(R.layout.input_mens_period_days, null);
            heightContentView = rootView.findViewById(R.id.height_content);
            tipsText = rootView.findViewById(R.id.tv_tips);
            heightText = rootView.findViewById(R.id.height_tv);
            bgView = rootView.findViewById(R.id.bg_view);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.top_view).setOnClickListener(this);

            wheelPicker = rootView.findViewById(R.id.mWheelHeight);
            leftUnitText = rootView.findViewById(R.id.tv_left_unit);
            wheelPicker.setData(getHeihtData());
            wheelPicker.setSelectedItemPosition(days - minDays);
            wheelPicker.setOnItemSelectedListener(itemSelectedListener);
            wheelPicker.setFocusableInTouchMode(true);

            leftUnitText.setText(context.getResources().getString(R.string.menstruation_guide_day_unit));
            tipsText.setText(title);
            updateUnitText();
            playShowAnimation();
        }

        /**
         * Builds one decimal string per day, with both ends included: range 2 to 12 gives 11
         * items, and index 0 holds "2".
         */
        public final ArrayList<String> getHeihtData() {
            ArrayList<String> heightData = new ArrayList<>();
            for (int i = minDays; i <= maxDays; i++) {
                heightData.add(i + "");
            }
            return heightData;
        }

        public WheelPicker.OnItemSelectedListener itemSelectedListener = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int index) {

                // The items are the decimal strings built above, so the parse gives the day value
                // itself.
                days = Integer.parseInt(data.toString());

                // The label is refreshed only while the popup is on screen and its text view
                // exists.
                if (isShowing()) {
                    if (heightText != null) {
                        updateUnitText();
                    }
                }
            }
        };

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.btn_back_tv) {
                playHideAnimation();

            } else if (i == R.id.top_view) {
                playHideAnimation();

            } else if (i == R.id.btn_save_tv) {
                notifyInput(days);
                playHideAnimation();

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }


    /**
     * The content slides up from one of its own heights below its place while the background fades
     * in, both over 250 ms. The slide is started from the fade's start callback, so the two run
     * together.
     */
    public void playShowAnimation() {
        translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.ABSOLUTE, 0f);
        translateAnimation.setDuration(250);

        alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(250);
        bgView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heightContentView.startAnimation(translateAnimation);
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
     * Reverses the show animation: the content slides down by its own height while the background
     * fades out, each over 250 ms.
     */
    public void playHideAnimation() {

        translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(250);
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(250);
        bgView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heightContentView.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Dismissal is posted to bgView's queue, so it runs after the animation callback
                // returns. Setting popupWindow to null makes isPopupShowing return false, and the
                // null check stops a second dismiss.
                bgView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * With no listener the value is dropped and nothing animates here. Otherwise the hide
     * animation starts before the listener receives the value.
     */
    public final void notifyInput(int days) {
        if (inputListener == null) {
            return;
        }
        if (inputListener != null) {
           this.playHideAnimation();
        }
        inputListener.inputInfo(days);

    }

    /**
     * Shows the value followed by the day unit: 7 becomes "7" plus the unit string.
     */
    public final void updateUnitText(){
        heightText.setText(String.valueOf(days)+context.getResources().getString(R.string.menstruation_guide_day_unit));
    }
    public interface DaysInputListener {
        void inputInfo(int days);
    }
}
