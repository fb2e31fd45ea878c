/*
 * Asks the user to turn on location. Callers set the detail text, the checkbox visibility and a
 * GpsDismissListener before it is shown, because onCreateView reads them once. The enable button
 * opens the system location settings. Each onResume checks GpsUtil; once location is on, it
 * notifies the listener and closes, so returning from settings with location enabled ends the
 * dialog. The close area dismisses and posts a GpsCloseEvent on the default EventBus.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.event.GpsCloseEvent;
import com.fenvatia.scale.lib.util.GpsUtil;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

import logging.Logger;

public class GpsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "GpsDialogFragment";
    /**
     * Separate from the base listener; called from onResume only when location is found enabled.
     */
    private GpsDismissListener dismissListener = null;
    private TextView enableButton;
    private FrameLayout closeLayout;
    private CheckBox checkBox;
    private TextView detailTextView;
    /**
     * Read only in onCreateView, so changes after the view exists have no effect; content below
     * behaves the same.
     */
    private boolean hideCheckBox;
    private String content;

    /**
     * 关闭设置界面
     */
    public void dismissDialog() {
        // No-op without a host or with a finishing host; it checks this fragment's own activity,
        // not ActivityStack.
        if ((getLifecycleActivity() == null || getLifecycleActivity().isFinishing())) {
            return;
        }
        super.dismissAllowingStateLoss();
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public void setGpsDismissListener(GpsDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by now: the window wraps its content and its background is made
        // transparent.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.gps_enable_button) {
            try {
                // Opens the location settings screen in a new task. If no activity handles the
                // action, the exception is printed and the dialog stays open.
                Intent gpsOptionsIntent = new Intent(

                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                gpsOptionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(gpsOptionsIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.gps_permission_layout) {
        } else if (id == R.id.fl_close) {
            // Dismisses first, then posts GpsCloseEvent so subscribers learn the user closed the
            // dialog.
            dismissDialog();
            EventBus.getDefault().post(new GpsCloseEvent());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Checkbox changes are only logged and tracked; the checked state is not stored.
        Logger.log("lina", " gps check " + isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, attachToRoot is ignored and the inflated root itself is returned.
        View view = inflater.inflate(R.layout.dialog_fragment_gps, null, true);
        enableButton = (TextView) view.findViewById(R.id.gps_enable_button);
        enableButton.setOnClickListener(this);
        closeLayout = (FrameLayout) view.findViewById(R.id.fl_close);
        checkBox = (CheckBox) view.findViewById(R.id.check_box);
        detailTextView = (TextView) view.findViewById(R.id.gps_detail_textview);
        closeLayout.setOnClickListener(this);
        checkBox.setChecked(false);
        if (hideCheckBox) {
            // INVISIBLE keeps the checkbox's space in the layout.
            checkBox.setVisibility(View.INVISIBLE);
        }
        if (StringUtils.isNotEmpty(content)) {
            detailTextView.setText(content);
        }
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));
        //去除标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the settings screen. The listener is
        // notified before dismissDialog.
        if (GpsUtil.isGpsEnabled(getContext())) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            dismissDialog();
        }
    }


    public interface GpsDismissListener {
        void onDismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from the base show is swallowed, so a failed show is silent.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }
}
