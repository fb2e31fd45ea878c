/*
 * Shows a non-cancelable, undimmed loading dialog that switches between a spinner with text and a
 * success or failure icon with text. The result states call show() and post autoDismiss on
 * ActivityStack to close the dialog after AUTO_DISMISS_TIME ms, while showLoading cancels that
 * pending dismiss. Texts are built from an optional prefix set with setLoadingTextPrefix, and
 * progress updates are applied on the UI thread only while the dialog is started, which onStart
 * and onStop track in mHasStarted.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvatia.scale.R;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.DensityUtils;
import app.date.StringUtil;

public class BaseActivityLoadingDialog extends Dialog {

    private final static int AUTO_DISMISS_TIME = 2000;
    private ProgressBar progressBar;
    /**
     * Set in onStart and cleared in onStop; setProgress drops updates while it is false.
     */
    private boolean mHasStarted;
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a dismiss posted by an earlier
     * call.
     */
    private final Runnable autoDismiss = this::dismiss;
    private ImageView loadResultImg;
    private TextView loadingTv;
    private String loadingText;
    private final Context mContext;

    public BaseActivityLoadingDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        if (mContext == null) return;
        View inflate = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.base_activity_loading_dialog, null);
        setContentView(inflate);
        progressBar = findViewById(R.id.base_loading_dialog_progress);
        loadingTv = findViewById(R.id.base_loading_dialog_text);
        loadResultImg = findViewById(R.id.base_loading_dialog_result_img);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is the shorter screen side, so the dialog is no wider in landscape than in
        // portrait.
        lp.width = Math.min(DensityUtils.getScreenWidth(mContext), DensityUtils.getScreenHeight(mContext));
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setDimAmount(0f);
    }

    @Override
    public void onStart() {
        super.onStart();
        mHasStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        mHasStarted = false;
    }

    public void setLoadingTextPrefix(String loadingTextPrefix) {
        loadingText = loadingTextPrefix;
    }

    public void setProgress(final int progress) {
        if (mHasStarted) {
            ActivityStack.getInstance().runOnUiThread(()->{
                // With prefix "上传" and progress 40 the text becomes "上传(40%)"; a null or empty
                // prefix gives just "(40%)".
                StringBuilder progressStr = new StringBuilder().append(StringUtil.isNullOrEmpty(loadingText) ? "" : loadingText).append("(").append(progress).append("%").append(")");
                if (loadingTv != null) loadingTv.setText(progressStr);
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public void showLoadFail(String failText) {
        loadResultImg.setVisibility(View.VISIBLE);
        loadResultImg.setImageResource(R.drawable.common_error_white);
        progressBar.setVisibility(View.INVISIBLE);
        // A null or empty failText falls back to the prefix plus "失败", or to "加载失败" when there is
        // no prefix.
        if (StringUtil.isNullOrEmpty(failText) || failText.isEmpty()) {
            loadingTv.setText(StringUtil.isNullOrEmpty(loadingText) ? "加载失败" : loadingText + "失败");
        } else {
            loadingTv.setText(failText);
        }
        show();
        // A dismiss still pending from an earlier show is cancelled, so only the latest one fires.
        ActivityStack.getInstance().removeCallbacks(autoDismiss);
        ActivityStack.getInstance().postDelayed(autoDismiss, AUTO_DISMISS_TIME);
    }

    @SuppressLint("SetTextI18n")
    public void showLoadSuccess(String successText) {
        loadResultImg.setVisibility(View.VISIBLE);
        loadResultImg.setImageResource(R.drawable.common_done_white);
        progressBar.setVisibility(View.INVISIBLE);
        if (StringUtil.isNullOrEmpty(successText) || successText.isEmpty()) {
            loadingTv.setText(StringUtil.isNullOrEmpty(loadingText) ? "加载成功" : loadingText + "成功");
        } else {
            loadingTv.setText(successText);
        }
        show();
        ActivityStack.getInstance().removeCallbacks(autoDismiss);
        ActivityStack.getInstance().postDelayed(autoDismiss, AUTO_DISMISS_TIME);
    }

    @SuppressLint("SetTextI18n")
    public void showLoading() {
        loadResultImg.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadingTv.setText(StringUtil.isNullOrEmpty(loadingText) ? "加载中" : loadingText + "中");
        // Cancels a pending dismiss from a previous success or failure, so the new loading state
        // is not closed 2 s later.
        ActivityStack.getInstance().removeCallbacks(autoDismiss);
        show();
    }
}
