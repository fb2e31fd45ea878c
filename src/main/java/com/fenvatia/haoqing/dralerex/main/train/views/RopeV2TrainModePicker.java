/*
 * Shows a full-screen popup with a wheel that offers two training modes and reports the chosen
 * mode through ModeSelectListener. Constructing the picker creates a ModePopup; its getLayout sets
 * up the window and runs initView, which inflates the views, fills the wheel and starts the entry
 * animation. The popup's views are written into the outer class's fields, so showWithAnim and
 * hideWithAnim can fade contentLayout and slide contentView. Save maps the wheel position to a
 * mode value, hides the popup and notifies the listener; back or a tap on the top area only hides
 * it. When the hide animation ends, the popup is dismissed and the popup field is cleared, so
 * isShowing then returns false.
 */
package com.fenvatia.haoqing.dralerex.main.train.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;

public class RopeV2TrainModePicker {

    public Context context;
    /**
     * layout, contentView, contentLayout and wheel stay null until ModePopup.initView runs;
     * showWithAnim and hideWithAnim dereference contentLayout and contentView, so they work only
     * after that.
     */
    public View layout = null;
    public WheelPicker wheel;
    public ModePopup popup;
    public View contentView;
    public ConstraintLayout contentLayout;
    /**
     * With no listener set, save does nothing at all, not even hide, because onModeSelected
     * returns before hiding.
     */
    public ModeSelectListener listener;
    /**
     * Each show or hide replaces translateAnim, and the alpha listener reads this field when the
     * fade starts, so the slide comes from the latest call.
     */
    public Animation translateAnim;
    public Animation alphaAnim;
    /**
     * It starts at 0 to match setSelectedItemPosition(0), so saving without scrolling picks the
     * first entry.
     */
    public int selectedPosition;

    public RopeV2TrainModePicker(Context context) {
        super();
        createPopup(context);
    }

    /**
     * The stored context is what initView later uses to inflate the layout and resolve colors; any
     * earlier popup reference is replaced.
     */
    public ModePopup createPopup(Context context) {
        this.context = context;
        popup = new ModePopup(context);
        return popup;
    }

    public WheelPicker getWheel() {
        return wheel;
    }

    public ModePopup getPopup() {
        return popup;
    }

    public class ModePopup extends AbstractPopupWindow implements View.OnClickListener {

        public ModePopup(Context context) {
            super(context);
        }

        @Override
        public View getLayout() {
            // Both dimensions match the parent and the background is fully transparent, so the
            // popup covers the screen and the layout's top view acts as the tap-away area.
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            // initView must run before the return because it assigns the outer layout field that
            // is returned.
            initView();
            // Turning clipping off lets the popup window extend past the screen edges.
            setClippingEnabled(false);
            return RopeV2TrainModePicker.this.layout;
        }

        private void initView() {
            layout = LayoutInflater.from(context).inflate(R.layout.dralerex_train_mode_picker_layout, null);
            contentView = layout.findViewById(R.id.dralerex_train_mode_picker_content);
            contentLayout = layout.findViewById(R.id.dralerex_train_mode_picker_bg_view);

            View backBtn = layout.findViewById(R.id.dralerex_train_mode_picker_btn_back_tv);
            backBtn.setOnClickListener(this);
            View saveBtn = layout.findViewById(R.id.dralerex_train_mode_picker_btn_save_tv);
            saveBtn.setOnClickListener(this);
            View topView = layout.findViewById(R.id.dralerex_train_mode_picker_top_view);
            topView.setOnClickListener(this);

            wheel = layout.findViewById(R.id.dralerex_train_mode_picker_wheel_mode);
            // Entries are added in mode-value order 1, then 2, so wheel position p stands for
            // value p+1, which onModeSelected relies on.
            wheel.setData(getModeDescriptions());
            wheel.setSelectedItemPosition(0);
            selectedPosition = 0;
            wheel.setOnItemSelectedListener(wheelListener);
            wheel.setItemTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30));
            wheel.setSelectedItemTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            wheel.setItemSpace(50);
            wheel.setFocusableInTouchMode(true);

            RopeV2TrainModePicker.this.showWithAnim();
        }

        @SuppressLint("DefaultLocale")
        public final ArrayList<String> getModeDescriptions() {
            ArrayList<String> modeDescriptions = new ArrayList<>();
            modeDescriptions.add(RopeV2Enums.TrainMode.getTrainModeByValue(1).getDescription());
            modeDescriptions.add(RopeV2Enums.TrainMode.getTrainModeByValue(2).getDescription());
            return modeDescriptions;
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

        /**
         * Only events from this wheel's id update selectedPosition; the position is kept until
         * save reads it.
         */
        public WheelPicker.OnItemSelectedListener wheelListener = (picker, data, position) -> {
            if (picker.getId() == R.id.dralerex_train_mode_picker_wheel_mode) {
                selectedPosition = position;
            }
        };

        @Override
        @SuppressLint("NonConstantResourceId")
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Back and the top view close without reporting a mode, and save reports the stored
            // position; the tracking call runs for every click, including ids that match no
            // branch.
            int id = view.getId();
            if (id == R.id.dralerex_train_mode_picker_btn_back_tv) {
                hideWithAnim();
            }  else if(id == R.id.dralerex_train_mode_picker_top_view){
                hideWithAnim();
            }else if (id == R.id.dralerex_train_mode_picker_btn_save_tv) {
                onModeSelected(selectedPosition);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Example: the second wheel row has position 1, so getTrainModeByValue(2) is passed to the
     * listener while the hide animation runs.
     */
    public final void onModeSelected(int selectedPosition) {
        if (listener == null) return;
        hideWithAnim();
        // wheel positions start at 0, mode values start at 1
        RopeV2Enums.TrainMode trainMode = RopeV2Enums.TrainMode.getTrainModeByValue(selectedPosition+1);
        listener.onModeSelected(trainMode);
    }

    public boolean isShowing() {
        if (popup == null) {
            return false;
        } else {
            return popup.isShowing();
        }
    }

    public void showWithAnim() {
        // The Y offset goes from one full height of the view down to 0 while X stays fixed, so the
        // content slides up into place over 250 ms.
        translateAnim = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.ABSOLUTE, 0f);
        translateAnim.setDuration(250);
        alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(250);
        // Only the fade is started directly; the slide starts from its onAnimationStart callback
        // so both begin together.
        contentLayout.startAnimation(alphaAnim);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentView.startAnimation(translateAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void hideWithAnim() {
        // This is the reverse of the entry slide: Y goes from 0 to one full height of the view,
        // moving the content down out of sight as the background fades.
        translateAnim = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        translateAnim.setDuration(250);
        alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(250);
        contentLayout.startAnimation(alphaAnim);
        alphaAnim.setAnimationListener(new RopeV2TrainModePicker.DismissAnimationListener(this));
    }

    public class DismissAnimationListener implements Animation.AnimationListener {
        private final RopeV2TrainModePicker picker;

        public DismissAnimationListener(RopeV2TrainModePicker picker) {
            this.picker = picker;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            contentView.startAnimation(translateAnim);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The dismiss is posted instead of run inside the callback, so it happens after the
            // animation callback returns; clearing popup makes isShowing false and turns later end
            // callbacks into no-ops.
            contentLayout.post(() -> {
                if (getPopup() != null) {
                    getPopup().dismiss();
                    picker.popup = null;
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public void setListener(ModeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the mode resolved from the wheel position, not the position itself.
     */
    public interface ModeSelectListener {
        void onModeSelected(RopeV2Enums.TrainMode count);
    }



}
