/*
 * Holds typed references to the five child views of the item_recommend_recipe_list layout, whose
 * root is a ConstraintLayout. The inflate overloads build the view tree from that layout and pass
 * it to bind. bind looks up each child by id in a fixed order and creates the holder only when all
 * five are found. Callers keep the instance and fill the row through its public fields.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemRecommendRecipeListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivRecipeLogo;

  @NonNull
  public final ImageView ivRecipeStatus;

  @NonNull
  public final TextView tvRecipeDesc;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvRecipeUsingStatus;

  private ItemRecommendRecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivRecipeLogo, @NonNull ImageView ivRecipeStatus,
      @NonNull TextView tvRecipeDesc, @NonNull TextView tvRecipeName,
      @NonNull TextView tvRecipeUsingStatus) {
    this.rootView = rootView;
    this.ivRecipeLogo = ivRecipeLogo;
    this.ivRecipeStatus = ivRecipeStatus;
    this.tvRecipeDesc = tvRecipeDesc;
    this.tvRecipeName = tvRecipeName;
    this.tvRecipeUsingStatus = tvRecipeUsingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent-based layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attaching is requested, so parent only supplies
    // layout params and the view is then added by hand. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_recommend_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecipeListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the throw. Lookups
    // run logo, status, description, name, then using status, so the first missing view in that
    // order is the one reported.
    missingId: {
      id = R.id.iv_recipe_logo;
      ImageDraweeView ivRecipeLogo = (ImageDraweeView) rootView.findViewById(id);
      if (ivRecipeLogo == null) {
        break missingId;
      }

      id = R.id.iv_recipe_status;
      ImageView ivRecipeStatus = (ImageView) rootView.findViewById(id);
      if (ivRecipeStatus == null) {
        break missingId;
      }

      id = R.id.tv_recipe_desc;
      TextView tvRecipeDesc = (TextView) rootView.findViewById(id);
      if (tvRecipeDesc == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TextView tvRecipeName = (TextView) rootView.findViewById(id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tv_recipe_using_status;
      TextView tvRecipeUsingStatus = (TextView) rootView.findViewById(id);
      if (tvRecipeUsingStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemRecommendRecipeListBinding((ConstraintLayout) rootView, ivRecipeLogo,
          ivRecipeStatus, tvRecipeDesc, tvRecipeName, tvRecipeUsingStatus);
    }
    // Turns the failed id into its full resource name for the message. For example, a missing
    // description view reports the name of R.id.tv_recipe_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
