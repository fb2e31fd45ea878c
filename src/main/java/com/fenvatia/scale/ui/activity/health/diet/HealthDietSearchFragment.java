/*
 * Runs one search screen for adding either a food or an exercise; the searchType argument picks
 * the mode once, when the view is built. Typed text goes to the presenter, and the presenter
 * answers through the show methods, which fill the result list, the history tags, the hot tags
 * and, in food mode only, the recommended goods. Picking a result or a tag records it through
 * DrinkClockSettings and hands it to the listener the host set with setFoodAddListener or
 * setSportAddListener; with no listener set, a pick is ignored. The presenter must exist before
 * the view is built, because init calls presenter.init() before anything else.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.YouzanHelper;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.ClickUtils;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.bindphone.KeyboardUtils2;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodPackageBean;
import com.fenvatia.scale.ui.activity.health.bean.SportAddBean;
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.activity.health.bean.SearchItemBean;
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings;
import com.fenvatia.scale.ui.activity.health.sport.HealthSportAddActivity;
import com.fenvatia.scale.ui.activity.health.sport.SportListAdapter;
import com.fenvatia.scale.ui.activity.main.body.BodyRecommendBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RecommendGoodsAdapter;

public class HealthDietSearchFragment extends BaseFragment implements HealthDietSearchContract.View, SearchTagAdapter.OnTagClickListener {
    /**
     * Mode values read from the searchType argument; every else branch treats any value other than
     * SEARCH_TYPE_FOOD as sport.
     */
    public static final int SEARCH_TYPE_FOOD = 0;
    public static final int SEARCH_TYPE_SPORT = 1;
    /**
     * Tag source codes given to SearchTagAdapter; onSearchItemClick treats every source other than
     * HISTORY_ITEM as a hot word.
     */
    static final int HISTORY_ITEM = 1;
    static final int HOT_ITEM = 2;

    @BindView(R.id.rv_search_history_list)
    RecyclerView rvSearchHistoryList;
    @BindView(R.id.rv_search_hot_list)
    RecyclerView rvSearchHotList;
    @BindView(R.id.rv_exercise_diet_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.tv_exercise_diet_search_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.et_exercise_diet_search_input)
    EditText etSearchInput;
    @BindView(R.id.ll_exercise_diet_search)
    LinearLayout llSearchLayout;
    @BindView(R.id.pb_exercise_diet_search)
    ProgressBar pbProgress;
    @BindView(R.id.tv_history)
    TextView mHistoryTv;
    @BindView(R.id.tv_hot)
    TextView mHotTv;
    @BindView(R.id.ns_history_or_hot)
    NestedScrollView mHotAndHistoryLayout;
    @BindView(R.id.iv_clear_history)
    ImageView mClearHistoryIv;
    @BindView(R.id.cl_recommend_goods)
    ConstraintLayout mClRecommendLayout;
    @BindView(R.id.iv_recommend_goods_bg)
    ImageDraweeView mIvRecommendBg;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView mRvRecommendGoods;
    @BindView(R.id.iv_clear_input)
    ImageView mClearSearchTv;

    private SportListAdapter sportAdapter;
    private FoodListAdapter foodAdapter;

    private HealthDietAddActivity.FoodActionListener foodAddListener;
    private HealthSportAddActivity.SportActionListener sportAddListener;
    private SearchTagAdapter historyAdapter;
    private SearchTagAdapter hotAdapter;
    private HealthDietSearchContract.Presenter presenter;

    /**
     * These defaults are overwritten from the arguments in init; bmr is only passed on to
     * SportListAdapter.
     */
    private int searchType = SEARCH_TYPE_FOOD;
    private int bmr = 0;
    /**
     * Latest full input text, kept by afterTextChanged so that a picked result can carry the words
     * that found it.
     */
    private String searchWord;
    private RecommendGoodsAdapter recommendAdapter;

    /**
     * Set by showFoodResults and read by the editor action to decide whether to report the word;
     * sport results never change it.
     */
    private boolean noResult = false;

    /**
     * A tap on a recommended item opens its redirect URL through YouzanHelper and logs a
     * search-result click with a fixed label and the item name.
     */
    private void initRecommendGoods() {
        mIvRecommendBg.setImageResId(R.drawable.ic_search_diet_recommend_goods_bg);

        mRvRecommendGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendAdapter = new RecommendGoodsAdapter();
        mRvRecommendGoods.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            BodyRecommendBean.BodyBean.GoodsBean item = recommendAdapter.getItem(position);
            YouzanHelper.getInstance().openUrl(getActivity(), item.getRedirectUrl(), 23);
            SensorsTracker.getInstance().trackSearchResultClick("\u996e\u98df\u641c\u7d22", item.getName());
        });
    }

    /**
     * Wires the whole screen each time the view is created and reads both arguments, so the
     * fragment should be built with newInstance. Only the adapter for the chosen mode is created,
     * and showFoodResults and showSportResults each use only their own adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        presenter.init();
        searchType = getArguments().getInt("searchType", SEARCH_TYPE_FOOD);
        bmr = getArguments().getInt("bmr", 0);

        rvSearchHistoryList.setLayoutManager(new FlexboxLayoutManager(getActivity()));
        rvSearchHotList.setLayoutManager(new FlexboxLayoutManager(getActivity()));
        rvSearchList.setLayoutManager(new LinearLayoutManager(getContext()));

        historyAdapter = new SearchTagAdapter(getContext(), HISTORY_ITEM);
        hotAdapter = new SearchTagAdapter(getContext(), HOT_ITEM);

        // Food mode: a picked food gets the current search word only when that word is non-empty,
        // is recorded in the food history, then goes to the host listener.
        if (searchType == SEARCH_TYPE_FOOD) {
            foodAdapter = new FoodListAdapter(getContext(), 1000);
            foodAdapter.setFoodActionListener(new HealthDietAddActivity.FoodActionListener() {
                @Override
                public void onAddFood(FoodBean foodBean) {
                    DensityUtil2.hideKeyboard(getActivity());
                    if (searchType == SEARCH_TYPE_FOOD
                            && foodAddListener != null) {
                        if (StringUtils.isNotEmpty(searchWord)) {
                            foodBean.setSearchWord(searchWord);
                        }
                        DrinkClockSettings.recordFoodSearch(foodBean);
                        foodAddListener.onAddFood(foodBean);
                    }

                }

                @Override
                public void onRemoveFood(FoodAddBean foodAddBean) {
                }

                @Override
                public void onEditFood(FoodAddBean foodAddBean, int position) {
                }

                @Override
                public void onAddPackage(FoodPackageBean foodBean) {

                }
            });
            rvSearchList.setAdapter(foodAdapter);

        } else {
            // Sport mode follows the food branch, but it copies the search word even when it is
            // null or empty.
            sportAdapter = new SportListAdapter(bmr, 1000, getContext());
            sportAdapter.setSportActionListener(new HealthSportAddActivity.SportActionListener() {
                @Override
                public void addSport(SportBean sportBean) {
                    DensityUtil2.hideKeyboard(getActivity());
                    if (searchType == SEARCH_TYPE_SPORT
                            && sportAddListener != null) {
                        sportBean.setSearchWord(searchWord);
                        DrinkClockSettings.recordSportSearch(sportBean);
                        sportAddListener.addSport(sportBean);
                    }
                }

                @Override
                public void editCartItem(SportAddBean sportAddBean, int position) {
                }

                @Override
                public void removeCartItem(SportAddBean sportAddBean, int position) {
                }
            });
            rvSearchList.setAdapter(sportAdapter);
        }
        rvSearchHistoryList.setAdapter(historyAdapter);
        rvSearchHotList.setAdapter(hotAdapter);
        mRvRecommendGoods.setAdapter(recommendAdapter);
        historyAdapter.setOnTagClickListener(this);
        hotAdapter.setOnTagClickListener(this);
        historyAdapter.setType(searchType);
        hotAdapter.setType(searchType);

        initRecommendGoods();

        // Adds the status-bar height to the search bar's top margin so the bar sits below the
        // status bar; for example, a 16px margin with a 24px status bar becomes 40px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llSearchLayout.getLayoutParams();
        layoutParams.topMargin += StatusBarUtil.getStatusBarHeight(getActivity());
        llSearchLayout.setLayoutParams(layoutParams);

        if (searchType == SEARCH_TYPE_FOOD) {
            etSearchInput.setHint(getResources().getString(R.string.search_food));
        } else {
            etSearchInput.setHint(getResources().getString(R.string.search_sport));
        }
        // Touching the result list hides the keyboard; returning false lets the list still scroll
        // and handle the touch itself.
        rvSearchList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DensityUtil2.hideKeyboard(getActivity());
                return false;
            }
        });
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit starts a new search with the full text, so each typed character sends one
            // presenter call. Clearing the text shows an empty list through the same show method,
            // which in food mode also sets noResult to true, and hides the clear button.
            @Override
            public void afterTextChanged(Editable s) {
                searchWord = s.toString();
                if (StringUtils.isNotEmpty(s.toString())) {
                    if (searchType == SEARCH_TYPE_FOOD) {
                        presenter.searchFood(s.toString());
                        SensorsTracker.getInstance().trackSearch("food");
                    } else {
                        presenter.searchSport(s.toString());
                        SensorsTracker.getInstance().trackSearch("motion");
                    }
                    mClearSearchTv.setVisibility(View.VISIBLE);
                } else {
                    if (searchType == SEARCH_TYPE_FOOD) {
                        showFoodResults(new ArrayList<>());
                    } else {
                        showSportResults(new ArrayList<>());
                    }
                    mClearSearchTv.setVisibility(View.GONE);
                }
            }
        });

        // On the keyboard's search or done key, the current word is reported only if the last food
        // search came back empty; returning false keeps the keyboard's default handling.
        etSearchInput.setOnEditorActionListener((view, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) && noResult) {
                //处理结果,无数据
                saveSearchRecord(searchWord);
            }
            return false;
        });
        // Hot words and history load in both modes; recommended goods load only for food.
        if (searchType == SEARCH_TYPE_FOOD) {
            presenter.loadHotAndHistoryFood();
            presenter.loadRecommendGoods();
        } else {
            presenter.loadHotAndHistorySport();
        }

        KeyboardUtils2.showSoftInput(etSearchInput);
    }

    /**
     * Builds the fragment with the two arguments that init reads: type should be SEARCH_TYPE_FOOD
     * or SEARCH_TYPE_SPORT, and bmr matters only for sport lists.
     */
    public static HealthDietSearchFragment newInstance(int type, int bmr) {

        Bundle args = new Bundle();
        HealthDietSearchFragment fragment = new HealthDietSearchFragment();
        args.putInt("searchType", type);
        args.putInt("bmr", bmr);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 上报没有结果的搜索词
     *
     * @param searchWord
     */
    private void saveSearchRecord(String searchWord) {
        // A null or empty word is not reported. Otherwise the word goes under the key name in a
        // JSON object, and a JSONException is only printed, so the caller never sees a failure.
        if (StringUtils.isEmpty(searchWord)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", searchWord);
            SensorsTracker.getInstance().trackSearchKeyword(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null and empty lists both hide the list and give the adapter an empty list, so results for
     * an earlier word do not stay on screen.
     */
    @Override
    public void showSportResults(List<SportBean> list) {
        if (list != null && list.size() > 0) {
            rvSearchList.setVisibility(View.VISIBLE);
            sportAdapter.setData(list);
        } else {
            rvSearchList.setVisibility(View.GONE);
            sportAdapter.setData(new ArrayList<>());
        }

    }

    /**
     * Returns early once the views are unbound or the activity is finishing, so a late callback
     * never touches released views. An empty list hides the title, the tags and the clear icon
     * together, while the adapter keeps its old data.
     */
    @Override
    public void showHistory(List<SearchItemBean> list) {
        if (mHistoryTv == null || getActivity() == null || getActivity().isFinishing()) return;
        if (list != null && list.size() > 0) {
            mHistoryTv.setVisibility(View.VISIBLE);
            mClearHistoryIv.setVisibility(View.VISIBLE);
            rvSearchHistoryList.setVisibility(View.VISIBLE);
            historyAdapter.setData(list);
        } else {
            mHistoryTv.setVisibility(View.GONE);
            rvSearchHistoryList.setVisibility(View.GONE);
            mClearHistoryIv.setVisibility(View.GONE);
        }

    }

    /**
     * Works like showSportResults and also records in noResult whether anything was found; for
     * example, a word with zero matches sets it to true until the next non-empty list.
     */
    @Override
    public void showFoodResults(List<FoodBean> list) {
        if (list != null && list.size() > 0) {
            noResult = false;
            rvSearchList.setVisibility(View.VISIBLE);
            foodAdapter.setData(list);
        } else {
            noResult = true;
            rvSearchList.setVisibility(View.GONE);
            foodAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * A tapped history or hot tag is added at once, like a picked result. Its bean gets source
     * type 1001, a fixed word-type label chosen by whether the tag came from history, and its
     * position in the tag list; it is then recorded and passed to the listener of the current
     * mode.
     */
    @Override
    public void onSearchItemClick(SearchItemBean item, int position, int tagSource) {
        DensityUtil2.hideKeyboard(getActivity());
        if (item != null && searchType == SEARCH_TYPE_FOOD
                && foodAddListener != null) {
            FoodBean foodBean = item.getFoodBean();
            foodBean.setFromType(1001);
            foodBean.setSearchWortType(tagSource != HISTORY_ITEM ? "\u70ed\u8bcd" : "\u5386\u53f2\u8bcd");
            foodBean.setIndex(position);
            DrinkClockSettings.recordFoodSearch(foodBean);
            foodAddListener.onAddFood(foodBean);
        } else if (searchType == SEARCH_TYPE_SPORT
                && sportAddListener != null) {
            SportBean sportBean = item.getSportBean();
            sportBean.setFromType(1001);
            sportBean.setSearchWortType(tagSource != HISTORY_ITEM ? "\u70ed\u8bcd" : "\u5386\u53f2\u8bcd");
            sportBean.setIndex(position);
            DrinkClockSettings.recordSportSearch(sportBean);
            sportAddListener.addSport(sportBean);
        }
    }

    /**
     * Shows the goods block only for a non-empty list; for an empty or null list it hides the
     * block and gives the adapter null to clear it.
     */
    @Override
    public void showRecommendGoods(List<BodyRecommendBean.BodyBean.GoodsBean> list) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (list != null && list.size() > 0) {
            mClRecommendLayout.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(list);
        } else {
            mClRecommendLayout.setVisibility(View.GONE);
            recommendAdapter.setNewData(null);
        }
    }


    /**
     * The host must set this listener for food picks to have any effect; the fragment only
     * forwards picks and never adds food itself.
     */
    public void setFoodAddListener(HealthDietAddActivity.FoodActionListener foodAddListener) {
        this.foodAddListener = foodAddListener;
    }

    public void setSportAddListener(HealthSportAddActivity.SportActionListener sportAddListener) {
        this.sportAddListener = sportAddListener;
    }

    /**
     * Hides the keyboard before leaving, so it does not stay open over the previous screen; back
     * handling is left to the activity.
     */
    @OnClick(R.id.tv_exercise_diet_search_cancel)
    void onCancelClick() {
        DensityUtil2.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * The single-click check stops a double tap from opening two confirm dialogs. On confirm, only
     * the history of the current mode is cleared, and showHistory with an empty list hides it at
     * once.
     */
    @OnClick(R.id.iv_clear_history)
    void onClearHistory() {
        DensityUtil2.hideKeyboard(getActivity());
        if (!ClickUtils.isSingleClick(R.id.iv_clear_history)) {
            return;
        }
        new ConfirmDialog(getContext(), getString(R.string.menberDeltitle),
                getString(R.string.delete_search_history_text))
                .setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (searchType == SEARCH_TYPE_FOOD) {
                            DrinkClockSettings.clearFoodHistory();
                        } else {
                            DrinkClockSettings.clearSportHistory();
                        }
                        showHistory(new ArrayList<>());
                    }
                }).setNegativeButton(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Clearing non-empty text fires afterTextChanged, which empties the results and hides this
     * button. The list is hidden here as well for text that was already empty, and the keyboard
     * reopens for a new word.
     */
    @OnClick(R.id.iv_clear_input)
    void onClearInput() {
        if (etSearchInput.getText().length() > 0) {
            etSearchInput.setText("");
        }
        KeyboardUtils2.showSoftInput(etSearchInput);
        rvSearchList.setVisibility(View.GONE);
    }

    /**
     * The presenter is created before super.onCreate and so before onCreateView, because init
     * calls presenter.init() and every search goes through the presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new HealthDietSearchPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);


    }

    /**
     * init uses the bound view fields and runs each time the view is created, so the root view
     * goes to setRootView before init.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_diet_search, container, false);
        setRootView(rootView);
        init();
        return rootView;
    }

    /**
     * Uses the same guard as showHistory; hot words have no clear icon, so only the title and the
     * tag list are toggled.
     */
    @Override
    public void showHotWords(List<SearchItemBean> list) {
        if (mHotTv == null || getActivity() == null || getActivity().isFinishing()) return;
        if (list != null && list.size() > 0) {
            mHotTv.setVisibility(View.VISIBLE);
            rvSearchHotList.setVisibility(View.VISIBLE);
            hotAdapter.setData(list);
        } else {
            mHotTv.setVisibility(View.GONE);
            rvSearchHotList.setVisibility(View.GONE);
        }
    }

    /**
     * Shown while the presenter is searching and hidden when it finishes.
     */
    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            pbProgress.setVisibility(View.VISIBLE);
        } else {
            pbProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the scroll area that holds the history and hot-word tags.
     */
    @Override
    public NestedScrollView getScrollView() {
        return mHotAndHistoryLayout;
    }

    /**
     * Bound to the root layout with an empty handler, so taps on the background are taken up and
     * do nothing.
     */
    @OnClick(R.id.exercise_diet_search_layout)
    void onMainLayoutClick() {

    }
}
