/*
 * Binds the rank_tab_child layout, whose RelativeLayout root has a View child and a TextView
 * child. inflate builds the tree without attaching it through the inflater, adds it to the parent
 * if asked, and hands it to bind. bind fetches both children by ID and fails fast with the
 * resource name of the missing ID.
 */
package com.fenvatia.haoqing.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rank.R;

public final class RankTabChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only generic View properties such as visibility or background are
   * reachable without a cast.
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
    // attachToParent is applied by hand after inflation, so passing true with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.rank_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTabChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.ViewIds.tab_index;
      View tabIndex = ViewBindings.findChildViewById(rootView, id);
      if (tabIndex == null) {
        break missingId;
      }

      id = R.ViewIds.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      return new RankTabChildBinding((RelativeLayout) rootView, tabIndex, tabName);
    }
    // Reached only via break, with id holding the lookup that returned null. For example, if
    // tab_index is found but tab_name is not, the message names tab_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
