/*
 * Shows the terms and privacy consent dialog and acts on the answer. Agreeing stores consent and
 * the source type, marks analytics as authorized and calls the callback. Declining marks analytics
 * unauthorized, resets app state and finishes every activity in ActivityStack. Call
 * setDialogParams before showing, since the agree path reads sourceType and callback.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.db.AccountPrefs;
import com.fenvatia.haoqing.db.AppPrefs;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.UIClient;
import app.routing.WebViewNavigator;

import java.util.Objects;

public class AuthDialogFragment extends BaseDialogFragment {

    private TextView agreeButton; //同意
    private TextView disagreeButton; //不同意
    private TextView describeText;
    /**
     * This value is passed to AppPrefs.setAuthSource on agreement; it stays 0 unless
     * setDialogParams set it.
     */
    private int sourceType;


    private AuthDialogCallback callback;


    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        dismissDialog();

        AccountPrefs.setAuthAgreed(true);
        AppPrefs.setAuthSource(sourceType, false);

        SensorsTracker.getInstance().setAuthorized(true);

        if (callback != null) {
            callback.onAgree();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        // The decline path never calls the callback. It clears the mall manager instance, tells
        // the analytics SDK the process is ending, resets click state and finishes all activities.
        dismissDialog();

        SensorsTracker.getInstance().setAuthorized(false);

        UIClient.getInstance().notifyState(UIClient.AppState.home);
        YouzanManagerExtKt.getInstance(YouzanConfig.INSTANCE).clear();
        MobclickAgent.onKillProcess(getContext());
        ClickUtils.clearClickState();
        ActivityStack.getInstance().finishAll();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void dismissDialog() {
        // Skips dismissal when no activity is attached or it is finishing.
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the activity
        // state is saved.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }

        super.dismissAllowingStateLoss();
    }

    /**
     * 设置相关参数
     *
     * @param sourceType 来源
     * @param callback   回调
     */
    public void setDialogParams(int sourceType, AuthDialogCallback callback) {
        this.sourceType = sourceType;
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFeatureNoTitle();


        // With a null root, the attach flag has no effect and the inflated layout itself is
        // returned.
        View contentView = inflater.inflate(R.layout.auth_dialog_v1, null, true);

        agreeButton = contentView.findViewById(R.id.auth_btn_agree);
        disagreeButton = contentView.findViewById(R.id.auth_btn_notagree);
        describeText = contentView.findViewById(R.id.auth_tv_describe);

        agreeButton.setOnClickListener(this::onAgreeClick);
        disagreeButton.setOnClickListener(this::onDisagreeClick);

        // LinkMovementMethod is needed for the clickable spans below to receive taps.
        describeText.setMovementMethod(LinkMovementMethod.getInstance());

        String text = getResources().getString(R.string.protocal_desc);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                WebViewNavigator.openMainWithType(widget.getContext(), "https://www.vendor.example/others/agreement/", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Setting only the color without calling super drops ClickableSpan's default
                // underline and link color.
                ds.setColor(Color.parseColor("#03C0C2"));
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                WebViewNavigator.openMainWithType(widget.getContext(), "https://www.vendor.example/others/privacy/", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#03C0C2"));
            }
        };

        SpannableString ss = new SpannableString(text);
        // Each span runs from a title's opening 《 to just past its closing 》, hence the +2 for the
        // two-character end marker; a start of 4 and an end marker at 10 give the range 4 to 12.
        // The string resource must contain both titles, since a missing marker makes indexOf
        // return -1.
        ss.setSpan(span1, text.indexOf("《用"), text.indexOf("议》") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(span2, text.indexOf("《隐"), text.indexOf("策》") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        describeText.setText(ss);

        return contentView;
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    @Override
    public void resetScreenLayoutParams(boolean isPad) {
        super.resetScreenLayoutParams(isPad);
        // Stops before touching the window when checkStateInvalid is true; requireNonNull throws
        // if there is no dialog.
        if (checkStateInvalid()) {
            return;
        }
        Window dialogWindow = Objects.requireNonNull(getDialog()).getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.width = getWidthValue();
        lp.height = getHeightValue();


        // With a transparent window background, only the inflated layout's own drawing is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Any IllegalStateException from showing is swallowed, so the dialog simply does not
            // appear and the caller does not crash.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public interface AuthDialogCallback {
        void onAgree();

        void onDismiss();
    }

}
