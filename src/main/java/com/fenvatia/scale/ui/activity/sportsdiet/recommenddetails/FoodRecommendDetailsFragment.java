/*
 * Loads one recipe's details using the cookId extra of the hosting activity and shows them through
 * FoodRecommendDetailsAdapter in a single-column list. The request forces a network fetch and
 * shows a spinner until any reply arrives. On success it tags the bean with the type extra and
 * puts its name into the activity's title text. While scrolling, it passes the top of the first
 * visible row to the listener set through initTitleAlphaListener.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.io.IOException;

/**
 * Describe ：食物推荐详情界面
 */

public class FoodRecommendDetailsFragment extends AbstractBaseFragment {

    private PullToRefreshRecyclerView refreshView;

    private FoodRecommendDetailsAdapter detailAdapter;

    private TitleAlphaListener alphaListener;

    private float titleScrollY;

    private TextView titleView;

    private int foodId;
    private int foodType;

    private RotationLoadingView loadingView;

    /**
     * Whether the adapter shows the add-food action, taken from the isDisplayAddFood argument.
     */
    private boolean displayAddFood = true;


    public static FoodRecommendDetailsFragment newInstance(boolean displayAddFood) {
        FoodRecommendDetailsFragment fragment = new FoodRecommendDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDisplayAddFood", displayAddFood);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from AbstractBaseFragment and is what this method returns.
        rootView = inflater.inflate(R.layout.fragment_food_recommend_detail, container, false);
        refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.prr_food_recommend_all_info);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.foodrecommend_loadingview);
        // Pull-to-refresh is turned off, so the view serves only as a scrolling list.
        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        displayAddFood = getArguments().getBoolean("isDisplayAddFood");

        detailAdapter = new FoodRecommendDetailsAdapter(displayAddFood);
        // A staggered grid with one vertical span lays rows out as a plain vertical list.
        refreshView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        refreshView.getRecyclerView().setAdapter(detailAdapter);
        // The cast requires the host to be FoodRecommendDetailsActivity, and its tvFoodName must
        // already be assigned.
        titleView = ((FoodRecommendDetailsActivity) getActivity()).tvFoodName;

        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events that arrive before the activity registers are dropped.
                if (alphaListener == null) return;
                // The top of the first visible child in pixels; it goes negative as that row moves
                // up, and once the row leaves the screen the next row's top is used.
                int titleTop = refreshView.getRecyclerView().getChildAt(0).getTop();
                titleScrollY = titleTop;
                alphaListener.onTitleAlphaChange(titleScrollY);
            }
        });

        Intent intent = getActivity().getIntent();
        // A missing cookId gives -1 and a missing type gives 0.
        foodId = intent.getIntExtra("cookId", -1);
        foodType = intent.getIntExtra("type", 0);
        getNetData();

        return rootView;
    }

    public void getNetData() {
        // The id goes as the single path parameter, e.g. id 42 as "42".
        String[] urlParams = {"" + foodId};
        AppOkHttpManager.getInstance().send(500, detailCallback, 614, urlParams, CacheType.forcenetwork);
        loadingView.setVisibility(View.VISIBLE);
    }

    private HttpCallback<FoodRecommendDetailsBean> detailCallback = new HttpCallback<FoodRecommendDetailsBean>() {

        @Override
        protected void onResponse(FoodRecommendDetailsBean response, HttpResponse2 httpResponse2) {
            // Success here checks only the response code; any other reply just hides the spinner.
            if (httpResponse2 != null && httpResponse2.getResponseCode() == ResponseCode.Succeed) {
                if (response == null) {
                    Toast toast = Toast.makeText(MainApplication.mContext, "暂未有详细信息", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    // The type from the intent is set on the bean before binding.
                    response.setFoodType(foodType);
                    detailAdapter.setData(response);
                    titleView.setText(response.getFoodName());
                }
            }
            loadingView.setVisibility(View.GONE);
        }

        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            loadingView.setVisibility(View.GONE);
            Toast toast = Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.noNetwork), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    };


    /**
     * Returns the last reported top, 0 before any scroll, so the caller can draw the title for the
     * current position at once.
     */
    public float initTitleAlphaListener(TitleAlphaListener alphaCallBack) {
        alphaListener = alphaCallBack;

        return titleScrollY;
    }

    public interface TitleAlphaListener {
        void onTitleAlphaChange(float alpha);
    }
}
