/*
 * Shows a vertical list of topics. onCreate runs init, which creates the presenter with this
 * activity as its view, sets up the title bar and status bar, attaches the adapter and then asks
 * the presenter to load topics. The presenter answers through refreshTopicsList, which replaces
 * the adapter's data. createPresenter returns null, and the presenter is kept in this class's own
 * field instead.
 */
package com.fenvatia.scale.ui.activity.topics.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.course.adapter.TopicsListAdapter;
import com.fenvatia.scale.ui.activity.course.bean.TopicsListItemBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import java.util.List;

public class TopicsListActivity extends BaseMVPActivity implements TopicsListContract.TopicsListView {
    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;

    @BindView(R.id.topics_list_rv)
    RecyclerView listRv;


    private TopicsListContract.TopicsListPresenter presenter;
    private TopicsListAdapter adapter;

    public static void gotoActivity(Context context) {
        context.startActivity(new Intent(context, TopicsListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The presenter is created first, because getTopicsList at the end of init does nothing
        // while it is null.
        presenter = new TopicsListPresenterImpl(this);
        mMainTitleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setRightTextVisibility(View.VISIBLE)
                .setTitleText(getString(R.string.course_special_topics_list))
                .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
                .setOnClickListener(v -> {
                    // Only the left back icon finishes the screen; a click on any other part of
                    // the title, including the right text, is just tracked.
                    if (v.getId() == R.id.id_left_iv) {
                        //返回
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setStatusBarDarkMode(this, true);
        // 列表
        listRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is attached before getTopicsList runs, because refreshTopicsList drops
        // results while adapter is null.
        adapter = new TopicsListAdapter(this);
        listRv.setAdapter(adapter);
        getTopicsList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topics_list;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null; this screen keeps its presenter in the field set by init.
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void refreshTopicsList(@NonNull List<TopicsListItemBean> list) {
        // A list delivered before init assigns the adapter is dropped, not queued.
        if (adapter == null) {
            return;
        }
        adapter.setData(list);
    }

    public void getTopicsList() {
        // A call before onCreate has run init returns without loading anything.
        if (presenter == null) {
            return;
        }
        presenter.loadTopicsList();
    }

}
