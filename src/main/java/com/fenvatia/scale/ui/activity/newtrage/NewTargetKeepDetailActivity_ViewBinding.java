/*
 * Connects the keep-detail screen's view fields to views found in its layout and sends clicks on
 * four views to the screen's one onClickEvent handler; unbind undoes both. The constructor runs on
 * the UI thread: it looks up each required view by id, casts it to the declared type, and installs
 * a debounced listener on each click source. The four click views are kept in this object's fields
 * so that unbind can detach their listeners later. unbind may run only once, because it nulls
 * target and a second call then throws.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetKeepCharView;
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetKeepProgress;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class NewTargetKeepDetailActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields get filled in; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private NewTargetKeepDetailActivity target;

  /**
   * Click-source views are held here only so unbind can remove their listeners; of the four, only
   * the change-tips layout also has a field on the screen.
   */
  private View viewChangeTips;

  private View viewChangeTarget;

  private View viewSelectPlan;

  private View viewSelectRecommend;

  @UiThread
  public NewTargetKeepDetailActivity_ViewBinding(NewTargetKeepDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // and must contain every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTargetKeepDetailActivity_ViewBinding(final NewTargetKeepDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error message.
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.target_title, "field 'customTitleView'", CustomTitleView.class);
    target.keepProgress = Utils.findRequiredViewAsType(source, R.id.keep_progress, "field 'keepProgress'", NewTargetKeepProgress.class);
    target.mRecommendlayout = Utils.findRequiredViewAsType(source, R.id.recommend_fragment, "field 'mRecommendlayout'", FrameLayout.class);
    target.mPlanLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'mPlanLayout'", LinearLayout.class);
    target.mGoodsContentLl = Utils.findRequiredViewAsType(source, R.id.ll_good_content, "field 'mGoodsContentLl'", LinearLayout.class);
    target.mRecommendGoodsLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend_goods, "field 'mRecommendGoodsLl'", LinearLayout.class);
    target.mSelectedIv = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mSelectedIv'", ImageView.class);
    target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateTv'", TextView.class);
    target.charView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'charView'", NewTargetKeepCharView.class);
    target.mTotaldaysTv = Utils.findRequiredViewAsType(source, R.id.total_days_tv, "field 'mTotaldaysTv'", TextView.class);
    target.mOutLayout = Utils.findRequiredViewAsType(source, R.id.ll_out_layout, "field 'mOutLayout'", ConstraintLayout.class);
    target.mOutWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_out_weight, "field 'mOutWeightTv'", TextView.class);
    target.mOutWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_out_weight_unit, "field 'mOutWeightUnitTv'", TextView.class);
    // The change-tips layout is both a field and a click source, so it is fetched once as a plain
    // view, then cast for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_change_tips, "field 'mChangeTipsLayout' and method 'onClickEvent'");
    target.mChangeTipsLayout = Utils.castView(view, R.id.ll_change_tips, "field 'mChangeTipsLayout'", LinearLayout.class);
    viewChangeTips = view;
    // Debounced listener that drops repeated clicks in quick succession and forwards the rest to
    // onClickEvent, which tells the four sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mChangeTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_change_tips, "field 'mChangeTipsTv'", TextView.class);
    // Only the click is bound for this id; the screen holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_change_target, "method 'onClickEvent'");
    viewChangeTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_plan, "method 'onClickEvent'");
    viewSelectPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_recommend, "method 'onClickEvent'");
    viewSelectRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTargetKeepDetailActivity target = this.target;
    // Reading target and nulling it before any other work means a second unbind fails here instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the screen holding no view from the released layout; any later
    // use of these fields sees null.
    target.customTitleView = null;
    target.keepProgress = null;
    target.mRecommendlayout = null;
    target.mPlanLayout = null;
    target.mGoodsContentLl = null;
    target.mRecommendGoodsLl = null;
    target.mSelectedIv = null;
    target.mStartDateTv = null;
    target.charView = null;
    target.mTotaldaysTv = null;
    target.mOutLayout = null;
    target.mOutWeightTv = null;
    target.mOutWeightUnitTv = null;
    target.mChangeTipsLayout = null;
    target.mChangeTipsTv = null;

    // Detaching each listener drops the anonymous class's reference to the screen, so the views no
    // longer keep it reachable.
    viewChangeTips.setOnClickListener(null);
    viewChangeTips = null;
    viewChangeTarget.setOnClickListener(null);
    viewChangeTarget = null;
    viewSelectPlan.setOnClickListener(null);
    viewSelectPlan = null;
    viewSelectRecommend.setOnClickListener(null);
    viewSelectRecommend = null;
  }
}
