/*
 * Shows a one-button consent dialog. Tapping agree dismisses it, records
 * AccountPrefs.setImeiAuthorized(true) and calls the callback set through setCallback. The window
 * is centered, sized by the base class values and given a transparent background.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.db.AccountPrefs;
import com.fenvatia.scale.R;

import java.util.Objects;

public class AuthImeiDialogFragment extends BaseDialogFragment {

    private TextView agreeButton; //同意

    private AuthImeiCallback callback;


    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // Dismissal runs first, but if dismissDialog returns early, the flag is still saved and
        // the callback still runs.
        dismissDialog();

        AccountPrefs.setImeiAuthorized(true);


        if (callback != null) {
            callback.onAgree();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void dismissDialog() {
        // Skips dismissal when no activity is attached or it is finishing; allowing state loss
        // avoids the exception a plain dismiss throws after state is saved.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }

        super.dismissAllowingStateLoss();
    }

    /**
     * 设置回调
     *
     */
    public void setCallback(AuthImeiCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFeatureNoTitle();


        View contentView = inflater.inflate(R.layout.auth_imei_dialog_v1, null, true);

        agreeButton = contentView.findViewById(R.id.auth_btn_agree);

        // Only the agree button is wired, so this dialog has no decline path.
        agreeButton.setOnClickListener(this::onAgreeClick);

        return contentView;
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    @Override
    public void resetScreenLayoutParams(boolean isPad) {
        super.resetScreenLayoutParams(isPad);
        // Returns before touching the window when the state is invalid; requireNonNull then throws
        // if no dialog exists.
        if (checkStateInvalid()) {
            return;
        }
        Window dialogWindow = Objects.requireNonNull(getDialog()).getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.width = getWidthValue();
        lp.height = getHeightValue();


        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Swallowing IllegalStateException means a show attempted after state is saved leaves
            // no dialog and raises no error.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public interface AuthImeiCallback {
        void onAgree();

        void onDismiss();
    }

}
