/*
 * Binds the views of the weight-target Q and A section: a list, an expand label, a title and a
 * background. inflate adds the layout to a parent and then binds it, while bind can also run alone
 * on a view that already holds the layout. The four lookups run in order, and the first one that
 * is missing stops the bind with an exception that names its id.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;

public final class ViewVelroNoVipQAndABinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names use VelroNo while the ids use weight_target, for example rv_weight_target_qa.
   */
  @NonNull
  public final RecyclerView rvVelroNoQa;

  @NonNull
  public final TextView tvVelroNoExpandQa;

  @NonNull
  public final TextView tvVelroNoQaTitle;

  @NonNull
  public final View viewRecommendContentBg;

  private ViewVelroNoVipQAndABinding(@NonNull View rootView,
      @NonNull RecyclerView rvVelroNoQa, @NonNull TextView tvVelroNoExpandQa,
      @NonNull TextView tvVelroNoQaTitle,
      @NonNull View viewRecommendContentBg) {
    this.rootView = rootView;
    this.rvVelroNoQa = rvVelroNoQa;
    this.tvVelroNoExpandQa = tvVelroNoExpandQa;
    this.tvVelroNoQaTitle = tvVelroNoQaTitle;
    this.viewRecommendContentBg = viewRecommendContentBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipQAndABinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because inflate would not attach to a null root, and bind would
    // then have no parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, so the binding's root is parent rather than a new view.
    inflater.inflate(R.layout.view_weight_target_vip_q_and_a, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVelroNoVipQAndABinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null result breaks out of this block while id still holds the failed id.
    missingId: {
      id = R.id.rv_weight_target_qa;
      RecyclerView rvVelroNoQa = ViewBindings.findChildViewById(rootView, id);
      if (rvVelroNoQa == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_expand_qa;
      TextView tvVelroNoExpandQa = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoExpandQa == null) {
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

      // Reached only once all four views have been found.
      return new ViewVelroNoVipQAndABinding(rootView, rvVelroNoQa, tvVelroNoExpandQa,
          tvVelroNoQaTitle, viewRecommendContentBg);
    }
    // A missing view_recommend_content_bg, for example, is reported as
    // com.fenvatia.haoqing.velrono:id/view_recommend_content_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
