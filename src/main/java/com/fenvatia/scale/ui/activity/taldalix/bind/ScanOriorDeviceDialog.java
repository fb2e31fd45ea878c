/*
 * Lists scanned BLE devices in a bottom-anchored, full-screen dialog and hands user actions back
 * to a ScanDeviceListener. The owner pushes devices in through addData and clears them with
 * clearData, and both do nothing until onCreateView has created the adapter; hasDevice likewise
 * reports false before then. A device tap and the close button are forwarded to the listener.
 * Refresh also plays a half-second spin on its icon and empties the list before asking the
 * listener to scan again.
 */
package com.fenvatia.scale.ui.activity.taldalix.bind;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

public class ScanOriorDeviceDialog extends BaseDialogFragment {
    private View rootView;
    private FrameLayout refreshView, closeView;
    private ImageView refreshIcon;
    private RecyclerView recyclerView;
    /**
     * Created in initViews, so it is null until the dialog's view is built; each public data
     * method checks for that.
     */
    private BleDeviceAdapter bleDeviceAdapter;

    private ScanDeviceListener listener;

    public ScanOriorDeviceDialog() {
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // Must come before super.onActivityCreated, where DialogFragment attaches the content view
        // and window features can no longer be requested.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(arg0);
        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_taldalix_scan_device, null);

        initViews();

        return rootView;
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        refreshView = (FrameLayout) rootView.findViewById(R.id.fl_refresh);
        closeView = (FrameLayout) rootView.findViewById(R.id.fl_close);
        refreshIcon = (ImageView) rootView.findViewById(R.id.iv_refresh);

        bleDeviceAdapter = new BleDeviceAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(bleDeviceAdapter);

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefreshClick(view);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClick(view);
            }
        });

        // Device taps go straight to the listener and the dialog stays open, leaving the owner to
        // decide whether to dismiss it.
        bleDeviceAdapter.setOnDeviceClickListener(new BleDeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(BleDevice bleDevice) {
                if (listener != null) {
                    listener.onDeviceClick(bleDevice);
                }
            }
        });
    }

    /* package */ final void onRefreshClick(View view) {
        // The spin plays even with no listener, but the list is cleared and a new scan requested
        // only when a listener is set, so without one the shown devices remain.
        startRefreshAnimation();
        if (listener != null) {
            bleDeviceAdapter.clear();
            listener.onRefresh();
        }
    }

    /* package */ final void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void startRefreshAnimation() {
        // Skipped when called before initViews has found the views.
        if (refreshIcon != null && refreshView != null) {
            // One full turn from 0 to 360 degrees over 500 ms. refreshView is unclickable
            // meanwhile and is re-enabled in onAnimationEnd, so taps during the spin cannot start
            // another refresh.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation",
                    0f, 360f);
            objectAnimator.setDuration(500);
            objectAnimator.start();
            refreshView.setClickable(false);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    refreshView.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    public void setOnClickEventListener(ScanDeviceListener listener) {
        this.listener = listener;
    }

    public BleDeviceAdapter getmBleDeviceAdapter() {
        return bleDeviceAdapter;
    }

    /**
     * Adds to whatever the adapter already shows; a device arriving before the view exists is
     * dropped, not queued.
     */
    public void addData(BleDevice bleDevice) {
        if (bleDeviceAdapter != null) {
            bleDeviceAdapter.addDevice(bleDevice);
        }
    }

    public void clearData() {
        if (bleDeviceAdapter != null) {
            bleDeviceAdapter.clear();
        }
    }

    /**
     * True only once the adapter exists and holds at least one item; for example, it returns false
     * before onCreateView or right after a refresh has cleared the list.
     */
    public boolean hasDevice() {
        if (bleDeviceAdapter != null) {
            if (bleDeviceAdapter.getItemCount() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public interface ScanDeviceListener {
        void onClose();

        void onDeviceClick(BleDevice bleDevice);

        void onRefresh();
    }
}
