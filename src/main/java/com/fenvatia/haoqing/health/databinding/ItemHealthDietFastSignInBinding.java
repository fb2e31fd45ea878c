/*
 * Holds references to the views of the item_health_diet_fast_sign_in layout. bind takes the root
 * itself as the clExerciseDietListItemParent reference and finds four more child views by id,
 * throwing with the resource name of the first missing one. The inflate overloads only create the
 * root and hand it to bind.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthDietFastSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the passed root.
   */
  @NonNull
  public final LinearLayout clExerciseDietListItemParent;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHealthDietFastSignInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clExerciseDietListItemParent, @NonNull ImageView ivCheck,
      @NonNull ImageDraweeView ivIcon, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clExerciseDietListItemParent = clExerciseDietListItemParent;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDietFastSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDietFastSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_diet_fast_sign_in, parent, false);
    // Attaching is done here rather than by inflate; a true flag with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDietFastSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout clExerciseDietListItemParent = (LinearLayout) rootView;

      // id is reassigned before each lookup so the error path below knows which view was not
      // found; the order iv_check, iv_icon, tv_message, tv_title decides which one is reported
      // when several are missing.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHealthDietFastSignInBinding((LinearLayout) rootView,
          clExerciseDietListItemParent, ivCheck, ivIcon, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
