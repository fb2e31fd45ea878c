/*
 * Turns the dialog_date_select_wheel layout into an object with typed fields: three WheelPickers,
 * the ConstraintLayouts that hold them, a close image, a save TextView and a bottom FrameLayout,
 * all under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks all
 * nine children in a fixed order and builds the object only when every one is found. If any is
 * absent, bind throws a NullPointerException naming that child, so callers never receive a partly
 * filled binding.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class DialogDateSelectWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveLayout;

  /**
   * The cl*Wheel fields are the container layouts; the id*Wheel fields below are the pickers,
   * which are looked up separately. Both kinds of field are always set.
   */
  @NonNull
  public final ConstraintLayout clDateWheel;

  @NonNull
  public final ConstraintLayout clMonthWheel;

  @NonNull
  public final ConstraintLayout clYearWheel;

  @NonNull
  public final WheelPicker idDateWheel;

  @NonNull
  public final WheelPicker idMonthWheel;

  @NonNull
  public final WheelPicker idYearWheel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutBottomLayout;

  private DialogDateSelectWheelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveLayout, @NonNull ConstraintLayout clDateWheel,
      @NonNull ConstraintLayout clMonthWheel, @NonNull ConstraintLayout clYearWheel,
      @NonNull WheelPicker idDateWheel, @NonNull WheelPicker idMonthWheel,
      @NonNull WheelPicker idYearWheel, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutBottomLayout) {
    this.rootView = rootView;
    this.btnSaveLayout = btnSaveLayout;
    this.clDateWheel = clDateWheel;
    this.clMonthWheel = clMonthWheel;
    this.clYearWheel = clYearWheel;
    this.idDateWheel = idDateWheel;
    this.idMonthWheel = idMonthWheel;
    this.idYearWheel = idYearWheel;
    this.ivClose = ivClose;
    this.layoutBottomLayout = layoutBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done on the next line. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.dialog_date_select_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectWheelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The checks run in the order written. For example, if cl_month_wheel is absent,
    // btn_save_layout and cl_date_wheel are found, id becomes cl_month_wheel, the break fires, and
    // the five later ids are never looked up.
    missingId: {
      id = R.ViewIds.btn_save_layout;
      TextView btnSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLayout == null) {
        break missingId;
      }

      id = R.ViewIds.cl_date_wheel;
      ConstraintLayout clDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (clDateWheel == null) {
        break missingId;
      }

      id = R.ViewIds.cl_month_wheel;
      ConstraintLayout clMonthWheel = ViewBindings.findChildViewById(rootView, id);
      if (clMonthWheel == null) {
        break missingId;
      }

      id = R.ViewIds.cl_year_wheel;
      ConstraintLayout clYearWheel = ViewBindings.findChildViewById(rootView, id);
      if (clYearWheel == null) {
        break missingId;
      }

      id = R.ViewIds.id_date_wheel;
      WheelPicker idDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (idDateWheel == null) {
        break missingId;
      }

      id = R.ViewIds.id_month_wheel;
      WheelPicker idMonthWheel = ViewBindings.findChildViewById(rootView, id);
      if (idMonthWheel == null) {
        break missingId;
      }

      id = R.ViewIds.id_year_wheel;
      WheelPicker idYearWheel = ViewBindings.findChildViewById(rootView, id);
      if (idYearWheel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.layout_bottom_layout;
      FrameLayout layoutBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLayout == null) {
        break missingId;
      }

      // Reaching this point means all nine lookups were non-null. The cast also requires the root
      // to be a LinearLayout, or ClassCastException is thrown instead.
      return new DialogDateSelectWheelBinding((LinearLayout) rootView, btnSaveLayout, clDateWheel,
          clMonthWheel, clYearWheel, idDateWheel, idMonthWheel, idYearWheel, ivClose,
          layoutBottomLayout);
    }
    // id holds the id whose lookup returned null, and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
