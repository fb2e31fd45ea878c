/*
 * Binds the header_statistics_sport_rope_best layout: a title, four numbered sets of container,
 * image, date and date-value views, and three more numbered text views, tv1 to tv3. The inflate
 * methods build the layout and call bind. bind looks up all twenty children and only then calls
 * the private constructor, so a returned binding has every field set. getRoot gives the top
 * ConstraintLayout for adding to a screen.
 */
package com.fenvatia.haoqing.statistics.databinding;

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

import com.fenvatia.scale.R;

public final class HeaderStatisticsSportRopeBestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four containers follow the alphabetical order of their names (four, one, three, two), not
   * numeric order. The constructor arguments and the lookups in bind use the same order.
   */
  @NonNull
  public final ConstraintLayout clFour;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clThree;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvItemDate1;

  @NonNull
  public final TextView tvItemDate2;

  @NonNull
  public final TextView tvItemDate3;

  @NonNull
  public final TextView tvItemDate4;

  @NonNull
  public final TextView tvItemDateValue1;

  @NonNull
  public final TextView tvItemDateValue2;

  @NonNull
  public final TextView tvItemDateValue3;

  @NonNull
  public final TextView tvItemDateValue4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type, so swapping two TextView arguments still
   * compiles but binds the wrong view. Keep this order identical to the call at the end of bind.
   */
  private HeaderStatisticsSportRopeBestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFour, @NonNull ConstraintLayout clOne,
      @NonNull ConstraintLayout clThree, @NonNull ConstraintLayout clTwo, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvItemDate1, @NonNull TextView tvItemDate2, @NonNull TextView tvItemDate3,
      @NonNull TextView tvItemDate4, @NonNull TextView tvItemDateValue1,
      @NonNull TextView tvItemDateValue2, @NonNull TextView tvItemDateValue3,
      @NonNull TextView tvItemDateValue4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFour = clFour;
    this.clOne = clOne;
    this.clThree = clThree;
    this.clTwo = clTwo;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvItemDate1 = tvItemDate1;
    this.tvItemDate2 = tvItemDate2;
    this.tvItemDate3 = tvItemDate3;
    this.tvItemDate4 = tvItemDate4;
    this.tvItemDateValue1 = tvItemDateValue1;
    this.tvItemDateValue2 = tvItemDateValue2;
    this.tvItemDateValue3 = tvItemDateValue3;
    this.tvItemDateValue4 = tvItemDateValue4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportRopeBestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportRopeBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.header_statistics_sport_rope_best, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportRopeBestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twenty lookups share one exit, and id is updated before each search. Suppose cl_four,
    // cl_one and cl_three are found but cl_two is not. The break then leaves id equal to
    // R.id.cl_two, and iv_1 onward are never searched.
    missingId: {
      id = R.id.cl_four;
      ConstraintLayout clFour = ViewBindings.findChildViewById(rootView, id);
      if (clFour == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_three;
      ConstraintLayout clThree = ViewBindings.findChildViewById(rootView, id);
      if (clThree == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTwo == null) {
        break missingId;
      }

      // The image views are checked next; a null here stops binding in the same way as for the
      // containers.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The date and date-value views follow the same pattern. If several are absent, only the
      // first missing one in this order is reported.
      id = R.id.tv_item_date_1;
      TextView tvItemDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate1 == null) {
        break missingId;
      }

      id = R.id.tv_item_date_2;
      TextView tvItemDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate2 == null) {
        break missingId;
      }

      id = R.id.tv_item_date_3;
      TextView tvItemDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate3 == null) {
        break missingId;
      }

      id = R.id.tv_item_date_4;
      TextView tvItemDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate4 == null) {
        break missingId;
      }

      id = R.id.tv_item_date_value_1;
      TextView tvItemDateValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDateValue1 == null) {
        break missingId;
      }

      id = R.id.tv_item_date_value_2;
      TextView tvItemDateValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDateValue2 == null) {
        break missingId;
      }

      id = R.id.tv_item_date_value_3;
      TextView tvItemDateValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDateValue3 == null) {
        break missingId;
      }

      id = R.id.tv_item_date_value_4;
      TextView tvItemDateValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDateValue4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new HeaderStatisticsSportRopeBestBinding((ConstraintLayout) rootView, clFour, clOne,
          clThree, clTwo, iv1, iv2, iv3, iv4, tv1, tv2, tv3, tvItemDate1, tvItemDate2, tvItemDate3,
          tvItemDate4, tvItemDateValue1, tvItemDateValue2, tvItemDateValue3, tvItemDateValue4,
          tvTitle);
    }
    // Runs only after a break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
