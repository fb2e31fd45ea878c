/*
 * Shows the common food list with a wrapping row of category chips as a header above it, and
 * passes a tapped food on to the DietAddListener. init sets up both adapters and loads with
 * category id -1. Every load goes through loadFoodCategories, which bumps loadRequestSeq, fetches
 * the categories and foods for one id, and on success flags the selected category and replaces
 * both lists. Tapping a chip moves the selection flag and reloads for that category, while pulling
 * in either direction reloads the current one. selectedCategoryId and selectedCategoryIndex are
 * shared by the response handler and the chip click handler and must stay in step.
 */
package com.fenvatia.haoqing.health.diet;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodCommonCategoryBean;
import com.fenvatia.haoqing.health.bean.FoodCommonDataBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.lib.application.BaseApplication;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.diet.food.DietAddListener;

public class DietAddListFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddDietListBinding> {

    private DietAddCommonAdapter commonAdapter;
    private DietFoodCategoryAdapter categoryAdapter;

    PullToRefreshRecyclerView recyclerView;
    ProgressBar loadingBar;

    /**
     * -1 means no category is chosen yet; the first response with at least two categories then
     * stores the first category's id unless one matches.
     */
    private int selectedCategoryId = -1;
    private int selectedCategoryIndex = -1;

    /**
     * Incremented for every load, so that only the latest request's response is applied.
     */
    private int loadRequestSeq;

    HealthModel presenter;

    /**
     * Read at tap time, so setting it at any point takes effect for later taps.
     */
    @Nullable
    DietAddListener foodSelectListener;

    public DietAddListFragment() {
    }

    public static DietAddListFragment newInstance() {
        return new DietAddListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        recyclerView = getBinding().recyclerView;
        loadingBar = getBinding().pdLoading;
        init();
    }


    private void init() {
        presenter = new HealthModel();
        commonAdapter = new DietAddCommonAdapter();
        categoryAdapter = new DietFoodCategoryAdapter();
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Checking the position against the adapter's data keeps an out-of-range position
                // from reaching getItem.
                if (foodSelectListener != null && position > -1 && position < commonAdapter.getData().size()) {
                    FoodBean food = commonAdapter.getItem(position);
                    foodSelectListener.onFoodSelected(food);
                }
            }
        });
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> v) { onRefresh(v); }
            @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> v) { onRefresh(v); }
        });
        // Resetting both fields makes the first response fall back to the first category, unless
        // some category has the id -1.
        selectedCategoryId = -1;
        selectedCategoryIndex = -1;
        loadFoodCategories(selectedCategoryId);
    }

    /**
     * @param refreshView the PullToRefreshBase view which has triggered the
     *                    refresh.
     */
    private void onRefresh(PullToRefreshBase refreshView) {
        // Both pull directions only repeat the current category's load; this list has no paging.
        recyclerView.setRefreshing(true);
        loadFoodCategories(selectedCategoryId);
    }

    public void setFoodSelectListener(DietAddListener listener) {
        foodSelectListener = listener;
    }

    /**
     * 加载食物分类列表
     */
    private void loadFoodCategories(int categoryId) {
        // The number is captured before the request; for example, with loads 1 and 2 in flight,
        // the response for load 1 sees 2 and returns without hiding the loading bar, leaving that
        // to load 2.
        final int requestSeq = ++loadRequestSeq;
        presenter.getCommonFoodList(categoryId)
                .subscribe(new SimpleDisposableObserver<HttpResponse<FoodCommonDataBean>>(BaseApplication.mContext) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showOrHideLoading(true);
                    }

                    @Override
                    public void onNext(HttpResponse<FoodCommonDataBean> response) {
                        super.onNext(response);

                        // A newer load has started since this one, so its response is dropped.
                        if (requestSeq != loadRequestSeq) {
                            return;
                        }

                        if (null != response && null != response.getData()) {

                            // Nothing below touches the adapters once checkStateInvalid() reports
                            // true.
                            if (checkStateInvalid()) {
                                return;
                            }

                            List<FoodCommonCategoryBean> categoryList = response.getData().getCategories();
                            List<FoodBean> foodList = response.getData().getFoodList();

                            // The chip header appears only with two or more categories; with one
                            // or none it is removed, but the food list is still replaced.
                            if (null != categoryList && categoryList.size() > 1) {
                                // The header is inflated once and then kept, because it holds
                                // categoryAdapter, whose list is replaced below.
                                if (!commonAdapter.hasHeaderLayout()) {
                                    commonAdapter.addHeaderView(createCategoryHeaderView());
                                }
                                // Finds and flags the category whose id equals selectedCategoryId;
                                // selectedCategoryIndex is not reset before the loop, so it keeps
                                // its earlier value when no id matches.
                                for (int index = 0; index < categoryList.size(); ++index) {
                                    FoodCommonCategoryBean category = categoryList.get(index);
                                    if (selectedCategoryId == category.getId()) {
                                        selectedCategoryIndex = index;
                                        category.setSelect(true);
                                        break;
                                    }
                                }

                                final FoodCommonCategoryBean firstCat = categoryList.get(0);
                                // Falls back to the first category; after init both fields are -1,
                                // so category 0 gets flagged and its id stored unless an id of -1
                                // matched.
                                if (selectedCategoryIndex == -1) {
                                    selectedCategoryIndex = 0;
                                    selectedCategoryId = firstCat.getId();
                                    firstCat.setSelect(true);
                                }

                                categoryAdapter.setList(categoryList);
                            } else {
                                commonAdapter.removeAllHeaderView();
                            }
                            commonAdapter.setList(foodList);
                        }
                        // Also reached when the response or its data is null, so the loading state
                        // ends either way.
                        showOrHideLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showOrHideLoading(false);
                    }
                });
    }

    private View createCategoryHeaderView() {
        View categoryView = getLayoutInflater().inflate(R.layout.item_food_common_category_header, recyclerView.getRecyclerView(), false);
        RecyclerView categoryListView = categoryView.findViewById(R.id.rv_food_common_category);
        // FlexboxLayoutManager wraps the chips onto as many lines as they need.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        categoryListView.setLayoutManager(flexboxLayoutManager);
        categoryListView.setAdapter(categoryAdapter);
        // The chip click listener is attached together with the header, and so only once.
        categoryAdapter.setOnItemClickListener(this::onCategorySelected);
        return categoryView;
    }

    private void onCategorySelected(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the chip that is already selected does nothing and starts no reload.
        if (selectedCategoryIndex == position) {
            return;
        }
        // The old flag is cleared only when the stored index lies inside the current data; for
        // example, index 4 with 3 categories is skipped.
        if (selectedCategoryIndex >= 0 && selectedCategoryIndex <= categoryAdapter.getData().size() - 1) {
            FoodCommonCategoryBean oldCat = categoryAdapter.getItem(selectedCategoryIndex);
            oldCat.setSelect(false);
            categoryAdapter.notifyItemChanged(selectedCategoryIndex, false);
        }
        FoodCommonCategoryBean cat = categoryAdapter.getItem(position);
        cat.setSelect(true);
        categoryAdapter.notifyItemChanged(position, true);
        selectedCategoryIndex = position;
        // Id and index are updated before the reload so that its response flags the same chip.
        selectedCategoryId = cat.getId();
        loadFoodCategories(cat.getId());
    }

    private void showOrHideLoading(boolean show) {

        if (checkStateInvalid()) {
            return;
        }

        if (null != loadingBar) {
            loadingBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Hiding also ends the pull-to-refresh animation; showing leaves it running.
        if (!show) {
            if (null != recyclerView) {
                recyclerView.onRefreshComplete();
            }
        }
    }
}
