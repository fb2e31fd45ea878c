/*
 * Shows a full-screen popup with a wheel of interval values from 0.5 to 3.0 in steps of 0.5, and
 * passes the saved value as a float to an OnValueSelectedListener. The inner IntervalPopupWindow
 * shares the outer fields selectedValue, contentView and popup. getLayout sizes the window and
 * calls initView, which inflates the layout, snaps selectedValue to a wheel entry and slides the
 * content in. Both animation methods use contentView, so they need getLayout to have run first.
 * Back, the top area and save all end in dismissAnimated, and save also reports selectedValue.
 */
package com.fenvatia.haoqing.health.view;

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
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;

public class IntervalTimePopup {

    private static final String TAG = "IntervalTimePopup";
    private IntervalPopupWindow popup;
    private WheelPicker wheelPicker;

    /**
     * The Popup Rootview.
     */
    private View rootView = null;
    private Context context;
    private View contentView;

    /**
     * Holds the constructor's value until initView snaps it to a wheel entry; after that each
     * wheel selection overwrites it, and save reads it.
     */
    private float selectedValue = 0;
    private Animation animation;

    public void dismissAnimated() {
        // Moves the content down by 100% of its own height over 250 ms; the window is dismissed
        // only when the animation ends.
        animation = new TranslateAnimation(Animation.ABSOLUTE,
                0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);

        animation.setDuration(250);
        contentView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal runs on a later pass of the view's message queue; clearing popup makes
                // a second dismissal do nothing and makes isPopupShowing report false.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {

                        if (popup != null) {
                            popup.dismiss();
                            popup = null;
                        }
                    }
                });
            }
        });
    }

    public void animateIn() {
        // Starts the content one full own height below its place and slides it up to it in 250 ms.
        animation = new TranslateAnimation(Animation.ABSOLUTE,
                0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE,
                0.0f);

        animation.setDuration(250);
        contentView.startAnimation(animation);
    }

    public IntervalTimePopup(Context context, int mHeightCM) {
        // Calling initPopup before storing selectedValue works because the wheel reads
        // selectedValue only in initView, which runs later from getLayout.
        initPopup(context);
        selectedValue = mHeightCM;
    }

    public IntervalPopupWindow initPopup(Context context) {
        this.context = context;
        popup = new IntervalPopupWindow(context);
        return popup;
    }

    public IntervalPopupWindow getPopup() {
        return popup;
    }

    public class IntervalPopupWindow extends AbstractPopupWindow implements View.OnClickListener {

        /**
         * Parses the selected string back to a float, so "1.5" becomes 1.5f.
         */
        private WheelPicker.OnItemSelectedListener listener = (wheelPick, data, position) -> selectedValue = Float.parseFloat(data.toString());

        public IntervalPopupWindow(Context context) {
            super(context);
        }

        private void initView() {
            rootView = LayoutInflater.from(context).inflate(R.layout.input_interval_time, null);
            contentView = rootView.findViewById(R.id.height_content);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.topView).setOnClickListener(this);

            wheelPicker = rootView.findViewById(R.id.mWheelHeight);
            ArrayList<String> values = createValueList();
            wheelPicker.setData(values);
            // Matches on String.valueOf of the float, so an int of 2 becomes "2.0" and is found at
            // index 3. An int of 5 gives -1, which is clamped to 0, the entry 0.5.
            int index = Math.max(values.indexOf(String.valueOf(selectedValue)), 0);
            // Resets selectedValue to the entry the wheel shows, so saving without scrolling
            // reports exactly what is displayed.
            selectedValue = Float.parseFloat(values.get(index));
            wheelPicker.setSelectedItemPosition(index);
            wheelPicker.setOnItemSelectedListener(listener);
            wheelPicker.setFocusableInTouchMode(true);
            animateIn();
        }

        public final ArrayList<String> createValueList() {
            ArrayList<String> lst = new ArrayList<>();
            // Yields six entries, 0.5 to 3.0. Halves are exact in binary floating point, so the
            // repeated += 0.5f reaches 3.0 exactly and the strings read "0.5", "1.0" and so on up
            // to "3.0".
            for (float i = 0.5f; i <= 3; i += 0.5f) {
                lst.add(String.valueOf(i));
            }
            return lst;
        }


        @Override
        public View getLayout() {
            // The window fills the screen with a transparent background, so the topView area
            // outside the content still receives taps and closes the popup.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(dw);
            // Must run before returning, because rootView is assigned in initView.
            initView();
            return rootView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            // Back and a tap above the content close the popup without reporting a value.
            if (id == R.id.btn_back_tv || id == R.id.topView) {
                dismissAnimated();
            } else if (id == R.id.btn_save_tv) {
                // Reports through notifySelected, which also starts the slide-out.
                notifySelected(selectedValue);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }
    }

    /**
     * Returns early without a listener, so save then leaves the popup open. Otherwise the
     * slide-out starts and the listener is called immediately, before the window is dismissed when
     * the animation ends.
     */
    private void notifySelected(float value) {
        if (listener == null) {
            return;
        }
        if (listener != null) {
            dismissAnimated();
        }
        listener.onValueSelected(value);
    }

    /**
     * 判断当前popup是否显示
     *
     * @return ture or false 显示返回true，否则false
     */
    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        }
        return popup.isShowing();
    }

    /**
     * Receives the saved value; while it is null, the save button does nothing.
     */
    private OnValueSelectedListener listener;

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnValueSelectedListener {
        void onValueSelected(float value);
    }
}
