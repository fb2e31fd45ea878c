/*
 * Shows a full-screen popup with a wheel of drinking goals from 50 to 8000 in steps of 50, and
 * passes the saved goal to an OnGoalInputListener. The inner DrinkGoalPopupWindow reads and writes
 * the outer fields currentGoal, recommendedGoal, contentView and popup, so the outer object and
 * its window share one state. getLayout sizes the window and calls initView, which inflates the
 * layout, fills the wheel and slides the content in. Both animation methods use contentView, so
 * they need getLayout to have run first. Back, the top area and save all end in dismissAnimated,
 * and save also hands currentGoal to the listener.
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

public class DrinkGoalPopup {

    /**
     * Starts as the constructor's value, is replaced by every wheel selection, and is the value
     * sent to the listener on save.
     */
    private int currentGoal;
    /**
     * The constructor sets this to the initial goal; the wheel listener shows the recommend label
     * only while the selected value equals it.
     */
    private int recommendedGoal;
    /**
     * Cleared once the dismiss animation ends, which is how isPopupShowing reports false
     * afterwards and how a second dismissal becomes a no-op.
     */
    private DrinkGoalPopupWindow popup;

    private WheelPicker wheelPicker;

    // 推荐值标签
    private View recommendView;

    private Context context;
    /**
     * The Contentview.
     */
    private View contentView;

    /**
     * The Popup Rootview.
     */
    private View rootView = null;

    private Animation animation;

    public void dismissAnimated() {
        // Moves the content down by 100% of its own height over 250 ms; the window itself is
        // dismissed only when this animation ends, so the slide stays visible.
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
                // Runs the dismissal on a later pass of the view's message queue rather than
                // inside the animation callback.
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
        // Reverse of dismissAnimated: the content starts one full own height below its place and
        // slides up to it in 250 ms.
        animation = new TranslateAnimation(Animation.ABSOLUTE,
                0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE,
                0.0f);

        animation.setDuration(250);
        contentView.startAnimation(animation);
    }

    public DrinkGoalPopup(Context context, int currentGoal) {
        this.currentGoal = currentGoal;
        this.recommendedGoal = currentGoal; // 默认推荐值等于当前设置值
        initPopup(context);
    }

    /**
     * Only creates the window and keeps it in popup; its views are built later, when getLayout
     * runs.
     */
    public DrinkGoalPopupWindow initPopup(Context context) {
        this.context = context;
        popup = new DrinkGoalPopupWindow(context);
        return popup;
    }

    public DrinkGoalPopupWindow getPopup() {
        return popup;
    }

    public class DrinkGoalPopupWindow extends AbstractPopupWindow implements View.OnClickListener {

        /**
         * Parses the selected wheel string back to an int; the strings come from the list built in
         * initView, so they are plain digit strings.
         */
        private WheelPicker.OnItemSelectedListener listener = (wheelPick, data, position) -> {
            currentGoal = Integer.parseInt(data.toString());
            // 更新推荐标签显示状态
            if (recommendView != null) {
                recommendView.setVisibility(currentGoal == recommendedGoal ? View.VISIBLE : View.GONE);
            }
        };

        public DrinkGoalPopupWindow(Context context) {
            super(context);
        }

        private void initView() {
            // Inflated with no parent; the popup window uses rootView directly as its content, as
            // getLayout returns it.
            rootView = LayoutInflater.from(context).inflate(R.layout.input_drinking_goals, null);
            contentView = rootView.findViewById(R.id.height_content);

            recommendView = rootView.findViewById(R.id.layout_recommend_drink_goal);

            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.topView).setOnClickListener(this);

            wheelPicker = rootView.findViewById(R.id.mWheelHeight);
            // 初始化数据列表
            ArrayList<String> dataList = new ArrayList<>();
            // Stays 0 when currentGoal is not one of the listed multiples of 50, so the wheel then
            // opens at its first entry, 50.
            int currentIndex = 0;
            // Builds 160 entries, 50 through 8000. The index is taken before the add, so it equals
            // the list size at that point; for currentGoal 2000 it becomes 39.
            for (int value = 50; value <= 8000; value += 50) {
                if (value == currentGoal) {
                    currentIndex = dataList.size();
                }
                dataList.add(String.valueOf(value));
            }

            wheelPicker.setData(dataList);
            // 设置当前值所在位置选中
            wheelPicker.setSelectedItemPosition(currentIndex);
            wheelPicker.setOnItemSelectedListener(listener);
            wheelPicker.setFocusableInTouchMode(true);
            // Safe to call here because contentView was assigned at the start of initView.
            animateIn();
        }

        @Override
        public View getLayout() {
            // The window fills the screen with a fully transparent background, so the topView area
            // outside the content still receives taps and closes the popup.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(dw);
            // Must run before returning, since rootView is assigned inside initView.
            initView();
            return rootView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            // Back and a tap on the area above the content close the popup without reporting a
            // value.
            if (id == R.id.btn_back_tv || id == R.id.topView) {
                dismissAnimated();
            } else if (id == R.id.btn_save_tv) {
                // Reports through notifyGoal, which also starts the slide-out.
                notifyGoal(currentGoal);
            }
            // Every click is passed to the analytics helper, including ids that match neither
            // branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }
    }

    /**
     * Returns early without a listener, so save then leaves the popup open. Otherwise the
     * slide-out starts first and the listener is called at once, before the window is dismissed at
     * the end of the animation.
     */
    private void notifyGoal(int drinkingGoal) {
        if (listener == null) {
            return;
        }
        if (listener != null) {
            dismissAnimated();
        }
        listener.inputInfo(drinkingGoal);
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
     * Receives the saved goal; while it is null, the save button does nothing.
     */
    private OnGoalInputListener listener;

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(OnGoalInputListener listener) {
        this.listener = listener;
    }


    public interface OnGoalInputListener {
        /**
         * 输入回调
         *
         * @param drinkingGoal 饮水量目标
         */
        void inputInfo(int drinkingGoal);
    }
}
