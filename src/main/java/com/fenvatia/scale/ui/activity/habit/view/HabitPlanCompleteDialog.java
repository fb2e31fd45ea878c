/*
 * Shows a full-screen, title-less dialog with a close area and two choice buttons. The close area
 * dismisses the dialog directly. Clicks on the two buttons pass a click guard and are then handed
 * to a caller-supplied PlanCompleteListener, and the dialog stays open afterwards. The caller
 * registers the listener with setOnPlanClickListener. onActivityCreated prepares the window, and
 * onCreateView inflates the layout and wires the clicks in initViews.
 */
package com.fenvatia.scale.ui.activity.habit.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

public class HabitPlanCompleteDialog extends BaseDialogFragment {

    private View rootView;
    private FrameLayout closeLayout;
    private TextView openNextButton;
    private TextView restButton;

    private PlanCompleteListener planClickListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature must be requested before the window's content is set, so this call
        // comes ahead of the superclass step.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        //去掉window自带背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Bottom gravity with MATCH_PARENT width and height makes the window fill the screen, and
        // the transparent background lets only the layout show.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the window size from onActivityCreated
        // governs instead of the root's layout_ attributes. rootView has to be set before
        // initViews looks up the buttons in it.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_habit_plan_complete, null);
        initViews();
        return rootView;
    }

    /**
     * Each method runs after its button's click passes the guard. Neither method dismisses the
     * dialog, so an implementation must call dismiss itself if the dialog should close.
     */
    public interface PlanCompleteListener {
        public void onOpenNext(); // 开始下一个计划

        public void onRest(); // 去休息一下了
    }

    /**
     * The listener may be set any time before a click. While it is null, both choice buttons do
     * nothing beyond the click guard.
     */
    public void setOnPlanClickListener(PlanCompleteListener listener) {
        this.planClickListener = listener;
    }

    private void initViews() {

        closeLayout = (FrameLayout) rootView.findViewById(R.id.fl_close);
        openNextButton = (TextView) rootView.findViewById(R.id.tv_open_next);
        restButton = (TextView) rootView.findViewById(R.id.tv_rest);

        // Only the close area dismisses the dialog directly, and it skips the click guard.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        openNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOpenNextClick(v);
            }
        });

        restButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRestClick(v);
            }
        });

    }


    final void onOpenNextClick(View view) {
        // The guard is keyed by the root view's id rather than the clicked button's id, so both
        // choice buttons share one key.
        if (!ClickUtils.isClickAllowed(rootView.getId())) {
            return;
        }
        if (planClickListener != null) {
            planClickListener.onOpenNext();
        }
    }

    /**
     * Same path as onOpenNextClick, ending in onRest instead.
     */
    final void onRestClick(View view) {
        if (!ClickUtils.isClickAllowed(rootView.getId())) {
            return;
        }
        if (planClickListener != null) {
            planClickListener.onRest();
        }
    }

}
