/*
 * Lets the user search for a food to replace one item on the recognition result page, and hands
 * the chosen food to a listener. Arguments from newInstance set the keyword, unit and item
 * position; init reads them, wires the shared diet adapter and searches at once when a keyword is
 * present. Each text edit calls the presenter, which reports back through showLoading and
 * showFoodList. showFoodList keeps only results in the item's unit family, gram or milliliter.
 * Picking a food records it in history, passes it to the listener with the stored position and
 * closes the screen.
 */
package com.fenvatia.haoqing.health.airecognition.result;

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

import com.fenvatia.haoqing.common.InputUtils;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.HealthHistoryCache;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthRecognitionDietSearchBinding;
import com.fenvatia.haoqing.health.diet.DietAddItemAdapter;
import com.fenvatia.haoqing.health.diet.HealthDietAddActivity;
import com.fenvatia.haoqing.health.diet.HealthDietSearchPresenter;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.KeyboardUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import toast.ToastHelper;
import kotlin.Unit;

public class HealthRecognitionDietSearchFragment extends BaseMVPViewBindingFragment<HealthDietSearchPresenter, FragmentHealthRecognitionDietSearchBinding> implements HealthRecognitionDietSearchContract.DietSearchView {

    /**
     * Same instance that is passed to setPresenter, held as the contract type so this class can
     * call init, search and clear.
     */
    private HealthRecognitionDietSearchContract.Presenter presenter;

    /**
     * May stay null; then a tapped food is not recorded or returned, but the screen still closes.
     */
    private FoodConfirmListener listener;

    /**
     * Current search text, seeded from the arguments and overwritten on every edit; attached to
     * the chosen food and sent with search feedback.
     */
    private String keywords;
    /**
     * Index of the item being replaced, returned unchanged to the listener.
     */
    private int position;
    /**
     * Decides whether showFoodList keeps gram or milliliter foods.
     */
    private String unit;

    RecyclerView recyclerView;
    AppCompatTextView cancelText;

    EditText searchInput;

    LinearLayout resultContainer;

    ProgressBar loadingBar;
    ImageView clearButton;

    private DietAddItemAdapter adapter; // 复用饮食添加页的适配器

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPresenter(presenter = new HealthRecognitionDietSearchPresenter(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are cached before init, which uses them directly, and noResultView must be
        // set before any result reaches showFoodList.
        recyclerView = getBinding().rvExerciseDietSearchList;
        cancelText = getBinding().tvExerciseDietSearchCancel;
        searchInput = getBinding().etExerciseDietSearchInput;
        resultContainer = getBinding().llExerciseDietSearch;
        loadingBar = getBinding().pbExerciseDietSearch;
        clearButton = getBinding().ivClearInput;
        noResultView = getBinding().clFoodSearchNoResult;
        init();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // 批量设置点击事件监听器
        ViewClickUtils.setOnClickListeners(
                new View[]{
                        getBinding().tvExerciseDietSearchCancel,
                        getBinding().ivClearInput,
                        getBinding().getRoot(),
                        getBinding().blockLayout
                },
                1000L,  // 防抖时间 1 秒
                this::handleClick // 统一事件处理
        );
    }


    /**
     * The root view is registered but matches no branch, so tapping it does nothing here; null is
     * returned to satisfy the Kotlin callback type.
     */
    private Unit handleClick(View view) {
        if(view == getBinding().tvExerciseDietSearchCancel){
            goBack();
        } else if(view == getBinding().ivClearInput){
            clearInput(view);
        }else if(view == getBinding().blockLayout){
            // Sends the current keywords with the 饮食 category to search-feedback tracking, then
            // shows a toast.
            SensorsTracker.getInstance().trackSearchFeedback(keywords, "饮食");
            ToastHelper.INSTANCE.showToast(R.string.common_search_feedback_sensor);
        }
        return null;
    }


    /**
     * init reads these three keys back, so the fragment should be created through this method.
     */
    public static HealthRecognitionDietSearchFragment newInstance(String keywords, String unit, int position) {
        Bundle args = new Bundle();
        HealthRecognitionDietSearchFragment fragment = new HealthRecognitionDietSearchFragment();
        args.putString("keywords", keywords);
        args.putString("unit", unit);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Runs first because it creates the model that every later search needs.
        presenter.init();
        keywords = getArguments().getString("keywords", "");
        // Missing values fall back to an empty keyword, "g" and position 0.
        unit = getArguments().getString("unit", "g");
        position = getArguments().getInt("position", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DietAddItemAdapter(getContext(), 1000);
        // Only onFoodClick reacts; the package and add-food callbacks are left empty on this
        // screen.
        adapter.setListener(new HealthDietAddActivity.FoodSelectListener() {
            @Override
            public void onPackageClick(FoodPackageBean item) {

            }

            @Override
            public void onAddFoodClick(FoodAddBean item, int position) {

            }

            @Override
            public void onFoodClick(FoodBean item) {
                KeyboardUtils.hide(getLifecycleActivity());
                if(listener != null){
                    // With an empty keyword, the food's existing search word is left untouched.
                    if(StringUtils.isNotEmpty(keywords)){
                        item.setSearchWord(keywords);
                    }

                    HealthHistoryCache.addHistory(item);
                    // Uses the fragment's stored position, not a list row, so the listener knows
                    // which recognized item to replace.
                    listener.onConfirmChangeFood(HealthRecognitionDietSearchFragment.this.position, item);
                }
                goBack();
            }

            @Override
            public void onAddFoodSelected(FoodAddBean item) {

            }
        });
        recyclerView.setAdapter(adapter);
        searchInput.setHint(getResources().getString(R.string.search_food));
        // Set before the watcher is attached, so this does not start a search by itself.
        searchInput.setText(keywords);

        // Hides the keyboard on any touch of the list and returns false, so scrolling and item
        // clicks still work.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hide(getLifecycleActivity());
                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-empty edit starts a new search; an empty text shows the empty state
                // and hides the clear button instead.
                keywords = editable.toString();
                if (StringUtils.isNotEmpty(editable.toString())) {
                    presenter.search(editable.toString());
                    SensorsTracker.getInstance().trackSearch("food");
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    showFoodList(new ArrayList<>());
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        // 如果 keywords 不为空，则自动加载食物列表
        if (StringUtils.isNotEmpty(keywords)) {
            // Needed because the prefilled text did not pass through the watcher.
            presenter.search(keywords);
        }
    }

    void goBack() {
        KeyboardUtils.hide(getLifecycleActivity());
        getLifecycleActivity().onBackPressed();
    }

    void clearInput(View view) {
        // Clearing the text fires the watcher, whose empty branch shows the no-result view; the
        // lines below then hide both the list and that view, leaving a blank area.
        if (searchInput.getText().length() > 0) {
            searchInput.setText("");
        }
        InputUtils.hideKeyboard(searchInput);
        recyclerView.setVisibility(View.GONE);
        noResultView.setVisibility(View.GONE);
    }

    private View noResultView;
    /**
     * Must be set before a food is picked, or the selection is not returned.
     */
    public void setListener(FoodConfirmListener listener){
        this.listener = listener;
    }

    @Override
    public void showFoodList(List<FoodBean> items) {

        // Null or empty results show the empty state and empty the adapter, so no old rows stay.
        if (items == null || items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            adapter.setFoodList(new ArrayList<>());
            return;
        }

        // 根据单位筛选（克或毫升）
        String uUnit = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_g);
        String uUnitEn = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_g_en);
        String livUnit = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml);
        String livUnitEn = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml_en);

        // Any unit other than the two gram strings selects the milliliter branch. For example, if
        // unit equals the unit_ml string, only foods whose unit is unit_ml or unit_ml_en are kept,
        // and gram foods are dropped.
        boolean isUnitUKg = uUnit.equals(unit) || uUnitEn.equals(unit);
        List<FoodBean> filteredItems = new ArrayList<>();

        for (FoodBean item : items) {
            if (isUnitUKg) {
                if (uUnit.equals(item.getUnit()) || (uUnitEn.equals(item.getUnit()))) {

                    filteredItems.add(item);
                }
            } else {
                if (livUnit.equals(item.getUnit()) || livUnitEn.equals(item.getUnit())) {
                    filteredItems.add(item);
                }
            }
        }

        // If filtering removes every result, the empty state shows even though the server returned
        // foods.
        if (!filteredItems.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            adapter.setFoodList(filteredItems); // 更新适配器数据
        } else {
            recyclerView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            adapter.setFoodList(new ArrayList<>()); // 确保适配器被设置为空列表
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes pending searches before the views go, so late responses no longer call back
        // into this fragment.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The presenter shows this when a search starts and hides it when the search completes or
        // fails.
        if (isLoading) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }
    }
}
