/*
 * Resolves the item_share_health_punch_diet layout into a LinearLayout container and three
 * TextViews under a ConstraintLayout root. It uses the same text IDs as the card variant, but
 * ll_diet_content is a LinearLayout rather than a RecyclerView. Control runs from inflate to bind
 * to the private constructor. bind is the only place the views are looked up, and it throws
 * instead of returning a partial binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemShareHealthPunchDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDietContent;

  @NonNull
  public final TextView tvDietType;

  @NonNull
  public final TextView tvRealCalorie;

  @NonNull
  public final TextView tvRecommendCalorie;

  /**
   * Only bind calls this, after checking that each of the four children was found. The argument
   * order must match that call.
   */
  private ItemShareHealthPunchDietBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDietContent, @NonNull TextView tvDietType,
      @NonNull TextView tvRealCalorie, @NonNull TextView tvRecommendCalorie) {
    this.rootView = rootView;
    this.llDietContent = llDietContent;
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
  public static ItemShareHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHealthPunchDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. The parent is
    // still used to create the root's layout params.
    View root = inflater.inflate(R.layout.item_share_health_punch_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHealthPunchDietBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup. If ll_diet_content and tv_real_calorie are both
    // missing, the block exits at the first check and the exception names ll_diet_content.
    missingId: {
      id = R.id.ll_diet_content;
      // The cast throws ClassCastException if the view with this ID is not a LinearLayout.
      LinearLayout llDietContent = (LinearLayout) rootView.findViewById(id);
      if (llDietContent == null) {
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

      // The root must be a ConstraintLayout here, or the cast throws after all lookups have
      // succeeded.
      return new ItemShareHealthPunchDietBinding((ConstraintLayout) rootView, llDietContent,
          tvDietType, tvRealCalorie, tvRecommendCalorie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a view missing from the layout, with the resource name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
