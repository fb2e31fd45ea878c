/*
 * Binds the rank_tab_child layout, a RelativeLayout root holding a plain View and a TextView. The
 * inflate overloads build the tree and hand its root to bind. bind looks up both children by ID
 * and throws with the first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class RankTabChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is held as a plain View, so any view class with id tab_index satisfies the lookup,
   * and callers get only View methods.
   */
  @NonNull
  public final View tabIndex;

  @NonNull
  public final TextView tabName;

  private RankTabChildBinding(@NonNull RelativeLayout rootView, @NonNull View tabIndex,
      @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabIndex = tabIndex;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView call below does the attaching, so the root
    // stays the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.rank_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTabChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tab_index;
      // The inferred type here is View, so unlike typed lookups this assignment cannot throw
      // ClassCastException. Only a missing tab_index fails.
      View tabIndex = rootView.findViewById(id);
      if (tabIndex == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      // rootView must be this layout's RelativeLayout root, or the cast throws ClassCastException.
      return new RankTabChildBinding((RelativeLayout) rootView, tabIndex, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
