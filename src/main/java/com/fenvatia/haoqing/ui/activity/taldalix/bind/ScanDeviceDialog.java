/*
 * Shows a bottom-anchored, full-screen dialog that lists BLE devices found by a scan and passes
 * the user's choices to an OnScanListener. onCreateView inflates the layout and calls init, which
 * binds the views, attaches a ScanBleDeviceAdapter to the list and wires the refresh button, the
 * close button and item taps to the listener. Callers feed devices in through addDevice and can
 * clear or query the list; these calls do nothing before the view exists, because the adapter is
 * still null then. Tapping refresh spins the icon for half a second and keeps the button disabled
 * until the spin ends.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import app.dialog.BaseDialogFragment;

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
import com.fenvatia.haoqing.taldalix.R;

import com.fenvatia.ble.bean.BleDevice;

public class ScanDeviceDialog extends BaseDialogFragment {
    /**
     * All views and the adapter stay null until onCreateView runs init.
     */
    public View rootView;
    public ScanBleDeviceAdapter adapter;
    public RecyclerView recyclerView;
    public OnScanListener listener;
    public FrameLayout refreshLayout;
    public FrameLayout closeLayout;
    public ImageView refreshIcon;

    /**
     * 开始刷新动画
     */
    private void startRefreshAnimation() {
        // Returns quietly if called before the views are bound.
        if (refreshIcon == null || refreshLayout == null) return;
        
        // One full turn over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 360f);
        animator.setDuration(500);
        animator.start();
        // Clicks stay disabled while the icon spins, so a refresh cannot start during a running
        // spin.
        refreshLayout.setClickable(false);
        
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android animators also call onAnimationEnd after a cancel, so the button is
                // re-enabled in that case too.
                refreshLayout.setClickable(true);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {}
            
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    private void init() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.fl_refresh);
        closeLayout = rootView.findViewById(R.id.fl_close);
        refreshIcon = rootView.findViewById(R.id.iv_refresh);

        adapter = new ScanBleDeviceAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The list is cleared only when a listener is set; without one, refresh just spins the
        // icon.
        refreshLayout.setOnClickListener(v -> {
            startRefreshAnimation();
            if (listener != null) {
                adapter.clear();
                listener.onRefresh();
            }
            // Records the click with the analytics auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Item taps pass the tapped device straight to the listener; with no listener they are
        // ignored.
        adapter.setListener(device -> {
            if (listener != null) {
                listener.onItemClick(device);
            }
        });
    }

    /**
     * Ignored before onCreateView, while the adapter is still null.
     */
    public void addDevice(BleDevice device) {
        if (adapter != null) {
            adapter.addDevice(device);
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
     * False both for an empty list and before the adapter exists.
     */
    public boolean hasDevices() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    /**
     * May be set before or after the view is created, because each click handler reads the field
     * only when it fires.
     */
    public void setListener(OnScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the dialog already has its view. The window gets a
        // transparent background, sits at the bottom and fills the screen in both directions.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams parms = window.getAttributes();
        parms.gravity = Gravity.BOTTOM;
        parms.width = WindowManager.LayoutParams.MATCH_PARENT;
        parms.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(parms);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the XML root are not applied; the
        // window attributes set in onActivityCreated decide the size.
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_taldalix_scan_device, null);
        init();
        // Window features must be requested before the dialog's content is set, so the no-title
        // request is made here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    /**
     * Callbacks the host implements: a picked device, a refresh tap (made after the list is
     * cleared) and a close tap.
     */
    public interface OnScanListener {
        void onItemClick(BleDevice device);

        void onRefresh();

        void onClose();
    }
}
