/*
 * Shows the user's collected sports as a paged, pull-to-refresh list of 30 items per page. The
 * host sets sportType and the action listener before the view is created. onCreateView then binds
 * views, registers for EventBus and calls init, which builds the adapter and loads page 1. Pulling
 * down reloads from page 1, pulling up loads the next page, and a collection change event also
 * reloads from page 1. Empty and error toasts appear only while the host activity reports tab 1 as
 * selected.
 */
package com.fenvatia.scale.ui.activity.health.sport;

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
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportAddCollenceFragment extends BaseFragment {
  @BindView(R.id.recyclerView)
  PullToRefreshRecyclerView refreshRecyclerView;
  @BindView(R.id.pd_loading)
  ProgressBar progressBar;
  @BindView(R.id.tv_nodata)
  TextView mNoDataTv;

  private SportListAdapter adapter;
  HealthModel healthRepository;
  private int sportType;
  /**
   * Next page to request; at 1 the result replaces the list instead of being appended.
   */
  private int pageIndex = 1;
  private int pageSize = 30;
  /**
   * Passed to the adapter in init, so it must be set before the view is created.
   */
  private HealthSportAddActivity.SportActionListener actionListener;
  /**
   * Subscription of the latest request, disposed when the view is destroyed so a late result does
   * not touch released views.
   */
  private Disposable loadDisposable;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);
    bindView(rootView);
    // Guarded because the view can be recreated while the same fragment instance is still
    // registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    init();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    if (loadDisposable != null) {
      loadDisposable.dispose();
    }
    // Pairs with the registration in onCreateView, so events stop once the views are gone.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  private void loadSports() {
    // The progress spinner is shown only for a first-page load; later pages show no spinner.
    if (pageIndex == 1) {
      progressBar.setVisibility(View.VISIBLE);
    }
    healthRepository.getCollectedSports(pageIndex, pageSize).subscribe(new Observer<List<SportBean>>() {
      @Override
      public void onSubscribe(Disposable d) {
        loadDisposable = d;
      }

      @Override
      public void onNext(List<SportBean> sportBeanList) {
        if (sportBeanList != null && sportBeanList.size() != 0) {
          mNoDataTv.setVisibility(View.GONE);
          if (pageIndex == 1) {
            adapter.setData(sportBeanList);
          } else {
            adapter.addData(sportBeanList);
          }
        } else {
          // The cast requires the host to be HealthSportAddActivity.
          if (((HealthSportAddActivity) getActivity()).getTabIndex() == 1) {
            showToast(getResources().getString(R.string.hotgroup_no_newest_cards));
          }
          // An empty first page shows the no-data text and clears the list; an empty later page
          // keeps the rows already shown.
          if (pageIndex == 1) {
            mNoDataTv.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<>());
          } else {
            mNoDataTv.setVisibility(View.GONE);
          }
        }
        // Advances after every delivered page, empty or not: an empty page 2 still moves pageIndex
        // to 3.
        pageIndex++;
      }

      @Override
      public void onError(Throwable e) {
        // Unlike onNext, an error leaves pageIndex unchanged, so the next load-more requests the
        // same page again.
        if (((HealthSportAddActivity) getActivity()).getTabIndex() == 1) {
          showToast(getResources().getString(R.string.lsq_network_connection_failed));
        }
        progressBar.setVisibility(View.GONE);
        refreshRecyclerView.onRefreshComplete();
      }

      @Override
      public void onComplete() {
        // Completion, like an error, stops the spinner and the refresh indicator.
        progressBar.setVisibility(View.GONE);
        refreshRecyclerView.onRefreshComplete();
      }
    });
  }

  private void init() {
    healthRepository = new HealthModel();
    mNoDataTv.setText(R.string.health_sport_collect_nodata);
    adapter = new SportListAdapter(sportType, getContext());
    refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
    refreshRecyclerView.getRecyclerView().setAdapter(adapter);
    adapter.setActionListener(actionListener);
    // BOTH enables pull-down refresh and pull-up load-more.
    refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

    refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
      @Override
      public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        loadSports();
      }

      @Override
      public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        refreshRecyclerView.setRefreshing(true);
        pageIndex = 1;
        loadSports();
      }
    });
    pageIndex = 1;
    loadSports();
  }


  @Subscribe
  public void OnCollectChangeEvent(HabitEvents.CollectChangeEvent event) {
    // A collection change event reloads the list from the first page.
    pageIndex = 1;
    loadSports();
  }

  /**
   * Passed to the adapter constructor in init, so it only takes effect when set before the view is
   * created.
   */
  public void setSportType(int sportType) {
    this.sportType = sportType;
  }

  public void setActionListener(HealthSportAddActivity.SportActionListener listener) {
    this.actionListener = listener;
  }
}
