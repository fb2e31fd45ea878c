/*
 * Runs the course search screen. Typing asks the presenter for tips. Pressing Enter, or tapping a
 * history, hot or tip keyword, goes through onSearchCourse, which saves the keyword, shows the
 * result layout and asks the presenter for page one. The presenter reports back through the show
 * methods, setSearching and refreshGuysTraining. The searching flag is shared with the presenter:
 * onSearchCourse sets it and the presenter clears it when a search ends. Whether the result layout
 * is visible decides if typing fetches tips. The screen listens for TrainStartEvent from EventBus
 * between onCreate and onDestroy.
 */
package com.fenvatia.scale.ui.activity.course.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.bindphone.KeyboardUtils2;
import com.fenvatia.scale.ui.activity.course.adapter.GuysTrainingAdapter;
import com.fenvatia.scale.ui.activity.course.bean.CourseBean;
import com.fenvatia.scale.ui.activity.course.bean.TodayTrainRowBean;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;
import logging.Logger;

public class CourseSearchActivity extends BaseMVPActivity<CourseSearchContract.Presenter>
    implements CourseSearchContract.View {

  /**
   * Type codes are handed to the adapters and then to the presenter. The presenter picks an
   * analytics label for HOT, HISTORY and SEARCH, but has no branch for TIPS.
   */
  public static int SEARCHTYPE_HISTORY = 2;

  public static int SEARCHTYPE_HOT = 1;
  public static int SEARCHTYPE_SEARCH = 3;
  public static int SEARCHTYPE_TIPS = 4;

  /**
   * Read from the "weight" intent extra, with 0 as the default. The presenter gets it through
   * getWeight and sends it with every search request.
   */
  private float weight;
  /**
   * True from the moment onSearchCourse starts a search until the presenter calls
   * setSearching(false) on a response or an error. While true, further searches are dropped.
   */
  private boolean searching = false;

  @BindView(R.id.rv_search_history_list)
  RecyclerView rvSearchHistoryList;

  @BindView(R.id.rv_search_hot_list)
  RecyclerView rvSearchHotList;

  @BindView(R.id.rv_search_tip)
  RecyclerView rvSearchTipList;

  @BindView(R.id.rv_search_guys_training)
  RecyclerView guysTrainingRv;

  @BindView(R.id.rv_search_list)
  PullToRefreshRecyclerView rvSearchList;

  @BindView(R.id.ll_search_result)
  FrameLayout mSearchResultLayout;

  @BindView(R.id.tv_cancel)
  AppCompatTextView tvCancel;

  @BindView(R.id.et_exercise_diet_search_input)
  EditText etSearchInput;

  @BindView(R.id.pb_exercise_diet_search)
  ProgressBar pbProgress;

  @BindView(R.id.ll_exercise_diet_recommend)
  AppCompatTextView recommendTextView;

  @BindView(R.id.tv_history)
  TextView mHistoryTv;

  @BindView(R.id.tv_hot)
  TextView mHotTv;

  @BindView(R.id.iv_clear_history)
  ImageView mClearHistoryIv;

  @BindView(R.id.iv_clear_input)
  ImageView mClearSearchTv;

  /**
   * All three keyword adapters share searchListener, so a tap on any of them reaches
   * onSearchCourse with that adapter's own type code.
   */
  private KeywordAdapter historyAdapter;
  private KeywordAdapter hotAdapter;
  private TipAdapter tipAdapter;
  private GuysTrainingAdapter guysAdapter;
  private SearchListener searchListener;

  private SearchResultAdapter listAdapter;

  /**
   * Puts the weight under the "weight" key, which init reads back with getFloatExtra.
   */
  public static void goActivity(Context activity, float weight) {
    Intent intent = new Intent(activity, CourseSearchActivity.class);
    intent.putExtra("weight", weight);
    activity.startActivity(intent);
  }

  /**
   * Every adapter is created and attached before mPresenter.init(). The presenter's loadHistory
   * calls showHistoryData synchronously, and that call uses historyAdapter.
   */
  private void init() {
    StatusBarUtil.setStatusBarLightMode(this, true);
    StatusBarUtil.addTopPadding((ViewGroup) findViewById(R.id.cl_content));
    weight = getIntent().getFloatExtra("weight", 0);
    searchListener = new SearchListener() {
      @Override
      public void onSearch(String keyword, int searchType) {
        onSearchCourse(keyword, searchType);
      }
    };
    // FlexboxLayoutManager wraps the history and hot keywords into rows instead of a single
    // column.
    rvSearchHistoryList.setLayoutManager(new FlexboxLayoutManager(this));
    rvSearchHotList.setLayoutManager(new FlexboxLayoutManager(this));
    rvSearchTipList.setLayoutManager(new LinearLayoutManager(getContext()));
    historyAdapter = new KeywordAdapter(getContext(), SEARCHTYPE_HISTORY, searchListener);
    hotAdapter = new KeywordAdapter(getContext(), SEARCHTYPE_HOT, searchListener);
    tipAdapter = new TipAdapter(this, SEARCHTYPE_TIPS, searchListener);
    guysAdapter = new GuysTrainingAdapter(this);
    listAdapter = new SearchResultAdapter(this);
    rvSearchHistoryList.setAdapter(historyAdapter);
    rvSearchHotList.setAdapter(hotAdapter);
    rvSearchTipList.setAdapter(tipAdapter);
    // Turning off motion-event splitting stops two fingers from tapping two keywords at once, each
    // of which would start a search.
    rvSearchHistoryList.setMotionEventSplittingEnabled(false);
    rvSearchHotList.setMotionEventSplittingEnabled(false);
    rvSearchTipList.setMotionEventSplittingEnabled(false);
    // PULL_FROM_END is set, and the refresh listener below runs the search again for the current
    // input.
    rvSearchList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    rvSearchList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    rvSearchList.getRecyclerView().setAdapter(listAdapter);
    guysTrainingRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
    guysTrainingRv.setAdapter(guysAdapter);
    // Runs after the adapters exist, because history is delivered straight away rather than
    // asynchronously.
    mPresenter.init();
    KeyboardUtils2.showKeyboard(etSearchInput);
    etSearchInput.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Tips load only while the result layout is hidden. onSearchCourse makes that layout
        // visible before it calls setText, so writing the chosen keyword into the box does not
        // start a tip request.
        if (StringUtils.isNotEmpty(s.toString())) {
          if (mSearchResultLayout.getVisibility() == View.GONE)  {
            tipAdapter.setKeyword(s.toString());
            mPresenter.loadSearchTips(s.toString());
          }
          mClearSearchTv.setVisibility(View.VISIBLE);
        } else {
          // When the text becomes empty, clearInput runs. Its setText("") is guarded by a length
          // check, so it does not fire this watcher again.
          clearInput();
          mClearSearchTv.setVisibility(View.GONE);
        }
      }
    });

    // Callback a repeats searchCourse on the current text without resetting pageIndex, so the
    // presenter asks for its next page. Callback b does nothing.
    rvSearchList.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
      @Override
      public void a(PullToRefreshBase<RecyclerView> refreshView) {
        mPresenter.searchCourse(etSearchInput.getText().toString(),SEARCHTYPE_SEARCH);
      }

      @Override
      public void b(PullToRefreshBase<RecyclerView> refreshView) {

      }
    });

    // Gaining focus hides the results, so typing fetches tips again. onSearchCourse clears focus
    // when a search starts.
    etSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Logger.d("searchdev"," onFocusChange = " + hasFocus);
        if (hasFocus) {
          mSearchResultLayout.setVisibility(View.GONE);
        }
      }
    });
    etSearchInput.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down Enter event. Text made only of spaces, such as "   ", becomes
        // empty after removeSpaces and shows a toast instead of searching. Returning false lets
        // the event go on to normal handling.
        if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_DOWN == event.getAction()) {
          if (StringUtils.isNotEmpty(etSearchInput.getText().toString())
              && StringUtils.isNotEmpty(StringUtils.removeSpaces(etSearchInput.getText().toString()))) {
            onSearchCourse(etSearchInput.getText().toString(),CourseSearchActivity.SEARCHTYPE_SEARCH);
          } else {
            showToast(R.string.course_search_no_input);
          }
        }
        return false;
      }
    });
  }

  /**
   * Resets the screen to its keyword view: empties the box, reopens the keyboard only when
   * isActive() is true, hides the tips and results, and clears the tip adapter.
   */
  private void clearInput() {
    if (etSearchInput.getText().length() > 0) {
      etSearchInput.setText("");
    }
    if (isActive()) {
      KeyboardUtils2.showKeyboard(etSearchInput);
    }
    rvSearchTipList.setVisibility(View.GONE);
    mSearchResultLayout.setVisibility(View.GONE);
    tipAdapter.clear();
  }

  @Override
  public CourseSearchContract.Presenter createPresenter() {
    return new CourseSearchPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.course_search_activity;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    KeyboardUtils2.hideKeyboard(etSearchInput);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public float getWeight() {
    return weight;
  }

  /**
   * Checks that mHotTv is not null and the activity is not finishing, because the network reply
   * can arrive after unbind has nulled the fields. A null or empty list hides the hot header and
   * list.
   */
  @Override
  public void showHotSearchData(List<String> keywords) {
    if (mHotTv != null && !isFinishing()) {
      if (keywords != null && keywords.size() > 0) {
        mHotTv.setVisibility(View.VISIBLE);
        rvSearchHotList.setVisibility(View.VISIBLE);
        hotAdapter.setData(keywords, true);
      } else {
        mHotTv.setVisibility(View.GONE);
        rvSearchHotList.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A null or empty list hides the history header, the list and the clear icon. The clear-history
   * click relies on this by passing an empty list.
   */
  @Override
  public void showHistoryData(List<String> keywords) {
    if (keywords != null) {
      if (keywords.size() == 0) {
        mHistoryTv.setVisibility(View.GONE);
        rvSearchHistoryList.setVisibility(View.GONE);
        mClearHistoryIv.setVisibility(View.GONE);
      } else {
        mHistoryTv.setVisibility(View.VISIBLE);
        mClearHistoryIv.setVisibility(View.VISIBLE);
        rvSearchHistoryList.setVisibility(View.VISIBLE);
        historyAdapter.setData(keywords, true);
      }
    } else {
      mHistoryTv.setVisibility(View.GONE);
      rvSearchHistoryList.setVisibility(View.GONE);
      mClearHistoryIv.setVisibility(View.GONE);
    }
  }

  @Override
  public void showLoading(boolean isLoad) {
    if (isLoad) {
      pbProgress.setVisibility(View.VISIBLE);
    } else {
      pbProgress.setVisibility(View.GONE);
    }
  }

  /**
   * The adapter is told this is the first page only when pageIndex is 1. Rows must not be null,
   * since their size is logged. The presenter only calls this with a non-empty list. Analytics is
   * recorded only for results that are not recommendations.
   */
  @Override
  public void showSearchResult(List<CourseBean> rows, boolean isRecommend, int pageIndex, String keyword) {
    mSearchResultLayout.setVisibility(View.VISIBLE);
    showLoading(false);
    Logger.d("searchdev"," showSearchResult = " + rows.size());
    listAdapter.showResults(rows, isRecommend, pageIndex == 1, keyword);
    if (!isRecommend) {
      AnalyticsTracker.track("s_search_course_name_show");
    }
  }

  /**
   * The tip list is shown whenever a reply arrives. A null or empty list leaves the adapter's
   * earlier tips in place.
   */
  @Override
  public void showSearchTips(List<String> tips) {
    rvSearchTipList.setVisibility(View.VISIBLE);
    if (tips != null && tips.size() > 0) {
      tipAdapter.setData(tips, true);
    }
  }

  @Override
  public void setSearching(boolean searching) {
    this.searching = searching;
  }

  @Override
  public PullToRefreshRecyclerView getRvSearchList() {
    return rvSearchList;
  }

  /**
   * Clearing history deletes the stored keywords and then hides the section by passing an empty
   * list.
   */
  @OnClick({R.id.iv_clear_history, R.id.tv_cancel, R.id.iv_clear_input})
  public void onClickEvent(View view) {
    switch (view.getId()) {
      case R.id.iv_clear_history:
        CourseUtils.clearHistory();
        showHistoryData(new ArrayList<>());
        break;

      case R.id.iv_clear_input:
        clearInput();
        break;

      case R.id.tv_cancel:
        finish();
        break;
    }
  }

  /**
   * The keyboard is hidden after super.finish(), both on cancel and when a training-start event
   * arrives.
   */
  @Override
  public void finish() {
    super.finish();
    KeyboardUtils2.hideKeyboard(etSearchInput);
  }

  /**
   * Both synchronized and the searching flag let only one search run at a time. The flag stays set
   * until the presenter clears it, so taps made while a request is in flight are ignored. Saving
   * the keyword and then calling loadHistory updates the history list. Page 1 is set before the
   * request.
   */
  public synchronized void onSearchCourse(String keyword, int searchType) {
    if (searching) {
      return;
    }
    setSearching(true);
    Logger.d("searchdev","onSearchCourse " + keyword);
    KeyboardUtils2.hideKeyboard(etSearchInput);
    CourseUtils.saveHistory(keyword);
    mPresenter.loadHistory();
    etSearchInput.clearFocus();
    mSearchResultLayout.setVisibility(View.VISIBLE);
    rvSearchTipList.setVisibility(View.GONE);
    mPresenter.setPageIndex(1);
    showLoading(true);
    // Writes the keyword only when it differs. For example, tapping the hot keyword "yoga" while
    // the box holds "yo" replaces the text and moves the cursor to the end, at index 4.
    if (!etSearchInput.getText().toString().equals(keyword)) {
      etSearchInput.setText(keyword);
      etSearchInput.setSelection(keyword.length());
    }
    mPresenter.searchCourse(keyword, searchType);
    SensorsTracker.getInstance().trackSearch("course");
  }

  /**
   * Closes the search screen once any training starts.
   */
  @Subscribe
  public void onStartTrain(CourseEvents.TrainStartEvent event) {
    finish();
  }

  @Override
  public void refreshGuysTraining(List<TodayTrainRowBean> rows) {
    guysAdapter.setData(rows);
  }

  /**
   * Used by the keyword and tip adapters to send a tapped keyword and its type code back to the
   * activity.
   */
  public interface SearchListener {
    void onSearch(String keyword, int searchType);
  }
}
