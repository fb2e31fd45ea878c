/*
 * Binds the layout fragment_weight_message, whose root is a RelativeLayout, to two typed fields: a
 * pull-to-refresh list and a no-data view. inflate creates the layout and passes its root to bind,
 * which looks up both children by id and builds the binding through the private constructor. A
 * binding is returned only when both views are present.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

public final class FragmentWeightMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView weightMessageRecyclerview;

  @NonNull
  public final CustomListNoDataLayout weightNoMessageTip;

  /**
   * Called only from bind once both lookups succeed, so neither field is ever null.
   */
  private FragmentWeightMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshRecyclerView weightMessageRecyclerview,
      @NonNull CustomListNoDataLayout weightNoMessageTip) {
    this.rootView = rootView;
    this.weightMessageRecyclerview = weightMessageRecyclerview;
    this.weightNoMessageTip = weightNoMessageTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root, which bind needs; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_weight_message, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked first, so when both ids are absent the error names weight_message_recyclerview.
      id = R.id.weight_message_recyclerview;
      PullToRefreshRecyclerView weightMessageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageRecyclerview == null) {
        break missingId;
      }

      id = R.id.weight_no_message_tip;
      CustomListNoDataLayout weightNoMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (weightNoMessageTip == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentWeightMessageBinding((RelativeLayout) rootView,
          weightMessageRecyclerview, weightNoMessageTip);
    }
    // Converts the first missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
