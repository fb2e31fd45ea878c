/*
 * Shows a consent dialog with a single agree button. The button closes the dialog, records IMEI
 * privacy consent as granted through UserDataFacade, and then calls the registered AgreeListener.
 * Because requestRestLayoutParams returns true, the base class runs resetScreenLayoutParams in
 * onStart and again on every configuration change, and each run centers the window at the base
 * width and height.
 */
package app.dialog;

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
import com.fenvatia.scale.R;

import app.storage.UserDataFacade;

import java.util.Objects;

/**
 * des: imei改签授权告知框
 */
public class AuthImeiDialog extends BaseDialogFragment {
    public AgreeListener agreeListener;
    public TextView agreeButton;


    public AuthImeiDialog() {}

    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * Checks this fragment's own host activity, unlike the base dismiss, which checks the top of
     * ActivityStack. The state-loss variant lets the dialog close even after the host has saved
     * its state.
     */
    public void dismissSafely() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFeatureNoTitle();
        View dialogView = inflater.inflate(R.layout.auth_imei_dialog_v1, null, true);
        agreeButton = dialogView.findViewById(R.id.auth_btn_agree);
        // The dialog is closed and consent stored before the listener runs, so the listener
        // already sees the stored consent. The tracking call comes last.
        agreeButton.setOnClickListener(v -> {
            dismissSafely();
            UserDataFacade.setImeiPrivacyConsent(true);
           if (agreeListener != null) {
               agreeListener.onAgree();
           }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialogView;
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    @Override
    public void resetScreenLayoutParams(boolean isLargeShow) {
        super.resetScreenLayoutParams(isLargeShow);
        // Returns early when the dialog is detached, has no window, or its view is destroyed.
        // Passing this check guarantees that requireNonNull and getWindow below find a window.
        if (this.checkStateInvalid()) return;

        Window dialogWindow = Objects.requireNonNull(this.getDialog()).getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog在屏幕中间
        lp.gravity = Gravity.CENTER;
        lp.width =  getWidthValue();
        lp.height =  getHeightValue();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    //自定义接口，用来回调确定事件
    public interface AgreeListener {
        void onAgree();
        void onDismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from the base show is dropped silently.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }
}
