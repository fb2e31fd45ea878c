/*
 * Gives typed access to the eleven required child views of the layout_new_target_plan_preview
 * layout. The inflate overloads create the view tree and delegate to bind. bind resolves the
 * children one by one in declaration order, and the first one it cannot find aborts with a
 * NullPointerException carrying that view's resource name. On success the binding keeps the root
 * and every child for the caller, which must cast-compatibly supply a ConstraintLayout root.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutNewTargetPlanPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fakeTabLayout;

  /**
   * Typed as plain View, so any view class placed at indicator_food in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View indicatorFood;

  @NonNull
  public final View indicatorSport;

  @NonNull
  public final LinearLayout layoutWeekRecommend;

  @NonNull
  public final LinearLayout layoutWeekRecommendTipsUse;

  @NonNull
  public final ConstraintLayout recommendLayout;

  /**
   * Binding only locates this list. Its adapter and layout manager are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvPreviewNo;

  @NonNull
  public final TextView tvPreviewYes;

  @NonNull
  public final TextView tvRecommendFood;

  @NonNull
  public final TextView tvRecommendSport;

  /**
   * The constructor is private, so every instance comes from bind with all twelve references
   * already checked non-null.
   */
  private LayoutNewTargetPlanPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fakeTabLayout, @NonNull View indicatorFood, @NonNull View indicatorSport,
      @NonNull LinearLayout layoutWeekRecommend, @NonNull LinearLayout layoutWeekRecommendTipsUse,
      @NonNull ConstraintLayout recommendLayout, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvPreviewNo, @NonNull TextView tvPreviewYes,
      @NonNull TextView tvRecommendFood, @NonNull TextView tvRecommendSport) {
    this.rootView = rootView;
    this.fakeTabLayout = fakeTabLayout;
    this.indicatorFood = indicatorFood;
    this.indicatorSport = indicatorSport;
    this.layoutWeekRecommend = layoutWeekRecommend;
    this.layoutWeekRecommendTipsUse = layoutWeekRecommendTipsUse;
    this.recommendLayout = recommendLayout;
    this.rvRecommend = rvRecommend;
    this.tvPreviewNo = tvPreviewNo;
    this.tvPreviewYes = tvPreviewYes;
    this.tvRecommendFood = tvRecommendFood;
    this.tvRecommendSport = tvRecommendSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTargetPlanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewTargetPlanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout-param generation only; attaching is done by hand below so bind
    // always sees the layout's root.
    View root = inflater.inflate(R.layout.layout_new_target_plan_preview, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTargetPlanPreviewBinding bind(@NonNull View rootView) {
    // id stays in scope after the labeled block so the error path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.fakeTabLayout;
      // findChildViewById is generic, so the local's declared type decides the expected class. A
      // view of another class at that ID throws ClassCastException here instead of taking the
      // missing-ID path.
      LinearLayout fakeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeTabLayout == null) {
        break missingId;
      }

      id = R.id.indicator_food;
      // View accepts anything, so this lookup can fail only by the ID being absent, never by a
      // type mismatch.
      View indicatorFood = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFood == null) {
        break missingId;
      }

      id = R.id.indicator_sport;
      View indicatorSport = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSport == null) {
        break missingId;
      }

      id = R.id.layout_week_recommend;
      LinearLayout layoutWeekRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekRecommend == null) {
        break missingId;
      }

      id = R.id.layout_week_recommend_tips_use;
      LinearLayout layoutWeekRecommendTipsUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekRecommendTipsUse == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvPreviewNo;
      TextView tvPreviewNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewNo == null) {
        break missingId;
      }

      id = R.id.tvPreviewYes;
      TextView tvPreviewYes = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewYes == null) {
        break missingId;
      }

      id = R.id.tv_recommend_food;
      TextView tvRecommendFood = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFood == null) {
        break missingId;
      }

      id = R.id.tv_recommend_sport;
      TextView tvRecommendSport = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSport == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned non-null. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutNewTargetPlanPreviewBinding((ConstraintLayout) rootView, fakeTabLayout,
          indicatorFood, indicatorSport, layoutWeekRecommend, layoutWeekRecommendTipsUse,
          recommendLayout, rvRecommend, tvPreviewNo, tvPreviewYes, tvRecommendFood,
          tvRecommendSport);
    }
    // Builds the message from the resource name of the last ID tried. For example, a layout
    // lacking only tv_recommend_sport reports that ID after the ten earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
