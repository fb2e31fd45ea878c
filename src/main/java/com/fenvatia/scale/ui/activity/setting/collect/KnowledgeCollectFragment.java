/*
 * Shows a paged list of KnowledgeBean items in a pull-to-refresh RecyclerView, and switches to an
 * empty-state layout when the first page comes back empty. init sets up the list and the pull
 * listeners and starts the first load. loadData fetches the page numbered by pageIndex, parses its
 * rows, and either replaces or extends the adapter's data. pageIndex is the shared cursor:
 * pull-down resets it to 1, and each response that carries rows moves it forward.
 */
package com.fenvatia.scale.ui.activity.setting.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpSubscriber;
import com.fenvatia.scale.ui.activity.community.ActivitiesModel;
import com.fenvatia.scale.ui.activity.community.CommunityEvents;
import com.fenvatia.scale.ui.activity.community.knowledge.KnowledgeAdapter;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean;
import com.fenvatia.scale.ui.activity.target.LineItemDecoration;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KnowledgeCollectFragment extends BaseFragment {

  @BindView(R.id.recyclerView)
  PullToRefreshRecyclerView recyclerView;

  @BindView(R.id.null_data_layout)
  CustomListNoDataLayout mNoDataLayout;

  @BindView(R.id.loading_view)
  ProgressBar mLoadingView;

  private KnowledgeAdapter adapter;

  /**
   * Page number for the next request, starting at 1; the value 1 also makes loadData replace the
   * list instead of appending to it.
   */
  private int pageIndex = 1;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the g call in onDestroy; both are made on the default EventBus with this
    // fragment.
    EventBus.getDefault().e(this);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The inflated view is cached in mainView, so inflation, binding and the item decoration run
    // once per instance. init below runs on every onCreateView call, so each call builds a new
    // adapter and starts another load.
    if (mainView == null) {
      mainView = inflater.inflate(R.layout.fragment_bbs_knowledge_page, container, false);
      bindButterknife(mainView);
      recyclerView.getRecyclerView().addItemDecoration(new LineItemDecoration(0.0F,0.0F,getResources().getColor(R.color.new_line_color)));
    }
    init();
    return mainView;
  }

  private void init(){
    mNoDataLayout.setImgDraw(getResources().getDrawable(R.drawable.common_null_collect));
    recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new KnowledgeAdapter(getContext());
    recyclerView.getRecyclerView().setAdapter(adapter);
    recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
      // pull up: load the next page
      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-up requests whatever page pageIndex currently holds; the last response that carried
        // rows has already moved it forward.
        loadData();
      }

      // pull down: reload from the first page
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Resetting pageIndex to 1 makes the coming response replace the list rather than extend
        // it.
        refreshView.setRefreshing(true);
        pageIndex = 1;
        loadData();
      }
    });
    loadData();
  }

  private void loadData() {
    // The request runs on the io scheduler and its callbacks run on the main thread, so the view
    // changes below happen on the UI thread.
    new ActivitiesModel().c(pageIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpSubscriber<HttpResponse<JSONObject>>(getContext()) {
              @Override
              public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                if (response != null && response.getData() != null) {
                  JSONObject data = response.getData();
                  // A response without a rows key changes neither the list nor pageIndex, so the
                  // next pull asks for the same page again.
                  if (data.containsKey("rows")) {
                    List<KnowledgeBean> list = JSON.parseArray(data.getJSONArray("rows").toJSONString(), KnowledgeBean.class);
                    // An empty or null page shows the empty-state layout only when it is page 1;
                    // an empty later page leaves the current list on screen.
                    if (list == null || list.size() == 0) {
                      if (pageIndex == 1) {
                        mNoDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                      }
                    } else {
                      mNoDataLayout.setVisibility(View.GONE);
                      recyclerView.setVisibility(View.VISIBLE);
                      // Page 1 goes through setData to replace the adapter's contents; every later
                      // page goes through addData.
                      if (pageIndex == 1) {
                        adapter.setData(list);
                      } else {
                        adapter.addData(list);
                      }
                    }
                    // pageIndex moves forward even when the page was empty. For example, after
                    // page 3 comes back with no rows, the next pull-up asks for page 4.
                    pageIndex++;
                  }
                  // onRefreshComplete is called again in onComplete and onError, so the refresh
                  // indicator is reset even when the response carried no data.
                  recyclerView.onRefreshComplete();
                }
              }

              @Override
              public void onComplete() {
                super.onComplete();
                recyclerView.onRefreshComplete();
                // The loading view is hidden both when the stream completes and when it fails.
                mLoadingView.setVisibility(View.GONE);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                recyclerView.onRefreshComplete();
                mLoadingView.setVisibility(View.GONE);
              }
            });
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the e call made in onCreate, so both happen once per fragment instance.
    EventBus.getDefault().g(this);
  }

  @Subscribe
  public void onCollectStatusChaneg(CommunityEvents.CollectStatusEvent event){

  }
}
