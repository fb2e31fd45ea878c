/*
 * Shows a full-screen, title-less dialog with a close icon and an OK text. The close icon only
 * dismisses the dialog. The OK text logs an analytics event, opens HabitSelectActivity and then
 * dismisses. onActivityCreated sizes and places the window, and onCreateView inflates the layout
 * and wires both clicks through initViews.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.ui.activity.habit.ui.HabitSelectActivity;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

public class HabitGuideDialog extends BaseDialogFragment {

    private View rootView;

    private TextView okButton;

    private ImageView closeButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature has to be requested before the window's content is set, so this call
        // stays ahead of the superclass step.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        //去掉window自带背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Bottom gravity with MATCH_PARENT in both directions makes the window cover the whole
        // screen, so the layout itself decides where its visible card sits.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root's layout_ attributes are dropped
        // and the window size set in onActivityCreated governs. rootView must be assigned before
        // initViews reads it.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_habit_cancle_task, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        okButton = (TextView) rootView.findViewById(R.id.tv_ok);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(v);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOpenClick(v);
            }
        });
    }

    /**
     * Closing only dismisses: no event is logged and nothing is opened.
     */
    final void onCloseClick(View view) {
        dismiss();
    }

    final void onOpenClick(View view) {
        // When ClickUtils rejects the click for this view id with the value 300, nothing happens:
        // no event is logged and the activity is not opened.
        if (!ClickUtils.isValidClickWithin(view.getId(), 300)) {
            return;
        }
        AnalyticsTracker.onEvent("c_home_functionpopup_click");
        HabitSelectActivity.to(getContext());
        dismiss();
    }
}
