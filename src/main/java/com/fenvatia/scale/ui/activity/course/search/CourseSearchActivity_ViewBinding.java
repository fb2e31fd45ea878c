/*
 * Fills the activity's view fields by looking up each id in the given root view, which fails if a
 * view is missing or of the wrong type. It also attaches debouncing click listeners to the cancel,
 * clear-history and clear-input views, and each of them calls onClickEvent. unbind reverses all of
 * this: it nulls the fields, removes the listeners, and may be called only once.
 */
package com.fenvatia.scale.ui.activity.course.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class CourseSearchActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind. A second call to unbind then throws.
   */
  private CourseSearchActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View cancelView;

  private View clearHistoryView;

  private View clearInputView;

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    // With no root given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the view is missing or has
    // another type.
    target.rvSearchHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_search_history_list, "field 'rvSearchHistoryList'", RecyclerView.class);
    target.rvSearchHotList = Utils.findRequiredViewAsType(source, R.id.rv_search_hot_list, "field 'rvSearchHotList'", RecyclerView.class);
    target.rvSearchTipList = Utils.findRequiredViewAsType(source, R.id.rv_search_tip, "field 'rvSearchTipList'", RecyclerView.class);
    target.guysTrainingRv = Utils.findRequiredViewAsType(source, R.id.rv_search_guys_training, "field 'guysTrainingRv'", RecyclerView.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", PullToRefreshRecyclerView.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mSearchResultLayout'", FrameLayout.class);
    // A view bound as both a field and a click target is looked up once, cast for the field,
    // stored, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickEvent'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap runs onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_exercise_diet_search_input, "field 'etSearchInput'", EditText.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_exercise_diet_search, "field 'pbProgress'", ProgressBar.class);
    target.recommendTextView = Utils.findRequiredViewAsType(source, R.id.ll_exercise_diet_recommend, "field 'recommendTextView'", AppCompatTextView.class);
    target.mHistoryTv = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mHistoryTv'", TextView.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mHotTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'mClearHistoryIv' and method 'onClickEvent'");
    target.mClearHistoryIv = Utils.castView(view, R.id.iv_clear_history, "field 'mClearHistoryIv'", ImageView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mClearSearchTv' and method 'onClickEvent'");
    target.mClearSearchTv = Utils.castView(view, R.id.iv_clear_input, "field 'mClearSearchTv'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * target is cleared first so that an unbind after this one fails. The activity fields are then
   * nulled, which is why showHotSearchData checks mHotTv for null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchHistoryList = null;
    target.rvSearchHotList = null;
    target.rvSearchTipList = null;
    target.guysTrainingRv = null;
    target.rvSearchList = null;
    target.mSearchResultLayout = null;
    target.tvCancel = null;
    target.etSearchInput = null;
    target.pbProgress = null;
    target.recommendTextView = null;
    target.mHistoryTv = null;
    target.mHotTv = null;
    target.mClearHistoryIv = null;
    target.mClearSearchTv = null;

    // Removes each click listener before dropping the reference to its view.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
  }
}
