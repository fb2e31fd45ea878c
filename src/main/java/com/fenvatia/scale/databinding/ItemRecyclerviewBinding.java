/*
 * Binds the item_recyclerview layout, which has a GeneralRoundConstraintLayout root holding a
 * RecyclerView and a title TextView. inflate creates the tree and defers to bind. bind finds both
 * children by id before it constructs the holder, so a returned instance has every field set. The
 * root cast means the layout must keep that rounded container as its top view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the manual addView below is the only attach; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // The list is looked up first, then the title. If both are absent, the exception names the
    // list's id.
    missingId: {
      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a GeneralRoundConstraintLayout.
      return new ItemRecyclerviewBinding((GeneralRoundConstraintLayout) rootView, itemRecyclerview,
          tvTitle);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
