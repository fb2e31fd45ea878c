/*
 * Shows a paged list of either the fans or the followed users of one user, chosen by an int extra.
 * goActivity packs the user id, name and type into the launching Intent, and onCreate reads them
 * back. init then builds the repository, title, adapter and pull-to-refresh, and makes the first
 * request. requestList picks the endpoint by fromType, and its observer fills or extends the
 * adapter, so pageNum is the paging state shared by pull-down, pull-up and the response handler.
 */
package com.fenvatia.haoqing.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.FansAdapter;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.FansBean;
import com.fenvatia.haoqing.community.databinding.BbsMyFansActivityBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import io.reactivex.Observable;

import java.util.List;

public class MyFansOrFollowAvtivity extends BaseMVPViewBindingActivity<BasePresenter2, BbsMyFansActivityBinding> {

    public static final String KEY_FROM_TYPE = "fromtype";
    public static final String KEY_USER_ID = "id";
    public static final String KEY_USER_NAME = "name";

    public static final int TYPE_MY_FANS = 0;
    public static final int TYPE_MY_FOLLOW = 1;
    public FansAdapter adapter;
    public String userId;
    public String userName;
    /**
     * Next page to request; starts at 1, is reset to 1 by pull-down and is advanced only after a
     * non-empty page arrives.
     */
    public int pageNum = 1;
    /**
     * Read from KEY_FROM_TYPE, defaulting to TYPE_MY_FANS; it picks the endpoint and title and is
     * also passed to FansAdapter.
     */
    public int fromType;


    /**
     * type should be TYPE_MY_FANS or TYPE_MY_FOLLOW; userId is later compared with the stored user
     * id to choose the title prefix.
     */
    public static void goActivity(Context context, String userId, String userName, int type) {
        Intent intent = new Intent(context, MyFansOrFollowAvtivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_FROM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used; requests go straight through the CommunityRepository created in
        // init.
        return null;
    }

    public CommunityRepository communityApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        StatusBarUtils.setFullScreenTransparent(this, true);

        fromType = getIntent().getIntExtra(KEY_FROM_TYPE, TYPE_MY_FANS);
        userId = getIntent().getStringExtra(KEY_USER_ID);
        userName = getIntent().getStringExtra(KEY_USER_NAME);

        init();
    }

    private void init() {
        communityApi = new CommunityRepository();
        initTitle();
        binding.bbsFansRecyclerview.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(this, fromType);
        binding.bbsFansRecyclerview.getRecyclerView().setAdapter(adapter);
        binding.bbsFansRecyclerview.setMode(PullToRefreshBase.Mode.BOTH);

        binding.bbsFansRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshView.setRefreshing(true);
                // Resetting pageNum makes the response replace the adapter contents instead of
                // appending to them.
                pageNum = 1;
                requestList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Requests whatever pageNum holds; after an empty or failed page it is unchanged,
                // so the same page is asked for again.
                requestList();
            }
        });

        binding.hotgroupFansLoadingview.setVisibility(View.VISIBLE);
        requestList();
    }

    private void requestList() {
        Observable<HttpResponse<JSONObject>> observable;
        if (fromType == TYPE_MY_FANS) {
            observable = communityApi.loadFansList(userId, pageNum);
        } else {
            observable = communityApi.loadFollowList(userId, pageNum);
        }
        observable.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(MyFansOrFollowAvtivity.this) {
            @Override
            public void onNext(HttpResponse<JSONObject> httpResulttHttpResponse) {
                super.onNext(httpResulttHttpResponse);
                // The refresh spinner and loading view are cleared before the null checks, so they
                // also go away for empty responses.
                binding.bbsFansRecyclerview.onRefreshComplete();
                binding.hotgroupFansLoadingview.setVisibility(View.GONE);
                if (httpResulttHttpResponse == null || httpResulttHttpResponse.getData() == null) {
                    return;
                }
                JSONObject result = httpResulttHttpResponse.getData();
                // Without a rows key nothing changes, neither the list nor pageNum.
                if (result != null && result.containsKey("rows")) {
                    JSONArray contentArray = result.getJSONArray("rows");
                    if (contentArray != null && contentArray.size() != 0) {
                        showNoData(false);
                        List<FansBean> fansBeans = FDJsonUtil.parseList(contentArray.toJSONString(), FansBean.class);
                        // For example, a first load with 20 rows calls setFans and moves pageNum
                        // to 2; a pull-up then requests page 2, calls addFans and moves it to 3.
                        if (pageNum == 1) {
                            adapter.setFans(fansBeans);
                        } else {
                            adapter.addFans(fansBeans);
                        }
                        pageNum++;
                    } else {
                        // An empty page 1 shows the no-data layout, which also clears the adapter;
                        // an empty later page only toasts and keeps the existing rows.
                        if (pageNum == 1) {
                            showNoData(true);
                        } else {
                            showToast(getString(R.string.hotgroup_no_newest_cards));
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.hotgroupFansLoadingview.setVisibility(View.GONE);
                binding.bbsFansRecyclerview.onRefreshComplete();
            }
        });
    }

    /**
     * true shows the no-data layout and empties the adapter; false only hides the layout.
     */
    public final void showNoData(boolean isQuestionFmt) {
        binding.nodataLayout.setVisibility(isQuestionFmt ? View.VISIBLE : View.GONE);
        if (isQuestionFmt){
            adapter.clearFans();
        }
    }

    /**
     * Sets the empty-state text and the heading; for the signed-in user the heading is the
     * settingI string plus the list title, otherwise userName plus the list title.
     */
    public final void initTitle() {
        if (fromType == TYPE_MY_FOLLOW) {
            binding.nodataLayout.setTitle(getResources().getString(R.string.bbs_no_follow));
            if (isCurrUser()) {
                binding.tvTitle.setText(getResources().getString(com.fenvatia.haoqing.community.R.string.settingI) + getResources().getString(R.string.bbs_follow_list_title));
            } else {
                binding.tvTitle.setText(userName + getResources().getString(R.string.bbs_follow_list_title));
            }
        } else {
            binding.nodataLayout.setTitle(getResources().getString(R.string.bbs_no_fans));
            if (isCurrUser()) {
                binding.tvTitle.setText(getResources().getString(com.fenvatia.haoqing.community.R.string.settingI) + getResources().getString(R.string.bbs_fans_list_title));
            } else {
                binding.tvTitle.setText(userName + getResources().getString(R.string.bbs_fans_list_title));
            }
        }
    }


    /**
     * userId must be non-null here because equals is called on it; the stored id is turned into a
     * string by concatenation before the comparison.
     */
    public boolean isCurrUser() {
        return userId.equals(UserInfoUtil.getInstance().getStoredUId() + "");
    }

}
