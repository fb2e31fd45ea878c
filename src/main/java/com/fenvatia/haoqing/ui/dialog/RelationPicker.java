/*
 * Wraps a bottom popup with a wheel listing relation names, started on a given relation and
 * position, and reports the chosen relation and wheel position through OnRelationSelectedListener.
 * The constructor creates the inner RelationPickerPopup first and then stores the array, index and
 * relation that its initView reads when the layout is built. Opening and closing both fade the
 * background over 250 ms and start a slide of the content panel when the fade starts. Closing ends
 * by dismissing the popup and clearing the popupWindow field, so isPopupShowing then returns
 * false.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.Arrays;

public class RelationPicker {

    private static final String POPUP_TAG = "UserInfoPopupGuideRelation";

    private TextView relationTextView = null;

    private RelationPickerPopup popupWindow = null;  //数据选择器的弹窗

    private RelativeLayout backgroundView = null;   //背景

    private View relationContentView = null;   //页面

    private Context context = null;

    private Animation fadeAnimation = null;  //动画

    private Animation slideAnimation = null;    //动画

    private OnRelationSelectedListener listener = null;   //选择控制

    /**
     * Starts at the constructor's index and follows the wheel's centered position as it changes.
     */
    private short selectedIndex = 0;  //选中下标

    private String selectedRelation = ""; //选中关系

    private View rootView = null;   //根部view

    private WheelPicker relationWheel = null;  //滚动选择器

    private String[] relations = null;  //关系数组

    /**
     * Receives the relation text and wheel position when the user saves.
     */
    public interface OnRelationSelectedListener {
        void onRelationSelected(String relation, short index);
    }

    public class RelationPickerPopup extends AbstractPopupWindow implements View.OnClickListener {

        public RelationPickerPopup(Context context) {
            super(context);
        }

        /**
         * 监听新的数据显示在中间的位置
         */
        private WheelPicker.OnItemSelectedListener pickerListener = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Keeps the stored index and text in step with the centered wheel item and
                // refreshes the label.
                selectedIndex = (short) position;
                selectedRelation = data.toString();
                updateRelationText();
            }

        };

        @Override
        public View getLayout() {
            // Sizes the popup to fill the screen with a fully transparent background and makes it
            // focusable before building the views.
            setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

            initView();

            return rootView;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Back and the area above the panel close without reporting a choice.
            if (id == R.id.btn_back_tv || id == R.id.top_view) {
                animateDismiss();
            } else if (id == R.id.btn_save_tv) {
                // Save reports the last centered relation; dismissal then happens inside
                // notifyRelationSelected.
                notifyRelationSelected(selectedRelation);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * 初始化视图
         */
        private void initView() {
            // Reads relations, selectedIndex and selectedRelation, so those must be set before the
            // layout is built.
            rootView = LayoutInflater.from(context).inflate(R.layout.input_guide_user_relation, null);
            relationContentView = rootView.findViewById(R.id.relation_content);
            backgroundView = (RelativeLayout) rootView.findViewById(R.id.bg_view);
            relationTextView = rootView.findViewById(R.id.relation_tv);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.top_view).setOnClickListener(this);
            relationWheel = (WheelPicker) rootView.findViewById(R.id.mWheelRelation);

            //设置数据
            relationWheel.setData(Arrays.asList(relations));
            //设置选中下标
            relationWheel.setSelectedItemPosition(selectedIndex);
            // The wheel is positioned before the listener is attached.
            relationWheel.setOnItemSelectedListener(pickerListener);
            relationWheel.setFocusableInTouchMode(true);

            updateRelationText();

            // The show animation starts as soon as the views exist.
            animateShow();
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }
    }

    /**
     * 更新文本
     */
    private void updateRelationText() {
        // relationTextView is set only in initView, so this runs only after the layout is built.
        relationTextView.setText(selectedRelation);
    }

    /**
     * 创建数据选择器的弹窗
     */
    public RelationPickerPopup createPopup(Context context) {
        this.context = context;
        // Replaces any earlier popup reference and stores the context initView inflates with.
        popupWindow = new RelationPickerPopup(context);
        return popupWindow;
    }

    public void setListener(OnRelationSelectedListener listener) {
        this.listener = listener;

    }

    private void notifyRelationSelected(String relation) {
        // With no listener, save does nothing and the picker stays open.
        if (this.listener == null) {
            return;
        }
        if (listener != null) {
            animateDismiss();
        }
        // The choice is reported right away while the close animation runs.
        this.listener.onRelationSelected(relation, selectedIndex);

    }

    /**
     * 持有数据选择器的弹窗信息
     */
    public RelationPickerPopup getPopupWindow() {
        return popupWindow;
    }

    /**
     * 判断弹窗是否正在显示
     */
    public boolean isPopupShowing() {
        // Returns false when no popup exists, including after the close animation cleared it.
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * 创建关系选择器
     * @param context
     * @param relation
     * @param relations
     * @param index
     */
    public RelationPicker(Context context, String relation, String[] relations, short index) {
        // createPopup runs first; the fields set after it are read only later in initView.
        createPopup(context);
        selectedIndex = index;
        this.relations = relations;
        selectedRelation = relation;

    }

    /**
     * The content starts one full panel height below its place and slides up to it while the
     * background fades from transparent to opaque.
     */
    public void animateShow() {
        //滑动距离规定
        slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.ABSOLUTE, 0f);
        //动画时间
        slideAnimation.setDuration(250);
        fadeAnimation = new AlphaAnimation(0f, 1f);
        //渐变时间
        fadeAnimation.setDuration(250);

        // The fade is started before its listener is attached; the slide is started from the
        // listener's start callback.
        backgroundView.startAnimation(fadeAnimation);

        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                relationContentView.startAnimation(slideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Reverses the show animation: the panel slides down by its own height while the background
     * fades out.
     */
    public void animateDismiss() {
        slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slideAnimation.setDuration(250);

        fadeAnimation = new AlphaAnimation(1f, 0f);
        fadeAnimation.setDuration(250);

        backgroundView.startAnimation(fadeAnimation);

        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                relationContentView.startAnimation(slideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is posted to run on a later pass of the message loop, not inside the
                // animation callback.
                backgroundView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null) {
                            popupWindow.setFocusable(false);
                            popupWindow.dismiss();
                            // Clearing the field makes getPopupWindow return null and stops a
                            // second close from dismissing again.
                            popupWindow = null;
                        }
                    }
                });
            }
        });


    }


}
