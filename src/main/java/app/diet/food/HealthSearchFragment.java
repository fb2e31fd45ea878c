/*
 * Runs a search screen for either foods or sports, chosen by the searchType argument. Each edit in
 * searchInput stores the text in searchWord and reposts two runnables on the shared ActivityStack
 * handler, so searchRunnable fires 500 ms and trackRunnable 1500 ms after the last non-empty edit.
 * HealthSearchPresenter does the loading and reports back through the show callbacks. showFoodList
 * fills the hot-word list, showSearchResults the history list, showFoods and showSports the
 * results, and showGoods the recommended goods. Taps on results or on history and hot words are
 * saved in HealthPreferences and passed to foodListener or sportListener; they are dropped when
 * the matching listener is unset.
 */
package app.diet.food;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthDietSearchBinding;
import com.fenvatia.haoqing.health.diet.DietAddItemAdapter;
import com.fenvatia.haoqing.health.sport.HealthSportAddActivity;
import com.fenvatia.haoqing.health.sport.SportAddItemAdapter;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.date.KeyboardUtil;
import app.date.StringUtil;
import app.report.MallUserService;
import app.report.ReportServiceKt;
import app.ui.ViewClickKt;
import app.util7.TouchAreaHelper;
import analytics2.SensorsTracker;
import app.goods.ui.RecommendGoodsAdapter;
import app.diet.FoodSportBeans;
import toast.AppToast;
import com.fenvatia.haoqing.ui.ActivityStack;

public class HealthSearchFragment extends BaseMVPViewBindingFragment<HealthSearchPresenter, FragmentHealthDietSearchBinding> implements FoodSearchContract.FoodSearchView, FoodSearchAdapter.OnItemClickListener {

    /**
     * 搜索类型 food.
     */
    public static final int TYPE_FOOD = 0;

    /**
     * 历史词
     */
    public static final int WORD_TYPE_HISTORY = 1;
    /**
     * 热词
     */
    public static final int WORD_TYPE_HOT = 2;
    /**
     * 搜索类型 sport.
     */
    public static final int TYPE_SPORT = 1;
    /**
     * Selects the adapter, hint, history store and listener used; it is assigned only in init,
     * from the arguments.
     */
    public int searchType = TYPE_FOOD;
    /**
     * Used only in sport mode, where it is passed to SportAddItemAdapter.
     */
    public int bmr;
    /**
     * The same object given to setPresenter in onCreate.
     */
    public FoodSearchContract.FoodSearchPresenter presenter;

    public RecyclerView historyList, hotList;
    public FrameLayout resultContainer;
    public PullToRefreshRecyclerView resultList;
    public EditText searchInput;
    public AppCompatTextView cancelButton;
    public LinearLayout searchLayout;
    public ProgressBar progressBar;
    public HealthSportAddActivity.SportActionListener sportListener;
    public DietAddListener foodListener;
    public TextView historyTitle, hotTitle;
    public NestedScrollView historyScroll;
    public ImageView clearHistoryButton;
    public ConstraintLayout recommendGoodsLayout;
    public ImageDraweeView recommendGoodsBg;
    public RecyclerView recommendGoodsList;
    public ImageView clearInputButton;
    public View noResultLayout;

    /** 历史搜索词 */
    public FoodSearchAdapter historyAdapter;

    /** 热搜词. */
    public FoodSearchAdapter hotAdapter;

    public DietAddItemAdapter foodAddAdapter;
    public SportAddItemAdapter sportAddAdapter;
    public RecommendGoodsAdapter goodsAdapter;
    /**
     * Tracks the food results page and whether more remain; showFoods sets the flag and the
     * load-more callback checks it.
     */
    public final PagingHelper paging = new PagingHelper();
    /**
     * Latest input text, written before any delay so both runnables read the newest value when
     * they finally run.
     */
    public String searchWord;
    public final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Also covers a run posted before the input was cleared, since clearing sets
            // searchWord to empty first.
            if (StringUtil.isNullOrEmpty(searchWord)) {
                return;
            }
            // showFoods appends with addFoods and turns load-more off after an empty page, so each
            // new food search needs the reset, mode and clear below; without them old results and
            // a disabled list would carry over into the new word. Sport searches go straight to
            // onSearchTextChanged without paging.
            if (searchType == TYPE_FOOD) {
                //重置page
                paging.reset();
                //设置上拉加载更多
                resultList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                //search时，先清空数据集
                foodAddAdapter.setFoods(new ArrayList<>());
                presenter.loadSearchResults(searchWord, paging.getPage());
            } else {
                presenter.onSearchTextChanged(searchWord);
            }
        }
    };

    /**
     * Reports the search word 1500 ms after the last non-empty edit, tagged food or motion by
     * searchType.
     */
    public final Runnable trackRunnable = new Runnable() {
        @Override
        public void run() {
            if (StringUtil.isNullOrEmpty(searchWord)) {
                return;
            }
            if (searchType == TYPE_FOOD) {
                SensorsTracker.getInstance().trackSearchButtonClick("food", searchWord);
            } else {
                SensorsTracker.getInstance().trackSearchButtonClick("motion", searchWord);
            }
        }
    };

    /**
     * 创建Fragment
     *
     * @param searchType 搜索类型
     * @param bmr 搜索类型是有氧时的 基础代谢
     * @return HealthSearchFragment
     */
    public static HealthSearchFragment newInstance(int searchType, int bmr) {
        Bundle bundle = new Bundle();
        HealthSearchFragment instance = new HealthSearchFragment();
        bundle.putInt("searchType", searchType);
        bundle.putInt("bmr", bmr);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public NestedScrollView getScrollView() {
        // Returns the scroll view that wraps the history and hot-word sections.
        return historyScroll;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate runs; init later calls
        // presenter.init on it.
        setPresenter(presenter = new HealthSearchPresenter(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler is shared through ActivityStack and outlives this view, so without removal a
        // pending runnable would still run and touch destroyed views and adapters.
        ActivityStack.getInstance().getHandler().removeCallbacks(searchRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(trackRunnable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        historyList = getBinding().rvSearchHistoryList;
        hotList = getBinding().rvSearchHotList;
        resultContainer = getBinding().flExerciseDietSearch;
        resultList = getBinding().rvExerciseDietSearchList;
        cancelButton = getBinding().tvExerciseDietSearchCancel;
        searchInput = getBinding().etExerciseDietSearchInput;
        searchLayout = getBinding().llExerciseDietSearch;
        progressBar = getBinding().pbExerciseDietSearch;
        historyTitle = getBinding().tvHistory;
        hotTitle = getBinding().tvHot;
        historyScroll = getBinding().nsHistoryOrHot;
        clearHistoryButton = getBinding().ivClearHistory;
        recommendGoodsLayout = getBinding().clRecommendGoods;
        recommendGoodsBg = getBinding().ivRecommendGoodsBg;
        recommendGoodsList = getBinding().rvRecommendGoods;
        clearInputButton = getBinding().ivClearInput;
        noResultLayout = getBinding().clFoodSearchNoResult;

        init();
        bindClicks();
    }

    private void bindClicks() {
        // One listener throttled with a 1000 ms window serves all five views and dispatches by
        // identity; a click on the root view matches no branch and does nothing further.
        ViewClickKt.setThrottledClickListeners(new View[] {getBinding().tvExerciseDietSearchCancel, getBinding().ivClearInput, getBinding().ivClearHistory, getBinding().getRoot(), getBinding().blockLayout}, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                if (view == getBinding().tvExerciseDietSearchCancel) {
                    onCancelClick(view);
                } else if (view == getBinding().ivClearInput) {
                    onClearInputClick(view);
                } else if (view == getBinding().ivClearHistory) {
                    onClearHistoryClick(view);
                } else if (view == getBinding().blockLayout) {
                    // The feedback event carries the current searchWord with a fixed diet tag,
                    // whatever searchType is.
                    SensorsTracker.getInstance().trackSearchNullFeedback(searchWord, "饮食");
                    AppToast.INSTANCE.makeShortToast(R.string.common_search_feedback_sensor);
                }
                return null;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        presenter.init();
        // getArguments must be non-null, which newInstance ensures; a missing key falls back to
        // food mode and a bmr of 0.
        searchType = getArguments().getInt("searchType", TYPE_FOOD);
        bmr = getArguments().getInt("bmr", 0);

        // 历史记录
        historyList.setLayoutManager(new FlexboxLayoutManager(getActivity()));
        // 热搜
        hotList.setLayoutManager(new FlexboxLayoutManager(getActivity()));
        // 搜索结果
        resultList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new FoodSearchAdapter(getContext(), WORD_TYPE_HISTORY);
        hotAdapter = new FoodSearchAdapter(getContext(), WORD_TYPE_HOT);
        if (searchType == TYPE_FOOD) {
            // Food mode builds only foodAddAdapter and sport mode only sportAddAdapter; the other
            // one stays null.
            foodAddAdapter = new DietAddItemAdapter(getContext(), 1000);
            foodAddAdapter.setListener(new DietAddListener() {
                @Override
                public void onFoodClick(FoodBean foodBean) {
                    KeyboardUtil.hideKeyboard(getActivity());
                    if (searchType == TYPE_FOOD && foodListener != null) {
                        // The search word is attached only when it has a value, and the food is
                        // saved to diet history before foodListener receives it.
                        if (StringUtil.hasValue(searchWord)) {
                            foodBean.setSearchWord(searchWord);
                        }
                        HealthPreferences.addDietSearchHistory(foodBean);
                        foodListener.onFoodClick(foodBean);
                    }

                }

                @Override
                public void onFoodAddUpdate(FoodAddBean foodAddBean, int unit) {

                }

                @Override
                public void onFoodAdd(FoodAddBean newFoodAddBean) {

                }

                @Override
                public void onPackageClick(FoodPackageBean foodPackageBean) {

                }
            });
            resultList.getRecyclerView().setAdapter(foodAddAdapter);
            resultList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            // Only b does work: it requests the current page while paging still reports more
            // results.
            resultList.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
                @Override
                public void a(PullToRefreshBase<RecyclerView> refreshView) {
                }

                @Override
                public void b(PullToRefreshBase<RecyclerView> refreshView) {
                    if (paging.hasMore()) {
                        presenter.loadSearchResults(searchWord, paging.getPage());
                    }
                }
            });
        } else {
            sportAddAdapter = new SportAddItemAdapter(bmr, 1000, getContext());
            sportAddAdapter.setItemClickListener(new HealthSportAddActivity.SportActionListener() {
                @Override
                public void onItemClick(SportAddBean selectBean, int open) {

                }

                @Override
                public void onSportSelected(SportBean sportAddBean) {
                    KeyboardUtil.hideKeyboard(getActivity());
                    if (searchType == TYPE_SPORT && sportListener != null) {
                        // Unlike the food path, the search word is set here without checking that
                        // it has a value.
                        sportAddBean.setSearchWord(searchWord);
                        HealthPreferences.addSportSearchHistory(sportAddBean);
                        sportListener.onSportSelected(sportAddBean);
                    }
                }

                @Override
                public void onItemDelete(SportAddBean selectBean, int open) {

                }
            });
            resultList.getRecyclerView().setAdapter(sportAddAdapter);
            // showSports replaces the whole list each time, so paging stays disabled for sports.
            resultList.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        historyList.setAdapter(historyAdapter);
        hotList.setAdapter(hotAdapter);
        // goodsAdapter is still null at this point; setupGoodsRecommend below creates it and sets
        // it on this list again.
        recommendGoodsList.setAdapter(goodsAdapter);
        historyAdapter.setListener(this);
        hotAdapter.setListener(this);
        historyAdapter.setType(searchType);
        hotAdapter.setType(searchType);

        //商城相关
        setupGoodsRecommend();

        if (searchType == TYPE_FOOD) {
            searchInput.setHint(getResources().getString(com.fenvatia.scale.R.string.search_food));
        } else {
            searchInput.setHint(getResources().getString(com.fenvatia.scale.R.string.search_sport));
        }

        // 触摸结果列表时隐藏键盘
        resultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.hideKeyboard(getActivity());
                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saved before the branch so pending runnables and the click handlers see the
                // latest text.
                searchWord = s.toString();
                if (StringUtil.hasValue(s.toString())) {
                    // Removing and reposting restarts the delay on each edit: typing a and then p
                    // 300 ms later runs a single search for ap 500 ms after the p, and a single
                    // tracking call 1500 ms after it.
                    ActivityStack.getInstance().getHandler().removeCallbacks(searchRunnable);
                    ActivityStack.getInstance().getHandler().postDelayed(searchRunnable, 500L);

                    ActivityStack.getInstance().getHandler().removeCallbacks(trackRunnable);
                    ActivityStack.getInstance().getHandler().postDelayed(trackRunnable, 1500L);
                    clearInputButton.setVisibility(View.VISIBLE);
                } else {
                    // Empty input clears results at once; for food, showFoods with an empty list
                    // also disables load-more and, with no items left, shows noResultLayout.
                    // Pending runnables stay posted but return early because searchWord is now
                    // empty.
                    if (searchType == TYPE_FOOD) {
                        foodAddAdapter.setFoods(new ArrayList<>());
                        showFoods(new ArrayList<>());
                    } else {
                        showSports(new ArrayList<>());
                    }

                    clearInputButton.setVisibility(View.GONE);
                }
            }
        });

        // Runs after every adapter and listener above is set, so results the presenter reports
        // through the show callbacks find them in place.
        if (searchType == TYPE_FOOD) {
            presenter.onSearchSubmit();
            presenter.showEmptyState();
        } else {
            presenter.onSearchCleared();
        }

        //显示键盘
        KeyboardUtil.showKeyboard(searchInput);
    }


    @Override
    public void showLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFoodList(List<FoodSportBeans> foodList) {
        // Fills the hot-word section, hiding its title and list for a null or empty list, and
        // skips the update when views are unbound or the activity is missing or finishing.
        if (hotTitle == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (foodList != null && foodList.size() > 0) {
            hotTitle.setVisibility(View.VISIBLE);
            hotList.setVisibility(View.VISIBLE);
            hotAdapter.setItems(foodList);
        } else {
            hotTitle.setVisibility(View.GONE);
            hotList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchResults(List<FoodSportBeans> results) {
        // Fills the history section; an empty list hides the title, list and clear button, which
        // is how clearing history hides it.
        if (historyTitle == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (results != null && results.size() > 0) {
            historyTitle.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);
            historyAdapter.setItems(results);
        } else {
            historyTitle.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFoods(List<FoodBean> newFoodList) {
        // An empty page marks the end: hasMore goes false and load-more is disabled until the next
        // searchRunnable turns it back on.
        if (newFoodList == null || newFoodList.isEmpty()) {
            paging.setHasMore(false);
            resultList.onRefreshComplete();
            resultList.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            paging.setHasMore(true);
            foodAddAdapter.addFoods(newFoodList);
            //完成加载
            resultList.onRefreshComplete();
        }
        // Visibility follows the adapter's total, not this page: after two full pages an empty
        // third page keeps the results shown, while an empty first page shows noResultLayout.
        if (foodAddAdapter.getItemCount() > 0) {
            resultContainer.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
        } else {
            resultContainer.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSports(List<SportBean> newFoodList) {
        // Sport results replace the list rather than append; a null or empty list clears it and
        // hides the container.
        if (newFoodList != null && newFoodList.size() > 0) {
            resultContainer.setVisibility(View.VISIBLE);
            sportAddAdapter.setItems(newFoodList);
        } else {
            resultContainer.setVisibility(View.GONE);
            sportAddAdapter.setItems(new ArrayList<>());
        }
    }

    @Override
    public void showGoods(List<GoodsBean> goodsBeans) {
        // Relies on setupGoodsRecommend having created goodsAdapter; setList receives null when
        // there is nothing to show.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (goodsBeans != null && goodsBeans.size() > 0) {
            recommendGoodsLayout.setVisibility(View.VISIBLE);
            goodsAdapter.setList(goodsBeans);
        } else {
            recommendGoodsLayout.setVisibility(View.GONE);
            goodsAdapter.setList(null);
        }
    }

    @Override
    public void onItemClick(FoodSportBeans foodSportBeans, int index, int type) {
        KeyboardUtil.hideKeyboard(getActivity());

        // A food word tap gets from-type 1001, a word-type label and its position, is saved to
        // diet history and is passed to foodListener; a sport tap takes the same steps with
        // sportListener.
        if (foodSportBeans != null && searchType == TYPE_FOOD && foodListener != null) {
            FoodBean foodBean = foodSportBeans.getFood();
            foodBean.setFromType(1001);
            // type comes from the adapter that raised the click: WORD_TYPE_HISTORY gives 历史词, any
            // other value 热词.
            foodBean.setSearchWortType((type == WORD_TYPE_HISTORY ? "历史词" : "热词"));
            foodBean.setIndex(index);
            HealthPreferences.addDietSearchHistory(foodBean);
            foodListener.onFoodClick(foodBean);
        } else if (searchType == TYPE_SPORT && sportListener != null) {
            SportBean sportBean = foodSportBeans.getSport();
            sportBean.setFromType(1001);
            sportBean.setSearchWortType((type == WORD_TYPE_HISTORY ? "历史词" : "热词"));
            sportBean.setIndex(index);
            HealthPreferences.addSportSearchHistory(sportBean);
            sportListener.onSportSelected(sportBean);
        }
    }

    public final void setupGoodsRecommend() {
        recommendGoodsBg.setImageResourceId(com.fenvatia.haoqing.health.R.drawable.ic_search_diet_recommend_goods_bg);
        recommendGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = new RecommendGoodsAdapter();
        recommendGoodsList.setAdapter(goodsAdapter);
        // A tap opens the item's redirect URL through the mall report service and records a view
        // event with the goods name.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBean goodsBean = goodsAdapter.getItem(position);
            ReportServiceKt
                    .getReport(MallUserService.INSTANCE)
                    .openUrl(getActivity(), goodsBean.getRedirectUrl(), 23);
            SensorsTracker.getInstance().trackViewItems("饮食搜索", goodsBean.getName());
        });
    }


    public void onCancelClick(View view) {
        KeyboardUtil.hideKeyboard(getActivity());

        // Hides the keyboard first, then leaves through the activity's back handling.
        Activity activity = getActivity();
        activity.onBackPressed();
    }

    public void onClearHistoryClick(View view) {
        KeyboardUtil.hideKeyboard(getActivity());
        // When tryAcquireDefault refuses this view id, the click ends with only the keyboard
        // hidden and no dialog.
        if (!TouchAreaHelper.tryAcquireDefault(com.fenvatia.haoqing.health.R.HealthIdRes.iv_clear_history)) {
            return;
        }

        YmDialogYesNo dialogYesNo = new YmDialogYesNo(getContext(), getString(com.fenvatia.haoqing.base.view.R.string.tips), getString(com.fenvatia.haoqing.health.R.string.delete_search_history_text));
        dialogYesNo.setBtnYesText(getString(com.fenvatia.maiutils.R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the history store for the current searchType is cleared; showSearchResults
                // with an empty list then hides the history section.
                if (searchType == TYPE_FOOD) {
                    HealthPreferences.clearDietSearchHistory();
                } else {
                    HealthPreferences.clearSportSearchHistory();
                }
                showSearchResults(new ArrayList<>());
            }
        }).setBtnNoText(getString(com.fenvatia.maiutils.R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    public void onClearInputClick(View view) {
        // Clearing the text fires afterTextChanged with an empty value, which empties the results
        // and can show noResultLayout; the lines below then hide both areas so the cleared screen
        // shows neither.
        if (searchInput.getText().length() > 0) {
            searchInput.setText("");
        }
        KeyboardUtil.showKeyboard(searchInput);
        resultContainer.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.GONE);
    }

    /**
     * Must be set before taps arrive; while it is null, food result and word taps only hide the
     * keyboard.
     */
    public void setFoodListener(DietAddListener listener) {
        foodListener = listener;
    }

    public void setSportListener(HealthSportAddActivity.SportActionListener listener) {
        this.sportListener = listener;
    }
}
