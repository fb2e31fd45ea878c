/*
 * Shows a low-battery notice as a bottom-anchored, full-screen dialog. The level arrives in the
 * arguments under "power" and is written into a formatted title, and the single button dismisses
 * the dialog. The window is set up in onActivityCreated, after onCreateView has built the views.
 */
package com.fenvatia.scale.rope.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

/**
 * 电池电量低弹窗
 */

public class RopePowerLowDialog extends BaseDialogFragment {
    private View rootView;

    //完成
    private TextView confirmView;

    //电池电量
    private TextView powerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this runs
        // ahead of super.onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);


        // Bottom gravity with MATCH_PARENT on both sides lets the layout cover the screen over the
        // transparent background.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim); //添加动画
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rope_power_low, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        confirmView = (TextView) rootView.findViewById(R.id.tv_ok);
        powerView = (TextView) rootView.findViewById(R.id.tv_power);
        confirmView.setOnClickListener(this::onConfirmClick);

        // The arguments must be set before the view is created, and a missing "power" key reads as
        // 0. With 15, the title's placeholder gets "15", and "%" is appended after the whole
        // formatted string.
        int battery = getArguments().getInt("power");
        powerView.setText(String.format(getString(R.string.rope_power_low_title), String.valueOf(battery)) + "%");

    }

    final void onConfirmClick(View view) {
        dismiss();
    }
}
