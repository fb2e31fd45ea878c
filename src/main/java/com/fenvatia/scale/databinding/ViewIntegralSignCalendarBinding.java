/*
 * Wraps the view tree of R.layout.view_integral_sign_calendar: a LinearLayout root holding seven
 * ImageViews, seven date TextViews, seven score TextViews and one tvSignDays text, twenty-two
 * children in all. Callers get an instance only from inflate or bind, because the constructor is
 * private. Both inflate overloads end in bind, which resolves every child by id and fails on the
 * first one missing, so a returned binding has no null field. The fields are final and set once,
 * so callers may change what the views show but can never swap the view references themselves.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ViewIntegralSignCalendarBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot. bind casts the given view to LinearLayout, so a root of
   * any other type throws ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsSign1;

  @NonNull
  public final ImageView ivIsSign2;

  @NonNull
  public final ImageView ivIsSign3;

  @NonNull
  public final ImageView ivIsSign4;

  @NonNull
  public final ImageView ivIsSign5;

  @NonNull
  public final ImageView ivIsSign6;

  @NonNull
  public final ImageView ivIsSign7;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate6;

  @NonNull
  public final TextView tvDate7;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvSignScore1;

  @NonNull
  public final TextView tvSignScore2;

  @NonNull
  public final TextView tvSignScore3;

  @NonNull
  public final TextView tvSignScore4;

  @NonNull
  public final TextView tvSignScore5;

  @NonNull
  public final TextView tvSignScore6;

  @NonNull
  public final TextView tvSignScore7;

  /**
   * This constructor is reached only from bind, after every argument has been checked non-null.
   * Its argument order must match the call in bind, because fifteen parameters share the type
   * TextView and seven share ImageView, so a swapped pair would still compile but bind the wrong
   * view.
   */
  private ViewIntegralSignCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIsSign1, @NonNull ImageView ivIsSign2, @NonNull ImageView ivIsSign3,
      @NonNull ImageView ivIsSign4, @NonNull ImageView ivIsSign5, @NonNull ImageView ivIsSign6,
      @NonNull ImageView ivIsSign7, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvDate3, @NonNull TextView tvDate4, @NonNull TextView tvDate5,
      @NonNull TextView tvDate6, @NonNull TextView tvDate7, @NonNull TextView tvSignDays,
      @NonNull TextView tvSignScore1, @NonNull TextView tvSignScore2,
      @NonNull TextView tvSignScore3, @NonNull TextView tvSignScore4,
      @NonNull TextView tvSignScore5, @NonNull TextView tvSignScore6,
      @NonNull TextView tvSignScore7) {
    this.rootView = rootView;
    this.ivIsSign1 = ivIsSign1;
    this.ivIsSign2 = ivIsSign2;
    this.ivIsSign3 = ivIsSign3;
    this.ivIsSign4 = ivIsSign4;
    this.ivIsSign5 = ivIsSign5;
    this.ivIsSign6 = ivIsSign6;
    this.ivIsSign7 = ivIsSign7;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvDate7 = tvDate7;
    this.tvSignDays = tvSignDays;
    this.tvSignScore1 = tvSignScore1;
    this.tvSignScore2 = tvSignScore2;
    this.tvSignScore3 = tvSignScore3;
    this.tvSignScore4 = tvSignScore4;
    this.tvSignScore5 = tvSignScore5;
    this.tvSignScore6 = tvSignScore6;
    this.tvSignScore7 = tvSignScore7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralSignCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and attaches the view
    // nowhere. The caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralSignCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container. Attaching is
    // still left false and done by addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_integral_sign_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralSignCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: sign icons 1 to 7, then dates 1 to 7, then tvSignDays, then
    // scores 1 to 7. Each step stores its id before searching, so a break leaves id pointing at
    // the failed one. For example, if iv_is_sign_1 through tv_date_3 are found but tv_date_4 is
    // not, id holds R.id.tv_date_4 and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_is_sign_1;
      ImageView ivIsSign1 = rootView.findViewById(id);
      if (ivIsSign1 == null) {
        break missingId;
      }

      id = R.id.iv_is_sign_2;
      ImageView ivIsSign2 = rootView.findViewById(id);
      if (ivIsSign2 == null) {
        break missingId;
      }

      id = R.id.iv_is_sign_3;
      ImageView ivIsSign3 = rootView.findViewById(id);
      if (ivIsSign3 == null) {
        break missingId;
      }

      id = R.id.iv_is_sign_4;
      ImageView ivIsSign4 = rootView.findViewById(id);
      if (ivIsSign4 == null) {
        break missingId;
      }

      id = R.id.iv_is_sign_5;
      ImageView ivIsSign5 = rootView.findViewById(id);
      if (ivIsSign5 == null) {
        break missingId;
      }

      id = R.id.iv_is_sign_6;
      ImageView ivIsSign6 = rootView.findViewById(id);
      if (ivIsSign6 == null) {
        break missingId;
      }

      id = R.id.iv_is_sign_7;
      ImageView ivIsSign7 = rootView.findViewById(id);
      if (ivIsSign7 == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      TextView tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date_2;
      TextView tvDate2 = rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date_3;
      TextView tvDate3 = rootView.findViewById(id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_date_4;
      TextView tvDate4 = rootView.findViewById(id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tv_date_5;
      TextView tvDate5 = rootView.findViewById(id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tv_date_6;
      TextView tvDate6 = rootView.findViewById(id);
      if (tvDate6 == null) {
        break missingId;
      }

      id = R.id.tv_date_7;
      TextView tvDate7 = rootView.findViewById(id);
      if (tvDate7 == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = rootView.findViewById(id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tv_sign_score_1;
      TextView tvSignScore1 = rootView.findViewById(id);
      if (tvSignScore1 == null) {
        break missingId;
      }

      id = R.id.tv_sign_score_2;
      TextView tvSignScore2 = rootView.findViewById(id);
      if (tvSignScore2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_score_3;
      TextView tvSignScore3 = rootView.findViewById(id);
      if (tvSignScore3 == null) {
        break missingId;
      }

      id = R.id.tv_sign_score_4;
      TextView tvSignScore4 = rootView.findViewById(id);
      if (tvSignScore4 == null) {
        break missingId;
      }

      id = R.id.tv_sign_score_5;
      TextView tvSignScore5 = rootView.findViewById(id);
      if (tvSignScore5 == null) {
        break missingId;
      }

      id = R.id.tv_sign_score_6;
      TextView tvSignScore6 = rootView.findViewById(id);
      if (tvSignScore6 == null) {
        break missingId;
      }

      id = R.id.tv_sign_score_7;
      TextView tvSignScore7 = rootView.findViewById(id);
      if (tvSignScore7 == null) {
        break missingId;
      }

      // This return is reached only when all twenty-two lookups returned a view.
      return new ViewIntegralSignCalendarBinding((LinearLayout) rootView, ivIsSign1, ivIsSign2,
          ivIsSign3, ivIsSign4, ivIsSign5, ivIsSign6, ivIsSign7, tvDate1, tvDate2, tvDate3, tvDate4,
          tvDate5, tvDate6, tvDate7, tvSignDays, tvSignScore1, tvSignScore2, tvSignScore3,
          tvSignScore4, tvSignScore5, tvSignScore6, tvSignScore7);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
