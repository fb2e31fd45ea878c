/*
 * Footer view for a "load more" list that shows a spinner and a status text for the current
 * LoadStatus. A tap on it asks the LoadMoreListener for more data, but only in the normal or
 * failed state, so taps during loading, after the end or while hidden start nothing. The owner
 * drives it by calling setLoadStatus as loading starts, succeeds, fails or runs out.
 */
package com.fenvatia.haoqing.community.view;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.R;

public class BBSLoadingLayout extends FrameLayout {

    public ProgressBar progressBar;
    public TextView statusText;

    public LinearLayout loadLayout;
    public LoadMoreListener loadMoreListener;


    /**
     * The default LOADNORMAL lets a tap trigger loading before setLoadStatus is ever called.
     */
    public LoadStatus status = LoadStatus.LOADNORMAL;

    public BBSLoadingLayout(@NonNull Context context) {
        this(context,null);
    }

    public BBSLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BBSLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the child views exist however the layout is created.
        initViews();
    }


    public final void initViews() {
        // Inflating with this view as root attaches the layout to it, so rootView is this
        // FrameLayout itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.bbs_load_more_layout, this);
        progressBar = rootView.findViewById(R.id.loadingPb);
        statusText = rootView.findViewById(R.id.tv_status);
        loadLayout = rootView.findViewById(R.id.ll_load);
        loadLayout.setOnClickListener(v -> {
            // Only LOADNORMAL and LOADFAIL start a load, which lets a failed load be retried by a
            // tap and prevents duplicate requests while LOADING.
            if (status == LoadStatus.LOADNORMAL || status == LoadStatus.LOADFAIL) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 设置加载的状态
     */
    public void setLoadStatus(LoadStatus status) {
        this.status = status;
        // Only HIDE removes the footer; every other state makes it visible again.
        if (status == LoadStatus.HIDE) {
            setVisibility(GONE);
        }else {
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
     * 设置加载更多监听
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 加载更多的状态
     */
    public enum LoadStatus {
        LOADNORMAL, // 正常的状态
        LOADING, // 加载中的状态
        LOADFAIL, // 加载失败
        LOADNOMORE, // 没有次数更多
        HIDE // 隐藏起来
    }


    /**
     * 加载更多
     */
    public interface LoadMoreListener{
        void onLoadMore();
    }

}
