/*
 * Shows a list of tasks fetched from TaskApi and opens MyIntegralActivity from the tv_go_task
 * button. The list is loaded once in onCreate and again whenever an EventBus ReportEvent arrives.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, where it also
 * disposes every request subscription gathered in mDisposables. The two view fields are filled by
 * GuideTaskActivity_ViewBinding.
 */
package com.fenvatia.scale.ui.view.guideview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.ui.activity.target.ItemSpacingDecoration;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.integral.MyIntegralActivity;
import com.fenvatia.scale.ui.integral.TaskApi;
import com.fenvatia.scale.ui.integral.TaskAdapter;
import com.fenvatia.scale.ui.integral.TaskListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessages;

public class GuideTaskActivity extends BaseMVPActivity {

    @BindView(R.id.tv_go_task)
    TextView mGoTaskTv;

    @BindView(R.id.recyclerView)
    RecyclerView mRecycleview;

    TaskAdapter adapter;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static void to(Context context) {
        Intent intent = new Intent(context, GuideTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load, so any report posted from here on triggers a reload;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Needs mRecycleview and mGoTaskTv already bound, which relies on super.onCreate having
        // set up the layout and the bindings.
        initRecycleView();
        mGoTaskTv.setOnClickListener(v -> {
            MyIntegralActivity.to(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        loadTaskList();
    }


    private void initRecycleView() {
        adapter = new TaskAdapter(this);

        mRecycleview.setFocusable(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(layoutManager);
        mRecycleview.setNestedScrollingEnabled(false);
        mRecycleview.setAdapter(adapter);
        mRecycleview.addItemDecoration(new ItemSpacingDecoration(DensityUtil2.dpToPx(0f), DensityUtil2.dpToPx(0f)));
    }

    private void loadTaskList() {
        // Each call subscribes anew and adds its Disposable to mDisposables, so repeated reloads
        // accumulate there until onDestroy disposes them together.
        new TaskApi().getTaskList().subscribe(new Observer<HttpResponse<List<TaskListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(HttpResponse<List<TaskListBean>> data) {
                // A null response or a null payload leaves the current list unchanged; onError and
                // onComplete also leave it untouched.
                if (data != null && data.getData() != null) {
                    adapter.setData(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing here cancels any request still running, so no result reaches the adapter after
        // destruction.
        mDisposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(EventMessages.ReportEvent event) {
        // Runs on the main thread and refetches the whole list.
        loadTaskList();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; the activity calls TaskApi directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_task;
    }
}
