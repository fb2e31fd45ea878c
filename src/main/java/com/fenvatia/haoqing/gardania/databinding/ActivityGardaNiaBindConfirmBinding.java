/*
 * Wraps the inflated bind-confirm layout, holding its ConstraintLayout root and four child views
 * resolved by id. Callers either inflate the layout through one of the inflate overloads or hand
 * an existing view to bind; both paths end in bind, which looks up each child in a fixed order and
 * builds the holder only when all four are present. A missing child stops binding with a
 * NullPointerException that names the resource, so the layout and these lookups must change
 * together.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityGardaNiaBindConfirmBinding implements ViewBinding {

  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleView gardaNiaCourseListTitle;

  @NonNull
  public final ImageView ivGardaNiaBindConfirmTip;

  @NonNull
  public final TextView tvGardaNiaBindConfirmHelp;

  @NonNull
  public final TextView tvGardaNiaBindConfirmTip;

  private ActivityGardaNiaBindConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleView gardaNiaCourseListTitle,
      @NonNull ImageView ivGardaNiaBindConfirmTip, @NonNull TextView tvGardaNiaBindConfirmHelp,
      @NonNull TextView tvGardaNiaBindConfirmTip) {
    this.rootView = rootView;
    this.gardaNiaCourseListTitle = gardaNiaCourseListTitle;
    this.ivGardaNiaBindConfirmTip = ivGardaNiaBindConfirmTip;
    this.tvGardaNiaBindConfirmHelp = tvGardaNiaBindConfirmHelp;
    this.tvGardaNiaBindConfirmTip = tvGardaNiaBindConfirmTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaBindConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaBindConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below still lets inflate read layout params from
    // parent; parent must be non-null whenever attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_fascia_gun_bind_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaBindConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fascia_gun_course_list_title;
      CustomTitleView gardaNiaCourseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaCourseListTitle == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gun_bind_confirm_tip;
      ImageView ivGardaNiaBindConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGardaNiaBindConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_bind_confirm_help;
      TextView tvGardaNiaBindConfirmHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaBindConfirmHelp == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_bind_confirm_tip;
      TextView tvGardaNiaBindConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaBindConfirmTip == null) {
        break missingId;
      }

      return new ActivityGardaNiaBindConfirmBinding((ConstraintLayout) rootView,
          gardaNiaCourseListTitle, ivGardaNiaBindConfirmTip, tvGardaNiaBindConfirmHelp,
          tvGardaNiaBindConfirmTip);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
