/*
 * Inflates or wraps the skip-reason dialog layout and exposes its close icon, reason list and four
 * text views through typed fields. Both inflate overloads hand the inflated root to bind, which
 * checks each child in field order and constructs the holder only when all six are present. Any
 * absent child ends the checks with a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class SelectSkipReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvConfirmSkipHint;

  @NonNull
  public final TextView tvSkipThisDay;

  @NonNull
  public final TextView tvSkipTimesHint;

  @NonNull
  public final TextView tvSportSkip;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSkipReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this call returns the dialog root. It is added to parent
    // only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.select_skip_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSkipReasonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return. Because id was set just before the
    // failed search, it identifies the missing view.
    missingId: {
      // These ID names also appear in the province dialog, but each lookup searches only this
      // root's subtree, so the two layouts do not interfere.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_confirm_skip_hint;
      TextView tvConfirmSkipHint = rootView.findViewById(id);
      if (tvConfirmSkipHint == null) {
        break missingId;
      }

      id = R.id.tv_skip_this_day;
      TextView tvSkipThisDay = rootView.findViewById(id);
      if (tvSkipThisDay == null) {
        break missingId;
      }

      id = R.id.tv_skip_times_hint;
      TextView tvSkipTimesHint = rootView.findViewById(id);
      if (tvSkipTimesHint == null) {
        break missingId;
      }

      id = R.id.tv_sport_skip;
      TextView tvSportSkip = rootView.findViewById(id);
      if (tvSportSkip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectSkipReasonDialogBinding((LinearLayout) rootView, ivClose, recycleview,
          tvConfirmSkipHint, tvSkipThisDay, tvSkipTimesHint, tvSportSkip);
    }
    // If every earlier view exists but tv_sport_skip does not, id still holds that last ID, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
