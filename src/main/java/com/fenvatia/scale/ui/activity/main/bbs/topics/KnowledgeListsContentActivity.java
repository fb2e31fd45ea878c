/*
 * Shows one knowledge list in a single-column grid with pull-down refresh and pull-up paging, for
 * the list id taken from the launching intent. Requests go through the shared HTTP manager with
 * the id, a page size of 18 and the page number as their three params. pageIndex holds the last
 * page asked for and is rolled back whenever a load more brings nothing. The last item of each
 * response is read as a header card. Refresh takes the title and list type from it, and load more
 * only strips it before appending.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.io.IOException;
import java.util.ArrayList;

public class KnowledgeListsContentActivity extends FenvatiaBaseActivity {

    private PullToRefreshRecyclerView recyclerLayout;
    private KnowledgeListsAdapter adapter;

    private int pageIndex; // 当前页面号
    /**
     * Set by each successful non-empty refresh from the header card and reused by load more, so
     * appended pages are shown with the type of the last refresh; it stays 0 until then.
     */
    private int knowledgeType;
    private String[] requestParams = null; // 请求帖子列表参数参数

    private CustomTitleView titleView;

    private RotationLoadingView loadingView;

    private static final String TAG = "KnowledgeContentAty";

    /**
     * 下拉刷新获取主题列表成功/失败的回调
     */
    private HttpCallback<ArrayList<CardsDetailBean>> refreshCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {

        // Any response first clears the loading view and the pull state. The list is replaced only
        // on success with error code 0 and a non-empty result, so an empty success leaves the old
        // items on screen.
        @Override
        protected void onResult(ArrayList<CardsDetailBean> entityArr, HttpResponse2 response) {
            hideLoading();
            recyclerLayout.onRefreshComplete();

            if (response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0) {
                if (entityArr != null && entityArr.size() > 0) {

                    // 取出最后一个CardsDetailBean对象
                    CardsDetailBean knowledgeListsCardBean = entityArr.get(entityArr.size() - 1);

                    // The type decides which name becomes the title: the full name for type 1 and
                    // the short name for type 2.
                    String knowledgeListsName = knowledgeListsCardBean.getKnowledgeListsName();
                    String knowledgeListsShortName = knowledgeListsCardBean.getKnowledgeListsShortName();
                    knowledgeType = knowledgeListsCardBean.getKnowledgeListsType();
                    // Example: a 19-item page whose header has type 1 and a non-null name sets the
                    // title and leaves 18 items. With type 3, the header stays in the list and
                    // goes to the adapter with the rest.
                    if ( knowledgeType == 1 && knowledgeListsName != null) {
                        titleView.setTitleResource(knowledgeListsName);
                        entityArr.remove(knowledgeListsCardBean); // 移除knowledgeListCard对象数据
                    } else if (knowledgeType == 2 && knowledgeListsShortName != null) {
                        titleView.setTitleResource(knowledgeListsShortName);
                        entityArr.remove(knowledgeListsCardBean); // 移除knowledgeListCard对象数据;
                    }

                    adapter.setData(entityArr, knowledgeType);
                }

            } else {
                // A non-success response only shows a toast, and the current items stay.
                Toast.makeText(KnowledgeListsContentActivity.this, getString(R.string.lsq_network_connection_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onFailure(IOException exception) {
            // A network exception only ends the loading and pull state; no toast is shown and the
            // list is unchanged.
            super.onFailure(exception);
            hideLoading();
            recyclerLayout.onRefreshComplete();
        }
    };

    /**
     * 上拉加载更多帖子回调
     */
    private HttpCallback<ArrayList<CardsDetailBean>> loadMoreCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {

        // Unlike refresh, this drops the header card whenever it has either name, whatever its
        // type, and never updates knowledgeType or the title.
        @Override
        protected void onResult(ArrayList<CardsDetailBean> entityArr, HttpResponse2 response) {

            hideLoading();
            recyclerLayout.onRefreshComplete();

            if (response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0) {
                int size = entityArr != null ? entityArr.size() : 0;

                if (size > 0) {
                    CardsDetailBean headerBean = entityArr.get((size - 1)); // 取出最后一个 CardsDetailBean 对象
                    if (headerBean.getKnowledgeListsShortName() != null || headerBean.getKnowledgeListsName() != null) {
                        entityArr.remove(headerBean); // 移除knowledgeCard对象数据
                    }
                }

                if (entityArr != null && entityArr.size() > 0) {
                    adapter.addData(entityArr, knowledgeType);
                } else {
                    // Undoes the increment from requestData, so the next pull-up asks for the same
                    // page again. For example, asking for page 3 and getting nothing sets
                    // pageIndex from 3 back to 2, and the next pull asks for 3.
                    pageIndex--;
                    Toast.makeText(KnowledgeListsContentActivity.this, getString(R.string.nomore_topics), Toast.LENGTH_SHORT)
                            .show();
                }

            } else {
                // A failed response rolls the page back in the same way, so the failed page is
                // asked for again on the next pull.
                pageIndex--;
                Toast.makeText(KnowledgeListsContentActivity.this, getString(R.string.lsq_network_connection_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onFailure(IOException exception) {
            super.onFailure(exception);
            hideLoading();
            // An exception also rolls the page back, so a retry asks for the same page.
            pageIndex--;
            recyclerLayout.onRefreshComplete();
        }
    };

    /**
     * NEW_TASK lets callers start this screen from a context that is not an activity.
     */
    public static void goActivity(Context context, int knowledgeId) {
        Intent intent = new Intent(context, KnowledgeListsContentActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No task flag is added here, because the caller is an activity that waits for a result under
     * requestCode.
     */
    public static void goActivityForResult(Activity activity, int knowledgeId, int requestCode) {
        Intent intent = new Intent(activity, KnowledgeListsContentActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        activity.startActivityForResult(intent, requestCode);
    }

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
        requestParams = new String[] {"1", "18", "1"};

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to id 1, so the params become "1", "18", "1".
            int knowledgeId = intent.getIntExtra("knowledgeId", 1);
            requestParams[0] = String.valueOf(knowledgeId);
        }

        // The adapter is attached before any request is sent, so every callback finds one in
        // place.
        adapter = new KnowledgeListsAdapter(this);
        recyclerLayout.getRecyclerView().setAdapter(adapter);

        // Offline, only the cached response fills the list through refreshCallback. pageIndex is
        // then set to 1 for that cached first page, so the first load more asks for page 2.
        if (NetworkUtil.isNetworkAvailable(this)) {
            requestData(false);
            // Online, a second request with no params is also sent in the normal cache mode; it
            // has no callback, so nothing in this class handles its result.
            AppOkHttpManager.getInstance().send(303, null, 708, CacheType.normal);
        } else {
            pageIndex = 1;
            AppOkHttpManager.getInstance().send(303, refreshCallback, 708, CacheType.forcecache);
        }
    }

    private void initView() {
        loadingView = (RotationLoadingView) findViewById(R.id.knowledge_lists_content_topics_loadingview);
        loadingView.setVisibility(View.VISIBLE);

        recyclerLayout = (PullToRefreshRecyclerView) findViewById(R.id.knowledge_lists_content_recyclerview);
        // A staggered grid with one vertical span lays the cards out as a plain vertical list.
        recyclerLayout.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // BOTH turns on both pull-down refresh and pull-up load more.
        recyclerLayout.setMode(PullToRefreshBase.Mode.BOTH);

        titleView = (CustomTitleView) findViewById(R.id.knowledge_lists_content_title_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_lists_content);
        initView();
        // initView must run first, because initData attaches the adapter to recyclerLayout and the
        // callbacks hide loadingView.
        initData();
        setRefreshListener();
    }

    /**
     * 请求网络数据
     */
    private void requestData(boolean isNext) {

        // Load more raises the page number before sending and relies on the callback to undo it
        // when nothing arrives; refresh always resets it to 1. Both requests skip the cache.
        if (isNext) {
            pageIndex++;
            requestParams[2] = String.valueOf(pageIndex);
            AppOkHttpManager.getInstance().send(303, loadMoreCallback, 708, requestParams, CacheType.forcenetwork);
        } else {
            pageIndex = 1;
            requestParams[2] = String.valueOf(pageIndex);
            AppOkHttpManager.getInstance().send(303, refreshCallback, 708, requestParams, CacheType.forcenetwork);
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
}
