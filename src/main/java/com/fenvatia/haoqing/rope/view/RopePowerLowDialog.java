/*
 * Shows a full-screen, bottom-anchored low-battery notice for the rope, with the battery
 * percentage taken from the "power" argument. onCreateView inflates the layout and runs init,
 * which fills the text and makes the OK button dismiss the dialog. onActivityCreated then makes
 * the window transparent, full size and animated.
 */
package com.fenvatia.haoqing.rope.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

/**
 * 跳绳电量低提醒弹窗
 */
public class RopePowerLowDialog extends BaseDialogFragment {
    private View rootView;
    private TextView okButton;
    private TextView powerText;

    /**
     * Needs arguments to be set before showing; getArguments is dereferenced directly.
     */
    private void init() {
        okButton = rootView.findViewById(R.id.tv_ok);
        powerText = rootView.findViewById(R.id.tv_power);
        okButton.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // getInt returns 0 when the "power" key is absent.
        int power = getArguments().getInt("power");
        // For power 15 the format string receives "15" and "%" is then appended after the
        // formatted text.
        powerText.setText(String.format(getString(R.string.rope_power_low_title), String.valueOf(power)) +"%");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity only matters for the entry animation, since width and height both fill
        // the screen.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        this.getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_rope_power_low, null);

        init();

        // Called after init but before the view is returned, so the no-title feature is requested
        // before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }
}
