/*
 * Binds a layout with a close icon, a title, a RecyclerView for question-and-answer items and a
 * background view. inflate creates the layout and hands it to bind, which finds all four children
 * by id or throws naming the first absent one. Callers then use the fields and getRoot.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentRecipeMethodDetailQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 关闭
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Found through R.id.rv_weight_target_qa in bind; the field name and the id differ, so search by
   * the id when editing the layout.
   */
  @NonNull
  public final RecyclerView rvVelroNoQa;

  @NonNull
  public final TextView tvVelroNoQaTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewRecommendContentBg;

  private FragmentRecipeMethodDetailQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvVelroNoQa,
      @NonNull TextView tvVelroNoQaTitle, @NonNull View viewRecommendContentBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvVelroNoQa = rvVelroNoQa;
    this.tvVelroNoQaTitle = tvVelroNoQaTitle;
    this.viewRecommendContentBg = viewRecommendContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order: iv_close, rv_weight_target_qa, tv_weight_target_qa_title,
   * view_recommend_content_bg. If two are missing, the error names the earlier one.
   */
  @NonNull
  public static FragmentRecipeMethodDetailQaBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_weight_target_qa;
      RecyclerView rvVelroNoQa = ViewBindings.findChildViewById(rootView, id);
      if (rvVelroNoQa == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_qa_title;
      TextView tvVelroNoQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoQaTitle == null) {
        break missingId;
      }

      id = R.id.view_recommend_content_bg;
      View viewRecommendContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendContentBg == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; otherwise ClassCastException is thrown
      // after all four lookups succeed.
      return new FragmentRecipeMethodDetailQaBinding((ConstraintLayout) rootView, ivClose,
          rvVelroNoQa, tvVelroNoQaTitle, viewRecommendContentBg);
    }
    // Reached only by a break above; id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRecipeMethodDetailQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds root to parent itself when asked, so bind always
   * receives the layout root. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentRecipeMethodDetailQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipe_method_detail_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
