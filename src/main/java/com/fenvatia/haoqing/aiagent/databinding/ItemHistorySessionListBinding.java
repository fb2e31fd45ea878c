/*
 * Wraps the history session list item, a ConstraintLayout root with five required children: a more
 * icon, a LinearLayout, and three TextViews named for current, date and name. The inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called on a
 * recycled view. bind resolves all five once into final fields and throws if any child is missing.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class ItemHistorySessionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSessionMore;

  /**
   * A LinearLayout found by ID. Whether the text views sit inside it depends on the layout
   * resource, not on this class.
   */
  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final TextView tvSessionCurrent;

  @NonNull
  public final TextView tvSessionDate;

  @NonNull
  public final TextView tvSessionName;

  private ItemHistorySessionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSessionMore, @NonNull LinearLayout llSession,
      @NonNull TextView tvSessionCurrent, @NonNull TextView tvSessionDate,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.ivSessionMore = ivSessionMore;
    this.llSession = llSession;
    this.tvSessionCurrent = tvSessionCurrent;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the inflater never attaches, and attachToParent
    // triggers a manual addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySessionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id tracks the ID being tried. If tv_session_date is absent,
    // the first three views are found, the fourth lookup breaks with id set to
    // R.id.tv_session_date, and the message names that view.
    missingId: {
      id = R.id.iv_session_more;
      ImageView ivSessionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionMore == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.tv_session_current;
      TextView tvSessionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionCurrent == null) {
        break missingId;
      }

      id = R.id.tv_session_date;
      TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root element throws
      // ClassCastException.
      return new ItemHistorySessionListBinding((ConstraintLayout) rootView, ivSessionMore,
          llSession, tvSessionCurrent, tvSessionDate, tvSessionName);
    }
    // Reached only through a break; the message carries the readable resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
