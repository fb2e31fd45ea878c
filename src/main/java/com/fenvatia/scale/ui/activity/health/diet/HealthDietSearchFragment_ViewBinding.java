/*
 * Binds the search fragment's annotated fields to views in the inflated layout, and sends clicks
 * on four views to its handler methods; the constructor sets up the fields and listeners, and
 * unbind undoes them. Each lookup uses the required-view helpers, which fail when the id is
 * missing or the view has the wrong type. The binding keeps its own references to the four clicked
 * views so that unbind can remove their listeners after the fragment's fields are set to null.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class HealthDietSearchFragment_ViewBinding implements Unbinder {
  private HealthDietSearchFragment target;

  /**
   * Held here because unbind nulls the fragment's fields before removing listeners, and the root
   * layout view has no fragment field at all.
   */
  private View cancelView;

  private View clearHistoryView;

  private View clearInputView;

  private View mainLayoutView;

  /**
   * Must run on the UI thread after inflation; source is the root view searched for every id.
   */
  @UiThread
  public HealthDietSearchFragment_ViewBinding(final HealthDietSearchFragment target, View source) {
    this.target = target;

    target.rvSearchHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_search_history_list, "field 'rvSearchHistoryList'", RecyclerView.class);
    target.rvSearchHotList = Utils.findRequiredViewAsType(source, R.id.rv_search_hot_list, "field 'rvSearchHotList'", RecyclerView.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_diet_search_list, "field 'rvSearchList'", RecyclerView.class);
    View view;
    // The cancel view is found once, then cast for the field and kept for the listener, so one
    // lookup serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.tv_exercise_diet_search_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_exercise_diet_search_cancel, "field 'tvCancel'", AppCompatTextView.class);
    cancelView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before it calls the fragment's
    // handler; the fragment's single-click check for clearing history comes on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_exercise_diet_search_input, "field 'etSearchInput'", EditText.class);
    target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_exercise_diet_search, "field 'llSearchLayout'", LinearLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_exercise_diet_search, "field 'pbProgress'", ProgressBar.class);
    target.mHistoryTv = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mHistoryTv'", TextView.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mHotTv'", TextView.class);
    target.mHotAndHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ns_history_or_hot, "field 'mHotAndHistoryLayout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'mClearHistoryIv' and method 'onClearHistory'");
    target.mClearHistoryIv = Utils.castView(view, R.id.iv_clear_history, "field 'mClearHistoryIv'", ImageView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistory();
      }
    });
    target.mClRecommendLayout = Utils.findRequiredViewAsType(source, R.id.cl_recommend_goods, "field 'mClRecommendLayout'", ConstraintLayout.class);
    target.mIvRecommendBg = Utils.findRequiredViewAsType(source, R.id.iv_recommend_goods_bg, "field 'mIvRecommendBg'", ImageDraweeView.class);
    target.mRvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'mRvRecommendGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mClearSearchTv' and method 'onClearInput'");
    target.mClearSearchTv = Utils.castView(view, R.id.iv_clear_input, "field 'mClearSearchTv'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput();
      }
    });
    // Only a click handler is bound here, with no field, yet the view is still required, so
    // construction fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.exercise_diet_search_layout, "method 'onMainLayoutClick'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainLayoutClick();
      }
    });
  }

  /**
   * A second call throws, because target is already null after the first. Nulling the fragment's
   * view fields makes guards such as the one in showHistory stop late callbacks.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthDietSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchHistoryList = null;
    target.rvSearchHotList = null;
    target.rvSearchList = null;
    target.tvCancel = null;
    target.etSearchInput = null;
    target.llSearchLayout = null;
    target.pbProgress = null;
    target.mHistoryTv = null;
    target.mHotTv = null;
    target.mHotAndHistoryLayout = null;
    target.mClearHistoryIv = null;
    target.mClRecommendLayout = null;
    target.mIvRecommendBg = null;
    target.mRvRecommendGoods = null;
    target.mClearSearchTv = null;

    // Removing the listeners means the kept views no longer hold the anonymous listeners that
    // point back to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
