/*
 * A bottom-anchored action dialog for a training plan with exit, history and cancel buttons. The
 * caller sets exitHidden and a TrainMoreListener, then calls showDialog, which shows it under the
 * tag "trainMoreDialog". onCreateView inflates the layout and wires the buttons through init, and
 * onActivityCreated then styles the window as a transparent, full-width strip at the bottom using
 * the plan_calendar_dialog_anim window animation. Exit and history report to the listener before
 * dismissing, cancel only dismisses, and each lifecycle override also reports to the analytics
 * helper.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

/**
 * 训练计划更多弹窗
 */
public class TrainMoreDialogFragment extends DialogFragment {
    public View rootView;
    public TrainMoreListener listener;
    /**
     * Read only in init, which runs from onCreateView, so it has to be set before the view is
     * created; changing it later does not update a dialog already showing.
     */
    public boolean exitHidden;
    public TextView exitTextView;
    public TextView cancelTextView;
    public TextView historyTextView;
    /**
     * Callbacks for the exit and history buttons; each is called before the dialog dismisses
     * itself.
     */
    public interface TrainMoreListener {

        void onExit();

        void onHistory();

    }
    public void setExitHidden(boolean exitHidden) {
        this.exitHidden = exitHidden;
    }
    public void setActionListener(TrainMoreListener actionListener) {
        this.listener = actionListener;
    }

    public void showDialog(FragmentTransaction fragmentTransaction) {
        super.show(fragmentTransaction,"trainMoreDialog");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The window is widened to the full screen width and kept as tall as its content, so the
        // inflated layout decides the height.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//dialog在手机屏幕显示的位置为底部
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the window attributes set in onActivityCreated control the
        // size rather than container layout params.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_train_more, null);
        // requestFeature must run before the window gets its content, which the parent
        // DialogFragment sets after onCreateView, so it is called here rather than in
        // onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        init();
        return rootView;
    }
    private void init() {
        exitTextView = rootView.findViewById(R.id.tv_exit);
        cancelTextView = rootView.findViewById(R.id.tv_cancel);
        historyTextView = rootView.findViewById(R.id.tv_history);
        cancelTextView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // With no listener set, exit and history just close the dialog.
        exitTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExit();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        historyTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistory();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (exitHidden) {
            exitTextView.setVisibility(View.GONE);
        } else {
            exitTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This and the following overrides keep the parent behaviour and report the event to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
