/*
 * Shows a paged, single-column list of WeightCardItem entries for the id passed in the start
 * intent, and loads more when the list is pulled from its end. getData sends the id, the current
 * page and the page size through AppOkHttpManager. requestCallback appends the returned page to
 * the shared items list, drops repeated ids, hands the whole list to the adapter and advances page
 * through refreshData. initView shows the loading view; it is hidden when a response arrives, or
 * at once when the cache-only path is taken.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detaillikes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import com.fenvatia.scale.logic.bean.weightcard.WeightCardItem;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SignDetailLikesActivity extends FenvatiaBaseActivity {
    private LikesAdapter adapter;
    private RotationLoadingView loadingView;
    private PullToRefreshRecyclerView likesList;
    private final String TAG = "SignDetailLikesActivity";
    /**
     * Holds every entry loaded so far across all pages; the adapter is always given this whole
     * list, not only the last page.
     */
    private ArrayList<WeightCardItem> items = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Only refreshData advances it, so a failed or rejected
     * response leaves it unchanged and the next pull asks for the same page again.
     */
    private int page = 1;
    private HttpCallback<ArrayList<WeightCardItem>> requestCallback = new HttpCallback<ArrayList<WeightCardItem>>() {
        @Override
        protected void onResponse(ArrayList<WeightCardItem> list, HttpResponse2 httpResponse) {
            // Goes on only when a response exists, the transport succeeded, the result code is 0
            // and the list is non-null; otherwise items and page are left as they were.
            if (!(httpResponse == null || httpResponse.getResponseCode() != ResponseCode.Succeed || httpResponse.getResultCode() != 0 || list == null)) {
                List<Integer> idList = new ArrayList<>();
                // The new page is appended first and then the whole list is scanned, so a repeated
                // id keeps its earliest position. For example, held ids 1,2 plus a page with ids
                // 2,3 gives 1,2,2,3, which the scan reduces to 1,2,3.
                SignDetailLikesActivity.this.items.addAll(list);
                // drop entries whose id was already seen
                Iterator it = SignDetailLikesActivity.this.items.iterator();
                while (it.hasNext()) {
                    WeightCardItem item = (WeightCardItem) it.next();
                    if (idList.contains(item.getId())) {
                        it.remove();
                    } else {
                        idList.add(Integer.valueOf(item.getId()));
                    }
                }
                SignDetailLikesActivity.this.refreshData(SignDetailLikesActivity.this.items);
                idList.clear();
            }
            // Runs on failure too, so neither the spinner nor the pull gesture stays stuck.
            SignDetailLikesActivity.this.loadingView.setVisibility(View.GONE);
            SignDetailLikesActivity.this.likesList.onRefreshComplete();
        }
    };
    private CustomTitleView titleView;

    public static final String KEY_ID = "id";
    private static final int PAGE_SIZE = 20;
    /**
     * The "" + id concatenation stores the text "null" when id is null, rather than leaving the
     * extra missing.
     */
    public static void goActivity(Context context, String id) {
        Intent intent = new Intent(context, SignDetailLikesActivity.class);
        intent.putExtra(KEY_ID, "" + id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail_likes);
        initView();
        getData();
    }

    private void getData() {
        String id = getIntent().getStringExtra(KEY_ID);
        // The parameters are the id, the page number and the page size.
        String[] params = {id, String.valueOf(this.page), String.valueOf(PAGE_SIZE)};
        // The request uses the current page field, so each pull-up fetches the page after the last
        // one received.
        int network = NetworkUtil.getNetworkType(this);
        // without a network connection only the cache is used
        if (network == 0 || network == 5) {
            this.loadingView.setVisibility(View.GONE);
            AppOkHttpManager.getInstance().send(53, this.requestCallback, 526, params, CacheType.forcecache);
            return;
        }
        AppOkHttpManager.getInstance().send(53, this.requestCallback, 526, params, CacheType.normal);
    }

    private void initView() {
        this.titleView = (CustomTitleView) findViewById(R.id.likes_title_view);
        this.likesList = (PullToRefreshRecyclerView) findViewById(R.id.likes_scroll);
        this.loadingView = (RotationLoadingView) findViewById(R.id.likes_loadingView);
        this.titleView.setTitleResource(getString(R.string.hotgroup_sign_detail_likes));
        this.likesList.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // One span in vertical orientation, which makes a plain single-column list.
        this.likesList.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        this.adapter = new LikesAdapter(this);
        this.likesList.getRecyclerView().setAdapter(this.adapter);
        // Only a pull from the end fires onPullUpToRefresh, which loads the next page.
        this.likesList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        this.likesList.setOnRefreshListener(new PullToRefreshBase.OnPullRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                SignDetailLikesActivity.this.getData();
            }
        });
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Called only after a successful response, so page moves on once for each page actually
     * received.
     */
    private void refreshData(ArrayList<WeightCardItem> items2) {
        this.adapter.setItems(items2);
        this.page++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key 53 that getData sends its request under.
        AppOkHttpManager.getInstance().clear(53);
    }
}
