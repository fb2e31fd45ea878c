/*
 * Gives typed access to the required views of the select_skip_reason_dialog layout. The inflate
 * overloads build the tree and hand its root to bind, which resolves six child views by id in a
 * fixed order and throws a NullPointerException naming the first one missing; a binding is
 * constructed only when all six are present. The fields are final and only hold references.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class SelectSkipReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final @NonNull ImageView ivClose;

  /**
   * bind only locates this list; no adapter or layout manager is set on it here.
   */
  public final @NonNull RecyclerView recycleview;

  public final @NonNull TextView tvConfirmSkipHint;

  public final @NonNull TextView tvSkipThisDay;

  public final @NonNull TextView tvSkipTimesHint;

  public final @NonNull TextView tvSportSkip;

  private SelectSkipReasonDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recycleview, @NonNull TextView tvConfirmSkipHint,
      @NonNull TextView tvSkipThisDay, @NonNull TextView tvSkipTimesHint,
      @NonNull TextView tvSportSkip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycleview = recycleview;
    this.tvConfirmSkipHint = tvConfirmSkipHint;
    this.tvSkipThisDay = tvSkipThisDay;
    this.tvSkipTimesHint = tvSkipTimesHint;
    this.tvSportSkip = tvSportSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSkipReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the returned root is detached and its XML layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSkipReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the inflated root rather
    // than the parent; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.select_skip_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSkipReasonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.iv_close;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // variable's type, so a view with this id but of another class raises ClassCastException
      // rather than the missing-id exception.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_confirm_skip_hint;
      TextView tvConfirmSkipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSkipHint == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_this_day;
      TextView tvSkipThisDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipThisDay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_times_hint;
      TextView tvSkipTimesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTimesHint == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_sport_skip;
      TextView tvSportSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSportSkip == null) {
        break missingId;
      }

      return new SelectSkipReasonDialogBinding((LinearLayout) rootView, ivClose, recycleview,
          tvConfirmSkipHint, tvSkipThisDay, tvSkipTimesHint, tvSportSkip);
    }
    // Reached only through a break; id still holds the failed lookup's id, for example
    // tv_skip_this_day when the three views before it were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
