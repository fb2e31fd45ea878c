/*
 * Shows a search screen for either foods or exercises, chosen by the "searchType" argument that
 * newInstance stores with a bmr value. onCreate creates the presenter, and onViewCreated binds the
 * views and then runs init and initClickListeners. init builds the result adapter for the chosen
 * type and wires a text watcher that starts a presenter search on every non-empty edit. The
 * view-contract methods then show results, history, hot words, recommended goods and loading
 * state. A picked result or history entry is saved to HealthHistoryCache and passed to the
 * listener the host set with setFoodAddListener or setSportAddListener.
 */
package com.fenvatia.haoqing.health.diet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.SoftInputUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.health.HealthHistoryCache;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.bean.DietListItem;
import com.fenvatia.haoqing.health.databinding.FragmentHealthDietSearchBinding;
import com.fenvatia.haoqing.health.diet.recommend.RecommendGoodsAdapter;
import com.fenvatia.haoqing.health.sport.HealthSportAddActivity;
import com.fenvatia.haoqing.health.sport.SportAddItemAdapter;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.KeyboardUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import toast.ToastUtil;

/**
 * 标准搜索主界面
 */
public class HealthDietSearchFragment
        extends BaseMVPViewBindingFragment<HealthDietSearchPresenter, FragmentHealthDietSearchBinding>
        implements HealthDietSearchContract.HealthDietSearchView, HealthDietHistortAdapter.HealthDietItemClickListener {

    /**
     * Set by the host; while it is null, food picks are neither saved to history nor forwarded.
     */
    private HealthDietAddActivity.OnPackageSelectListener foodAddListener;
    private HealthSportAddActivity.SportItemClickListener sportAddListener;

    public static final int TYPE_FOOD = 0;//饮食搜索
    public static final int TYPE_SPORT = 1;//运动搜索
    /**
     * TYPE_HISTORY and TYPE_HOT are given to the history and hot adapters, not compared with
     * searchType, so TYPE_HISTORY and TYPE_SPORT both being 1 does not clash.
     */
    static final int TYPE_HISTORY = 1;//历史记录
    static final int TYPE_HOT = 2;//热词
    private HealthDietSearchContract.Presenter presenter;
    private DietAddItemAdapter dietAddAdapter;
    private SportAddItemAdapter sportAddAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Starts as TYPE_FOOD and is replaced by the fragment argument in init.
     */
    private int searchType = TYPE_FOOD;

    /**
     * Read from the arguments and used only to build the sport adapter.
     */
    private int bmr;

    /**
     * This and the view fields below stay null until onViewCreated assigns them from the binding.
     */
    RecyclerView historyList;

    RecyclerView hotList;

    RecyclerView searchResultList;

    AppCompatTextView cancelButton;

    EditText searchInput;

    LinearLayout searchLayout;

    ProgressBar progressBar;

    TextView historyTitle;

    TextView hotTitle;

    NestedScrollView historyOrHotScroll;

    ImageView clearHistoryIcon;

    ConstraintLayout recommendGoodsLayout;

    ImageDraweeView recommendGoodsBg;

    RecyclerView recommendGoodsList;

    ImageView clearInputIcon;

    View noResultView;

    private HealthDietHistortAdapter historyAdapter;
    private HealthDietHistortAdapter hotAdapter;
    /**
     * Holds the latest input text; it is attached to picked items and sent with search feedback.
     */
    private String searchWord;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The presenter is created here, before any view exists, so it is ready when init calls
        // presenter.init() after the views are bound.
        presenter = new HealthDietSearchPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        historyList = getBinding().rvSearchHistoryList;
        hotList = getBinding().rvSearchHotList;
        searchResultList = getBinding().rvExerciseDietSearchList;
        cancelButton = getBinding().tvExerciseDietSearchCancel;
        searchInput = getBinding().etExerciseDietSearchInput;
        searchLayout = getBinding().llExerciseDietSearch;
        progressBar = getBinding().pbExerciseDietSearch;
        historyTitle = getBinding().tvHistory;
        hotTitle = getBinding().tvHot;
        historyOrHotScroll = getBinding().nsHistoryOrHot;
        clearHistoryIcon = getBinding().ivClearHistory;
        recommendGoodsLayout = getBinding().clRecommendGoods;
        recommendGoodsBg = getBinding().ivRecommendGoodsBg;
        recommendGoodsList = getBinding().rvRecommendGoods;
        clearInputIcon = getBinding().ivClearInput;
        noResultView = getBinding().clFoodSearchNoResult;
        // init needs the view fields, so it must run after the assignments above.
        init();
        initClickListeners();
    }

    private void initClickListeners()
    {
        // The five views share one handler with a 1000 ms throttle window. The root view has no
        // branch in onClickView, so its clicks do nothing.
        ViewClickUtils.setThrottledClickListener(new View[]{getBinding().tvExerciseDietSearchCancel, getBinding().ivClearInput, getBinding().ivClearHistory, getBinding().getRoot(),getBinding().blockLayout}, 1000L, this::onClickView);
    }

    private void initRecommendGoods()
    {
        //背景图
        recommendGoodsBg.loadResource(R.drawable.ic_search_diet_recommend_goods_bg);
        //商品列表
        recommendGoodsList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        recommendGoodsList.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(this::onRecommendGoodsItemClick);
    }

    /**
     * Matches each view by identity against the binding's views and returns null in place of Unit.
     */
    private Unit onClickView(View v)
    {
        if (v == getBinding().tvExerciseDietSearchCancel) {
            onCancelClick(v);
        } else if (v == getBinding().ivClearInput) {
            onClearInputClick(v);
        } else if (v == getBinding().ivClearHistory) {
            onClearHistoryClick(v);
        } else if(v == getBinding().blockLayout){
            // Records feedback for the current searchWord under the diet category, whatever
            // searchType is.
            SensorsTracker.getInstance().trackSearchFeedback(searchWord,"饮食");
            ToastUtil.Companion.showToast(R.string.common_search_feedback_sensor);
        }
        return null;
    }

    /**
     * 推荐商品点击
     */
    private void onRecommendGoodsItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Reads the item from the field adapter, which is the same adapter this listener is
        // registered on.
        GoodsBean item = recommendGoodsAdapter.getItem(position);
        // Opens the goods link in the mall through the Youzan manager, passing 23 unchanged.
        YouzanManagerExtKt.getInstance(YouzanConfig.DEFAULT).openUrl(getLifecycleActivity(),item.getRedirectUrl(), 23);
        SensorsTracker.getInstance().trackGoodsClick("饮食搜索",item.getName());
    }

    /**
     * @param type 搜索类型 type = 0 饮食 ，type = 1 运动
     */
    public static HealthDietSearchFragment newInstance(int type,int bmr)
    {
        Bundle bundle = new Bundle();
        HealthDietSearchFragment searchFragment = new HealthDietSearchFragment();
        // init reads these values back with the same keys, so the keys here and there must match.
        bundle.putInt("searchType", type);
        bundle.putInt("bmr", bmr);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init()
    {
        // Runs before the arguments are read. getArguments() returns non-null only when the
        // fragment was built through newInstance.
        presenter.init();
        searchType = getArguments().getInt("searchType");
        bmr = getArguments().getInt("bmr");
        historyList.setLayoutManager(new FlexboxLayoutManager(getLifecycleActivity()));
        hotList.setLayoutManager(new FlexboxLayoutManager(getLifecycleActivity()));
        searchResultList.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HealthDietHistortAdapter(getContext(), TYPE_HISTORY);
        hotAdapter = new HealthDietHistortAdapter(getContext(), TYPE_HOT);
        if(searchType == TYPE_FOOD){
            // Only onFoodClick below does anything; the other callbacks are left empty on purpose
            // for search results.
            dietAddAdapter = new DietAddItemAdapter(getContext(), 1000);
            dietAddAdapter.setItemClickListener(new HealthDietAddActivity.OnPackageSelectListener() {
                @Override
                public void onFoodAddSelect(FoodAddBean foods, int select) {

                }

                @Override
                public void onPackageSelect(FoodPackageBean packageInfo) {

                }

                @Override
                public void onFoodClick(FoodBean foodItem) {
                    KeyboardUtils.hideSoftInput(getLifecycleActivity());
                    if(searchType == TYPE_FOOD && foodAddListener != null){
                        // The search word is attached only when the input is non-empty, so
                        // clearing the input does not wipe a value already set.
                        if(StringUtils.isNotEmpty(searchWord)){
                            foodItem.setSearchWord(searchWord);
                        }
                        // The pick is saved to history before the host handles it, so it shows up
                        // the next time history loads.
                        HealthHistoryCache.saveFoodHistory(foodItem);
                        foodAddListener.onFoodClick(foodItem);
                    }
                }

                @Override
                public void onFoodAddClick(FoodAddBean foods) {

                }
            });
            searchResultList.setAdapter(dietAddAdapter);
        }else {
            sportAddAdapter = new SportAddItemAdapter(bmr,1000,getContext());
            sportAddAdapter.setItemClickListener(new HealthSportAddActivity.SportItemClickListener() {
                @Override
                public void onSportClick(SportBean sportItem) {
                    KeyboardUtils.hideSoftInput(getLifecycleActivity());
                    if(searchType == TYPE_SPORT && sportAddListener != null){
                        // Unlike the food path, the word is set even when it is null or empty.
                        sportItem.setSearchWord(searchWord);
                        HealthHistoryCache.saveSportHistory(sportItem);
                        sportAddListener.onSportClick(sportItem);
                    }
                }

                @Override
                public void onSportAddSelect(SportAddBean foods, int select) {

                }

                @Override
                public void onSportAddClick(SportAddBean foods, int select) {

                }
            });
            searchResultList.setAdapter(sportAddAdapter);
        }

        historyList.setAdapter(historyAdapter);
        hotList.setAdapter(hotAdapter);
        recommendGoodsList.setAdapter(recommendGoodsAdapter);
        historyAdapter.setItemClickListener(this);
        hotAdapter.setItemClickListener(this);
        // The mode takes the searchType value, TYPE_FOOD or TYPE_SPORT, and is separate from the
        // TYPE_HISTORY or TYPE_HOT given to each constructor.
        historyAdapter.setMode(searchType);
        hotAdapter.setMode(searchType);
        initRecommendGoods();
        if (searchType == TYPE_FOOD) {
            searchInput.setHint(getResources().getString(R.string.search_food));
        } else {
            searchInput.setHint(getResources().getString(R.string.search_sport));
        }
        // Returning false hides the keyboard without consuming the touch, so the list still
        // scrolls.
        searchResultList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                KeyboardUtils.hideSoftInput(getLifecycleActivity());
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Runs on every edit and does not debounce. Typing "rice" starts four searches:
                // "r", "ri", "ric" and "rice".
                searchWord = s.toString();
                if (StringUtils.isNotEmpty(s.toString())) {
                    if (searchType == TYPE_FOOD) {
                        presenter.searchByKeyword(s.toString());
                        SensorsTracker.getInstance().trackSearch("food");
                    } else {
                        presenter.searchSport(s.toString());
                        SensorsTracker.getInstance().trackSearch("motion");
                    }
                    clearInputIcon.setVisibility(View.VISIBLE);
                } else {
                    if (searchType == TYPE_FOOD) {
                        // An empty list makes showFoods show the no-result view; showSports only
                        // hides the result list.
                        showFoods(new ArrayList<FoodBean>());
                    } else {
                        showSports(new ArrayList<SportBean>());
                    }
                    clearInputIcon.setVisibility(View.GONE);
                }
            }
        });
        // The food screen asks the presenter for refresh and loadMore, while the sport screen
        // loads only its history.
        if(searchType == TYPE_FOOD){
            presenter.refresh();
            presenter.loadMore();
        }else {
            presenter.loadHistory();
        }

        // Opens the keyboard on the input as the last step of setup.
        SoftInputUtils.showSoftInput(searchInput);
    }

    /**
     * 商品列表
     */
    @Override
    public void showGoods(List<GoodsBean> data)
    {
        // Results can arrive after the activity has begun to finish; they are dropped then.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (data != null && data.size() > 0) {
            recommendGoodsLayout.setVisibility(View.VISIBLE);
            recommendGoodsAdapter.setList(data);
        } else {
            recommendGoodsLayout.setVisibility(View.GONE);
            // Clears the adapter so stale goods do not come back if the layout is shown again.
            recommendGoodsAdapter.setList(null);
        }
    }

    /**
     * 历史记录
     */
    @Override
    public void showHistory(List<DietListItem> dataList)
    {
        // The historyTitle check covers calls made before onViewCreated has bound the views.
        if (historyTitle == null || getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (dataList != null && dataList.size() > 0) {
            historyTitle.setVisibility(View.VISIBLE);
            clearHistoryIcon.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);
            historyAdapter.setItems(dataList);
        } else {
            historyTitle.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
            clearHistoryIcon.setVisibility(View.GONE);
        }
    }

    void onCancelClick(View view)
    {
        KeyboardUtils.hideSoftInput(getLifecycleActivity());
        // Needs a live activity; calling this after detach would throw.
        getLifecycleActivity().onBackPressed();
    }

    void onClearHistoryClick(View view)
    {
        KeyboardUtils.hideSoftInput(getLifecycleActivity());
        // A second per-id click check applies on top of the 1000 ms throttle on the listener.
        if (!ClickUtils.isValidClick(R.id.iv_clear_history)) {
            return;
        }
        new ConfirmDialog(getContext(), getString(R.string.tips), getString(R.string.delete_search_history_text)).setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                // Only the store for the current search type is cleared. Passing an empty list
                // then hides the history section.
                if (searchType == TYPE_FOOD) {
                    HealthHistoryCache.clearFoodHistory();
                } else {
                    HealthHistoryCache.clearSportHistory();
                }
                showHistory(new ArrayList<DietListItem>());
                // Tracking runs after dismissal, so the dialog closes even if tracking is slow.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    void onClearInputClick(View view)
    {
        // Setting the text to "" runs afterTextChanged, which for foods shows the no-result view.
        // That is why the two lines below hide both views again afterwards.
        if (searchInput.getText().length() > 0) {
            searchInput.setText("");
        }
        // Keeps the keyboard open so the user can type a new word at once.
        SoftInputUtils.showSoftInput(searchInput);
        searchResultList.setVisibility(View.GONE);
        noResultView.setVisibility(View.GONE);
    }

    public void setFoodAddListener(HealthDietAddActivity.OnPackageSelectListener foodAddListener)
    {
        this.foodAddListener = foodAddListener;
    }

    public void setSportAddListener(HealthSportAddActivity.SportItemClickListener sportAddListener)
    {
        this.sportAddListener = sportAddListener;
    }

    @Override
    public void showFoods(List<FoodBean> foodList)
    {
        if (foodList != null&& foodList.size() > 0) {
            searchResultList.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            // With results, the list is shown and the no-result view is hidden.
            dietAddAdapter.setItems(foodList);
        }else {
            searchResultList.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            dietAddAdapter.setItems(new ArrayList<FoodBean>());
        }
    }

    @Override
    public void showMixedHistory(List<DietListItem> dataList)
    {
        // Despite the method name, the data fills the hot-word list and its title.
        if (hotTitle == null || getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }

        if (dataList != null && dataList.size() > 0) {
            hotTitle.setVisibility(View.VISIBLE);
            hotList.setVisibility(View.VISIBLE);
            hotAdapter.setItems(dataList);
        } else {
            hotTitle.setVisibility(View.GONE);
            hotList.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the contract the scroll view that holds the history and hot sections.
     */
    @Override
    public NestedScrollView getScrollView()
    {
        return historyOrHotScroll;
    }

    @Override
    public void showLoading(boolean isLoading)
    {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchItemClick(DietListItem item,int position,int searchWortType)
    {
        KeyboardUtils.hideSoftInput(getLifecycleActivity());
        // The item is checked only on the food path. The food path also needs the food host
        // listener, and the sport path needs the sport listener.
        if (item != null && searchType == TYPE_FOOD && foodAddListener != null) {
            FoodBean foodItem = item.getFoodBean();
            foodItem.setFromType(1001);
            // Adapters built with TYPE_HISTORY (1) mark picks as history words; any other value
            // marks them as hot words. 1001 is passed unchanged as the source type.
            foodItem.setSearchWortType(searchWortType == 1? "历史词":"热词");
            foodItem.setIndex(position);
            // History picks are saved again, so a repeated pick is stored once more.
            HealthHistoryCache.saveFoodHistory(foodItem);
            foodAddListener.onFoodClick(foodItem);
        } else if (searchType == TYPE_SPORT && sportAddListener != null) {
            SportBean sportItem = item.getSportBean();
            sportItem.setFromType(1001);
            sportItem.setSearchWortType(searchWortType == 1? "历史词":"热词");
            sportItem.setIndex(position);
            HealthHistoryCache.saveSportHistory(sportItem);
            sportAddListener.onSportClick(sportItem);
        }
    }

    @Override
    public void showSports(List<SportBean> sportList)
    {
        // Unlike showFoods, this method never touches the no-result view, so sport searches never
        // show it.
        if (sportList != null&& sportList.size() > 0) {
            searchResultList.setVisibility(View.VISIBLE);
            sportAddAdapter.setItems(sportList);
        }else {
            searchResultList.setVisibility(View.GONE);
            sportAddAdapter.setItems(new ArrayList<SportBean>());
        }
    }

}
