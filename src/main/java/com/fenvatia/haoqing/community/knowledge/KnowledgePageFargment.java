/*
 * Shows the items of one knowledge category as a paged list with pull-to-refresh at both ends.
 * newInstance puts the category bean into the fragment arguments, and onViewCreated binds the
 * views before init reads that bean back and wires up the RecyclerView, adapter and refresh
 * listener. Pull-down refresh and loadCommunityData both reset pageIndex to 1 and call loadPage,
 * while pull-up calls loadPage with the current pageIndex. loadPage replaces the list for page 1,
 * appends rows for later pages, and then advances pageIndex.
 */
package com.fenvatia.haoqing.community.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.CommunityLazyFragment;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration;
import com.fenvatia.haoqing.base.view.databinding.FragmentBbsKnowledgePageBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class KnowledgePageFargment extends CommunityLazyFragment<IBasePresenter, FragmentBbsKnowledgePageBinding> {
    private CommunityApi knowledgeApi;
    private KnowledgeTypeBean typeBean;
    private KnowledgeItemAdapter adapter;
    /**
     * Next page number to request. It starts at 1, and each response that carries data moves it
     * one page on, so a later pull-up asks for the page after the last one loaded.
     */
    private int pageIndex = 1;
    /**
     * Handle of the latest list request, used to cancel it before a new request or when the view
     * is destroyed.
     */
    private Disposable pageDisposable;

    PullToRefreshRecyclerView pullRefreshView;
    CustomListNoDataLayout noDataLayout;

    /**
     * The bean is stored as a Serializable argument under "typeBean", the key init reads back.
     */
    public static KnowledgePageFargment newInstance(KnowledgeTypeBean bean) {
        KnowledgePageFargment fargment = new KnowledgePageFargment();
        Bundle b = new Bundle();
        b.putSerializable("typeBean", bean);
        fargment.setArguments(b);
        return fargment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views have to be assigned before init runs, because init uses pullRefreshView
        // straight away.
        pullRefreshView = getBinding().recycleview;
        noDataLayout = getBinding().nodataLayout;
        init();
    }


    private void init() {
        Bundle b = getArguments();
        if (b != null) {
            typeBean = (KnowledgeTypeBean) b.getSerializable("typeBean");
        }
        knowledgeApi = new CommunityApi();
        pullRefreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        pullRefreshView.getRecyclerView().addItemDecoration(new ListDividerItemDecoration(pullRefreshView.getContext(), 16f, 16f));
        adapter = new KnowledgeItemAdapter(getContext());
        pullRefreshView.getRecyclerView().setAdapter(adapter);
        // Without a category the list gets its layout and adapter but no refresh mode or listener,
        // so pulling does not start any request.
        if (typeBean == null) {
            return;
        }
        pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down restarts from page 1, so its response replaces the list rather than
                // appending to it.
                refreshView.setRefreshing(true);
                pageIndex = 1;
                loadPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadPage();
            }
        });
    }

    private void loadPage() {
        // Cancelling the previous subscription drops any response still pending, so a slow earlier
        // page cannot land after a refresh has begun.
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        knowledgeApi.getKnowledgeList(typeBean.getId(), pageIndex).subscribe(new Observer<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                pageDisposable = d;
            }

            @Override
            public void onNext(HttpResponse<JSONObject> httpResponse) {
                if (httpResponse != null && httpResponse.getData() != null) {
                    JSONObject jsonObject = httpResponse.getData();
                    if (jsonObject.containsKey("rows")) {
                        List<KnowledgeBean> list = JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), KnowledgeBean.class);
                        // Worked example: a first response with 10 rows fills the adapter, hides
                        // the empty view and sets pageIndex to 2. A pull-up then appends the rows
                        // of page 2 and moves pageIndex to 3.
                        if (pageIndex == 1) {
                            // The empty-state view is only updated on page 1; an empty later page
                            // leaves the list and the empty view as they are.
                            if(list == null || list.size() == 0){
                                noDataLayout.setVisibility(View.VISIBLE);
                            }else{
                                noDataLayout.setVisibility(View.GONE);
                            }
                            adapter.setNewData(list);
                        }else{
                            adapter.addData(list);
                        }
                    }
                    // Reached for any response with data, with or without a "rows" key. The
                    // refresh indicator is stopped for every response.
                    pageIndex ++ ;
                }
                pullRefreshView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // An error leaves pageIndex unchanged, so the next pull-up asks for the same page
                // again.
                pullRefreshView.onRefreshComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a late response from touching the views of a destroyed layout.
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isShow) {
        super.setUserVisibleHint(isShow);
    }

    @Override
    public void loadCommunityData() {
        // Always reloads from the first page, so the result replaces whatever the adapter held.
        pageIndex = 1;
        loadPage();
    }
}
