/*
 * Shows a web page in a dialog anchored to the bottom of the screen, with a close button. show2
 * passes the URL through the arguments under URL_KEY, and onCreateView inflates the layout. init
 * then loads that URL into the WebView with JavaScript enabled. onActivityCreated anchors the
 * window and sets its height by orientation, leaving a gap above it.
 */
package app.course;

import app.dialog.BaseDialogFragment;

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
import com.fenvatia.haoqing.course.R;

import app.date.DensityUtils;

public class CourseTopicsMoreDialog extends BaseDialogFragment {

    /**
     * Argument key shared by show2 and init for the page URL.
     */
    public static final String URL_KEY = "course_topics_more_web_url";

    public ImageView closeBtn;
    public View rootView;
    public WebView webView;

    /**
     * Stores the URL without checking it, shows the dialog under the tag "CourseTopicsMoreDialog"
     * and returns it.
     */
    public static CourseTopicsMoreDialog show2(AppCompatActivity activity, String url) {
        CourseTopicsMoreDialog dialog = new CourseTopicsMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "CourseTopicsMoreDialog");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_topics_more_dialog, null);
        init();
        // The title feature is removed before the view is returned and becomes the dialog content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        closeBtn = rootView.findViewById(R.id.course_topics_more_close);
        webView = rootView.findViewById(R.id.course_topics_more_webView);

        closeBtn.setOnClickListener(v -> {
            CourseTopicsMoreDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Nothing loads when there are no arguments or the layout has no WebView.
        if (getArguments() != null) {
            String url = getArguments().getString(URL_KEY);
            if (webView != null) {
                // Made non-focusable so the page does not take focus, and JavaScript is enabled
                // for the page.
                webView.setFocusable(false);
                webView.getSettings().setJavaScriptEnabled(true);
                // The analytics SDK hook receives the same URL before the WebView loads it.
                JSHookAop.loadUrl(webView, url);
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is screen height minus dpToPx(10) in landscape, or minus dpToPx(50) in
        // portrait; other orientations keep the current height.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 10f);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 50f);
        }

        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }
}
