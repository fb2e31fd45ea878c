/*
 * Binds the item_train_history layout, a ConstraintLayout holding two TextViews, to typed fields.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up both children
 * in order and returns a binding only when both exist; otherwise it throws naming the first
 * missing id.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemTrainHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by bind from tv_train_date. It is never null on a returned binding, because bind throws
   * instead of constructing one without it.
   */
  @NonNull
  public final TextView tvTrainDate;

  @NonNull
  public final TextView tvTrainName;

  private ItemTrainHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTrainDate, @NonNull TextView tvTrainName) {
    this.rootView = rootView;
    this.tvTrainDate = tvTrainDate;
    this.tvTrainName = tvTrainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching, so the layout root is returned. parent, when non-null,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_train_history, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its field, so a view under either id that is not a TextView throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ItemTrainHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_train_date;
      TextView tvTrainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDate == null) {
        break missingId;
      }

      // Example: with tv_train_date present and tv_train_name absent, the break leaves id as
      // R.id.tv_train_name, and the message ends with that resource name.
      id = R.id.tv_train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws.
      return new ItemTrainHistoryBinding((ConstraintLayout) rootView, tvTrainDate, tvTrainName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
