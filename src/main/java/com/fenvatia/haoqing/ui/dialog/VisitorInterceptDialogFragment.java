/*
 * Centered, non-cancelable prompt for visitors, with two variants chosen by VisitorInterceptType.
 * newInstance stores the type in the arguments and the listener in a field. onCreateView reads the
 * type back, and onViewCreated fills in the texts and click handlers for that type. Button clicks
 * go to VisitorInterceptListener and then close the dialog through the base dismiss.
 * resetScreenLayoutParams sizes the window; the base class calls it from onStart and, because
 * requestRestLayoutParams returns true, after every configuration change.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import java.lang.reflect.Field;

/**
 * 类的描述:游客拦截提示框
 */
public class VisitorInterceptDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "VisitorInterceptDialogFragment";
    private static final String KEY_INTERCEPT_TYPE = "key_intercept_type";

    private VisitorInterceptListener listener = null;
    private TextView titleView;
    private TextView tipView;
    private TextView loginView;
    private TextView cancelView;
    /**
     * Default used when there are no arguments; a bundle without the key replaces it with null.
     */
    private VisitorInterceptType interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;

    /**
     * The type goes into the argument bundle; the listener is only held in a field.
     */
    public static VisitorInterceptDialogFragment newInstance(VisitorInterceptType type, VisitorInterceptListener listener) {
        VisitorInterceptDialogFragment fragment = new VisitorInterceptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INTERCEPT_TYPE, type);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    private void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.tv_visitor_title);
        tipView = rootView.findViewById(R.id.tv_visitor_tip);
        loginView = rootView.findViewById(R.id.tv_visitor_to_login);
        cancelView = rootView.findViewById(R.id.tv_visitor_delay_or_cancel);
        // Only the two known types set texts; any other value, including null, keeps the layout's
        // own strings.
        if (interceptType == VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
            titleView.setText(getString(R.string.visitor_login_title));
            tipView.setText(getString(R.string.visitor_login_tip));
            cancelView.setText(getString(R.string.visitor_cancel_login));
        } else if (interceptType == VisitorInterceptType.WARNING_INTERCEPT) {
            titleView.setText(getString(R.string.prompt));
            tipView.setText(getString(R.string.visitor_warning_tip));
            cancelView.setText(getString(R.string.visitor_delay_login));
        }
        loginView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setListener(VisitorInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public int normalWidthValue() {
        // Screen width minus the pixel value for 60 dp. For example, 1080 px with 180 px for 60 dp
        // gives 900. getWidthValue then uses 900, or min(648, 900) = 648 on a large screen.
        return DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dpToPx(getActivity(), 60f);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, clicks are only tracked and the dialog stays open.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_visitor_to_login) {
            listener.onLogin();
            dismiss();
        } else if (id == R.id.tv_visitor_delay_or_cancel) {
            // The second button means cancel for the login prompt and delay for the warning; in
            // both cases the dialog is dismissed afterwards.
            if (interceptType == VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                listener.onCancel();
            } else if (interceptType == VisitorInterceptType.WARNING_INTERCEPT) {
                listener.onDelayLogin();
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read here so the type is set before onViewCreated calls bindViews.
        Bundle bundle = getArguments();
        if (bundle != null) {
            interceptType = (VisitorInterceptType) bundle.getSerializable(KEY_INTERCEPT_TYPE);
        }
        // Requested before the inflated view is placed in the dialog, as Window.requestFeature
        // requires.
        setFeatureNoTitle();
        return inflater.inflate(R.layout.dialog_fragment_visitor_intercept, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so later clicks are only tracked, and a recreated instance needs
        // setListener again.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public boolean requestRestLayoutParams() {
        // Makes the base onConfigurationChanged reapply this layout after each configuration
        // change.
        return true;
    }

    /**
     * attributes.width 和默认getWdthValue()不同
     *
     * @param isLargeShow 是否大屏
     */
    @Override
    public void resetScreenLayoutParams(boolean isLargeShow) {
        // Stops early when the dialog or window is gone, for example if a configuration change
        // arrives after the view is destroyed.
        if (checkStateInvalid()) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The explicit width and height set on the attributes below replace these values when
        // setAttributes applies them.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置dialog的位置
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = getWidthValue();
        attributes.height = getHeightValue();
        window.setAttributes(attributes);
        // Back presses and outside touches do not close the dialog.
        setCancelable(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Resets the same private DialogFragment fields as the base show. Unlike the base, it adds
        // the fragment without first removing an earlier one under the tag.
        if (manager == null) {
            return;
        }
        try {
            Class cls = DialogFragment.class;

            Field dismissField = cls.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);

            Field showField = cls.getDeclaredField("mShownByMe");
            showField.setAccessible(true);
            showField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * onCancel fires only for the login type and onDelayLogin only for the warning type; onLogin
     * fires for both.
     */
    public interface VisitorInterceptListener {

        /**
         * 登录 or 确认登录
         */
        void onLogin();

        /**
         * 取消登录
         */
        void onCancel();

        /**
         * 延时登录
         */
        void onDelayLogin();
    }
}
