/*
 * Shows two lists of activities, sign-up and hot, in RecyclerViews stacked inside a
 * pull-to-refresh scroll view. lazyLoad, a pull-up and any user change call loadActivities, which
 * subscribes to ActivitiesModel.fetchActivities and keeps each subscription in disposables. The
 * response data is parsed from its signUpList and hotList arrays into ActiviesBean lists. Each
 * non-empty list shows its section and fills its adapter, and an empty or absent one hides it. A
 * no-data layout appears when both are empty.
 */
package com.fenvatia.scale.ui.activity.community.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.ui.activity.community.ActivitiesModel;
import com.fenvatia.scale.ui.activity.community.BaseCommunityFragment;
import com.fenvatia.scale.ui.activity.community.adapter.ActivitiesAdapter;
import com.fenvatia.scale.ui.activity.community.bean.ActiviesBean;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.ui.pulltorefresh.PullToRefreshScrollView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/***
 * 活动
 */
public class ActiviesFargment extends BaseCommunityFragment implements AccountLogicManager.UserChangeListener {


    @BindView(R.id.signup_recycle)
    RecyclerView signupRecyclerView;

    @BindView(R.id.scrollView)
    PullToRefreshScrollView pullToRefreshScrollView;


    @BindView(R.id.loading_view)
    ProgressBar mLoagingView;

    @BindView(R.id.hot_recycle)
    RecyclerView hotRecycleView;

    @BindView(R.id.tv_sigin_title)
    TextView mSiginTitleTv;

    @BindView(R.id.sigin_line)
    View mSiginLine;

    @BindView(R.id.tv_hot_title)
    TextView mHotTitleTv;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;




    private ActivitiesAdapter hotAdapter;
    private ActivitiesAdapter signupAdapter;

    private ActivitiesModel activitiesModel;

    private boolean initialLoad = true;
    /**
     * Holds every fetch subscription so onDestroy can dispose them together, after which pending
     * responses are no longer delivered.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration makes onUserChanged reload the lists when the account changes.
        AccountLogicManager.getInstance().registerUserChangeListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflated and bound once, but init still runs on each onCreateView, replacing the model
        // and both adapters.
        if (null == mainView) {
            mainView = inflater.inflate(R.layout.fragment_bbs_activies, container, false);
            bindButterknife(mainView);
        }

        init();

        return mainView;
    }

    private void init() {


        activitiesModel = new ActivitiesModel();

        signupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        signupAdapter = new ActivitiesAdapter(getContext());

        signupRecyclerView.setAdapter(signupAdapter);

        // Both lists sit inside the scroll view, so nested scrolling is turned off and the outer
        // view takes the scroll gestures.
        signupRecyclerView.setNestedScrollingEnabled(false);

        hotRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        hotAdapter = new ActivitiesAdapter(getContext());

        hotRecycleView.setAdapter(hotAdapter);

        hotRecycleView.setNestedScrollingEnabled(false);

        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<NestedScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                //下拉刷新

            }

            // Pull-up reloads the whole response with isPullToLast true, so no spinner is shown.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                /////加载活动列表
                loadActivities(true);
            }
        });

    }

    /**
     * Returns early once the binding has cleared its views. A null or empty list hides the
     * divider, title and list but leaves the adapter's previous data in place.
     */
    private void showSignupList(List<ActiviesBean> signupList) {

        if (mSiginLine == null || mSiginTitleTv== null || signupRecyclerView == null) {
            return;
        }

        if (null != signupList && signupList.size() > 0) {

            mSiginLine.setVisibility(View.VISIBLE);

            mSiginTitleTv.setVisibility(View.VISIBLE);

            signupRecyclerView.setVisibility(View.VISIBLE);

            signupAdapter.setData(signupList);

        } else {
            mSiginLine.setVisibility(View.GONE);
            mSiginTitleTv.setVisibility(View.GONE);
            signupRecyclerView.setVisibility(View.GONE);
        }


    }

    private void showHotList(List<ActiviesBean> hotList) {

        // Same rule as showSignupList for the hot section, which has no divider.
        if (hotRecycleView == null || mHotTitleTv== null ) {
            return;
        }

        if (null != hotList && hotList.size() > 0) {

            hotRecycleView.setVisibility(View.VISIBLE);
            mHotTitleTv.setVisibility(View.VISIBLE);
            hotAdapter.setData(hotList);
        } else {
            mHotTitleTv.setVisibility(View.GONE);
            hotRecycleView.setVisibility(View.GONE);
        }


    }


    @Override
    public void lazyLoad() {

        loadActivities(false);
    }

    private void loadActivities(boolean isPullToLast) {

        // Only a non-pull load shows the spinner. It is hidden in onComplete or onError.
        if (!isPullToLast) {
            mLoagingView.setVisibility(View.VISIBLE);
        }
        activitiesModel.fetchActivities().subscribe(new Observer<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {

                // A null response or null data skips all parsing and view changes but still ends
                // the pull-to-refresh below.
                if (null != jsonObjectHttpResponse && null != jsonObjectHttpResponse.getData()) {

                    JSONObject jsonObject = jsonObjectHttpResponse.getData();
                    List<ActiviesBean> signupList = new ArrayList<>();
                    List<ActiviesBean> hotList = new ArrayList<>();

                    // An absent key hides the section and leaves its list as the empty ArrayList,
                    // which the no-data check below counts as empty.
                    if (jsonObject.containsKey("signUpList")) {

                        signupList = JSON.parseArray(jsonObject.getJSONArray("signUpList").toJSONString(), ActiviesBean.class);
                        showSignupList(signupList);
                    }else {
                        showSignupList(null);
                    }

                    if (jsonObject.containsKey("hotList")) {
                        hotList = JSON.parseArray(jsonObject.getJSONArray("hotList").toJSONString(), ActiviesBean.class);
                        showHotList(hotList);
                    }else {
                        showHotList(null);
                    }

                    if(mNoDataLayout == null || pullToRefreshScrollView == null){
                        return;
                    }

                    // No-data shows only when both lists are empty or null: 0 sign-up and 2 hot
                    // items hide it, while 0 and 0 show it.
                    if( (null == hotList ||  hotList.size() == 0) && (null == signupList || signupList.size() == 0 ) ){
                        mNoDataLayout.setVisibility(View.VISIBLE);
                    }else {
                        mNoDataLayout.setVisibility(View.GONE);
                    }


                }

                pullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner is hidden and the refresh ended; both sections keep what
                // they last showed.
                if (null != mLoagingView) {
                    mLoagingView.setVisibility(View.GONE);
                }
                if (null != pullToRefreshScrollView) {
                    pullToRefreshScrollView.onRefreshComplete();
                }
            }

            @Override
            public void onComplete() {
                // Hides the spinner once the stream finishes without error.
                if (null != mLoagingView) {
                    mLoagingView.setVisibility(View.GONE);
                }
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
        // Disposes pending fetches; both adapters are emptied below.
        disposables.clear();
        AccountLogicManager.getInstance().registerUserChangeListener(this);
        hotAdapter.clear();
        signupAdapter.clear();
    }

    @Override
    public void onUserChanged(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE user_action_type) {

        // Every user change reloads with the spinner, whatever the action type.
        loadActivities(false);
    }

    @Override
    public void onWeightTypeChanged(WeightType weightType) {

    }
}
