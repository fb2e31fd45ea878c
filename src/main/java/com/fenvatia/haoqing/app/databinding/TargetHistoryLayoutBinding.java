/*
 * Inflates the target_history_layout screen and keeps typed references to its title view, its
 * RecyclerView and its empty-state layout under a LinearLayout root. Both inflate overloads end in
 * bind, which needs all three children present. It checks them in the order list, empty-state,
 * title, and throws a NullPointerException naming the first absent id. Nothing here decides
 * whether the list or the empty-state view is shown; a successful bind returns both.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class TargetHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView histroyRcy;

  @NonNull
  public final CustomListNoDataLayout nodataLayout;

  @NonNull
  public final CustomTitleView targetHistoryTitle;

  private TargetHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView histroyRcy, @NonNull CustomListNoDataLayout nodataLayout,
      @NonNull CustomTitleView targetHistoryTitle) {
    this.rootView = rootView;
    this.histroyRcy = histroyRcy;
    this.nodataLayout = nodataLayout;
    this.targetHistoryTitle = targetHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.target_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetHistoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.histroy_rcy;
      RecyclerView histroyRcy = ViewBindings.findChildViewById(rootView, id);
      if (histroyRcy == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      CustomListNoDataLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.target_history_title;
      CustomTitleView targetHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetHistoryTitle == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root and throws ClassCastException otherwise.
      // That cast root is what getRoot later returns.
      return new TargetHistoryLayoutBinding((LinearLayout) rootView, histroyRcy, nodataLayout,
          targetHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
