/*
 * Binds the views of the item_health_diet_fast_sign_in layout into typed fields, so callers need
 * no findViewById calls. Both inflate overloads end in bind. bind looks up the check image, icon,
 * message and title by id under the root, and builds the binding only if all four exist; otherwise
 * it throws naming the first missing id. The root LinearLayout also serves as
 * clExerciseDietListItemParent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemHealthDietFastSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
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
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params from it, and always with
   * attach false. The view is then added by hand when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemHealthDietFastSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_diet_fast_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDietFastSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself becomes this field, so no lookup can fail here; a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout clExerciseDietListItemParent = (LinearLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHealthDietFastSignInBinding((LinearLayout) rootView,
          clExerciseDietListItemParent, ivCheck, ivIcon, tvMessage, tvTitle);
    }
    // id still holds the failing lookup. For example, a null from R.id.tv_message leaves
    // tv_message's name here, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
