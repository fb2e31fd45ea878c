/*
 * Shows a bottom-anchored dialog with exit, history and cancel actions. Callers set showExit and
 * the listener before showDialog, because init reads showExit once when the view is created.
 * onCreateView inflates the layout and wires the clicks. onActivityCreated then makes the window
 * full width at the bottom, with a transparent background and a slide animation. Every button
 * dismisses the dialog, and exit and history notify the listener first if one is set. The
 * remaining lifecycle overrides forward each event to the Sensors Data fragment tracking helper.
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

public class TrainMoreDialog extends DialogFragment {

    private View rootView;
    private TextView exitView;
    private TextView cancelView;
    private TextView historyView;
    /**
     * This is read only in init, so changing it after the view exists does not show or hide the
     * exit row.
     */
    private boolean showExit;


    /**
     * This may stay null. The exit and history buttons then just dismiss.
     */
    public TrainMoreListener listener;
    public interface TrainMoreListener{
        void onExit();
        void onHistory();
    }

    public void setShowExit(boolean showExit) {
        this.showExit = showExit;
    }

    public void setListener(TrainMoreListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentTransaction fragmentTransaction){
        // Always uses the tag "trainMoreDialog", so a manager lookup by that tag finds this
        // dialog.
        super.show(fragmentTransaction,"trainMoreDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The hardware acceleration flag is set on the dialog window before the superclass runs
        // its own onActivityCreated.
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The attributes are edited and written back together. The result is bottom gravity, full
        // parent width, and height wrapped to the content.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated from the activity with no parent, so the root layout's own layout params are
        // not applied. The window attributes set later decide the size instead.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_train_more, null);
        // requestFeature only works before the window content is set, which the dialog does after
        // this view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        init();
        return rootView;
    }


    private void init() {
        exitView = rootView.findViewById(R.id.tv_exit);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        historyView = rootView.findViewById(R.id.tv_history);
        cancelView.setOnClickListener((v) -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener runs before dismiss, so the callback still sees the dialog attached.
        exitView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onExit();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        historyView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onHistory();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // GONE rather than INVISIBLE, so a hidden exit row takes no space in the bottom sheet.
        if (showExit) {
            exitView.setVisibility(View.VISIBLE);
        } else {
            exitView.setVisibility(View.GONE);
        }
    }

    /**
     * These overrides each call super first and then report the event to the tracking helper.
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
