/*
 * Binds the delete prompt layout fragment_statistics_sport_delete: a rounded container root
 * holding a divider view and cancel and delete texts. bind looks up the three ids in order and
 * throws with the name of the first one missing, and inflate builds the tree and then binds it.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class FragmentStatisticsSportDeleteBinding implements ViewBinding {
  /**
   * The root is the custom rounded layout class, so bind casts to it and getRoot returns it
   * without a further cast.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private FragmentStatisticsSportDeleteBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsSportDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsSportDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistics_sport_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsSportDeleteBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The tv_cancel id is also used by the dialog binding. Each binding searches only under its
      // own root, so the shared id does not clash.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // This line is reached only when all three views were found, and it fails with
      // ClassCastException if the root is not the rounded layout class.
      return new FragmentStatisticsSportDeleteBinding((GeneralRoundConstraintLayout) rootView, line,
          tvCancel, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
