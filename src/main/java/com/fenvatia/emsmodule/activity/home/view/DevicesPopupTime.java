/*
 * Shows a bottom popup whose wheel offers 10 to 60 in steps of 5, starting at the caller's value,
 * and hands a changed pick to an InputListener. The constructor creates the inner popup window and
 * stores the starting value in both userTime and mNum. The popup's getLayout inflates the view,
 * fills the wheel and slides the panel in. Wheel moves update mNum, and save compares it with
 * userTime. closePopup slides the panel down for 250 ms, then dismisses the window and clears
 * popupWindow.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.dialog.BaseDropDownPopup;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;

public class DevicesPopupTime {
    private static final String TAG = "DevicesPopupTime";
    private Context mContext;
    private View mView = null;
    private Animation mPopup;
    private InputPopupWindoow popupWindow;
    private InputListener inputListener;
    private WheelPicker            mWheel;
    /**
     * Last picked value. The constructor overwrites this start value with the caller's time, so
     * pressing save without touching the wheel counts as no change.
     */
    private         int mNum         = 169;
    /**
     * Wheel slot to preselect, computed in getHeihtData from userTime and kept within 0..10.
     */
    private         int selectIndex;

    private int userTime;

    /**
     * Panel that openPopup and closePopup animate. It is assigned in initView, so both methods
     * need the layout to have been built first.
     */
    private View contentView;

    /**
     * Popup window whose layout is this outer object's wheel view. It writes mView, contentView,
     * mWheel, selectIndex and mNum on the outer instance.
     */
    public class InputPopupWindoow extends BaseDropDownPopup implements View.OnClickListener {

        public InputPopupWindoow(Context context) {
            super(context);
        }

        /**
         * The wheel data must be built before setSelectedItemPosition, because getHeihtData is
         * what sets selectIndex. The slide-in starts as soon as the view exists.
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
         * Builds the 11 labels "10", "15" … "60" and sets selectIndex to userTime's slot, e.g. 25
         * gives (25 - 10) / 5 = 3. A time off the list, such as 12, leaves selectIndex as it was,
         * and the two checks below clamp it to 0..10.
         */
        private ArrayList<String> getHeihtData() {

            ArrayList<String> dataList = new ArrayList<String>();
            for (int i = 10; i <= 60; i+=5) {
                if (userTime == i) {
                    selectIndex = (i - 10) / 5;
                }
                dataList.add("" + i);
            }
            if (selectIndex >= dataList.size() - 1) {
                selectIndex = dataList.size() - 1;
            }
            if (selectIndex <= 0) {
                selectIndex = 0;
            }
            return dataList;
        }

        /**
         * Sizes the window to full width and content height, with a transparent background, then
         * builds and returns the wheel view.
         */
        @Override
        public View getLayout() {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(android.graphics.Color.argb(0, 0, 0, 0)));
            initView();
            return mView;
        }

        WheelPicker.OnItemSelectedListener listener = new WheelPicker.OnItemSelectedListener() {

            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Every label is a decimal number string, so this parse yields the picked value,
                // e.g. "35" gives 35.
                mNum = Integer.parseInt(data.toString());
            }
        };

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_save_tv) {
                // An unchanged value only closes the popup. A changed one goes through
                // inputComplete, which also closes it.
                if (mNum != userTime) {
                    inputComplete(mNum);
                } else {
                    closePopup();
                }
            } else if (id == R.id.btn_back_tv || id == R.id.topView) {
                closePopup();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }
    }

    /**
     * Closes the popup first, then passes the picked value to the listener.
     */
    private void inputComplete(int num) {
        if (inputListener == null) {
            return;
        }
        if (inputListener != null) {
            closePopup();
        }
        inputListener.inputInfo(num);
    }

    /**
     * createPopupWindow can run before userTime is set, because the wheel data is only built later
     * in getLayout.
     */
    public DevicesPopupTime(Context context, int time) {
        createPopupWindow(context);
        this.userTime = time;
        mNum = time;
    }

    public void closePopup() {
        // Keeps x fixed and moves y from its place down by one full own height, so the panel
        // slides out of view.
        mPopup = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mPopup.setDuration(250);
        contentView.startAnimation(mPopup);
        mPopup.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is posted to the panel's message queue instead of running inside the
                // animation callback.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check makes a repeated close dismiss the window at most once.
                        // After that, isShowing reports false and getPopupWindow returns null
                        // until createPopupWindow runs again.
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
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }

    public void openPopup() {
        // The reverse of the close animation: it starts one own height below and ends in place
        // over 250 ms.
        mPopup = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE, 0.0f);
        mPopup.setDuration(250);
        contentView.startAnimation(mPopup);
    }

    public interface InputListener {
        void inputInfo(int info);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
