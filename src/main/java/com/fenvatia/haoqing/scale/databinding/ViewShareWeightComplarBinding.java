/*
 * Gives typed access to the views of the view_share_weight_complar layout, whose root is a
 * FrameLayout. Both inflate overloads delegate to bind, which looks up twelve required descendants
 * in order and throws at the first absent id. Two of them are roots of included layouts: each is
 * found as a plain View and then wrapped by its own binding class, so includeShareUser and
 * includeWeightChange expose bindings rather than views. A returned instance has every field set
 * and does not change afterwards.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.LayoutShareUserNewBinding;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompoentComplarListLayout;

public final class ViewShareWeightComplarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BodyCompoentComplarListLayout bodyCompositionComplar;

  /**
   * Binding over the included share-user layout rather than the include's root view; its views are
   * reached through this object.
   */
  @NonNull
  public final LayoutShareUserNewBinding includeShareUser;

  @NonNull
  public final LayoutWeightChangeDataBinding includeWeightChange;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivShareHeaderBg;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final YMShareFooterView shareView;

  @NonNull
  public final TextView tvComplarDays;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; bind is the only caller and passes each view or nested binding only after finding it.
   */
  private ViewShareWeightComplarBinding(@NonNull FrameLayout rootView,
      @NonNull BodyCompoentComplarListLayout bodyCompositionComplar,
      @NonNull LayoutShareUserNewBinding includeShareUser,
      @NonNull LayoutWeightChangeDataBinding includeWeightChange, @NonNull ImageView ivShareBg,
      @NonNull ImageView ivShareHeaderBg, @NonNull LinearLayout llArrow,
      @NonNull YMShareFooterView shareView, @NonNull TextView tvComplarDays,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bodyCompositionComplar = bodyCompositionComplar;
    this.includeShareUser = includeShareUser;
    this.includeWeightChange = includeWeightChange;
    this.ivShareBg = ivShareBg;
    this.ivShareHeaderBg = ivShareHeaderBg;
    this.llArrow = llArrow;
    this.shareView = shareView;
    this.tvComplarDays = tvComplarDays;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareWeightComplarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightComplarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind needs; a given parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_share_weight_complar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareWeightComplarBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Any break lands at the throw with id holding the failing lookup; for instance, if
    // include_weight_change is absent, the first two lookups passed and that id is named.
    missingId: {
      id = R.id.body_composition_complar;
      BodyCompoentComplarListLayout bodyCompositionComplar = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionComplar == null) {
        break missingId;
      }

      id = R.id.include_share_user;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children are resolved by the nested binding.
      View includeShareUser = ViewBindings.findChildViewById(rootView, id);
      if (includeShareUser == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown while binding the included
      // layout leaves this method before later ids are checked, and it propagates unchanged.
      LayoutShareUserNewBinding binding_includeShareUser = LayoutShareUserNewBinding.bind(includeShareUser);

      id = R.id.include_weight_change;
      View includeWeightChange = ViewBindings.findChildViewById(rootView, id);
      if (includeWeightChange == null) {
        break missingId;
      }
      // Same pattern as the share-user include: locate the include root, then bind it with its own
      // binding class before continuing.
      LayoutWeightChangeDataBinding binding_includeWeightChange = LayoutWeightChangeDataBinding.bind(includeWeightChange);

      id = R.id.iv_share_bg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_share_header_bg;
      ImageView ivShareHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHeaderBg == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.share_view;
      YMShareFooterView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_complar_days;
      TextView tvComplarDays = ViewBindings.findChildViewById(rootView, id);
      if (tvComplarDays == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; other root types throw ClassCastException.
      return new ViewShareWeightComplarBinding((FrameLayout) rootView, bodyCompositionComplar,
          binding_includeShareUser, binding_includeWeightChange, ivShareBg, ivShareHeaderBg,
          llArrow, shareView, tvComplarDays, tvEndDate, tvEndTime, tvStartDate, tvStartTime);
    }
    // Reached only through a break from the lookups in this method; failures inside the nested
    // bind calls do not come through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
