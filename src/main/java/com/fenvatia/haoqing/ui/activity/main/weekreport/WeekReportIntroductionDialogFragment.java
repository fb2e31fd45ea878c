/*
 * Shows a centred introduction dialog for one kind of week report. The caller must supply
 * arguments with a "name" for the title and an int "type" that picks the description from
 * WeekReportText. onCreateDialog builds the dialog from its own layout, finds the views and then
 * fills them. onCreateView clears the window background. The remaining lifecycle overrides call
 * the superclass first and then report the event to the Sensors tracking helper.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.scale.R;
import weekreport.WeekReportText;

/**
 * 智能周报介绍弹窗
 */
public class WeekReportIntroductionDialogFragment extends DialogFragment {

    TextView titleView;
    TextView descView;
    ImageView closeView;

    /**
     * Must run after the three views are found. It reads the fragment arguments, which therefore
     * must be set before showing.
     */
    private void bindContent() {
        // A missing "type" reads as 0 under Bundle's default for getInt.
        int type = getArguments().getInt("type");
        String name = getArguments().getString("name");
        titleView.setText(name);
        descView.setText(WeekReportText.getPeriodDescription(type));

        // Closing dismisses the dialog, then reports the click for tracking.
        closeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by hand with no title bar, so its content comes only from the
        // inflated layout.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated with no parent, so the root's own layout parameters are not applied; the window
        // attributes below set the size.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_week_report_introduction, null);

        dialog.setContentView(rootView);

        final Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The centred dialog takes the size of its layout.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        titleView = (TextView) rootView.findViewById(R.id.title_tv);
        descView = (TextView) rootView.findViewById(R.id.desc_tv);
        closeView = (ImageView) rootView.findViewById(R.id.close_iv);

        // Views are looked up just above, so bindContent can fill them before the dialog is
        // returned.
        bindContent();
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Colour 0 is fully transparent, so only the layout's own drawing shows, not the default
        // dialog frame.
        ColorDrawable drawable = new ColorDrawable(0);
        window.setBackgroundDrawable(drawable);

        // The dialog's content was already set in onCreateDialog; this only passes on whatever the
        // superclass returns.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These annotated overrides keep the superclass behaviour and then notify FragmentTrackHelper,
     * so visibility, pause, resume and view creation are tracked.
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
