/*
 * Binds the item_train_set_filter_grade layout to typed fields: a select icon, a name text and a
 * description text, plus the ConstraintLayout root, which doubles as layoutFilterGrade. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in a fixed order and
 * either returns a fully filled binding or throws naming the first id it could not find.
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

public final class ItemTrainSetFilterGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGradeSelect;

  @NonNull
  public final ConstraintLayout layoutFilterGrade;

  @NonNull
  public final TextView tvPlanGradeDesc;

  @NonNull
  public final TextView tvPlanGradeName;

  private ItemTrainSetFilterGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGradeSelect, @NonNull ConstraintLayout layoutFilterGrade,
      @NonNull TextView tvPlanGradeDesc, @NonNull TextView tvPlanGradeName) {
    this.rootView = rootView;
    this.ivGradeSelect = ivGradeSelect;
    this.layoutFilterGrade = layoutFilterGrade;
    this.tvPlanGradeDesc = tvPlanGradeDesc;
    this.tvPlanGradeName = tvPlanGradeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainSetFilterGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainSetFilterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_set_filter_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainSetFilterGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break the value left in id is
      // exactly the lookup that failed; if tv_plan_grade_desc is absent, id still holds
      // R.id.tv_plan_grade_desc when control reaches the throw.
      id = R.id.iv_grade_select;
      ImageView ivGradeSelect = rootView.findViewById(id);
      if (ivGradeSelect == null) {
        break missingId;
      }

      // layoutFilterGrade is the root itself, so it needs no lookup and id is not changed for it.
      ConstraintLayout layoutFilterGrade = (ConstraintLayout) rootView;

      id = R.id.tv_plan_grade_desc;
      TextView tvPlanGradeDesc = rootView.findViewById(id);
      if (tvPlanGradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_grade_name;
      TextView tvPlanGradeName = rootView.findViewById(id);
      if (tvPlanGradeName == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so every public field is non-null.
      return new ItemTrainSetFilterGradeBinding((ConstraintLayout) rootView, ivGradeSelect,
          layoutFilterGrade, tvPlanGradeDesc, tvPlanGradeName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
