/*
 * Dialog fragment that shows a title and a message taken from its arguments, with a single dismiss
 * button. onCreateView inflates the layout and then runs init, which looks up the views, wires the
 * dismiss click and fills the texts. resetScreenLayoutParams centers the window, sizes it from the
 * base class values and applies a transparent background and an animation.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog.BaseDialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.scale.R;

import java.util.Objects;

/**
 * describe: 体脂详情dialog
 */

public class BodyDetailDialog extends BaseDialogFragment {

    public View rootView;

    public TextView titleView;
    public TextView messageView;
    public TextView dismissView;

    public String title, message;

    /**
     * Needs rootView already inflated and an arguments Bundle set; a dialog created without
     * arguments fails at getArguments here.
     */
    private void init() {
        titleView = rootView.findViewById(R.id.tv_title);
        messageView = rootView.findViewById(R.id.tv_message);
        dismissView = rootView.findViewById(R.id.tv_dismiss);
            dismissView.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        titleView.setText(title);
        messageView.setText(message);
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    @Override
    public void resetScreenLayoutParams(boolean isLandscape) {
        super.resetScreenLayoutParams(isLandscape);
        // Stops before touching the dialog window when the base class reports an invalid state.
        if (checkStateInvalid()) {
            return;
        }
        WindowManager.LayoutParams params = Objects.requireNonNull(getDialog()).getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = getWidthValue();
        params.height = getHeightValue();
        // The transparent window background lets the layout's own background define the visible
        // shape.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setFeatureNoTitle();
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_body_detail, null);
        init();
        return rootView;
    }
}
