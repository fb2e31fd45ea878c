/*
 * Gives typed access to the views of the input_guide_user_age layout, whose root must be a
 * RelativeLayout. inflate builds the view tree and hands it to bind. bind checks each required
 * child id in turn and returns a holder only once all nine are found. bgView needs no lookup
 * because it is the root itself. A missing id stops the checks and surfaces as a
 * NullPointerException naming that id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputGuideUserAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageContent;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to it rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WheelPicker wheelMonth;

  @NonNull
  public final WheelPicker wheelYear;

  private InputGuideUserAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ageContent, @NonNull RelativeLayout bgView,
      @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv, @NonNull RelativeLayout titleRl,
      @NonNull View topView, @NonNull TextView tvMonth, @NonNull TextView tvYear,
      @NonNull WheelPicker wheelMonth, @NonNull WheelPicker wheelYear) {
    this.rootView = rootView;
    this.ageContent = ageContent;
    this.bgView = bgView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGuideUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGuideUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the root to it is left to
    // the branch below.
    View root = inflater.inflate(R.layout.input_guide_user_age, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuideUserAgeBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the code after the labeled block knows which one was
    // missing.
    int id;
    missingId: {
      id = R.id.age_content;
      RelativeLayout ageContent = (RelativeLayout) rootView.findViewById(id);
      if (ageContent == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException. A missing
      // age_content is still reported first, since its check comes earlier.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.id.btn_back_tv;
      TextView btnBackTv = (TextView) rootView.findViewById(id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = (TextView) rootView.findViewById(id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      // This layout uses the id top_view, while the drinking-goals and interval layouts use
      // topView.
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      // Cast target is com.fenvatia.scale.ui.view.WheelPicker. A picker of another class in the
      // layout fails with ClassCastException.
      WheelPicker wheelMonth = (WheelPicker) rootView.findViewById(id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelPicker wheelYear = (WheelPicker) rootView.findViewById(id);
      if (wheelYear == null) {
        break missingId;
      }

      // Every field is non-null here, because each lookup above either succeeded or broke out of
      // the block.
      return new InputGuideUserAgeBinding((RelativeLayout) rootView, ageContent, bgView, btnBackTv,
          btnSaveTv, titleRl, topView, tvMonth, tvYear, wheelMonth, wheelYear);
    }
    // Suppose tv_month is absent. The lookups from age_content through top_view succeed, id is
    // left at R.id.tv_month, and the message names tv_month even if wheel_month and wheel_year are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
