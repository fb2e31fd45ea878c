/*
 * Shows a full-screen popup with a wheel of time values from 10 to 60 in steps of 5, preselecting
 * the time passed to the constructor. The inner InputPopupWindoow builds its content in getLayout,
 * slides it up with openPopup, and stores each wheel choice in the outer field mNum. Save hands a
 * changed value to the InputListener and slides the panel down. Back or a tap on the top area only
 * slides it down. closePopup dismisses the window and drops it once the animation ends, and the
 * outer and inner classes share mView, contentView, mNum, userTime and selectIndex.
 */
package com.fenvatia.haoqing.ems.activity.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;

/**
 * ems时间选择弹出框
 */
public class DevicesPopupTime {

    private static final String TAG = "DevicesPopupTime";

    /**
     * Working value from the wheel; the constructor replaces 169 with the given time.
     */
    private int mNum = 169;

    private View mView = null;
    private WheelPicker mWheel;
    private View contentView;
    private Animation mPopup;
    private Context mContext;
    private InputListener inputListener;
    private InputPopupWindoow popupWindow;

    /**
     * Wheel position matching userTime, set by getHeihtData and kept within 0..10.
     */
    private int selectIndex;
    /**
     * Time the popup opened with; save only reports mNum when it differs from this.
     */
    private int userTime;


    /**
     * mContext is set inside createPopupWindow before userTime and mNum are stored; mNum starts
     * equal to userTime, so saving without moving the wheel just closes.
     */
    public DevicesPopupTime(Context context, int time) {
        popupWindow = createPopupWindow(context);
        userTime = time;
        mNum = time;
    }


    public interface InputListener {
        //output  number  input
        public void inputInfo(int num);
    }


    public class InputPopupWindoow extends AbstractPopupWindow implements View.OnClickListener {


        public InputPopupWindoow(Context context) {
            super(context);
        }

        /**
         * Each wheel stop parses the item text back to an int, e.g. item "35" sets mNum to 35; the
         * items come from getHeihtData, so they are numeric.
         */
        WheelPicker.OnItemSelectedListener listener = new WheelPicker.OnItemSelectedListener() {

            @Override
            public void onItemSelected(WheelPicker wheel, Object data, int position) {
                mNum = Integer.parseInt(data.toString());
            }
        };


        /**
         * Builds the 11 labels 10, 15, ..., 60 and maps userTime to its index as (time - 10) / 5,
         * e.g. 25 gives 3. A time not on the list, such as 23, leaves selectIndex at its previous
         * value (0 at first), and the two checks then clamp it to 0..10.
         */
        private ArrayList<String> getHeihtData() {
            ArrayList<String> heightList = new ArrayList<>();
            for (int i = 10; i <= 60; i += 5) {
                if (userTime == i) {
                    selectIndex = (i - 10) / 5;
                }
                heightList.add(i + "");
            }
            if (selectIndex>=heightList.size()-1){
                selectIndex = heightList.size()-1;
            }
            if (selectIndex<=0){
                selectIndex = 0;
            }
            return heightList;
        }

        /**
         * Inflates the layout without a parent and sends back, save and top-area clicks to
         * onClick. getHeihtData must run before setSelectedItemPosition because it computes that
         * index. The slide-in starts last, so contentView must already be found.
         */
        private void initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.ems_device_time_choice, null);
            contentView = mView.findViewById(R.id.height_content);

            mView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            mView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            mView.findViewById(R.id.topView).setOnClickListener(this);

            mWheel = mView.findViewById(R.id.mWheelHeight);
            mWheel.setData(getHeihtData());
            mWheel.setSelectedItemPosition(selectIndex);
            mWheel.setOnItemSelectedListener(listener);

            mWheel.setFocusableInTouchMode(true);

            openPopup();
        }


        /**
         * Makes the window fill the screen and take focus with a fully transparent background,
         * then builds the content; the returned mView becomes the window's layout.
         */
        @Override
        public View getLayout() {

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

            initView();

            return mView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Back and the top area close without reporting anything.
            if (v.getId() == R.id.btn_back_tv || v.getId() == R.id.topView) {
                closePopup();
            } else if (v.getId() == R.id.btn_save_tv) {
                // An unchanged value is not reported; the popup just closes.
                if (mNum != userTime) {
                    inputComplete(mNum);
                } else {
                    closePopup();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }
    }


    public void closePopup() {
        // Slides the panel down from its place by its own full height over 250 ms.
        mPopup = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        mPopup.setDuration(250);

        contentView.startAnimation(mPopup);

        mPopup.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is posted to contentView so it runs after the animation callback
                // returns. popupWindow is then null, so isShowing returns false, getPopupWindow
                // returns null, and the null check stops a later close from dismissing again.
                contentView.post(new Runnable() {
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


    public InputPopupWindoow createPopupWindow(Context context) {
        mContext = context;
        popupWindow = new InputPopupWindoow(context);
        return popupWindow;
    }

    public InputPopupWindoow getPopupWindow() {
        return popupWindow;
    }


    public boolean isShowing() {
        if (popupWindow == null)
            return false;
        return popupWindow.isShowing();
    }

    public void openPopup() {
        // Reverse of closePopup: the panel starts one own height below its place and slides up to
        // it in 250 ms.
        mPopup = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.ABSOLUTE, 0f);
        mPopup.setDuration(250);

        contentView.startAnimation(mPopup);
    }

    /**
     * With no listener this returns at once, so save neither reports nor closes. Otherwise the
     * close animation starts before the listener receives the value.
     */
    private void inputComplete(int inputNum) {
        if (inputListener == null) {
            return;
        }
        if (inputListener != null) {
            closePopup();
        }
        inputListener.inputInfo(inputNum);
    }


    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
