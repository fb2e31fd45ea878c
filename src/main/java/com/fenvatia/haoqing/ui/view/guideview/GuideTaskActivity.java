/*
 * Shows the points task list from IntegralModel in a RecyclerView, and reloads it whenever a
 * SeckillEvents.UpdateEvent is posted on the default EventBus. The activity registers with the bus
 * in onCreate. In onDestroy it unregisters and disposes every list request that is still pending.
 * No presenter is created, and the button opens MyIntegralActivity.
 */
package com.fenvatia.haoqing.ui.view.guideview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.integral.IntegralModel;
import com.fenvatia.haoqing.integral.IntegralTaskAdapter;
import com.fenvatia.haoqing.integral.MyIntegralActivity;
import com.fenvatia.haoqing.integral.SeckillEvents;
import com.fenvatia.haoqing.integral.TaskListBean;
import com.fenvatia.haoqing.ui.activity.target.CustomRecyDecoration;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.scale.databinding.ActivityGuideTaskBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path under which other modules can open this screen.
 */
@Route(path = "/appmodule/activity/guidetask")
public class GuideTaskActivity extends BaseMVPViewBindingActivity<IBasePresenter, ActivityGuideTaskBinding> {



    IntegralTaskAdapter adapter;

    /**
     * Collects each list request so that onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    public IBasePresenter createPresenter() {
        // No presenter is used; the data comes straight from IntegralModel in loadTasks.
        return null;
    }

    /**
     * Starts the screen with a plain explicit intent, for callers that do not go through the
     * router.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, GuideTaskActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new IntegralTaskAdapter(this);
        // The list neither takes focus nor runs nested scrolling of its own.
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Decoration with zero spacing on both sides.
        binding.recyclerView.addItemDecoration(new CustomRecyDecoration(DensityUtils.dpToPx(0), DensityUtils.dpToPx(0)));


        binding.tvGoTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyIntegralActivity.to(GuideTaskActivity.this);
            }
        });
        // Initial load. Later loads are triggered from onReportEvent.
        loadTasks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels requests still in flight so that their callbacks no longer reach the adapter
        // after the activity is gone.
        mDisposables.dispose();
    }

    /**
     * Delivered on the main thread, so each reload is started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(SeckillEvents.UpdateEvent event) {
        loadTasks();
    }



    private void loadTasks() {
        // A new model is created on every call, so each event starts a separate request.
        IntegralModel integralModel = new IntegralModel();
        // The subscription is disposed in onDestroy. Errors are dropped and the current list stays
        // as it was.
        integralModel.getTaskList().subscribe(new Observer<HttpResponse<List<TaskListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(HttpResponse<List<TaskListBean>> listHttpResponse) {
                // A null response or null data leaves the list shown as it was.
                if(listHttpResponse!=null&& listHttpResponse.getData()!=null){
                    adapter.setItems(listHttpResponse.getData());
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
}
