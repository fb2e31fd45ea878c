/*
 * Shows a bottom, full-screen dialog that loads a web page into a JavaScript-enabled WebView, with
 * a close button and an optional bottom button. The static factories store the URL and fold
 * settings in the fragment arguments and attach a dismiss listener that logs and runs an optional
 * action. onCreateView inflates the layout, init reads the arguments and wires the views, and
 * applyFoldGuideline moves the fold guideline. While initializing is true, from onCreateView until
 * onResume, the guideline uses the fold position passed in; later fold callbacks supply their own
 * offset.
 */
package app.course;

import app.dialog.BaseDialogFragment;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.haoqing.course.R;

import app.log2.CourseLogger;

public class CourseActionPreviewDialog extends BaseDialogFragment {
    public View previewView;
    public String url;
    public WebView webView;

    public interface ClickListener {
        void onClick();
    }

    /**
     * Opens the page with no fold adjustment and no dismiss action; both shorter factories
     * delegate to newInstanceWithDismiss, so the argument keys are written in one place.
     */
    public static CourseActionPreviewDialog newInstance5(String url) {
        return newInstanceWithDismiss(url, false, 0, null);
    }

    public static CourseActionPreviewDialog newInstanceWithFold(String url, boolean needFoldFix, int foldPosition) {
        return newInstanceWithDismiss(url, needFoldFix, foldPosition, null);
    }

    /**
     * The argument keys written here must match those read back in init; a null dismissAction is
     * skipped, but the log line still runs on every dismiss.
     */
    public static CourseActionPreviewDialog newInstanceWithDismiss(String url, boolean needFoldFix, int foldPosition, Runnable dismissAction) {
        CourseActionPreviewDialog fragment = new CourseActionPreviewDialog();
        Bundle args = new Bundle();
        args.putString("webUrl", url);
        args.putBoolean("needFoldFix", needFoldFix);
        args.putInt("fold_position", foldPosition);
        fragment.setArguments(args);
        fragment.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismissEvent() {
                CourseLogger.INSTANCE.info("课程播放   ---->>>>  动作预览结束");
                if (dismissAction != null) {
                    dismissAction.run();
                }
            }
        });
        fragment.setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme2);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setFeatureNoTitle();
        previewView = LayoutInflater.from(getActivity()).inflate(R.layout.course_action_preview_dialog, null);
        // Set before init and applyFoldGuideline so the first guideline pass uses foldPosition
        // from the arguments instead of the current foldOffset.
        initializing = true;
        init();
        applyFoldGuideline();
        return previewView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on applyFoldGuideline keeps the offset given by the fold callbacks.
        initializing = false;
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    @Override
    public void onFoldDisplayExpand() {
        super.onFoldDisplayExpand();
        // An offset of 0 puts the guideline end flush with the bottom of the root layout.
        foldOffset = 0;
        applyFoldGuideline();
    }

    @Override
    public void onFoldDisplayFold(int fold) {
        super.onFoldDisplayFold(fold);
        foldOffset = fold;
        applyFoldGuideline();
    }

    public ConstraintLayout rootLayout;
    public RelativeLayout bottomLayout;
    public TextView previewButton;
    public NestedScrollView scrollView;
    public boolean needFoldFix;
    /**
     * Distance in pixels of the fold guideline from the bottom of rootLayout, as passed to
     * setGuidelineEnd; replaced by foldPosition while initializing is true.
     */
    public int foldOffset = 0;
    public int foldPosition;
    public boolean initializing;

    private void init() {
        // getArguments() is assumed non-null here, which holds when the dialog is built through
        // the factories above.
        url = getArguments().getString("webUrl");
        needFoldFix = getArguments().getBoolean("needFoldFix", false);
        foldPosition = getArguments().getInt("fold_position", 0);
        scrollView = previewView.findViewById(R.id.scroll);
        webView = previewView.findViewById(R.id.webView);
        previewButton = previewView.findViewById(R.id.preview_btn_tv);
        bottomLayout = previewView.findViewById(R.id.bottom_layout);
        rootLayout = previewView.findViewById(R.id.layout_course_action_preview_dialog_root);
        previewView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 设置 WebView
        webView.setFocusable(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        JSHookAop.loadUrl(webView, url);
        // 加载一个网页
        webView.loadUrl(url);
        CourseLogger.INSTANCE.info("课程播放   ---->>>>  动作预览");
    }

    private void applyFoldGuideline() {
        if (checkStateInvalid()) {
            return;
        }
        // Dialogs built without needFoldFix keep the guideline as laid out in XML, even when fold
        // callbacks arrive.
        if (!needFoldFix) {
            return;
        }
        // Example: built with foldPosition 300 and a fold callback of 120 arriving before
        // onResume, the guideline still ends 300 px from the bottom; after onResume a callback of
        // 120 moves it to 120.
        if (initializing) {
            foldOffset = foldPosition;
        }
        // Cloning the current constraints and re-applying them changes only the guideline and
        // leaves the other constraints of the layout as they are.
        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        set.setGuidelineEnd(R.id.fold, foldOffset);
        set.applyTo(rootLayout);
    }

    /**
     * Depends on bottomLayout found in init, so it can only be called once onCreateView has run;
     * the whole bottom layout, not just the text, takes the click, and with a null listener the
     * click is only recorded.
     */
    public void setBottomButton(@NonNull String btnText, ClickListener listener) {
        bottomLayout.setVisibility(View.VISIBLE);
        previewButton.setText(btnText);
        bottomLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void resetScreenLayoutParams(boolean isLand) {
        super.resetScreenLayoutParams(isLand);
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show, and full width
        // and height with bottom gravity make the content fill the screen from the bottom.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Dialog 布局参数
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }
}
