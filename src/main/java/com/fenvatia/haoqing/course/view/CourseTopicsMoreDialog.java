/*
 * Shows a web page in a bottom dialog with a close icon. The factory stores the URL in the
 * arguments and shows the dialog at once. onCreateView inflates the layout and loads the URL with
 * JavaScript enabled, and onActivityCreated sizes the window to nearly the full screen height.
 */
package com.fenvatia.haoqing.course.view;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DensityUtils;

public class CourseTopicsMoreDialog extends BaseDialogFragment {

    private static final String WEB_URL_KEY = "course_topics_more_web_url";
    private ImageView closeIcon;
    private WebView webView;
    private View rootView;

    /**
     * Returns the dialog already shown under a fixed tag, so the caller only supplies the activity
     * and the URL.
     */
    public static CourseTopicsMoreDialog showWithUrl(AppCompatActivity activity, String webUrl) {
        CourseTopicsMoreDialog dialog = new CourseTopicsMoreDialog();
        Bundle args = new Bundle();
        args.putString(WEB_URL_KEY, webUrl);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "CourseTopicsMoreDialog");
        return dialog;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        closeIcon = rootView.findViewById(R.id.course_topics_more_close);
        webView = rootView.findViewById(R.id.course_topics_more_webView);
        closeIcon.setOnClickListener((view)->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Without arguments no page is loaded, but the close icon still works.
        if (getArguments() != null) {
            String webUrl = getArguments().getString(WEB_URL_KEY);
            if (webView != null) {
                // The analytics hook is passed the URL before the WebView loads it.
                webView.setFocusable(false);
                webView.getSettings().setJavaScriptEnabled(true);
                JSHookAop.loadUrl(webView, webUrl);
                webView.loadUrl(webUrl);
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The height leaves a gap above the sheet: screen height minus 10 dp in landscape and
        // minus 50 dp in portrait, e.g. 2000 px at density 3 in portrait gives 2000 − 150 = 1850
        // px; any other orientation keeps the default height.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 10.0F);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            attributes.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 50.0F);
        }
        window.setAttributes(attributes);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_topics_more_dialog, null);
        init();
        // The no-title feature is requested here, after inflation and before the view is handed to
        // the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }
}
