/*
 * Runs a food search screen. Typing is debounced on a shared handler: 500 ms after the last edit,
 * paging restarts and the presenter is asked for results; 1500 ms after it, a search event is
 * logged. The presenter calls back showFoods, which keeps only foods in the requested gram or
 * millilitre family, appends them, and controls pull-to-load-more. Picking a food stores it in
 * search history, passes it with its position to the FoodChangeConfirmListener, and closes the
 * screen. Views are bound in onViewCreated before init runs, and pending posts and subscriptions
 * are dropped in onDestroyView.
 */
package app.foodsearch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthRecognitionDietSearchBinding;
import com.fenvatia.haoqing.health.diet.DietAddItemAdapter;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.diet.food.DietAddListener;
import app.diet.food.PagingHelper;
import toast.AppToast;
import app.ui.ViewClickKt;
import app.date.KeyboardUtil;
import app.date.StringUtil;

/**
 * 目的描述：饮食搜索页面
 */
public class DietSearchFragment extends BaseMVPViewBindingFragment<SearchPresenterImpl, FragmentHealthRecognitionDietSearchBinding> implements SearchContract.SearchViewContract {

    public PullToRefreshRecyclerView recyclerView;

    public AppCompatTextView cancelButton;

    public EditText inputEdit;

    public LinearLayout searchLayout;

    public ProgressBar progressBar;

    public DietAddItemAdapter adapter;

    public ImageView clearButton;

    public View noResultLayout;

    /**
     * Holds the current search text. Every edit updates it, and both runnables and the selection
     * callback read it.
     */
    public String keywords;

    /**
     * Holds the requested unit from the arguments. showFoods compares it with the two gram strings
     * and treats any other value as millilitres.
     */
    public String unit;

    /**
     * Holds the row position from the arguments, which is passed back unchanged to the listener
     * when a food is picked.
     */
    public int position;

    public SearchContract.SearchPresenterContract presenter;

    /**
     * May be null. In that case picking a food skips saving history and only closes the search.
     */
    public FoodChangeConfirmListener listener;

    /**
     * Tracks the page to request and whether more exist. It is reset for each new query, and
     * showFoods sets hasMore after each batch.
     */
    public final PagingHelper pager = new PagingHelper();

    /**
     * Runs 500 ms after the last non-empty edit. It empties the list, resets paging and requests
     * the pager's page for the current keywords.
     */
    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (StringUtil.isNullOrEmpty(keywords)) {
                return;
            }
            pager.reset();
            // Pulling is turned back on here because showFoods disables it when a batch comes back
            // empty.
            recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            adapter.setFoods(new ArrayList<>());
            presenter.searchFoods(keywords, pager.getPage());
        }
    };

    /**
     * Fires 1500 ms after the last edit, so analytics records a settled query instead of every
     * keystroke.
     */
    public final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (StringUtil.isNullOrEmpty(keywords)) {
                return;
            }
            SensorsTracker.getInstance().trackSearchButtonClick("food", keywords);
        }
    };


    /**
     * init reads these arguments back. Missing keys fall back to an empty keyword, unit "g" and
     * position 0.
     */
    public static DietSearchFragment newInstance(String keywords, String unit, int position) {
        Bundle bundle = new Bundle();
        DietSearchFragment fragment = new DietSearchFragment();
        bundle.putString("keywords", keywords);
        bundle.putString("unit", unit);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Registers one listener over four views with a 1000 ms throttle argument. The root view
     * matches no branch, so its taps do nothing here.
     */
    private void bindClicks() {
        ViewClickKt.setThrottledClickListeners(
                new View[]{
                        getBinding().tvExerciseDietSearchCancel,
                        getBinding().ivClearInput,
                        getBinding().getRoot(),
                        getBinding().blockLayout
                },
                1000L,
                (view) -> {
                    if (view == getBinding().tvExerciseDietSearchCancel) {
                        closeSearch();
                    } else if (view == getBinding().ivClearInput) {
                        clearInput(view);
                    } else if (view == getBinding().blockLayout) {
                        // Tapping the no-result block logs the current keywords as feedback for a
                        // diet search that found nothing, then shows a feedback toast.
                        String tips = keywords;
                        String dataType = "饮食";
                        SensorsTracker.getInstance().trackSearchNullFeedback(tips, dataType);
                        AppToast.INSTANCE.makeShortToast(R.string.common_search_feedback_sensor);
                    }
                    // Returns null because the callback type expects a return value.
                    return null;
                }
        );
    }

    /**
     * Needs the views bound in onViewCreated and the presenter made in onCreate. The repository is
     * created first, so the setText at the end can safely start a search.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        presenter.init();
        Bundle bundle = getArguments();
        // Assumes the fragment was built by newInstance; without arguments, getArguments returns
        // null and this line throws.
        keywords = bundle.getString("keywords", "");
        unit = bundle.getString("unit", "g");
        position = bundle.getInt("position", 0);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DietAddItemAdapter(getContext(), 1000);
        adapter.setListener(new DietAddListener() {
            @Override
            public void onItemChanged(FoodAddBean food, int foodPosition) {

            }

            @Override
            public void onItemSelected(FoodAddBean food) {

            }

            // This is the only adapter callback that acts. The search word is stamped on the food
            // before it is stored in history and returned, and the screen closes even when no
            // listener is set.
            @Override
            public void onFoodSelected(FoodBean food) {
                KeyboardUtil.hideKeyboard(getActivity());
                if (listener != null) {
                    if (StringUtil.hasValue(keywords)) {
                        food.setSearchWord(keywords);
                    }
                    HealthPreferences.addDietSearchHistory(food);
                    listener.onConfirmChangeFood(position, food);
                }
                closeSearch();
            }

            @Override
            public void onPackageSelected(FoodPackageBean pkg) {

            }
        });
        recyclerView.getRecyclerView().setAdapter(adapter);
        recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The override b requests the pager's page only while hasMore is true; a does nothing.
        recyclerView.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                if (pager.hasMore()) {
                    presenter.searchFoods(keywords, pager.getPage());
                }
            }
        });
        // Touching the list hides the keyboard. Returning false leaves the event unconsumed, so
        // scrolling and item taps still work.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.hideKeyboard(getActivity());
                return false;
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit cancels and reposts both runnables. Typing "rice" quickly therefore
            // searches once, 500 ms after the last letter, and logs once after 1500 ms.
            @Override
            public void afterTextChanged(Editable s) {
                keywords = s.toString();
                if (StringUtil.hasValue(s.toString())) {
                    ActivityStack.getInstance().getHandler().removeCallbacks(loadRunnable);
                    ActivityStack.getInstance().getHandler().postDelayed(loadRunnable, 500);
                    ActivityStack.getInstance().getHandler().removeCallbacks(searchRunnable);
                    ActivityStack.getInstance().getHandler().postDelayed(searchRunnable, 1500);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    // Empty text clears the adapter, then showFoods with an empty list sets
                    // hasMore to false, disables pulling and shows the no-result layout.
                    adapter.setFoods(new ArrayList<>());
                    showFoods(new ArrayList<>());
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        // 设置搜索提示
        inputEdit.setHint(getResources().getString(com.fenvatia.scale.R.string.search_food));
        // Setting the initial keywords fires the watcher, so a non-empty argument starts a search
        // 500 ms later.
        inputEdit.setText(keywords);
    }

    /**
     * Keeps only foods whose unit is in the requested family. If unit matches either gram string,
     * only gram foods stay; otherwise only millilitre foods stay. For example, a gram search over
     * a batch of 10 foods, 7 in grams and 3 in ml, adds 7 rows.
     */
    @Override
    public void showFoods(List<FoodBean> foods) {
        String mUnitG = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_g);
        String mUnitgEn = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_g_en);
        String mUnitMl = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml);
        String mUnitmlEn = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml_en);
        boolean isGram = mUnitG.equals(unit) || mUnitgEn.equals(unit);
        List<FoodBean> unitFoods = new ArrayList<>();
        if (foods != null) {
            for (FoodBean food : foods) {
                if (isGram) {
                    if (mUnitG.equals(food.getUnit()) || mUnitgEn.equals(food.getUnit())) {
                        unitFoods.add(food);
                    }
                } else {
                    if (mUnitMl.equals(food.getUnit()) || mUnitmlEn.equals(food.getUnit())) {
                        unitFoods.add(food);
                    }
                }
            }
        }
        // hasMore follows the filtered batch, not the raw one. A page holding only other-unit
        // foods therefore ends paging and disables pulling.
        if (!unitFoods.isEmpty()) {
            pager.setHasMore(true);
            adapter.addFoods(unitFoods);
            recyclerView.onRefreshComplete();
        } else {
            pager.setHasMore(false);
            recyclerView.onRefreshComplete();
            recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // Visibility depends on the adapter's total row count, so an empty later page keeps
        // earlier results on screen.
        if(adapter.getItemCount() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard first, then hands control to the activity's back handling.
     */
    public void closeSearch() {
        KeyboardUtil.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    public void clearInput(View view) {
        if (inputEdit.getText().length() > 0) {
            inputEdit.setText("");
        }
        KeyboardUtil.showKeyboard(inputEdit);
        // If text was present, setText has already fired the watcher, which showed the no-result
        // layout. Both views are hidden here to leave a blank screen.
        recyclerView.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.GONE);
    }

    public void setListener(FoodChangeConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The presenter is created and given to the base class before super.onCreate runs, and init
     * later calls it through this field.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new SearchPresenterImpl(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    /**
     * The handler comes from ActivityStack and outlives this view, so queued runnables are
     * removed. presenter.clear disposes in-flight searches so they stop calling back into a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActivityStack.getInstance().getHandler().removeCallbacks(loadRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(searchRunnable);
        presenter.clear();
    }

    /**
     * Fields are assigned from the binding before init and bindClicks, since both read them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getBinding().rvExerciseDietSearchList;
        cancelButton = getBinding().tvExerciseDietSearchCancel;
        inputEdit = getBinding().etExerciseDietSearchInput;
        searchLayout = getBinding().llExerciseDietSearch;
        progressBar = getBinding().pbExerciseDietSearch;
        clearButton = getBinding().ivClearInput;
        noResultLayout = getBinding().clFoodSearchNoResult;
        init();
        bindClicks();
    }

}
