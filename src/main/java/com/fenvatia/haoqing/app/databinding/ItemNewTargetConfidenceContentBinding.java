/*
 * Binds the item_new_target_confidence_content layout, rooted in a GeneralRoundConstraintLayout,
 * to its single TextView. inflate builds the tree from the layout resource and hands it to bind,
 * which returns the binding or throws NullPointerException if that text view is absent.
 */
package com.fenvatia.haoqing.app.databinding;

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

public final class ItemNewTargetConfidenceContentBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvSetConfidenceContent;

  private ItemNewTargetConfidenceContentBinding(
      @NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvSetConfidenceContent) {
    this.rootView = rootView;
    this.tvSetConfidenceContent = tvSetConfidenceContent;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTargetConfidenceContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTargetConfidenceContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_new_target_confidence_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTargetConfidenceContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With just one required view, a failed lookup here is the only path to the throw.
      id = R.id.tv_set_confidence_content;
      TextView tvSetConfidenceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSetConfidenceContent == null) {
        break missingId;
      }

      // The root must be a GeneralRoundConstraintLayout or the cast throws ClassCastException.
      return new ItemNewTargetConfidenceContentBinding((GeneralRoundConstraintLayout) rootView,
          tvSetConfidenceContent);
    }
    // The message names tv_set_confidence_content by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
