/*
 * Holds typed references to the five child views of the course_search_guys_training_item layout,
 * whose root is a RelativeLayout. The views are a description, name and rank TextView, an
 * ImageDraweeView and a rank ImageView. inflate builds the tree from that layout and passes it to
 * bind. bind finds each view by id in order and returns an instance only when all five are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseSearchGuysTrainingItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot() returns that type and bind requires the layout's root to
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guysTrainingItemDescTv;

  @NonNull
  public final ImageDraweeView guysTrainingItemImg;

  @NonNull
  public final TextView guysTrainingItemNameTv;

  @NonNull
  public final ImageView guysTrainingItemRankImg;

  @NonNull
  public final TextView guysTrainingItemRankTv;

  /**
   * Private and reached only from bind, so each argument has already been checked against null.
   */
  private CourseSearchGuysTrainingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guysTrainingItemDescTv, @NonNull ImageDraweeView guysTrainingItemImg,
      @NonNull TextView guysTrainingItemNameTv, @NonNull ImageView guysTrainingItemRankImg,
      @NonNull TextView guysTrainingItemRankTv) {
    this.rootView = rootView;
    this.guysTrainingItemDescTv = guysTrainingItemDescTv;
    this.guysTrainingItemImg = guysTrainingItemImg;
    this.guysTrainingItemNameTv = guysTrainingItemNameTv;
    this.guysTrainingItemRankImg = guysTrainingItemRankImg;
    this.guysTrainingItemRankTv = guysTrainingItemRankTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSearchGuysTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the root's layout params then come from the layout file
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchGuysTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; false keeps it from
    // adding the view, which the next lines do on request.
    View root = inflater.inflate(R.layout.course_search_guys_training_item, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchGuysTrainingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // On any null result, break skips the constructor and lands on the throw below with id naming
    // that view; for example, a missing rank image reports guys_training_item_rank_img even if the
    // rank text is missing too.
    missingId: {
      id = R.id.guys_training_item_desc_tv;
      TextView guysTrainingItemDescTv = rootView.findViewById(id);
      if (guysTrainingItemDescTv == null) {
        break missingId;
      }

      id = R.id.guys_training_item_img;
      ImageDraweeView guysTrainingItemImg = rootView.findViewById(id);
      if (guysTrainingItemImg == null) {
        break missingId;
      }

      id = R.id.guys_training_item_name_tv;
      TextView guysTrainingItemNameTv = rootView.findViewById(id);
      if (guysTrainingItemNameTv == null) {
        break missingId;
      }

      id = R.id.guys_training_item_rank_img;
      ImageView guysTrainingItemRankImg = rootView.findViewById(id);
      if (guysTrainingItemRankImg == null) {
        break missingId;
      }

      id = R.id.guys_training_item_rank_tv;
      TextView guysTrainingItemRankTv = rootView.findViewById(id);
      if (guysTrainingItemRankTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new CourseSearchGuysTrainingItemBinding((RelativeLayout) rootView,
          guysTrainingItemDescTv, guysTrainingItemImg, guysTrainingItemNameTv,
          guysTrainingItemRankImg, guysTrainingItemRankTv);
    }
    // Converts the int id back to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
