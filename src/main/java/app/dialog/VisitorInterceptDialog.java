/*
 * Shows a centered dialog to a visitor whose wording and second button depend on an intercept
 * type. newInstance puts the type into the arguments and sets the listener directly. onCreateView
 * reads the type back, and onViewCreated binds the views and texts. Clicks are sent to the
 * listener, then the dialog is dismissed and the click is tracked. The window cannot be cancelled,
 * and show adds the fragment itself after resetting DialogFragment's private flags by reflection.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import java.lang.reflect.Field;

import app.date.DensityUtils;

/**
 * Title: 游客拦截弹窗
 */
public class VisitorInterceptDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "w0";
    public static final String KEY_INTERCEPT_TYPE = "key_intercept_type";

    public TextView titleText;
    public TextView tipText;
    public TextView loginButton;
    public TextView delayOrCancelButton;

    /**
     * Not stored in the arguments, so a fragment recreated by the system has no listener;
     * onDestroyView also clears it.
     */
    public VisitorInterceptListener listener = null;
    public VisitorInterceptType interceptType;

    public VisitorInterceptDialog() {
        // Default that applies only when there is no arguments bundle; onCreateView overwrites it
        // from the arguments.
        interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
    }

    /**
     * 创建Dialog
     */
    public static VisitorInterceptDialog newInstance(VisitorInterceptType interceptType, VisitorInterceptListener listener) {
        VisitorInterceptDialog dialogFragment = new VisitorInterceptDialog();
        Bundle bundle = new Bundle();
        // The type is stored in the arguments so it survives recreation, unlike the listener.
        bundle.putSerializable(KEY_INTERCEPT_TYPE, interceptType);
        dialogFragment.setArguments(bundle);
        dialogFragment.setListener(listener);
        return dialogFragment;
    }

    public void setListener(VisitorInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public int normalWidthValue() {
        // Screen width minus the pixel value of 60dp, both taken from DensityUtils for the host
        // activity.
        return DensityUtils.getScreenWidth(getLifecycleActivity()) - DensityUtils.dpToPx(getLifecycleActivity(), 60f);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // With no listener, the click is still tracked but nothing is sent and the dialog stays
        // open.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_visitor_to_login) {
            listener.onLogin();
            dismiss();
        } else if (viewId == R.id.tv_visitor_delay_or_cancel) {
            // The second button calls onCancelLogin for LOGIN_CONFIRM_INTERCEPT and onDelayLogin
            // for WARNING_INTERCEPT; any other type only dismisses.
            if (interceptType == VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                listener.onCancelLogin();
            } else if (interceptType == VisitorInterceptType.WARNING_INTERCEPT) {
                listener.onDelayLogin();
            }
            dismiss();
        }
// Tracking runs last on every path that reaches here, whether or not a button id matched.
SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, getSerializable returns null, and then neither type branch in
            // bindViews or onClick matches.
            interceptType = (VisitorInterceptType) bundle.getSerializable(KEY_INTERCEPT_TYPE);
        }
        setFeatureNoTitle();
        View view = inflater.inflate(R.layout.dialog_fragment_visitor_intercept, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, clicks are no longer sent anywhere, and the dialog no longer holds a
        // reference to the caller.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View v) {
        titleText = v.findViewById(R.id.tv_visitor_title);
        tipText = v.findViewById(R.id.tv_visitor_tip);
        loginButton = v.findViewById(R.id.tv_visitor_to_login);
        delayOrCancelButton = v.findViewById(R.id.tv_visitor_delay_or_cancel);

        // Only the two known types set texts; any other type keeps the layout's default strings.
        if (interceptType == VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
            titleText.setText(getString(com.fenvatia.haoqing.base.common.R.string.visitor_login_title));
            tipText.setText(getString(com.fenvatia.haoqing.base.common.R.string.visitor_login_tip));
            delayOrCancelButton.setText(getString(com.fenvatia.haoqing.base.common.R.string.visitor_cancel_login));
        } else if (interceptType == VisitorInterceptType.WARNING_INTERCEPT) {
            titleText.setText(getString(R.string.prompt));
            tipText.setText(getString(com.fenvatia.haoqing.base.common.R.string.visitor_warning_tip));
            delayOrCancelButton.setText(getString(com.fenvatia.haoqing.base.common.R.string.visitor_delay_login));
        }

        // Both buttons share onClick, which tells them apart by view id.
        loginButton.setOnClickListener(this);
        delayOrCancelButton.setOnClickListener(this);
    }

    @Override
    public void resetScreenLayoutParams(boolean width) {
        if (checkStateInvalid()) return;
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The width and height set here are replaced just below by getWidthValue and
        // getHeightValue from the attributes.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = getWidthValue();
        attributes.height = getHeightValue();
        window.setAttributes(attributes);
        //只能手动控制
        setCancelable(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager shows nothing and gives no error.
        if (manager==null){
            return;
        }
        try {
            // Setting mDismissed and mShownByMe to false puts DialogFragment's internal state back
            // to not shown before the add; if reflection fails, the stack trace is printed and the
            // add still runs.
            Field mDismissedFiled = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedFiled.setAccessible(true);
            mDismissedFiled.set(this, false);
            Field mShownByMeFiled = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeFiled.setAccessible(true);
            mShownByMeFiled.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The fragment is added directly instead of calling super.show; commitAllowingStateLoss
        // lets this run after state is saved, but the add can then be lost on restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    /**
     * Which callback fires depends on the button pressed and on interceptType, as handled in
     * onClick.
     */
    public interface VisitorInterceptListener {
        //跳转登录
        void onLogin();

        //取消登录
        void onCancelLogin();

        //稍后登录
        void onDelayLogin();

    }

}
