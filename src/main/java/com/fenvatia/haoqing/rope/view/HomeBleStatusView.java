/*
 * Shows the Bluetooth connection state as a status line in the theme blue, a progress bar and a
 * pull image. Each show method switches the whole widget to one state by setting the text and the
 * visibility of both other views, so the last call wins.
 */
package com.fenvatia.haoqing.rope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

/**
 * 显示蓝牙状态
 */
public class HomeBleStatusView extends FrameLayout {
    public TextView statusText;
    public ProgressBar progressBar;
    public ImageView pullImage;
    /**
     * Kept for the string, colour and inflater lookups in the methods below.
     */
    public Context context;


    public HomeBleStatusView(Context context) {
        this(context, null);
    }

    public HomeBleStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both shorter constructors end here, so the layout is inflated exactly once per instance;
     * context is assigned before initView because initView reads it.
     */
    public HomeBleStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_rope_home_ble_status, this);
        statusText = (TextView) findViewById(R.id.tv_status);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        pullImage = (ImageView) findViewById(R.id.pull_img);
    }

    /**
     * Only this state shows the pull image; the progress bar is GONE, so it takes no space.
     */
    public void showPullToConnect() {
        progressBar.setVisibility(GONE);
        statusText.setText(context.getResources().getString(R.string.pull_connect));
        statusText.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        pullImage.setVisibility(VISIBLE);
    }

    /**
     * The progress bar is INVISIBLE rather than GONE here, so it keeps its space though nothing is
     * shown.
     */
    public void showConnecting() {
        progressBar.setVisibility(INVISIBLE);
        statusText.setText(context.getResources().getString(com.fenvatia.haoqing.base.view.R.string.connecting));
        statusText.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        pullImage.setVisibility(INVISIBLE);
    }

    public void showConnected() {
        progressBar.setVisibility(GONE);
        statusText.setText(context.getResources().getString(R.string.already_connect));
        statusText.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        pullImage.setVisibility(INVISIBLE);
    }

    /**
     * Only this state shows the progress bar.
     */
    public void showSyncing() {
        progressBar.setVisibility(VISIBLE);
        statusText.setText(context.getResources().getString(R.string.sysc_rope_data));
        pullImage.setVisibility(INVISIBLE);
        statusText.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
    }


    public TextView getStatusTv() {
        return statusText;
    }
}
