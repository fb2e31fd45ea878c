/*
 * Shows the saved knowledge articles in a pull-to-refresh list, fetched page by page. init sets up
 * the list and its refresh listener and loads page 1; pulling down resets page to 1 and replaces
 * the data, and pulling up requests the next page and appends it. Both pulls share the page
 * counter, which advances after each reply that carries a rows array.
 */
package com.fenvatia.haoqing.ui.activity.setting.collect;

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
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.knowledge.KnowledgeItemAdapter;
import com.fenvatia.haoqing.ui.activity.target.CustomRecyDecoration;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.base.view.databinding.FragmentBbsKnowledgePageBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 知识干货
 */
public class KnowledgeCollectFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentBbsKnowledgePageBinding> {

    private KnowledgeItemAdapter adapter;
    /**
     * Next page to request, counted from 1. Example: the first load asks for 1 and moves on to 2,
     * a pull-up asks for 2 and appends, and a pull-down resets to 1 so its reply replaces the
     * list.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void loadPage() {
        CommunityApi api = new CommunityApi();
        api.getCollectKnowledgeList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> o) {
                        super.onNext(o);
                        if (o != null && o.getData() != null) {
                            JSONObject data = o.getData();
                            // A reply without a rows key leaves page unchanged, so the next load
                            // asks for the same page again.
                            if (data.containsKey("rows")) {
                                List<KnowledgeBean> knowledgeBeans = JSON.parseArray(data.getJSONArray("rows").toJSONString(), KnowledgeBean.class);
                                // An empty page after the first keeps the current list on screen;
                                // only an empty first page swaps in the no-data view.
                                if (knowledgeBeans != null && knowledgeBeans.size() != 0) {
                                    getBinding().nodataLayout.setVisibility(View.GONE);
                                    getBinding().recycleview.setVisibility(View.VISIBLE);
                                    if (page == 1) {
                                        adapter.setData(knowledgeBeans);
                                    } else {
                                        adapter.addData(knowledgeBeans);
                                    }
                                } else {
                                    if (page == 1) {
                                        getBinding().nodataLayout.setVisibility(View.VISIBLE);
                                        getBinding().recycleview.setVisibility(View.GONE);
                                    }
                                }
                                // Advances even when rows was empty, so repeated pull-ups past the
                                // end keep asking for higher page numbers.
                                page++;
                            }
                            // The refresh indicator is ended here and again in onComplete or
                            // onError, so it stops however the stream ends.
                            getBinding().recycleview.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getBinding().recycleview.onRefreshComplete();
                        // pdLoading is hidden only when the stream finishes or fails, not in
                        // onNext.
                        getBinding().pdLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getBinding().recycleview.onRefreshComplete();
                        getBinding().pdLoading.setVisibility(View.GONE);
                    }
                });


    }

    private void init(){

        getBinding().nodataLayout.setImgDraw(getResources().getDrawable(R.drawable.common_null_collect));

        getBinding().recycleview.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recycleview.getRecyclerView().addItemDecoration(new CustomRecyDecoration(0,0,getResources().getColor(R.color.color_ECEDEF)));
        adapter = new KnowledgeItemAdapter(getContext());
        getBinding().recycleview.getRecyclerView().setAdapter(adapter);

        getBinding().recycleview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView>refreshView){
                // page is reset before loadPage reads it, so the reply takes the page == 1 path
                // and replaces the adapter data.
                refreshView.setRefreshing(true);
                page = 1;
                loadPage();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Uses the current page, which the previous reply has already advanced.
                loadPage();
            }
        });

        // The first load runs only after the adapter is created and attached, because the reply
        // writes into it.
        loadPage();

    }

}
