/*
 * Binds the fragment_find_message layout, whose RelativeLayout root holds the two child views
 * looked up in bind. Callers either inflate, which creates the layout and passes it to bind, or
 * call bind on a view already inflated elsewhere. bind returns a binding only once both children
 * are found, so neither public field is ever null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;

public final class FragmentFindMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomListNoDataLayout findNoMessageTip;

  @NonNull
  public final RecyclerView weightMessageRecyclerview;

  private FragmentFindMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomListNoDataLayout findNoMessageTip,
      @NonNull RecyclerView weightMessageRecyclerview) {
    this.rootView = rootView;
    this.findNoMessageTip = findNoMessageTip;
    this.weightMessageRecyclerview = weightMessageRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_message, parent, false);
    // Attachment is done here rather than by the inflater. That way bind receives the inflated
    // root itself, not the parent, which could fail the RelativeLayout cast or be searched in
    // place of the new layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent id. A missing find_no_message_tip
    // throws before weight_message_recyclerview is even searched for.
    missingId: {
      id = R.id.find_no_message_tip;
      CustomListNoDataLayout findNoMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (findNoMessageTip == null) {
        break missingId;
      }

      id = R.id.weight_message_recyclerview;
      RecyclerView weightMessageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageRecyclerview == null) {
        break missingId;
      }

      // The root's type is checked only at this cast. A root of another type passes both lookups
      // and then fails with ClassCastException.
      return new FragmentFindMessageBinding((RelativeLayout) rootView, findNoMessageTip,
          weightMessageRecyclerview);
    }
    // id still holds the value set just before the failed lookup, so the resource name identifies
    // exactly which child was missing.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
