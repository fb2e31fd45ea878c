/*
 * Loads the user's collected sports page by page into a pull-to-refresh list. Each row is
 * described by SportAddItemAdapter from the bmr value. onViewCreated binds the list, loading bar
 * and empty-state text, registers with EventBus and calls init. init builds the adapter with the
 * bmr set beforehand and loads the first page. Pull-down and any IntFlagState event reset `page`
 * to 1 before loading, while pull-up loads the current page. Replies for a page that is no longer
 * current are dropped.
 */
package com.fenvatia.haoqing.health.sport;

import io.reactivex.Observer;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of collected sports shown on tab index 1 of HealthSportAddActivity. Every
 * getActivity() cast assumes that activity is the host. `page` is 1-based, and each
 * request asks for pageSize (30) items.
 */
public class SportAddFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddDietListBinding> {
    public PullToRefreshRecyclerView refreshRecyclerView;
    public SportAddItemAdapter adapter;
    public HealthRepository repository;

    public HealthSportAddActivity.SportActionListener itemClickListener;

    public ProgressBar loadingBar;
    public TextView emptyView;

    public int page = 1;
    public int pageSize = 30;

    /**
     * Read only in init when the adapter is built, so setBmr must run before onViewCreated; later
     * calls don't reach the adapter.
     */
    public int bmr;

    /**
     * Only a first-page load shows the loading bar. Later pages rely on the pull-to-refresh
     * indicator. The bar is hidden in onComplete or onError.
     */
    private void loadData() {
        // Captures the page this request is for, so onNext can tell whether `page` has moved on
        // meanwhile.
        final int requestPage = page;
        if (page == 1) {
            loadingBar.setVisibility(View.VISIBLE);
        }

        repository.getSportCollectList(page, pageSize)
                  .subscribe(new Observer<List<SportBean>>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                      }

                      @Override
                      public void onNext(List<SportBean> list) {
                          // A stale reply is ignored. For example, page 3 is requested, then a
                          // pull-down sets `page` to 1; when page 3 arrives, 3 != 1, so it neither
                          // appends to the fresh list nor advances `page`.
                          if (requestPage != page) {
                              return;
                          }
                          if (list == null || list.size() == 0) {
                              if (((HealthSportAddActivity) getActivity()).getTabIndex() == 1) {
                                  showToast(getResources().getString(R.string.no_moredata));
                              }
                              // An empty first page clears the adapter and shows the empty-state
                              // text. An empty later page keeps the loaded rows and only hides
                              // that text.
                              if (page == 1) {
                                  emptyView.setVisibility(View.VISIBLE);
                                  adapter.setItems(new ArrayList<>());
                              } else {
                                  emptyView.setVisibility(View.GONE);
                              }
                          } else {
                              emptyView.setVisibility(View.GONE);

                              if (page == 1) {
                                  adapter.setItems(list);
                              } else {
                                  adapter.addItems(list);
                              }
                          }
                          // `page` advances after every accepted reply, empty ones included; after
                          // an empty page 3 the next pull-up asks for page 4.
                          page++;
                      }

                      @Override
                      public void onError(Throwable e) {
                          if (((HealthSportAddActivity) getActivity()).getTabIndex() == 1) {
                              showToast(getResources().getString(R.string.network_connection_failed));
                          }
                          loadingBar.setVisibility(View.GONE);
                          refreshRecyclerView.onRefreshComplete();
                      }

                      @Override
                      public void onComplete() {
                          loadingBar.setVisibility(View.GONE);
                          refreshRecyclerView.onRefreshComplete();
                      }
                  });
    }

    private void init() {
        repository = new HealthRepository();
        // The empty-state text is set before the first load can make it visible.
        emptyView.setText(com.fenvatia.scale.R.string.health_sport_collect_nodata);
        adapter = new SportAddItemAdapter(bmr, getContext());

        refreshRecyclerView.getRecyclerView()
                           .setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setItemClickListener(itemClickListener);

        //设置刷新模式为Both
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);

                // Resetting to 1 makes the reply replace the rows, and it also turns any reply
                // still pending for an older page stale.
                page = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }
        });
        loadData();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in onViewCreated.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshRecyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        emptyView = getBinding().tvNodata;

        // The guard avoids EventBus's exception for a second registration when the view is
        // recreated.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        init();
    }

    @Subscribe
    public void OnCollectChangeEvent(HealthDataHolder.IntFlagState intentFlag) {
        page = 1;
        loadData();
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public void setItemClickListener(HealthSportAddActivity.SportActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
