/*
 * Shows recommended food items of one type in a two-column vertical staggered grid and pages them
 * in through a presenter. onCreateView creates the presenter with this view and type, inflates and
 * wires the layout once, and shows the spinner; a load requested before the presenter existed is
 * replayed then. Pulling up from the end asks the presenter for more, and results come back
 * through onLoadListData, which appends them, hides the spinner and turns pulling off when canPull
 * is false. clearData resets presenter, pull mode and adapter so a fresh load can start.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.logic.bean.sport.FoodRecommendBean;
import com.fenvatia.scale.ui.activity.sportsdiet.mvp.contract.FoodRecommendContract.FoodRecommendView;
import com.fenvatia.scale.ui.activity.sportsdiet.mvp.presenter.FoodRecommendPresenter;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.List;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class FoodRecommendFragment extends BaseMVPFragment implements FoodRecommendView, PullToRefreshBase.OnRefreshListener {

    private PullToRefreshRecyclerView pullToRefreshView;
    private FoodRecommendAdapter adapter;

    @Inject
    public FoodRecommendPresenter presenter;

    /**
     * Selects the recommendation category; it goes to both the presenter and the adapter, so it
     * must be set before onCreateView runs.
     */
    public int type;
    private RotationLoadingView loadingView;
    // set when a load was requested before the presenter was injected
    private boolean pendingLoad;

    @SuppressLint("ValidFragment")
    public FoodRecommendFragment(int type) {
        this.type = type;
    }

    /**
     * Leaves type at its default of 0.
     */
    public FoodRecommendFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The presenter is built only on the first call, so later view creations reuse it and its
        // paging state.
        if (presenter == null) {
            injectDependencies();
        }
        // The root view is kept across calls; views and the adapter are bound only when it is
        // first inflated, and later calls return the existing tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.food_recommend_fragment, container, false);
            bindViews();
            loadingViewState(true);
            // Replays a loadDataIfNeed call made before the presenter existed; the timezone given
            // then was not stored, so null is passed.
            if (pendingLoad) {
                loadDataIfNeed(null);
            }
        }

        return rootView;
    }

    protected void injectDependencies() {
        // type must already be set here because the presenter is built with it.
        presenter = new FoodRecommendPresenter(this, type);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void bindViews() {
        pullToRefreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.foodrecommend_loadingview);
        adapter = new FoodRecommendAdapter(getActivity(), type);
        // Two columns laid out vertically; SpaceItemDecoration adds the gap under the last item.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        pullToRefreshView.getRecyclerView().setLayoutManager(manager);
        pullToRefreshView.getRecyclerView().setAdapter(adapter);
        pullToRefreshView.getRecyclerView().addItemDecoration(new SpaceItemDecoration());
        // Only pulling from the end is enabled, which reaches onPullUpToRefresh and the
        // presenter's loadMore; onPullDownToRefresh does nothing.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshView.setOnRefreshListener(this);
    }


    @Override
    public void onLoadListData(List<FoodRecommendBean> data, boolean canPull) {
        // Results that arrive before bindViews are dropped, including the spinner and
        // refresh-state updates below.
        if (pullToRefreshView == null) {
            return;
        }
        // Appends rather than replaces, so each page adds to the earlier ones; null data still
        // finishes the refresh below.
        if (adapter != null && data != null) {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
        // Once the presenter reports no more pages, pulling is switched off until clearData.
        if (!canPull) {
            pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        loadingViewState(false);
        // Ends the pull animation so the next pull can fire.
        pullToRefreshView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void loadingViewState(boolean show) {
        if(loadingView != null){
            if(show){
                loadingView.setVisibility(View.VISIBLE);
            }else{
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads at once and clears the flag when the presenter exists; otherwise only records that a
     * load is owed, and the timezone is dropped.
     */
    public void loadDataIfNeed(String timezone) {
        if (presenter != null) {
            presenter.loadData(timezone);
            pendingLoad = false;
        } else {
            pendingLoad = true;
        }

    }

    /**
     * Does nothing until both adapter and presenter exist. Re-enables pulling that onLoadListData
     * may have disabled, then empties the list; it does not start a new load.
     */
    public void clearData() {
        if (adapter != null && presenter != null) {
            presenter.clear();
            pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // Only the last item gets a 15dp bottom offset: with 10 items, position 9 gets it and
            // positions 0 to 8 get the default offsets.
            if (parent.getAdapter() != null && itemPosition + 1 == parent.getAdapter().getItemCount()) {
                outRect.set(0, 0, 0, DensityUtil.dip2px(MainApplication.mContext, 15.0F));
            } else {
                super.getItemOffsets(outRect, itemPosition, parent);
            }
        }
    }

}
