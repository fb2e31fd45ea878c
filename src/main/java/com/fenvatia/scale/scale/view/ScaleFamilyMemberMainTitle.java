/*
 * Title bar that mirrors the scale's connection state. Once inflated, it finds its children, wires
 * the back, switch and permission clicks, and registers a callback with DeviceManager whose events
 * toggle between a name-and-state row and a permission prompt. Most events also notify an optional
 * switch listener so the host can refresh. The host must call unregister to drop the callback
 * registered against its context.
 */
package com.fenvatia.scale.scale.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import analytics2.SensorsTracker;

import unnamed.BleConnectionHelper;
import unnamed.DeviceManager;

public class ScaleFamilyMemberMainTitle extends ConstraintLayout {

    ImageView backButton;
    TextView nameText;
    ImageView switchButton;
    TextView stateText;
    TextView permissionText;
    ConstraintLayout stateLayout;
    private final Context context;
    private OnScaleSwitchListener switchListener;

    /**
     * Created along with the object but registered only in bindViews, so its handlers run after
     * the view fields they touch have been looked up.
     */
    private final BleConnectionHelper.ConnectionCallback connectionCallback = new BleConnectionHelper.ConnectionCallback() {
        @Override
        public void onConnected(String name, boolean hasSwitch) {
            super.onConnected(name, hasSwitch);
            permissionText.setVisibility(GONE);
            stateLayout.setVisibility(VISIBLE);
            switchButton.setVisibility(hasSwitch ? VISIBLE : GONE);
            nameText.setText(name);
            stateText.setText(R.string.connected);
            notifySwitchListener();
        }

        @Override
        public void onDisconnected(String nickname, boolean hasSwitch) {
            super.onDisconnected(nickname, hasSwitch);
            permissionText.setVisibility(GONE);
            stateLayout.setVisibility(VISIBLE);
            switchButton.setVisibility(hasSwitch ? VISIBLE : GONE);
            nameText.setText(nickname);
            stateText.setText(R.string.disconnect);
            notifySwitchListener();
        }

        // Weighing updates the row but, unlike connect and disconnect, does not notify the switch
        // listener.
        @Override
        public void onWeighing(String nickname, boolean hasSwitch) {
            super.onWeighing(nickname, hasSwitch);
            permissionText.setVisibility(GONE);
            stateLayout.setVisibility(VISIBLE);
            switchButton.setVisibility(hasSwitch ? VISIBLE : GONE);
            nameText.setText(nickname);
            stateText.setText(R.string.scale_please_weight);
        }

        // Reset and unbound both replace the state row with the permission prompt.
        @Override
        public void onReset() {
            super.onReset();
            stateLayout.setVisibility(GONE);
            permissionText.setVisibility(VISIBLE);
            notifySwitchListener();

        }

        @Override
        public void onUnbound() {
            super.onUnbound();
            stateLayout.setVisibility(GONE);
            permissionText.setVisibility(VISIBLE);
            notifySwitchListener();
        }

        // Hides only the state row, without showing the permission prompt or notifying the
        // listener.
        @Override
        public void onStateHidden() {
            super.onStateHidden();
            stateLayout.setVisibility(GONE);
        }

        @Override
        public void onPermissionHidden() {
            super.onPermissionHidden();
            permissionText.setVisibility(GONE);
            notifySwitchListener();
        }
    };

    /**
     * The context is kept for the back click, the switch dialog and callback registration; the
     * back click casts it to Activity, so it must be one.
     */
    public ScaleFamilyMemberMainTitle(Context context) {
        super(context);
        this.context = context;
    }

    public ScaleFamilyMemberMainTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The listener is optional; events that arrive before setOnScaleSwitchListener are simply not
     * forwarded.
     */
    private void notifySwitchListener() {
        if (switchListener != null) {
            switchListener.onSwitch();
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.scale_family_member_main_title_back);
        nameText = findViewById(R.id.scale_family_member_main_title_name);
        switchButton = findViewById(R.id.scale_family_member_main_title_switch);
        stateText = findViewById(R.id.scale_family_member_main_title_state);
        permissionText = findViewById(R.id.scale_family_member_main_title_permission_tv);
        stateLayout = findViewById(R.id.scale_family_member_main_title_state_layout);

        // Finishes the hosting Activity, then records the click with the analytics helper.
        backButton.setOnClickListener(view -> {
            ((Activity) context).finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        permissionText.setOnClickListener(DeviceManager.getPermissionClickListener());

        switchButton.setClickable(true);
        // Opens the switch dialog pinned to the top of the window, offset down by the status bar
        // height so it sits just below the status bar, then records the event.
        switchButton.setOnClickListener(view -> {
            ScaleSwitchDialog dialog = new ScaleSwitchDialog(context);
            WindowManager.LayoutParams attributes = dialog
                    .getWindow()
                    .getAttributes();

            dialog
                    .getWindow()
                    .setGravity(Gravity.TOP);

            attributes.y = (StatusBarUtil.getStatusBarHeight(context));

            dialog.getWindow().setAttributes(attributes);
            dialog.showDialog();
            SensorsTracker.getInstance().trackEvent("切换体脂秤");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Registration happens here, after the views are looked up, so callbacks arrive only once
        // those fields are set.
        DeviceManager.registerCallback(context, connectionCallback);
    }

    /**
     * Children exist only after inflation finishes, which is why binding waits for this hook; a
     * view built in code without inflation never binds or registers.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setOnScaleSwitchListener(@NonNull OnScaleSwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * Pairs with the registration in bindViews by passing the same context.
     */
    public void unregister() {
        if (context != null) {
            DeviceManager.unregisterCallback(context);
        }
    }

    public interface OnScaleSwitchListener {
        void onSwitch();
    }
}
