package com.fenvatia.scale.ui.activity.target;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

/**
 * Bottom dialog that shows one of three plan pages in a WebView, chosen by the "type" argument.
 * Tapping the bottom bar or scrolling closes it.
 */
public class PlanWebDialog extends BaseDialogFragment {

    private View rootView;
    private DialogScrollView scrollView;
    private FrameLayout bottomLayout;
    private WebView webView;
    private TextView titleView;

    private int type;

    private static final String PLAN_URL_1 = "https://www.scale-vendor.example/others/jiHuaRiLi/1.html";
    private static final String PLAN_URL_2 = "https://www.scale-vendor.example/others/jiHuaRiLi/2.html";
    private static final String PLAN_URL_3 = "https://www.scale-vendor.example/others/jiHuaRiLi/3.html";

    private String currentUrl;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must come before super.onActivityCreated, which sets the dialog's content.
        // requestFeature fails once content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Leaves 73dp uncovered at the top. For example, a 1920px screen at density 3 gives 1920 -
        // 219 = 1701px.
        wl.height = DensityUtils.getScreenHeight() - DensityUtils.dip2px(73.0f);
        window.setAttributes(wl);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_plan_calendar_web, null);
        initView();
        return rootView;
    }

    private void initView() {

        // Arguments must be present, or this throws. A type other than 1, 2 or 3 leaves the title
        // unset and currentUrl null.
        type = getArguments().getInt("type");

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        webView = (WebView) rootView.findViewById(R.id.webView);
        bottomLayout = (FrameLayout) rootView.findViewById(R.id.ll_down);
        scrollView = (DialogScrollView) rootView.findViewById(R.id.scroll);

        if (type == 1) {
            titleView.setText(getResources().getString(R.string.plan_calendar_dialog_title_1));
            currentUrl = PLAN_URL_1;
        } else if (type == 2) {
            titleView.setText(getResources().getString(R.string.plan_calendar_dialog_title_2));
            currentUrl = PLAN_URL_2;
        } else if (type == 3) {
            currentUrl = PLAN_URL_3;
            titleView.setText(getResources().getString(R.string.plan_calendar_dialog_title_3));
        }

        if (NetworkUtil.isNetworkConnected(getContext())) {
            // VdsAgent is told about the same load, and likewise about the toast and clicks below.
            webView.loadUrl(currentUrl);
            VdsAgent.loadUrl((View) webView, currentUrl);
        } else {
            // When offline nothing is loaded, and the page is not loaded later when the network
            // returns.
            Toast toast = Toast.makeText(getContext(), R.string.noNetwork, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });

        // Any scroll callback from DialogScrollView closes the dialog.
        scrollView.setScrollListener(new DialogScrollView.ScrollListener() {
            @Override
            public void onScroll() {
                dismiss();
            }
        });
    }

}
