/*
 * Shows a bottom-anchored sheet that loads a web page whose address is passed through the fragment
 * arguments under "webUrl". The sheet closes on the close icon or when its scroll view reports a
 * scroll event. The static factories build the dialog, store the address and show it under a fixed
 * tag, and showWithDismissListener also runs a caller's Runnable when the dismiss listener fires.
 * onCreateView inflates the layout and calls init, which reads the arguments and sets up the
 * views. onActivityCreated then sizes the window to full width and, depending on orientation, to
 * most of the screen height.
 */
package com.fenvatia.haoqing.health.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.lib.application.DimenUtils;
import com.fenvatia.utils.common.DensityUtils;

public class FoodLightExplainDialog extends BaseDialogFragment {

    private View rootView;
    private String webUrl;
    private DialogScrollView scrollView;
    private WebView webView;

    public static void showDialog(FragmentActivity activity, String webUrl) {
        FoodLightExplainDialog dialog = new FoodLightExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "FoodLightExplainDialog");
    }

    /**
     * Returns true after show has been called; a null onDismiss is accepted and is simply skipped
     * when the dismiss event arrives.
     */
    public static boolean showWithDismissListener(FragmentActivity activity, String webUrl, final Runnable onDismiss) {
        FoodLightExplainDialog dialog = new FoodLightExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        dialog.setArguments(bundle);
        dialog.setDismissListener(new DismissListener() {
            @Override
            public void onDismissEvent() {
                if (onDismiss != null) {
                    onDismiss.run();
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "FoodLightExplainDialog");
        return true;
    }

    private void init() {
        // The address comes from the arguments bundle that the static factories attach; a dialog
        // built without that bundle has no arguments to read here.
        webUrl = getArguments().getString("webUrl");
        scrollView = (DialogScrollView) rootView.findViewById(R.id.scroll);
        webView = (WebView) rootView.findViewById(R.id.webView);

        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Any scroll event that DialogScrollView reports dismisses the dialog, with the same
        // effect as tapping the close icon.
        scrollView.setScrollListener(new DialogScrollView.ScrollListener() {
            @Override
            public void onScrollEvent() {
                // 关闭弹窗
                dismiss();
            }
        });
        // The web view does not take focus, and JavaScript is enabled for the page it loads.
        webView.setFocusable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        JSHookAop.loadUrl(webView, webUrl);

        webView.loadUrl(webUrl);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is the screen height minus a margin of 10 dp in landscape or 50 dp in
        // portrait. For example, a 2000 px screen where 50 dp converts to 150 px gives 1850 px.
        // Any other orientation value keeps the height from the existing window attributes.
        int orientation = getResources().getConfiguration().orientation;
        int y = DensityUtils.getScreenHeight(getContext());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.height = y - DimenUtils.dp2px(10.0f);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.height = y - DimenUtils.dp2px(50.0f);
        }
        window.setAttributes(lp);
        // The animation style is set on the window after the new size and gravity have been
        // applied.
        window.setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.food_light_explain_dialog, null);
        init();
        // As in other dialogs, the no-title feature must be requested before DialogFragment
        // installs the returned view as the dialog's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }
}
