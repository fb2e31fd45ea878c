/*
 * Footer that shows the load-more state of a list and asks for the next page when tapped.
 * setStatus stores one of five LoadStatus values and switches the progress bar and text to match;
 * HIDE takes the whole view out of the layout. A tap on the inner row calls OnLoadMoreListener
 * only in LOADNORMAL or LOADFAIL, so taps while loading or after the last page do nothing.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

public class BBSLoadingLayout extends FrameLayout {

    public enum LoadStatus {
        LOADNORMAL, LOADING, LOADFAIL, LOADNOMORE, HIDE
    }

    private LinearLayout loadLayout;
    private ProgressBar progressBar;
    private TextView statusText;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Starts as LOADNORMAL, so a tap already requests loading before setStatus is first called.
     * Until then the text and progress bar show whatever the inflated layout sets.
     */
    private LoadStatus status = LoadStatus.LOADNORMAL;

    public BBSLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public BBSLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBSLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bbs_load_more_layout, this);
        progressBar = (ProgressBar) view.findViewById(R.id.loadingPb);
        statusText = (TextView) view.findViewById(R.id.tv_status);
        loadLayout = (LinearLayout) view.findViewById(R.id.ll_load);
        loadLayout.setOnClickListener(v -> {
            if (status == LoadStatus.LOADNORMAL || status == LoadStatus.LOADFAIL) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
            // The click is passed to the tracking helper whether or not a load was requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setStatus(LoadStatus status) {
        this.status = status;
        // Any status other than HIDE makes the footer visible again.
        if (status == LoadStatus.HIDE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        if (status == LoadStatus.LOADING) {
            progressBar.setVisibility(VISIBLE);
            statusText.setText(getResources().getString(R.string.bbs_loading));
        } else if (status == LoadStatus.LOADFAIL) {
            progressBar.setVisibility(GONE);
            statusText.setText(getResources().getString(R.string.bbs_loading_fail));
        } else if (status == LoadStatus.LOADNOMORE) {
            statusText.setText(getResources().getString(R.string.bbs_load_not_more));
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(GONE);
            statusText.setText(getResources().getString(R.string.bbs_load_more));
        }
    }

    /**
     * A null listener is allowed; taps then request nothing.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
