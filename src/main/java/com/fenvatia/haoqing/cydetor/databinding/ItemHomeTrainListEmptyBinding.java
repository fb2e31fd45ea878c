/*
 * Binds the layout item_home_train_list_empty, whose root is a GeneralRoundConstraintLayout
 * holding one required TextView, tv_rest_day. inflate builds the tree and hands it to bind. bind
 * either finds that child and returns the binding or throws when the child is absent.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHomeTrainListEmptyBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvRestDay;

  private ItemHomeTrainListEmptyBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvRestDay) {
    this.rootView = rootView;
    this.tvRestDay = tvRestDay;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached and is added to parent below only on request; a
    // true flag with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_home_train_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.tv_rest_day;
      TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDay == null) {
        break missingId;
      }

      return new ItemHomeTrainListEmptyBinding((GeneralRoundConstraintLayout) rootView, tvRestDay);
    }
    // This is reached only if tv_rest_day was not found, and the message then carries that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
