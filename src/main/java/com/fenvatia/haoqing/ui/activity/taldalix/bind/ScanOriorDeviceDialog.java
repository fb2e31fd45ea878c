/*
 * A bottom-anchored, full-screen dialog that lists Bluetooth devices and offers refresh and close
 * buttons; it does not scan by itself. The host pushes devices in through addDevice and receives
 * user actions through a Listener set with setListener. Refresh clears the list and asks the
 * listener to rescan, while close and row taps are passed straight on. The adapter only exists
 * once onCreateView has run, so before that addDevice and clearDevices do nothing and hasDevices
 * returns false.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

import com.fenvatia.ble.bean.BleDevice;

public class ScanOriorDeviceDialog extends BaseDialogFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private FrameLayout refreshButton;
    private FrameLayout closeButton;
    private ImageView refreshIcon;
    private ScanBleDeviceAdapter adapter;
    private Listener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by this point; the transparent background lets the
        // layout draw its own shape, and MATCH_PARENT in both directions makes the window fill the
        // screen with its gravity at the bottom.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_taldalix_scan_device, null);
        // init must run after rootView is assigned, because every view lookup goes through
        // rootView.
        init();
        getDialog().getWindow().requestFeature(1);
        return rootView;
    }

    private void init() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshButton = rootView.findViewById(R.id.fl_refresh);
        closeButton = rootView.findViewById(R.id.fl_close);
        refreshIcon = rootView.findViewById(R.id.iv_refresh);

        adapter = new ScanBleDeviceAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The list is cleared and a rescan requested only when a listener is set; without one the
        // icon still spins but the existing rows stay.
        refreshButton.setOnClickListener(v -> {
            startRefreshAnimation();
            if (listener != null) {
                adapter.clear();
                listener.onRefresh();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Row taps go through dispatchDeviceSelected, so a tap with no listener set is ignored
        // instead of failing.
        adapter.setListener(device -> dispatchDeviceSelected(device));
    }

    /**
     * Spins the icon one full turn over 500 ms and keeps the refresh button unclickable until the
     * animation ends, so repeat taps during the spin are dropped.
     */
    private void startRefreshAnimation() {
        if (refreshIcon != null && refreshButton != null) {
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 360f);
            rotationAnimator.setDuration(500);
            rotationAnimator.start();

            refreshButton.setClickable(false);

            rotationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    refreshButton.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * A device passed in before the view is created is dropped, because the adapter is still null
     * then.
     */
    public void addDevice(BleDevice device) {
        if (adapter != null) {
            adapter.addDevice(device);
        }
    }

    private void dispatchDeviceSelected(BleDevice device) {
        if (listener != null) {
            listener.onDeviceSelected(device);
        }
    }

    public void clearDevices() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public ScanBleDeviceAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns false both before the view exists and when the list is empty.
     */
    public boolean hasDevices() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host: onRefresh and onClose come from the two buttons, and onDeviceSelected
     * comes from the adapter's row listener.
     */
    public interface Listener {
        void onRefresh();

        void onClose();

        void onDeviceSelected(BleDevice device);
    }
}
