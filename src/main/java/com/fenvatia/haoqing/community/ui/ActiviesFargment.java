/*
 * Shows the community activities page as two lists, sign-up activities and hot activities, both
 * filled from one getActivities response. onViewCreated binds the views and init builds the
 * adapters and the pull-to-refresh listener. loadData runs from the lazy-load hook, from a
 * pull-down and from account changes. Its callback parses each list from the JSON object, shows or
 * hides each section, and shows the empty-state layout only when both lists are empty. Each
 * subscription goes into one CompositeDisposable, which onDestroy clears along with both adapters.
 */
package com.fenvatia.haoqing.community.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.account.export.AccountChangeListener;
import com.fenvatia.haoqing.account.export.AccountMonitorSource;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.adapter.ActiviesItemAdapter;
import com.fenvatia.haoqing.community.bean.ActiviesBean;
import com.fenvatia.haoqing.community.databinding.FragmentBbsActiviesBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ActiviesFargment extends GardaNiaMuscleModel<IBasePresenter, FragmentBbsActiviesBinding> implements AccountChangeListener {

    /**
     * Injected by Hilt; registered in onCreate and unregistered in onDestroy, so account changes
     * reach onAccountChanged and trigger a reload.
     */
    @Inject
    AccountMonitorSource accountMonitor;

    /**
     * Copied from the binding in onViewCreated and null until then, which is why the update
     * methods check them before use.
     */
    RecyclerView signupRecycle;
    PullToRefreshScrollView scrollView;
    ProgressBar loadingView;
    RecyclerView hotRecycle;
    TextView tvSiginTitle,tvHotTitle;
    View siginLine;
    LinearLayout llNoData;

    private ActiviesItemAdapter signupAdapter,hotAdapter;
    private CommunityApi communityApi;
    private boolean firstLoad = true;
    /**
     * Holds each getActivities subscription so onDestroy can cancel pending requests with one
     * clear call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shows the hot section with the given list, or hides its title and list when the list is null
     * or empty. Does nothing if the views are not bound yet; init creates hotAdapter right after
     * binding, so the adapter exists whenever the guard passes.
     */
    private void updateHotList(List<ActiviesBean> hotList) {
        if (hotRecycle == null || tvHotTitle == null){
            return;
        }
        if (hotList != null && hotList.size() > 0){
            hotRecycle.setVisibility(View.VISIBLE);
            tvHotTitle.setVisibility(View.VISIBLE);
            hotAdapter.setData(hotList);
        }else {
            tvHotTitle.setVisibility(View.GONE);
            hotRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as updateHotList for the sign-up section, whose divider line is shown or hidden
     * together with its title and list.
     */
    private void updateSignupList(List<ActiviesBean> signupList) {
        if (siginLine == null || tvSiginTitle == null || signupRecycle == null){
            return;
        }
        if (signupList != null && signupList.size() > 0){
            siginLine.setVisibility(View.VISIBLE);
            tvSiginTitle.setVisibility(View.VISIBLE);
            signupRecycle.setVisibility(View.VISIBLE);
            signupAdapter.setData(signupList);
        }else {
            siginLine.setVisibility(View.GONE);
            tvSiginTitle.setVisibility(View.GONE);
            signupRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * isPullLoad is true for a pull-down, where the pull header already shows progress, so the
     * centre spinner is shown only for other loads. onComplete or onError hides it again.
     */
    private void loadData(boolean isPullLoad) {
        if (!isPullLoad){
            loadingView.setVisibility(View.VISIBLE);
        }
        communityApi.getActivities()
                .subscribe(new Observer<HttpResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Lets onDestroy cancel the request if the fragment goes away before it
                        // finishes.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        if (response != null) {
                            if (response.getData() != null){
                                JSONObject json = response.getData();

                                // Start as empty lists so an absent key counts as empty in the
                                // no-data check below.
                                List<ActiviesBean> signupList =new ArrayList<>();
                                List<ActiviesBean> hotList =new ArrayList<>();
                                if (json.containsKey("signUpList")){
                                    JSONArray jsonArray = json.getJSONArray("signUpList");
                                    // Re-serialises the array and parses it into beans; when the
                                    // key is absent the section is hidden instead.
                                    signupList = JSON.parseArray(jsonArray.toJSONString(), ActiviesBean.class);
                                    updateSignupList(signupList);
                                }else {
                                    updateSignupList(null);
                                }

                                if (json.containsKey("hotList")){
                                    JSONArray jsonArray2 = json.getJSONArray("hotList");
                                    hotList = JSON.parseArray(jsonArray2.toJSONString(), ActiviesBean.class);
                                    updateHotList(hotList);
                                }else {
                                    updateHotList(null);
                                }

                                if (llNoData == null || scrollView == null){
                                    return;
                                }
                                // Example: two sign-up items and no hotList key give a visible
                                // sign-up section, a hidden hot section and a hidden empty layout;
                                // with both lists empty only the empty layout shows.
                                if ((hotList != null && hotList.size() != 0) || (signupList != null && signupList.size() != 0 )){
                                    llNoData.setVisibility(View.GONE);
                                }else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Ends the pull-to-refresh animation once a response has been handled.
                        scrollView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        if (scrollView != null) {
                            scrollView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Needs the view fields set in onViewCreated. Both lists have nested scrolling turned off
     * because they sit inside the pull-to-refresh scroll view, which does the scrolling.
     */
    private void init() {
        communityApi = new CommunityApi();

        signupRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        signupAdapter = new ActiviesItemAdapter(getContext());
        signupRecycle.setAdapter(signupAdapter);
        signupRecycle.setNestedScrollingEnabled(false);

        hotRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        hotAdapter = new ActiviesItemAdapter(getContext());
        hotRecycle.setAdapter(hotAdapter);
        hotRecycle.setNestedScrollingEnabled(false);

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<NestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> view) {
                loadData(true);
            }

            // Only pull-down reloads; pull-up does nothing.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> view) {

            }
        });
    }


    @Override
    public void onAccountChanged(@Nullable UserBase userBase, USER_ACTION_TYPE actionType) {
        if (userBase != null && actionType == USER_ACTION_TYPE.RESET_PRECISION) {
            return;
        }
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountMonitor.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        signupRecycle = getBinding().signupRecycle;
        scrollView = getBinding().scrollView;
        loadingView = getBinding().loadingView;
        hotRecycle = getBinding().hotRecycle;
        tvSiginTitle = getBinding().tvSiginTitle;
        siginLine = getBinding().siginLine;
        tvHotTitle = getBinding().tvHotTitle;
        llNoData = getBinding().llNoData;
        init();
    }

    /**
     * Base-class lazy-load hook; performs the first load with the centre spinner.
     */
    @Override
    public void onLazyLoad() {
        loadData(false);
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests and stops account callbacks before emptying both adapters.
        super.onDestroy();
        disposables.clear();
        accountMonitor.unregister(this);
        hotAdapter.clear();
        signupAdapter.clear();
    }

}
