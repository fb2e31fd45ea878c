/*
 * Drives a course search screen. Typing asks the presenter for tips while the result panel is
 * hidden. Pressing enter, or tapping a history, hot or tip entry through the shared
 * SearchCallback, funnels into onSearchCourse. That method records the keyword, shows the result
 * panel, resets the presenter to page 1 and starts the search. The presenter answers through the
 * SearchView methods here, and a pull-up on the result list asks for more with the current input.
 * The activity is registered with EventBus between onCreate and onDestroy so that a
 * FilterEmptyState event closes it.
 */
package com.fenvatia.haoqing.course.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import course.router.CourseHelper;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvatia.haoqing.course.adapter.SearchGuysTrainingAdapter;
import com.fenvatia.haoqing.course.bean.TodayTrainRowBean;
import com.fenvatia.haoqing.course.databinding.CourseSearchActivityBinding;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.ViewClickKt;

import app.date.StringUtil;

import app.util7.StatusBarUtils;
import app.util7.KeyboardUtil;

import app.logging.FileLogger;

import analytics2.SensorsTracker;

import course.download.CourseFilterModels;

public class CourseSearchActivity extends BaseMVPViewBindingActivity<CourseSearchContract.SearchPresenter, CourseSearchActivityBinding> implements CourseSearchContract.SearchView {
    /**
     * Search type codes (hot 1, history 2, search 3, tips 4) are handed to the adapters and passed
     * through SearchCallback and searchCourses to tell the presenter where a search came from.
     */
    public static int SEARCHTYPE_HISTORY = 2;
    public static int SEARCHTYPE_HOT = 1;
    public static int SEARCHTYPE_SEARCH = 3;
    public static int SEARCHTYPE_TIPS = 4;
    public SearchHistoryAdapter hotAdapter;
    public SearchHistoryAdapter historyAdapter;
    public CourseSearchAdapter tipsAdapter;
    /**
     * A single callback is shared by the history, hot and tips adapters, so a tap in any of them
     * runs onSearchCourse.
     */
    public SearchCallback searchCallback;
    /**
     * This is the re-entry guard for onSearchCourse; only setSearching changes it.
     */
    public boolean searching = false;
    public SearchGuysTrainingAdapter trainingAdapter;
    public CourseSearchResultAdapter resultAdapter;
    /**
     * Read from the "weight" extra, defaulting to 0 when the screen was started without it, and
     * exposed to the presenter through getWeight.
     */
    public float weight;

    private void clearSearchInput() {
        // The length check matters because setText("") fires afterTextChanged, which calls this
        // method again. On that second pass the field is already empty, so the recursion stops.
        if (getBinding().etExerciseDietSearchInput.getText().length() > 0) {
            getBinding().etExerciseDietSearchInput.setText("");
        }
        // The keyboard is reopened only when isActive() reports true.
        if (isActive()) {
            KeyboardUtil.showKeyboard(getBinding().etExerciseDietSearchInput);
        }
        getBinding().rvSearchTip.setVisibility(View.GONE);
        getBinding().llSearchResult.setVisibility(View.GONE);
        this.tipsAdapter.reset();
    }

    private void initClickListeners() {
        // One listener serves the clear-input, clear-history and cancel views, with 1000 ms passed
        // to the throttling helper.
        ViewClickKt.setThrottledClickListeners(new View[]{this.binding.ivClearInput, this.binding.ivClearHistory, this.binding.tvCancel}, 1000L, it -> {
            if (it.getId() == com.fenvatia.haoqing.course.R.id.iv_clear_input) {
                CourseSearchActivity.this.clearSearchInput();
            } else if (it.getId() == com.fenvatia.haoqing.course.R.id.iv_clear_history) {
                CourseHelper.clearCourseSearchHistory();
                // Passing an empty list takes showHistoryData's empty branch, which hides the
                // history title, list and clear icon.
                CourseSearchActivity.this.showHistoryData(new ArrayList<>());
            } else if (it.getId() == com.fenvatia.haoqing.course.R.id.tv_cancel) {
                CourseSearchActivity.this.finish();
            }
            // The listener type requires a return value, so null is returned.
            return null;
        });
    }

    /**
     * Puts the weight under the same "weight" key that init reads back.
     */
    public static void goActivity(Context context, float weight) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        intent.putExtra("weight", weight);
        context.startActivity(intent);
    }

    private void init() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        StatusBarUtils.applyStatusBarPadding((ViewGroup) findViewById(com.fenvatia.haoqing.course.R.id.cl_content));
        this.weight = getIntent().getFloatExtra("weight", 0.0f);
        this.searchCallback = new SearchCallback() {
            @Override
            public void onSearch(String keyword, int searchType) {
                CourseSearchActivity.this.onSearchCourse(keyword, searchType);
            }
        };
        // Every adapter is created and attached before getMPresenter().init(), so callbacks into
        // showHistoryData, showHotSearchData or showSearchTips find their adapters set.
        getBinding().rvSearchHistoryList.setLayoutManager(new FlexboxLayoutManager(this));
        getBinding().rvSearchHotList.setLayoutManager(new FlexboxLayoutManager(this));
        getBinding().rvSearchTip.setLayoutManager(new LinearLayoutManager(getContext()));
        this.historyAdapter = new SearchHistoryAdapter(getContext(), SEARCHTYPE_HISTORY, this.searchCallback);
        this.hotAdapter = new SearchHistoryAdapter(getContext(), SEARCHTYPE_HOT, this.searchCallback);
        this.tipsAdapter = new CourseSearchAdapter(this, SEARCHTYPE_TIPS, this.searchCallback);
        this.trainingAdapter = new SearchGuysTrainingAdapter(this);
        this.resultAdapter = new CourseSearchResultAdapter(this);
        getBinding().rvSearchHistoryList.setAdapter(this.historyAdapter);
        getBinding().rvSearchHotList.setAdapter(this.hotAdapter);
        getBinding().rvSearchTip.setAdapter(this.tipsAdapter);
        // With splitting off, a list dispatches touches to one child at a time, so two entries
        // cannot be tapped at once to start two searches.
        getBinding().rvSearchHistoryList.setMotionEventSplittingEnabled(false);
        getBinding().rvSearchHotList.setMotionEventSplittingEnabled(false);
        getBinding().rvSearchTip.setMotionEventSplittingEnabled(false);
        // Only pulling from the end triggers a refresh, which is why onPullDownToRefresh is left
        // empty.
        getBinding().rvSearchList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getBinding().rvSearchList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvSearchList.getRecyclerView().setAdapter(this.resultAdapter);
        // Orientation 1 is vertical, with items not reversed.
        getBinding().rvSearchGuysTraining.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        getBinding().rvSearchGuysTraining.setAdapter(this.trainingAdapter);
        getMPresenter().init();
        KeyboardUtil.showKeyboard(getBinding().etExerciseDietSearchInput);
        getBinding().etExerciseDietSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text shows the clear icon and, while the results are hidden (8 is
                // View.GONE), stores the keyword on the tips adapter before requesting tips. Empty
                // text goes through clearSearchInput, which hides both tips and results.
                if (StringUtil.hasValue(editable.toString())) {
                    // Only offer tips while the result list is not showing
                    if (CourseSearchActivity.this.getBinding().llSearchResult.getVisibility() == 8) {
                        CourseSearchActivity.this.tipsAdapter.setKeyword(editable.toString());
                        CourseSearchActivity.this.getMPresenter().loadSearchTips(editable.toString());
                    }
                    CourseSearchActivity.this.getBinding().ivClearInput.setVisibility(View.VISIBLE);
                    return;
                }
                CourseSearchActivity.this.clearSearchInput();
                CourseSearchActivity.this.getBinding().ivClearInput.setVisibility(View.GONE);
            }
        });
        getBinding().rvSearchList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // setPage is not called here, unlike onSearchCourse, so the search continues from
                // whatever page the presenter holds, using the current input text.
                CourseSearchActivity.this.getMPresenter().searchCourses(CourseSearchActivity.this.getBinding().etExerciseDietSearchInput.getText().toString(), CourseSearchActivity.SEARCHTYPE_SEARCH);
            }
        });
        getBinding().etExerciseDietSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                FileLogger.debug("lorin", " onFocusChange = " + hasFocus);
                // Hiding the results on focus makes the next edit eligible for tips again.
                if (hasFocus) {
                    CourseSearchActivity.this.getBinding().llSearchResult.setVisibility(View.GONE);
                }
            }
        });
        getBinding().etExerciseDietSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter key pressed
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Both the raw text and the text with spaces removed must have a value. Input
                    // of only spaces fails the second check and gets a toast instead.
                    if (StringUtil.hasValue(CourseSearchActivity.this.getBinding().etExerciseDietSearchInput.getText().toString()) && StringUtil.hasValue(StringUtil.removeSpaces(CourseSearchActivity.this.getBinding().etExerciseDietSearchInput.getText().toString()))) {
                        CourseSearchActivity courseSearchActivity = CourseSearchActivity.this;
                        courseSearchActivity.onSearchCourse(courseSearchActivity.getBinding().etExerciseDietSearchInput.getText().toString(), SEARCHTYPE_SEARCH);
                    } else {
                        CourseSearchActivity.this.showToast(com.fenvatia.haoqing.course.R.string.course_search_no_input);
                    }
                    // Returning false in both branches leaves the key event to the field's default
                    // handling.
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden on every close path, including cancel and the FilterEmptyState
        // event.
        KeyboardUtil.hideKeyboard(getBinding().etExerciseDietSearchInput);
    }

    @Override
    public CourseSearchContract.SearchPresenter createPresenter() {
        // The presenter is built with this activity as its view.
        return new SearchPresenterImpl(this);
    }

    @Override
    public PullToRefreshRecyclerView getRvSearchList() {
        return getBinding().rvSearchList;
    }

    @Override
    public float getWeight() {
        return this.weight;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before init and is undone in onDestroy, so events can close the
        // screen for its whole lifetime.
        EventBus.getDefault().register(this);
        init();
        initClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter is cleared after the activity has unregistered from EventBus.
        getMPresenter().clear();
    }

    /**
     * While searching is true, any further call returns at once, so repeat taps or enter presses
     * are dropped until setSearching(false) is called. synchronized serialises the check and the
     * set.
     */
    public synchronized void onSearchCourse(String keyword, int searchType) {
        if (this.searching) {
            return;
        }
        setSearching(true);
        FileLogger.debug("lorin", "onSearchCourse " + keyword);
        KeyboardUtil.hideKeyboard(getBinding().etExerciseDietSearchInput);
        // The keyword is saved before loadHistory, so the refreshed history can include it.
        CourseHelper.addCourseSearchHistory(keyword);
        getMPresenter().loadHistory();
        getBinding().etExerciseDietSearchInput.clearFocus();
        // The results panel is made visible before setText below. The afterTextChanged that
        // setText fires then sees the panel visible and requests no tips.
        getBinding().llSearchResult.setVisibility(View.VISIBLE);
        getBinding().rvSearchTip.setVisibility(View.GONE);
        // The search restarts at page 1. showSearchResult passes the page == 1 flag on to the
        // result adapter.
        getMPresenter().setPage(1);
        showLoading(true);
        // The text is rewritten only when a tapped entry differs from the input. The cursor is
        // then moved to the end, for example to position 4 for the keyword "yoga".
        if (!getBinding().etExerciseDietSearchInput.getText().toString().equals(keyword)) {
            getBinding().etExerciseDietSearchInput.setText(keyword);
            getBinding().etExerciseDietSearchInput.setSelection(keyword.length());
        }
        getMPresenter().searchCourses(keyword, searchType);
        SensorsTracker.getInstance().trackSearchButtonClick("course", keyword);
    }

    // Close the search screen once a training starts
    @Subscribe
    public void onStartTrain(CourseFilterModels.FilterEmptyState event) {
        // Triggered by a FilterEmptyState event.
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardUtil.hideKeyboard(getBinding().etExerciseDietSearchInput);
    }

    @Override
    public void refreshGuysTraining(List<TodayTrainRowBean> rowBeanList) {
        this.trainingAdapter.addRows(rowBeanList);
    }

    @Override
    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    @Override
    public void showHistoryData(List<String> historyList) {
        // Null and empty lists are treated alike: the title, list and clear icon are all hidden
        // and the adapter is left untouched.
        if (historyList == null || historyList.size() == 0) {
            getBinding().tvHistory.setVisibility(View.GONE);
            getBinding().rvSearchHistoryList.setVisibility(View.GONE);
            getBinding().ivClearHistory.setVisibility(View.GONE);
            return;
        }
        getBinding().tvHistory.setVisibility(View.VISIBLE);
        getBinding().ivClearHistory.setVisibility(View.VISIBLE);
        getBinding().rvSearchHistoryList.setVisibility(View.VISIBLE);
        this.historyAdapter.updateData(historyList, true);
    }

    @Override
    public void showHotSearchData(List<String> hotList) {
        // Updates are skipped once the activity is finishing.
        if (getBinding().tvHot != null && !isFinishing()) {
            // A null or empty list hides the hot title and list; otherwise both are shown and the
            // adapter receives the new list.
            if (hotList == null || hotList.size() <= 0) {
                getBinding().tvHot.setVisibility(View.GONE);
                getBinding().rvSearchHotList.setVisibility(View.GONE);
                return;
            }
            getBinding().tvHot.setVisibility(View.VISIBLE);
            getBinding().rvSearchHotList.setVisibility(View.VISIBLE);
            this.hotAdapter.updateData(hotList, true);
        }
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            getBinding().pbExerciseDietSearch.setVisibility(View.VISIBLE);
        } else {
            getBinding().pbExerciseDietSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchResult(List<CourseBean> itemList, boolean hasData, int page, String searchName) {
        getBinding().llSearchResult.setVisibility(View.VISIBLE);
        // The spinner is hidden once results arrive. itemList must be non-null because its size is
        // logged.
        showLoading(false);
        FileLogger.debug("lorin", " showSearchResult = " + itemList.size());
        this.resultAdapter.updateResults(itemList, hasData, page == 1, searchName);
    }

    @Override
    public void showSearchTips(List<String> searchTips) {
        // The tip list is made visible even for a null or empty answer. In that case the adapter
        // keeps its previous items, which clearSearchInput's reset clears.
        getBinding().rvSearchTip.setVisibility(View.VISIBLE);
        if (searchTips != null && searchTips.size() > 0) {
            this.tipsAdapter.updateItems(searchTips, true);
        }
    }

    /**
     * Implemented in init to route an adapter tap, with its keyword and search type code, into
     * onSearchCourse.
     */
    public interface SearchCallback {
        void onSearch(String str, int i);
    }
}
