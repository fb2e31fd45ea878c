/*
 * A centered dialog that shows update notes and lets the user start an update or close it,
 * reporting both choices through an UpdateClickListener. Views are looked up in onCreate, so
 * againDown and the other view methods need the dialog to have been shown first. Overriding
 * dismiss makes every close path, the close button included, notify the listener after the window
 * is gone.
 */
package com.fenvatia.haoqing.logic.httpmanager.appupdate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.update.UpdateInfo;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

public class MainUpdateDialog extends Dialog implements View.OnClickListener {

    private CardView upadteingLayout;
    private ProgressBar progressbar;
    private TextView updateTv;
    private TextView contentTv;
    private ImageView closeImg;
    private View view;
    private UpdateInfo updateBean;
    private UpdateClickListener onUpdateClikcListener;

    /**
     * Delegates with theme 0, which makes Dialog use the context's default dialog theme, then
     * keeps the update info for initView to read.
     */
    public MainUpdateDialog(@NonNull Context context, UpdateInfo updateBean) {
        this(context, 0);
        this.updateBean = updateBean;
    }

    public MainUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs from onCreate after setContentView; with a null updateBean the content keeps the
     * layout's text. The movement method lets long notes scroll inside the text view.
     */
    private void initView() {

        upadteingLayout = findViewById(R.id.fl_updateing);
        progressbar = findViewById(R.id.progressbar);
        updateTv = findViewById(R.id.tv_update);
        contentTv = findViewById(R.id.tv_content);
        closeImg = findViewById(R.id.img_close);
        updateTv.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (updateBean != null) {

            contentTv.setText(updateBean.getUpdateTips());
        }
    }

    /**
     * Returns the dialog to its idle state: hides the progress card, shows the update and close
     * controls again and relabels the button with the retry string.
     */
    public void againDown() {
        upadteingLayout.setVisibility(View.GONE);
        updateTv.setVisibility(View.VISIBLE);
        closeImg.setVisibility(View.VISIBLE);
        updateTv.setText(getContext().getResources().getString(R.string.update_again));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onUpdateClikcListener != null) {
            onUpdateClikcListener.dismiss();
        }
    }

    /**
     * The null check lets progress arrive before the views exist; such values are dropped.
     */
    public void downLoading(int progress) {
        if (progressbar != null) {
            progressbar.setProgress(progress);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Close goes through the dismiss override so the listener hears it; update only tells the
        // listener and leaves the dialog open.
        int viewId = v.getId();
        if (viewId == R.id.img_close) {
            dismiss();
        } else if (viewId == R.id.tv_update) {
            if (onUpdateClikcListener != null) {
                onUpdateClikcListener.startUpdate();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Outside touches are ignored; the back key still cancels unless a key listener consumes
        // it.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_main_update);
        initView();
    }

    public void setOnUpdateClikcListener(UpdateClickListener onUpdateClikcListener) {
        this.onUpdateClikcListener = onUpdateClikcListener;
    }

    public interface UpdateClickListener {
        void startUpdate();

        void dismiss();
    }
}
