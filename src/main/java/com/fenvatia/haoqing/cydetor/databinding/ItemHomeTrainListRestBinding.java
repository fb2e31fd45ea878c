/*
 * Binds the layout item_home_train_list_rest, whose root is a GeneralRoundConstraintLayout with
 * one required TextView, tv_rest_day. inflate builds the tree and passes it to bind. bind returns
 * the binding once it finds that child and throws a NullPointerException naming the id otherwise.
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

public final class ItemHomeTrainListRestBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvRestDay;

  private ItemHomeTrainListRestBinding(@NonNull GeneralRoundConstraintLayout rootView,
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
  public static ItemHomeTrainListRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainListRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent below only when attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_home_train_list_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainListRestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.tv_rest_day;
      TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDay == null) {
        break missingId;
      }

      return new ItemHomeTrainListRestBinding((GeneralRoundConstraintLayout) rootView, tvRestDay);
    }
    // This is reached only when tv_rest_day is absent, and the message names it by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
