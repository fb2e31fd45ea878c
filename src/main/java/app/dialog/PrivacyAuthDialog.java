/*
 * Centered privacy consent dialog whose description text carries two tappable spans that open web
 * pages. Agreeing records consent, turns off the alert for the fromType given to setListener and
 * calls the AgreeListener. Declining resets the UI client to its home state, clears the report
 * store, flushes the analytics agent and exits the app. Both buttons dismiss through dismissSafely
 * first. show drops the IllegalStateException thrown when the host state is already saved.
 */
package app.dialog;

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
import com.fenvatia.haoqing.ui.UIClient;

import app.report.MallUserService;
import app.report.ReportServiceKt;
import app.routing.WebViewNavigator;
import app.storage.AlertFacade;
import app.storage.UserDataFacade;
import app.util7.TouchAreaHelper;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.ui.ActivityStack;

public class PrivacyAuthDialog extends BaseDialogFragment {
    public AgreeListener listener;
    /**
     * Alert key passed to AlertFacade.setAlertEnabled on agree; it stays 0 unless setListener was
     * called before the click.
     */
    public int fromType;
    public TextView agreeButton;
    public TextView disagreeButton;
    public TextView describeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFeatureNoTitle();
        View dialogView = inflater.inflate(R.layout.auth_dialog_v1, null, true);
        agreeButton = dialogView.findViewById(R.id.auth_btn_agree);
        disagreeButton = dialogView.findViewById(R.id.auth_btn_notagree);
        describeView = dialogView.findViewById(R.id.auth_tv_describe);

        // Consent is saved before the listener runs, so code in onAgree already sees it stored.
        agreeButton.setOnClickListener(view->{
            dismissSafely();
            UserDataFacade.setPrivacyConsent(true);
            AlertFacade.setAlertEnabled(fromType, false);
            SensorsTracker.getInstance().trackPrivacy(true);
            if (listener != null){
                listener.onAgree();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Tracking runs before exitApp so the refusal is recorded while the app is still alive.
        // MobclickAgent.onKillProcess is the analytics agent's hook for saving its data before the
        // process ends.
        disagreeButton.setOnClickListener(view->{
            dismissSafely();
            SensorsTracker.getInstance().trackPrivacy(false);
            UIClient.getInstance().notifyState(UIClient.AppState.home);
            ReportServiceKt.getReport(MallUserService.MallUserServiceHolder).clear();
            MobclickAgent.onKillProcess(getContext());
            TouchAreaHelper.clearThrottleFlags();
            ActivityStack.getInstance().exitApp();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan
        // onClick methods.
        describeView.setMovementMethod(LinkMovementMethod.getInstance());
        String desc = getResources().getString(R.string.protocal_desc);
        ClickableSpan spanofUser = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                WebViewNavigator.openMainWithType(view.getContext(), "https://www.vendor.example/others/agreement/", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            // Skipping super leaves out the default underline and link color, so the span is drawn
            // only in this teal.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#03C0C2"));
            }
        };
        ClickableSpan spanofPrivacy = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                WebViewNavigator.openMainWithType(view.getContext(), "https://www.vendor.example/others/privacy/", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#03C0C2"));
            }
        };
        SpannableString spanString=new SpannableString(desc);
        // The protocal_desc string must contain both bracketed markers, because indexOf returns -1
        // when a marker is missing and setSpan rejects a negative start. The +2 stretches each
        // span over its two-character closing marker; for example, a start at 5 and a closing
        // marker at 12 give the range 5 to 14.
        spanString.setSpan(spanofUser, desc.indexOf("《用"),desc.indexOf("议》")+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(spanofPrivacy, desc.indexOf("《隐"),desc.indexOf("策》")+2,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        describeView.setText(spanString);
        return dialogView;
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    /**
     * Runs the base reset first. Unless checkStateInvalid reports true, it then centers the
     * window, applies the base width and height values and makes the window background transparent
     * so only the layout's own shape shows.
     */
    @Override
    public void resetScreenLayoutParams(boolean isOrientationChanged) {
        super.resetScreenLayoutParams(isOrientationChanged);
        if (checkStateInvalid()) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams param = dialogWindow.getAttributes();
        param.gravity = Gravity.CENTER;
        param.width = getWidthValue();
        param.height = getHeightValue();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(param);
    }

    public void setListener(int fromType, AgreeListener listener) {
        this.listener = listener;
        this.fromType = fromType;

    }

    /**
     * Dismisses only while the host activity exists and is not finishing, and allows state loss so
     * dismissing after the state is saved does not throw.
     */
    public void dismissSafely(){
        if (getActivity() != null && !getActivity().isFinishing()){
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * A failed show is silently dropped, so callers get no signal that the dialog never appeared.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager,tag);
        }catch (IllegalStateException e){
            return;
        }
    }

    public interface AgreeListener{
        void onAgree();
        void onDismiss();
    }
}
