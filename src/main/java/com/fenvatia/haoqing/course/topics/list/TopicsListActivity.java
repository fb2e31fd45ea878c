/*
 * Shows the list of special topics in a vertical RecyclerView under a title bar with a back icon.
 * onCreate takes the title layout and the list from the view binding. init then styles the title
 * and status bar, attaches a TopicsListAdapter and asks the presenter for data. The presenter
 * answers through refreshTopicsList, which appends the items to the adapter.
 */
package com.fenvatia.haoqing.course.topics.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.adapter.TopicsListAdapter;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.course.databinding.ActivityTopicsListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import java.util.List;

import app.util7.StatusBarUtils;

/**
 * packageName：com.fenvatia.haoqing.course.topics.list
 * className：TopicsListActivity
 */
@Route(path = "/coursemodule/activity/topicslist")
public class TopicsListActivity extends BaseMVPViewBindingActivity<TopicsListPresenter, ActivityTopicsListBinding>
        implements TopicsListContract.View2 {

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, TopicsListActivity.class);
        context.startActivity(intent);
    }

    public MainTitleLayout titleLayout;
    public RecyclerView recyclerView;
    public TopicsListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both views are read from binding after super.onCreate, and init needs both fields to be
        // set.
        titleLayout = binding.includeLayout.idTitleLayout;
        recyclerView = binding.topicsListRv;

        init();
    }

    private void init() {
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setRightTextVisibility(View.VISIBLE)
                .setTitleText(getString(com.fenvatia.haoqing.course.R.string.course_special_topics_list))
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // Only the left icon closes the screen, but every click on any view is still
                    // passed to the analytics click tracker.
                    if (v.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        // Makes the status bar transparent and switches it to light mode, so its icons are dark
        // over the light title area.
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TopicsListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so refreshTopicsList has somewhere to
        // put the results.
        getTopicsList();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public TopicsListPresenter createPresenter() {
        return new TopicsListPresenter(this);
    }

    public void getTopicsList() {
        // Skips the request when the base class supplies no presenter.
        if (getMPresenter() == null) {
            return;
        }
        getMPresenter().loadTopicsList();
    }

    @Override
    public void refreshTopicsList(@NonNull List<TopicsListItemBean> list) {
        // Results that arrive before the adapter exists are dropped. Otherwise each call passes
        // the whole list to addItems.
        if (adapter == null) {
            return;
        }
        adapter.addItems(list);
    }
}
