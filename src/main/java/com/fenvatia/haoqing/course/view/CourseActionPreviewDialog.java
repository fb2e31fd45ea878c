/*
 * Shows a web page inside a bottom, full-screen dialog with JavaScript enabled, plus a close icon
 * and an optional bottom button. The factory methods store the URL, a fold flag and a fold
 * position in the arguments and attach a dismiss listener that logs and then runs an optional
 * Runnable. onCreateView inflates the layout, init reads the arguments and binds the views, and
 * applyFoldGuideline then moves the guideline with id fold from the end edge. The flag
 * applyFoldPosition stays true from view creation until onResume, so the first layout uses the
 * stored position and later fold callbacks supply their own offsets.
 */
package com.fenvatia.haoqing.course.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

import logging.DebugLogger;

/**
 * 动作预览
 *
 */
public class CourseActionPreviewDialog extends BaseDialogFragment {
    private String webUrl;
    public static CourseActionPreviewDialog newInstance6(String url) {
        return newInstanceWithListener(url, false, 0, null);
    }

    public static CourseActionPreviewDialog newInstanceWithFold(String url, boolean foldFlag, int foldPosition) {
        return newInstanceWithListener(url, foldFlag, foldPosition, null);
    }

    /**
     * The Runnable may be null; the listener then only logs. foldPosition matters only when
     * foldFlag is true.
     */
    public static CourseActionPreviewDialog newInstanceWithListener(String url, boolean foldFlag, int foldPosition, Runnable dismissListener) {
        CourseActionPreviewDialog dialog = new CourseActionPreviewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        bundle.putBoolean("needFoldFix", foldFlag);
        bundle.putInt("fold_position", foldPosition);
        dialog.setArguments(bundle);
        dialog.setDismissListener(new DismissListener() {
            @Override
            public void onDismissEvent() {
                DebugLogger.INSTANCE.log("课程播放   ---->>>>  动作预览结束");
                if (dismissListener != null) {
                    dismissListener.run();
                }
            }
        });
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2);
        return dialog;
    }

    private View rootView;
    private int foldPosition;
    private ConstraintLayout rootLayout;
    private boolean needFoldFix;
    private NestedScrollView scrollView;
    /**
     * Pixel distance of the fold guideline from the end edge of the root layout; 0 puts it on that
     * edge.
     */
    private int foldGuidelineOffset = 0;
    private WebView webView;
    private TextView previewButton;
    private RelativeLayout bottomLayout;

    /**
     * Does nothing unless the base class state check passes and the fold fix was requested.
     * Example: the fold position is 300, so the first pass sets 300; after onResume,
     * onFoldDisplayFold(120) moves the guideline to 120.
     */
    private void applyFoldGuideline() {
        if (checkStateInvalid() || !needFoldFix) {
            return;
        }
        if (applyFoldPosition) {
            foldGuidelineOffset = foldPosition;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        // Clones the current constraints so that only the guideline end changes when the set is
        // applied back.
        constraintSet.clone(rootLayout);
        constraintSet.setGuidelineEnd(R.id.fold, foldGuidelineOffset);
        constraintSet.applyTo(rootLayout);
    }

    @Override
    public void onFoldDisplayExpand() {
        super.onFoldDisplayExpand();
        // Expanding clears the offset so the guideline returns to the end edge.
        foldGuidelineOffset = 0;
        applyFoldGuideline();
    }

    @Override
    public void onFoldDisplayFold(int position) {
        super.onFoldDisplayFold(position);
        this.foldGuidelineOffset = position;
        applyFoldGuideline();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From this point, offsets come only from the fold callbacks, not from the stored
        // argument.
        this.applyFoldPosition = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setFeatureNoTitle();
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_action_preview_dialog, null);
        // Must be set before applyFoldGuideline below so the stored fold position is used for the
        // first layout.
        applyFoldPosition = true;
        init();
        // Runs after init because needFoldFix, foldPosition and rootLayout are assigned there.
        applyFoldGuideline();
        return rootView;
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    @Override
    public void resetScreenLayoutParams(boolean isFullScreen) {
        super.resetScreenLayoutParams(isFullScreen);
        // Makes the window transparent and stretches it over the whole screen, anchored at the
        // bottom, so the inflated layout decides what is visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    /**
     * True only between onCreateView and onResume.
     */
    private boolean applyFoldPosition;

    public interface PreviewClickListener {
        void onClick();
    }

    @SensorsDataInstrumented
    private static void dispatchPreviewClick(PreviewClickListener listener, View itemView) {
        if (listener != null) {
            listener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(itemView);
    }

    private void init() {
        // The arguments must have been set by one of the factories, or getArguments returns null
        // here.
        webUrl = getArguments().getString("webUrl");
        needFoldFix = getArguments().getBoolean("needFoldFix", false);
        foldPosition = getArguments().getInt("fold_position", 0);

        scrollView = rootView.findViewById(R.id.scroll);
        webView = rootView.findViewById(R.id.webView);
        previewButton = rootView.findViewById(R.id.preview_btn_tv);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        rootLayout = rootView.findViewById(R.id.layout_course_action_preview_dialog_root);

        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        webView.setFocusable(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        JSHookAop.loadUrl(webView, webUrl);
        webView.loadUrl(webUrl);
        DebugLogger.INSTANCE.log("课程播放   ---->>>>  动作预览");
    }


    /**
     * bottomLayout is assigned in init, so call this only after the view is created. The whole
     * bottom layout, not only the text, takes the tap.
     */
    public void setPreviewButton(@NonNull String text, PreviewClickListener listener) {
        bottomLayout.setVisibility(View.VISIBLE);
        previewButton.setText(text);
        bottomLayout.setOnClickListener(v -> dispatchPreviewClick(listener, v));
    }
}
