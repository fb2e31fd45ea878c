/*
 * Binds the item_recyclerview layout to typed fields. Its root is a GeneralRoundConstraintLayout
 * containing a RecyclerView and a title TextView. The layout is inflated detached and handed to
 * bind, which looks up the RecyclerView first and the title second. The first view found missing
 * stops binding with an exception carrying its resource name.
 */
package com.fenvatia.scale.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class ItemRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerviewBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull RecyclerView itemRecyclerview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemRecyclerview = itemRecyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recyclerview, parent, false);
    // Inflation never attaches, so the returned root is always the inflated layout; attaching here
    // instead requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_recyclerview;
      // A null result means no descendant below the root has this id.
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a GeneralRoundConstraintLayout, otherwise this cast throws
      // ClassCastException even though both children were found.
      return new ItemRecyclerviewBinding((GeneralRoundConstraintLayout) rootView, itemRecyclerview,
          tvTitle);
    }
    // id still holds the failed lookup; for example, a missing tv_title reports tv_title, because
    // item_recyclerview was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
