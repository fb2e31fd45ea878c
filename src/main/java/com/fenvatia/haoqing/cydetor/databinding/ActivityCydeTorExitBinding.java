/*
 * Binds the views of the activity_custom_train_exit layout to typed fields: inflate builds the
 * view tree and hands it to bind, which looks up four required children by id and passes them with
 * the root to the private constructor. A missing child stops bind with a NullPointerException
 * naming that id, so a binding object exists only when every field is non-null.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityCydeTorExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExitReason;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExitWaring;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private ActivityCydeTorExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExitReason, @NonNull CustomTitleView title,
      @NonNull TextView tvConfirm, @NonNull TextView tvExitWaring) {
    this.rootView = rootView;
    this.rvExitReason = rvExitReason;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvExitWaring = tvExitWaring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCydeTorExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCydeTorExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attachment is done
    // separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_train_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCydeTorExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.rv_exit_reason;
      RecyclerView rvExitReason = ViewBindings.findChildViewById(rootView, id);
      if (rvExitReason == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exit_waring;
      TextView tvExitWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvExitWaring == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ActivityCydeTorExitBinding((ConstraintLayout) rootView, rvExitReason, title,
          tvConfirm, tvExitWaring);
    }
    // Reached only through a break, with id holding the first lookup that failed; getResourceName
    // turns it into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
