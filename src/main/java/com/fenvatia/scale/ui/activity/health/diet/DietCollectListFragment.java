/*
 * Lists the user's collected foods in pages of three inside a pull-to-refresh list, with a no-data
 * text when the first page is empty. init wires a FoodListAdapter and the refresh callbacks, then
 * loads page 1. Pull-down and a CollectChangeEvent reset the shared page counter to 1, and pull-up
 * continues from it. Each request's Disposable is kept in loadDisposables, which onDestroyView
 * clears along with the EventBus registration, so loads still in flight stop calling back once the
 * view is gone. The listener must be set before the view is created, because init passes it to the
 * adapter only once.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DietCollectListFragment extends BaseFragment {

    @BindView(R.id.pd_loading)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    HealthModel healthRepository;
    private FoodListAdapter foodAdapter;

    private int page = 1;

    private int pageSize = 3;

    /**
     * Holds every load subscription added in onSubscribe; clear disposes them but leaves the
     * container usable for the next view.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    @BindView(R.id.tv_nodata)
    TextView mNoDataTv;

    HealthDietAddActivity.FoodActionListener listener;

    /**
     * No thread mode is given, so EventBus runs this on the posting thread, and loadPage then
     * updates views from that thread.
     */
    @Subscribe
    public void OnCollectChangeEvent(HabitEvents.CollectChangeEvent event) {
        page = 1;
        loadPage();
    }


    private void loadPage() {

        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        healthRepository.getCollectFoodList(page, pageSize).subscribe(new Observer<List<FoodBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadDisposables.add(d);
            }

            @Override
            public void onNext(List<FoodBean> foodBeens) {

                if (foodBeens == null || foodBeens.size() == 0) {
                    // The host must be a HealthDietAddActivity or this cast throws; the empty-list
                    // toast shows only on tab index 1.
                    int curTabIndex = ((HealthDietAddActivity) getActivity()).getTabIndex();
                    if (curTabIndex == 1) {
                        showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
                    }
                    // An empty first page shows the no-data text and clears old rows; an empty
                    // later page only hides the text and keeps the rows already listed.
                    if (page == 1) {
                        mNoDataTv.setVisibility(View.VISIBLE);
                        foodAdapter.setData(new ArrayList<>());
                    } else {
                        mNoDataTv.setVisibility(View.GONE);
                    }
                  } else {
                    mNoDataTv.setVisibility(View.GONE);
                    if (page == 1) {
                        foodAdapter.setData(foodBeens);
                    } else {
                        foodAdapter.addData(foodBeens);
                    }
                  }
                // page advances even after an empty result: a first page of 3 items sets it to 2,
                // an empty pull-up then moves it to 3, and the next pull-up asks for page 3.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                int curTabIndex = ((HealthDietAddActivity) getActivity()).getTabIndex();
                if (curTabIndex == 1) {
                    showToast(getResources().getString(R.string.lsq_network_connection_failed));
                }
                progressBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
                refreshRecyclerView.onRefreshComplete();
            }


        });

    }

    private void init() {
        healthRepository = new HealthModel();
        mNoDataTv.setText(R.string.health_diet_collect_nodata);
        foodAdapter = new FoodListAdapter(getActivity());

        refreshRecyclerView.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(foodAdapter);

        foodAdapter.setFoodActionListener(listener);

        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadPage();
            }
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                refreshRecyclerView.setRefreshing(true);
                page = 1;
                loadPage();
            }
        });

        // Starting from page 1 makes the first result replace the adapter contents instead of
        // being appended.
        page = 1;
        loadPage();

    }

    public static DietCollectListFragment newInstance() {
        DietCollectListFragment fragment = new DietCollectListFragment();
        Bundle bundle = new Bundle();


        // No arguments are stored; the empty bundle only gives the fragment a non-null arguments
        // object.
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setOnFoodSelectListener(HealthDietAddActivity.FoodActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);

        bindViews(rootView);

        // This register is unguarded. It is paired with the unregister in onDestroyView, because
        // EventBus throws on a second register.
        EventBus.getDefault().register(this);
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending loads here keeps their callbacks from running against a view that
        // is being destroyed.
        loadDisposables.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
