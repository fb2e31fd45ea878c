/*
 * Wraps the daily-target success window layout. inflate() inflates it, and bind() checks its one
 * required child, failing with that child's resource name if it is absent.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;

/**
 * Binding for dralerex_daily_target_success_window: a ConstraintLayout root holding one required
 * LinearLayout.
 */
public final class Ropev2DailyTargetSuccessWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ropev2DailyTargetSuccessBg;

  /**
   * Private, so bind() is the only caller, and it passes the child only after checking it for
   * null.
   */
  private Ropev2DailyTargetSuccessWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ropev2DailyTargetSuccessBg) {
    this.rootView = rootView;
    this.ropev2DailyTargetSuccessBg = ropev2DailyTargetSuccessBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2DailyTargetSuccessWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2DailyTargetSuccessWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root but is not attached to; the new root is returned
    // and reaches bind().
    View root = inflater.inflate(R.layout.dralerex_daily_target_success_window, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2DailyTargetSuccessWindowBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dralerex_daily_target_success_bg;
      LinearLayout ropev2DailyTargetSuccessBg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2DailyTargetSuccessBg == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after the child is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new Ropev2DailyTargetSuccessWindowBinding((ConstraintLayout) rootView,
          ropev2DailyTargetSuccessBg);
    }
    // Resolves the int id to its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
