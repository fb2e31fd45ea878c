/*
 * Shows a paged list of knowledge items in a single-column grid, using request type 707 with a
 * page size of 20. Pull-down reloads page 1 and replaces the adapter data, and pull-up asks for
 * the next page and appends it. pageIndex is rolled back after an empty, unsuccessful or failed
 * load more. Every returned item is shown, with no header card taken out.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.io.IOException;
import java.util.ArrayList;

public class KnowledgeListsVerticalActivity extends FenvatiaBaseActivity {

    private PullToRefreshRecyclerView recyclerLayout;
    private VerticalListAdapter adapter;

    private int pageIndex; // 当前页面号
    private String[] requestParams = null; // 请求帖子列表参数参数

    private RotationLoadingView loadingView;

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // 初始化请求帖子列表参数
        requestParams = new String[]{"", "20", "1"};

        // Index 2 carries the page number, index 0 stays empty and index 1 is sent unchanged.
        // Offline, only cached data fills the list and pageIndex is set to 1 for that cached first
        // page, so the first load more asks for page 2.
        if (NetworkUtil.isNetworkAvailable(KnowledgeListsVerticalActivity.this)) {
            requestData(false);
            // Online, a second request with no params is also sent in the normal cache mode; it
            // has no callback, so nothing in this class handles its result.
            AppOkHttpManager.getInstance().send(303, null, 707, CacheType.normal);
        } else {
            pageIndex = 1;
            AppOkHttpManager.getInstance().send(303, refreshCallback, 707, CacheType.forcecache);
        }
    }

    /**
     * 初始化组件
     */
    private void initView() {

        loadingView = (RotationLoadingView) findViewById(R.id.knoledge_vertical_loadingview);
        loadingView.setVisibility(View.VISIBLE);

        recyclerLayout = (PullToRefreshRecyclerView) findViewById(R.id.knowledge_lists_recyclerview);
        // A staggered grid with one vertical span lays the items out as a plain vertical list, and
        // BOTH below turns on both pull directions.
        recyclerLayout.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerLayout.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter is created here, before initData sends any request, so every callback finds
        // one in place.
        adapter = new VerticalListAdapter(KnowledgeListsVerticalActivity.this);
        recyclerLayout.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_lists_vertical);
        initView();
        // Must follow initView, which sets up recyclerLayout, the adapter and loadingView used by
        // the requests and callbacks.
        initData();
        setRefreshListener();
    }

    /**
     * 请求网络数据
     */
    private void requestData(boolean isNext) {

        // Example: after a refresh pageIndex is 1, and a pull-up raises it to 2 and sends "2" as
        // the third param. If page 2 comes back empty, the callback sets it back to 1.
        if (isNext) {
            pageIndex++;
            requestParams[2] = String.valueOf(pageIndex);
            AppOkHttpManager.getInstance().send(303, loadMoreCallback, 707, requestParams, CacheType.forcenetwork);
        } else {
            pageIndex = 1;
            requestParams[2] = String.valueOf(pageIndex);
            AppOkHttpManager.getInstance().send(303, refreshCallback, 707, requestParams, CacheType.forcenetwork);
        }
    }

    private void setRefreshListener() {
        recyclerLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                requestData(true);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {

                // Keeps the pull indicator showing until a callback calls onRefreshComplete.
                recyclerLayout.setRefreshing(true);
                requestData(false);
            }
        });
    }

    /**
     * 下拉刷新获取主题列表成功/失败的回调
     */
    private HttpCallback<ArrayList<KnowledgeBean>> refreshCallback = new HttpCallback<ArrayList<KnowledgeBean>>() {

        @Override
        protected void onResult(ArrayList<KnowledgeBean> knowledgeBeanArr, HttpResponse2 response) {
            // Any response clears the loading view and the pull state first; an empty success
            // leaves the current items on screen.
            hideLoading();
            recyclerLayout.onRefreshComplete();

            if (response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0) {

                if (knowledgeBeanArr != null && knowledgeBeanArr.size() > 0) {
                    adapter.setData(knowledgeBeanArr);
                }

            } else {
                // A non-success response only shows a toast, and the list keeps its items.
                Toast.makeText(KnowledgeListsVerticalActivity.this, getString(R.string.lsq_network_connection_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onFailure(IOException exception) {
            // A network exception only ends the loading and pull state, with no toast and no
            // change to the list.
            super.onFailure(exception);
            hideLoading();
            recyclerLayout.onRefreshComplete();
        }
    };

    /**
     * 上拉加载更多帖子回调
     */
    private HttpCallback<ArrayList<KnowledgeBean>> loadMoreCallback = new HttpCallback<ArrayList<KnowledgeBean>>() {

        @Override
        protected void onResult(ArrayList<KnowledgeBean> knowledgeBeanArr, HttpResponse2 response) {

            hideLoading();
            recyclerLayout.onRefreshComplete();

            if (response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0) {

                if (knowledgeBeanArr != null && knowledgeBeanArr.size() > 0) {
                    adapter.addData(knowledgeBeanArr);
                } else {
                    // Undoes the increment from requestData, so the next pull-up asks for the same
                    // page again.
                    pageIndex--;
                    Toast.makeText(KnowledgeListsVerticalActivity.this, getString(R.string.nomore_topics), Toast.LENGTH_SHORT)
                            .show();
                }

            } else {
                // A failed response rolls the page back too, so a retry asks for the same page.
                pageIndex--;
                Toast.makeText(KnowledgeListsVerticalActivity.this, getString(R.string.lsq_network_connection_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onFailure(IOException exception) {
            super.onFailure(exception);
            hideLoading();
            // An exception rolls the page back as well, keeping pageIndex on the last page that
            // was actually loaded.
            pageIndex--;
            recyclerLayout.onRefreshComplete();
        }
    };
}
