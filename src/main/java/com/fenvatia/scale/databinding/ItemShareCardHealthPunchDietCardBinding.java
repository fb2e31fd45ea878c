/*
 * Connects the item_share_card_health_punch_diet_card layout to a RecyclerView and three TextViews
 * under a ConstraintLayout root. inflate builds the tree detached, attaches it on request, and
 * delegates to bind. bind either finds every child or throws, naming the first ID it could not
 * find. Nothing here sets text, an adapter or a layout manager; the views are handed back exactly
 * as found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemShareCardHealthPunchDietCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDietContent;

  @NonNull
  public final TextView tvDietType;

  @NonNull
  public final TextView tvRealCalorie;

  @NonNull
  public final TextView tvRecommendCalorie;

  private ItemShareCardHealthPunchDietCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDietContent, @NonNull TextView tvDietType,
      @NonNull TextView tvRealCalorie, @NonNull TextView tvRecommendCalorie) {
    this.rootView = rootView;
    this.rvDietContent = rvDietContent;
    this.tvDietType = tvDietType;
    this.tvRealCalorie = tvRealCalorie;
    this.tvRecommendCalorie = tvRecommendCalorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCardHealthPunchDietCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCardHealthPunchDietCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so the returned root is the layout's
    // ConstraintLayout. Attaching is done below only when requested, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_share_card_health_punch_diet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCardHealthPunchDietCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is rv_diet_content, tv_diet_type, tv_real_calorie, tv_recommend_calorie.
    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // below the ConstraintLayout.
    missingId: {
      id = R.id.rv_diet_content;
      RecyclerView rvDietContent = (RecyclerView) rootView.findViewById(id);
      if (rvDietContent == null) {
        break missingId;
      }

      id = R.id.tv_diet_type;
      TextView tvDietType = (TextView) rootView.findViewById(id);
      if (tvDietType == null) {
        break missingId;
      }

      id = R.id.tv_real_calorie;
      TextView tvRealCalorie = (TextView) rootView.findViewById(id);
      if (tvRealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie;
      TextView tvRecommendCalorie = (TextView) rootView.findViewById(id);
      if (tvRecommendCalorie == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new ItemShareCardHealthPunchDietCardBinding((ConstraintLayout) rootView, rvDietContent,
          tvDietType, tvRealCalorie, tvRecommendCalorie);
    }
    // getResourceName returns a name of the form package:id/entry, for example ending in
    // id/tv_real_calorie, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
