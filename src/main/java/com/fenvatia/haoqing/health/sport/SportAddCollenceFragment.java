/*
 * Shows the user's collected sports as a paged, pull-to-refresh list inside
 * HealthSportAddActivity. After the view is created it binds the views, registers on EventBus and
 * calls init, which builds the model and adapter and loads page 1. Each load asks the model for
 * page and pageSize entries; page 1 replaces the list, later pages append, and page advances after
 * every response. A pull-down refresh or a FavoriteChangedEvent resets page to 1 and reloads, and
 * onDestroyView disposes the latest load and unregisters.
 */
package com.fenvatia.haoqing.health.sport;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.HealthModuleEvents;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportAddCollenceFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddDietListBinding> {
    PullToRefreshRecyclerView   recyclerView;
    ProgressBar                 progressBar;
    TextView                    emptyView;

    /**
     * Passed to SportAddItemAdapter in init, so setType must be called before the view is created
     * to take effect.
     */
    private int			        type;

    private SportAddItemAdapter adapter;
    HealthModel			        model;
    /**
     * Also handed to the adapter in init; setting it after init does not reach the adapter.
     */
    private HealthSportAddActivity.SportItemClickListener callback;

    /**
     * Next page to request, starting at 1; each response increases it, even an empty one.
     */
    private int                 page = 1;
    private int                 pageSize = 30;
    /**
     * Holds only the most recent subscription; starting another load replaces it without disposing
     * the earlier one.
     */
    private Disposable          loadDisposable;

    private void loadData() {
        // The spinner shows only for a first-page load, whether initial, after a refresh or after
        // a favourite change.
        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        model.getCollectSports(page, pageSize).subscribe(new Observer<List<SportBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadDisposable = d;
            }

            @Override
            public void onNext(List<SportBean> sportBeans) {
                if (sportBeans == null || sportBeans.size() == 0) {
                    // The cast assumes the host is HealthSportAddActivity, or it throws
                    // ClassCastException; the toast appears only when that activity reports tab
                    // index 1.
                    if (((HealthSportAddActivity)getLifecycleActivity()).getTabIndex() == 1) {
                        showToast(getResources().getString(R.string.no_moredata));
                    }
                    if (page == 1) {//无数据 显示空页面
                        emptyView.setVisibility(View.VISIBLE);
                        adapter.setItems(new ArrayList<>());
                    } else {
                        // A later empty page keeps the rows already shown and only hides the empty
                        // view.
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                    // Page 1 replaces the whole list, as after a refresh, while page 2 onward
                    // appends to it.
                    if (page == 1) {
                        adapter.setItems(sportBeans);
                    } else {
                        adapter.addItems(sportBeans);
                    }
                }
                // Advances for empty results too, so after an empty page 3 the next load-more asks
                // for page 4.
                page ++;
            }

            @Override
            public void onError(Throwable e) {
                // Errors leave page unchanged, so the next load-more retries the same page; both
                // error and completion hide the spinner and end the refresh gesture.
                if (((HealthSportAddActivity)getLifecycleActivity()).getTabIndex() == 1) {
                    showToast(getResources().getString(R.string.network_connection_failed));
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
            }
        });
    }

    private void init() {
        model = new HealthModel();
        emptyView.setText(R.string.health_sport_collect_nodata);

        adapter = new SportAddItemAdapter(type, getContext());
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setItemClickListener(callback);
        // BOTH enables pull-down refresh, handled by onRefresh, and pull-up load-more, handled by
        // onLoadMore.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                // Reset before loading so the refresh fetches page 1 and replaces the list rather
                // than appending.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }

        });

        // Runs from onViewCreated, so a recreated view always starts again from page 1.
        page = 1;
        loadData();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCallback(HealthSportAddActivity.SportItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * Any favourite change reloads from page 1 so the list matches the new collection.
     */
    @Subscribe
    public void OnCollectChangeEvent(HealthModuleEvents.FavoriteChangedEvent event) {
        page = 1;
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending load from calling back into views released with this view.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // Pairs with the registration in onViewCreated, whose isRegistered check avoids
        // registering twice when the view is recreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be assigned before init, which uses emptyView and recyclerView straight
        // away.
        recyclerView = getBinding().recyclerView;
        progressBar = getBinding().pdLoading;
        emptyView = getBinding().tvNodata;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }
}
