/*
 * Binds the 4x2 record widget layout, exposing its logo image and five record-section rows as
 * final fields. Both inflate overloads end in bind, which finds each view under the root in a
 * fixed order and throws on the first one absent.
 */
package com.fenvatia.haoqing.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * The private constructor means each instance comes from bind and holds six non-null child views
 * plus the root.
 */
public final class AppWidgetRecordLayout42Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRecordBodysize;

  @NonNull
  public final LinearLayout llRecordDiet;

  @NonNull
  public final LinearLayout llRecordHabit;

  @NonNull
  public final LinearLayout llRecordMenstruation;

  @NonNull
  public final LinearLayout llRecordWeight;

  private AppWidgetRecordLayout42Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llRecordBodysize,
      @NonNull LinearLayout llRecordDiet, @NonNull LinearLayout llRecordHabit,
      @NonNull LinearLayout llRecordMenstruation, @NonNull LinearLayout llRecordWeight) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llRecordBodysize = llRecordBodysize;
    this.llRecordDiet = llRecordDiet;
    this.llRecordHabit = llRecordHabit;
    this.llRecordMenstruation = llRecordMenstruation;
    this.llRecordWeight = llRecordWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetRecordLayout42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetRecordLayout42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters from that
    // parent, and attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.app_widget_record_layout_4_2, parent, false);
    // A true attachToParent with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetRecordLayout42Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each of the six lookups sets id first, so a break leaves id naming the missing view; if both
    // ll_record_diet and ll_record_weight are absent, diet is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_record_bodysize;
      LinearLayout llRecordBodysize = ViewBindings.findChildViewById(rootView, id);
      if (llRecordBodysize == null) {
        break missingId;
      }

      id = R.id.ll_record_diet;
      LinearLayout llRecordDiet = ViewBindings.findChildViewById(rootView, id);
      if (llRecordDiet == null) {
        break missingId;
      }

      id = R.id.ll_record_habit;
      LinearLayout llRecordHabit = ViewBindings.findChildViewById(rootView, id);
      if (llRecordHabit == null) {
        break missingId;
      }

      id = R.id.ll_record_menstruation;
      LinearLayout llRecordMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (llRecordMenstruation == null) {
        break missingId;
      }

      id = R.id.ll_record_weight;
      LinearLayout llRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (llRecordWeight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // six lookups succeed.
      return new AppWidgetRecordLayout42Binding((RelativeLayout) rootView, ivLogo, llRecordBodysize,
          llRecordDiet, llRecordHabit, llRecordMenstruation, llRecordWeight);
    }
    // The numeric ID is turned into its full resource name, such as one ending in
    // id/ll_record_weight, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
