/*
 * Shows a device connection status made of a text label, a progress bar and a pull hint image, all
 * inflated from one layout. initViews inflates the layout and keeps the three children. Each show
 * method puts the three into one state by setting the label text, its color and the two
 * visibilities. All the methods share the kept views, so whichever was called last decides what is
 * shown. Only showSyncing makes the progress bar visible, and only showPullToConnect shows the
 * pull image.
 */
package com.fenvatia.scale.rope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

public class HomeBleStatusView extends FrameLayout {
    /**
     * Kept for the resource lookups in the show methods.
     */
    private Context context;

    private TextView statusTv;
    private ProgressBar progressBar;
    private ImageView pullImg;

    public HomeBleStatusView(Context context) {
        this(context, null);
    }

    public HomeBleStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBleStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // Inflated with this view as the parent, so the children are attached here and
        // findViewById on this view finds them.
        inflater.inflate(R.layout.view_rope_home_ble_status, this);

        statusTv = findViewById(R.id.tv_status);
        progressBar = findViewById(R.id.progress_bar);
        pullImg = findViewById(R.id.pull_img);
    }

    public void showConnected() {
        progressBar.setVisibility(View.GONE);
        statusTv.setText(context.getResources().getString(R.string.already_connect));
        statusTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
        pullImg.setVisibility(View.INVISIBLE);
    }

    public void showConnecting() {
        // INVISIBLE, unlike the GONE used in showConnected and showPullToConnect, hides the
        // progress bar but keeps its space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        statusTv.setText(context.getResources().getString(R.string.device_connecting));
        statusTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
        pullImg.setVisibility(View.INVISIBLE);
    }

    public void showPullToConnect() {
        progressBar.setVisibility(View.GONE);
        statusTv.setText(context.getResources().getString(R.string.pull_connect));
        statusTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
        pullImg.setVisibility(View.VISIBLE);
    }

    public void showSyncing() {
        progressBar.setVisibility(View.VISIBLE);
        statusTv.setText(context.getResources().getString(R.string.sysc_rope_data));
        pullImg.setVisibility(View.INVISIBLE);
        statusTv.setTextColor(context.getResources().getColor(R.color.week_report_days_blue));
    }

    /**
     * Callers can change the label directly, but the next show call overwrites its text and color.
     */
    public TextView getStatusTv() {
        return statusTv;
    }
}
