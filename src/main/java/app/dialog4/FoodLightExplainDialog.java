/*
 * Shows a bottom-anchored dialog that displays a web page inside a pull-to-dismiss scroll view. A
 * static entry point puts the URL into the fragment arguments and then shows the dialog.
 * onCreateView inflates the layout and calls init, which reads that argument back, wires the close
 * and pull-release actions, and starts loading the page. onActivityCreated then sizes the window
 * to full width, with a height derived from the screen height. The URL therefore has to be in the
 * arguments before the dialog is shown.
 */
package app.dialog4;

import app.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView;

import app.date.DensityUtils;

import display.DensityUtil;

public class FoodLightExplainDialog extends BaseDialogFragment {
    public View rootView;
    public DialogScrollView scrollView;
    public WebView webView;
    public String url;

    /**
     * Both entry points use the same "webUrl" argument key and the same fragment tag. A null URL
     * is stored as is and later handed to loadUrl.
     */
    public static void showExplain(FragmentActivity activity, String webUrl) {
        FoodLightExplainDialog dialog = new FoodLightExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "FoodLightExplainDialog");
    }

    /**
     * Always returns true once the dialog is shown. The callback, if non-null, runs whenever the
     * dismiss listener fires, whether the dialog closes through the close icon or through a
     * pull-release.
     */
    public static boolean showExplainWithCallback(FragmentActivity activity, String webUrl, Runnable callback) {
        FoodLightExplainDialog dialog = new FoodLightExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        dialog.setArguments(bundle);
        dialog.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismissEvent() {
                if (callback != null) {
                    callback.run();
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "FoodLightExplainDialog");
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.rootView = LayoutInflater.from(this.getLifecycleActivity()).inflate(R.layout.food_light_explain_dialog, null);
        this.init();
        // The feature request is made here, before the returned view becomes the dialog's content,
        // because the platform rejects feature requests once content has been set.
        this.getDialog().getWindow().requestFeature(1);
        return this.rootView;
    }

    private void init() {
        this.url = this.getArguments().getString("webUrl");
        this.scrollView = (DialogScrollView)this.rootView.findViewById(R.id.scroll);
        this.webView = (WebView)this.rootView.findViewById(R.id.webView);
        this.rootView.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Releasing a pull on the scroll view closes the dialog the same way the close icon does.
        this.scrollView.setScrollListener(new DialogScrollView.ScrollListener() {
            @Override
            public void onPullReleased() {
                FoodLightExplainDialog.this.dismiss();
            }
        });
        this.webView.setFocusable(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The analytics hook receives the URL before the WebView itself loads it.
        JSHookAop.loadUrl(this.webView, this.url);
        this.webView.loadUrl(this.url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(17170445);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = 80;
        params.width = -1;
        int orientation = this.getResources().getConfiguration().orientation;
        int maxHeight = DensityUtils.getScreenHeight(this.getContext());
        // Height is the screen height less 10dp for orientation value 2, or less 50dp for value 1.
        // Any other value leaves the window's current height unchanged.
        if (orientation == 2) {
            params.height = maxHeight - DensityUtil.dipToPx(10.0F);
        } else if (orientation == 1) {
            params.height = maxHeight - DensityUtil.dipToPx(50.0F);
        }

        window.setAttributes(params);
        this.getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }
}
