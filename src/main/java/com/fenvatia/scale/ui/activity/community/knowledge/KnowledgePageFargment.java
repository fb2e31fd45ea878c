/*
 * Shows one category of knowledge articles in a pull-to-refresh list, paging through results from
 * ActivitiesModel.getKnowledgeList; the category comes from the typeBean argument set by
 * newInstance. Pull-down, pull-up and refreshData share the page field: it is reset to 1 for a
 * fresh load, and each response with data moves it one forward. Only one request is live at a
 * time, because loadData disposes the previous subscription before subscribing again, and
 * onDestroy disposes the last one. Page 1 replaces the adapter items and toggles the no-data
 * layout, while later pages append.
 */
package com.fenvatia.scale.ui.activity.community.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.ui.activity.community.ActivitiesModel;
import com.fenvatia.scale.ui.activity.community.BaseCommunityFragment;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeTypeBean;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.divider.ListDividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class KnowledgePageFargment extends BaseCommunityFragment {

    @BindView(R.id.listview)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.custom_no_data_layout)
    CustomListNoDataLayout mNoDataLayout;
    private ActivitiesModel api;
    private KnowledgeTypeBean typeBean;
    private KnowledgeAdapter adapter;

    /**
     * Next page to request; 1 means the response replaces the list instead of being appended to
     * it.
     */
    private int page = 1;
    /**
     * Subscription of the latest request, saved in onSubscribe.
     */
    private Disposable pageDisposable;

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeBean = (KnowledgeTypeBean) bundle.getSerializable("typeBean");
        }
        api = new ActivitiesModel();
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.getRecyclerView().addItemDecoration(new ListDividerItemDecoration(recyclerView.getContext(), 16.0F, 16.0F));
        adapter = new KnowledgeAdapter(getContext());
        recyclerView.getRecyclerView().setAdapter(adapter);

        // Without a type the adapter stays empty, and neither the refresh listener nor BOTH mode
        // is set.
        if(typeBean == null) return;
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshView.setRefreshing(true);
                // Resets paging so the response replaces the list instead of appending to it.
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Cancels a request still in flight, so a pull-down during a slow pull-up applies only the
        // newer response.
        if (pageDisposable != null) pageDisposable.dispose();
        api.getKnowledgeList(typeBean.getId(),page).subscribe(new Observer<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                pageDisposable = d;
            }

            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                // A null response or null data returns before page advances; the pull
                // indicator is still ended.
                if(null == response || null == response.getData()) {
                    recyclerView.onRefreshComplete();
                    return;
                }
                JSONObject data = response.getData();
                // Without a rows key the list is left as it is, yet page still advances below.
                if(data.containsKey("rows")){
                    List<KnowledgeBean> beans = JSON.parseArray(data.getJSONArray("rows").toJSONString(),KnowledgeBean.class);
                    if(page == 1){
                        if(null == beans || beans.size() == 0){
                            mNoDataLayout.setVisibility(View.VISIBLE);
                        }else{
                            mNoDataLayout.setVisibility(View.GONE);
                        }
                        adapter.setItems(beans);
                    }else{
                        adapter.addItems(beans);
                    }
                }
                // Example: pull-down requests page 1, the reply sets the items and page becomes 2;
                // a pull-up then fetches page 2, appends it and moves page to 3.
                page += 1;
                recyclerView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // On error page stays the same, so the next pull-up asks for the same page again.
                recyclerView.onRefreshComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing first keeps a late response from reaching the views of a destroyed fragment.
        if (pageDisposable != null) pageDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void refreshData() {
        page=1;
        loadData();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and initialised only once.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_bbs_knowledge_page, container, false);
            bindButterknife(mainView);
            init();
        }
        return mainView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * The argument key must match the one init reads.
     */
    public static KnowledgePageFargment newInstance(KnowledgeTypeBean typeBean) {
        KnowledgePageFargment pageFargment = new KnowledgePageFargment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeBean", typeBean);
        pageFargment.setArguments(bundle);
        return pageFargment;

    }
}
