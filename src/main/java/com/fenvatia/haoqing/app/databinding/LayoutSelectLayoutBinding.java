/*
 * Holds typed references to the views of the layout_select_layout layout, whose root element must
 * be a SelectLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * three TextViews by ID and then reuses the root for selectModelLl. A missing TextView ends in a
 * NullPointerException carrying its resource name.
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
import com.fenvatia.haoqing.ui.activity.main.wifimessage.SelectLayout;

public final class LayoutSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final SelectLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final TextView cancelSelectTv;

  @NonNull
  public final TextView deleteSelectTv;

  /**
   * Same object as rootView, taken from the root in bind rather than looked up by ID.
   */
  @NonNull
  public final SelectLayout selectModelLl;

  private LayoutSelectLayoutBinding(@NonNull SelectLayout rootView, @NonNull TextView allSelectTv,
      @NonNull TextView cancelSelectTv, @NonNull TextView deleteSelectTv,
      @NonNull SelectLayout selectModelLl) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.cancelSelectTv = cancelSelectTv;
    this.deleteSelectTv = deleteSelectTv;
    this.selectModelLl = selectModelLl;
  }

  @Override
  @NonNull
  public SelectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own SelectLayout; parent, if given,
    // only shapes its layout params, and the addView below attaches it.
    View root = inflater.inflate(R.layout.layout_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both all_select_tv and delete_select_tv are absent, only
      // all_select_tv is named in the message.
      id = R.id.all_select_tv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.cancel_select_tv;
      TextView cancelSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectTv == null) {
        break missingId;
      }

      id = R.id.delete_select_tv;
      TextView deleteSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelectTv == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a wrong root type shows up as
      // ClassCastException only when every TextView was found.
      SelectLayout selectModelLl = (SelectLayout) rootView;

      return new LayoutSelectLayoutBinding((SelectLayout) rootView, allSelectTv, cancelSelectTv,
          deleteSelectTv, selectModelLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
