/*
 * Lists the user's past feedback records page by page, fetched directly from FeedbackRepository
 * without a presenter. pageIndex is the next page to request: pull-down and the finish event reset
 * it to 1 before fetching, pull-up fetches the current value, and each accepted response advances
 * it by one. Page 1 replaces the adapter data and shows the empty view when no rows come back,
 * while later pages append. Every completed response or error ends the refresh and the loading
 * dialog.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.app.databinding.ActivityFeedbackHistoryBinding;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import app.feedback.FeedbackHistoryAdapter;
import app.feedback.FeedbackRepository;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import events.AppEventTypes;

import app.util7.StatusBarUtils;

public class FeedbackHistoryActivity extends
    BaseMVPViewBindingActivity<BasePresenter2, ActivityFeedbackHistoryBinding> {

  public FeedbackHistoryAdapter adapter;
  /**
   * The next page to fetch, counted from 1.
   */
  public int pageIndex = 1;
  /**
   * Number of rows requested per page.
   */
  public int pageSize = 30;

  public static void to(Context context) {
    Intent intent = new Intent(context, FeedbackHistoryActivity.class);
    context.startActivity(intent);
  }

  /**
   * Has no presenter; data is fetched directly in getDataList.
   */
  @Override public BasePresenter2 createPresenter() {
    return null;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    StatusBarUtils.setStatusBarTransparent(this);
    StatusBarUtils.setLightStatusBarMode(this, true);
    adapter = new FeedbackHistoryAdapter(this);
    binding.recycleview.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    binding.recycleview.getRecyclerView().setAdapter(adapter);
    // BOTH enables pull-down refresh and pull-up loading of the next page.
    binding.recycleview.setMode(PullToRefreshBase.Mode.BOTH);
    binding.recycleview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
      @Override
      public void onPullDownToRefresh(com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase<RecyclerView> refreshView) {
        binding.recycleview.setRefreshing(true);
        pageIndex = 1;
        getDataList();
      }

      @Override
      public void onPullUpToRefresh(com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase<RecyclerView> refreshView) {
        getDataList();
      }
    });
    getDataList();
  }
  /**
   * Reloads from page 1 when a feedback finish event is delivered.
   */
  @Subscribe public void feedBackFinishEvent(AppEventTypes.FeedbackFinishEvent event){
    pageIndex = 1;
    getDataList();
  }

  public void getDataList() {
    showLoadDialog(false);
    // Captures the page at request time so that a late response for an outdated page is ignored,
    // for example page 3 arriving after a pull-down has reset pageIndex to 1.
    final int requestPage = pageIndex;
    new FeedbackRepository().getFeedbackHistoryList2(requestPage, pageSize).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(this) {
      @Override public void onNext(HttpResponse<JSONObject> response) {
        super.onNext(response);

        if (response != null && requestPage == pageIndex) {
          if (response.getData() != null) {
            JSONObject object = response.getData();
            if (object.containsKey("rows")) {
              List<FeedbackInfoBean> feedbacks = JSON.parseArray(object.getJSONArray("rows")
                      .toJSONString(), FeedbackInfoBean.class);
              // An empty page after the first leaves the list unchanged.
              if(feedbacks != null && feedbacks.size()!=0){
                binding.nodataLayout.setVisibility(View.GONE);
                binding.recycleview.setVisibility(View.VISIBLE);
                if(pageIndex == 1 ){
                  adapter.setFeedbacks(feedbacks);
                }else{
                  adapter.addFeedbacks(feedbacks);
                }

              }else{
                if(pageIndex == 1 ){
                  binding.nodataLayout.setVisibility(View.VISIBLE);
                  binding.recycleview.setVisibility(View.GONE);
                }
              }
              // Advances even when the page was empty, so repeated pull-ups keep asking for higher
              // pages.
              pageIndex += 1;
            }
          }
        }
        // Runs for every response, including ignored ones, so the refresh indicator and dialog are
        // cleared.
        binding.recycleview.onRefreshComplete();
        hideLoadDialog();
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        // pageIndex is left unchanged on error, so the next pull-up requests the same page again.
        binding.recycleview.onRefreshComplete();
        hideLoadDialog();
      }
    });
  }
}
