/*
 * Shows a pull-to-refresh list of habit cards fetched page by page from HealthRepository, and adds
 * a habit when its card is tapped. onViewCreated binds the views and calls init, which wires the
 * adapter and refresh listener and loads page 1. A pull-down resets page to 1 and replaces the
 * list, while a pull-up advances page and appends to it. The shared page field is stepped back
 * when a later page comes back empty or fails. Load subscriptions go into a CompositeDisposable
 * that is cleared in onDestroyView.
 */
package com.fenvatia.haoqing.health.habit;

import observer.HttpObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddHabitListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HealthAddHabitFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddHabitListBinding> implements
        HealthAddHabitAdapter.OnHabitClickListener {

    public HealthAddHabitAdapter adapter;

    public PullToRefreshRecyclerView refreshView;

    public HealthRepository habitService;

    /**
     * Last requested page, 1-based, shared by the refresh listener and the response callbacks,
     * which compare their own page against it before rolling it back.
     */
    public int page = 1;
    /**
     * Rows asked for per request.
     */
    public int pageSize = 30;
    public ProgressBar loadingBar;
    /**
     * Holds the load subscriptions so onDestroyView can cancel any still running.
     */
    private final CompositeDisposable habitDisposables = new CompositeDisposable();


    /**
     * Needs refreshView and loadingBar to be set already, which onViewCreated does just before
     * calling it.
     */
    private void init() {
        habitService = new HealthRepository();
        adapter = new HealthAddHabitAdapter(getActivity());
        refreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshView.getRecyclerView().setAdapter(adapter);
        // BOTH turns on pull-down (refresh) and pull-up (load more) together.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter.setListener(this);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshBase) {
                refreshView.setRefreshing(true);
                page = 1;
                loadHabits(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: after page 2 has loaded, a pull-up asks for 3, and if that page is
                // empty onNext steps the field back to 2.
                page++;
                loadHabits(page);
            }
        });
        loadHabits(page);
    }

    /**
     * The parameter shadows the field, so each callback keeps the page it asked for. Only page 1
     * shows the loading bar.
     */
    private void loadHabits(int page) {
        if (page == 1){
            loadingBar.setVisibility(View.VISIBLE);
        }

        habitService.getHabitCardList2(1,page,pageSize).subscribe(new HttpObserver<List<HabitCardBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                habitDisposables.add(d);
            }

            @Override
            public void onNext(List<HabitCardBean> habitCardBeans) {
                // A null or empty page shows a toast and steps a pull-up's page back, so the
                // current list stays as it is and the next pull-up asks for the same page.
                if (habitCardBeans == null|| habitCardBeans.size() == 0){
                    if (page > 1 && page == HealthAddHabitFragment.this.page) {
                        HealthAddHabitFragment.this.page--;
                    }
                    showToast(getResources().getString(R.string.no_moredata));
                    // The loading bar and refresh indicator are not reset on this path but in
                    // onComplete or onError.
                    return;
                }
                if (page==1){ //初始化或者下拉刷新列表
                    adapter.setHabits(habitCardBeans);
                }else{ //上滑加载更多
                    adapter.appendHabits(habitCardBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Example: the field is 3 and page 3 fails, so the field goes back to 2. If a
                // pull-down has reset the field to 1 meanwhile, the late failure for 3 leaves it
                // alone.
                if (page > 1 && page == HealthAddHabitFragment.this.page) {
                    HealthAddHabitFragment.this.page--;
                }
                showToast(getResources().getString(R.string.network_connection_failed));
                loadingBar.setVisibility(View.GONE);
                refreshView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                loadingBar.setVisibility(View.GONE);
                refreshView.onRefreshComplete();
            }
        });
    }

    /**
     * Called through the listener set on the adapter in init, and sends the card's punch type and
     * custom id to the server.
     */
    @Override
    public void onHabitClick(HabitCardBean bean, int position) {
        //添加习惯
        habitService.addHabitCard2(bean.getPunchType(),bean.getCustomId()).subscribe(new SimpleDisposableObserver<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (aBoolean){
                    showToast(getResources().getString(com.fenvatia.haoqing.health.R.string.add_food_success));
                    // The row and the event change only when the server returns true; false leaves
                    // everything unchanged. The row is looked up again, since a refresh may have
                    // replaced the list meanwhile.
                    int index = adapter.habits.indexOf(bean);
                    if (index >= 0) adapter.updateHabit(index,bean);
                    EventBus.getDefault().post(new HealthDataHolder.AddHabitEvent());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        init();
    }

    @Override
    public void onDestroyView() {
        // clear disposes the running loads but, unlike dispose, lets the composite take new
        // subscriptions if the view is created again.
        habitDisposables.clear();
        super.onDestroyView();
    }
}
