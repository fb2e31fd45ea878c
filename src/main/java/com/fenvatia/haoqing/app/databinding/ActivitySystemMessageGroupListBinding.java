/*
 * Wraps the activity_system_message_group_list layout, whose root is a LinearLayout holding one
 * PullToRefreshRecyclerView. inflate builds the layout and delegates to bind, and bind fails with
 * an exception instead of returning a binding whose list field would be null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

/**
 * A view binding for the layout activity_system_message_group_list.
 */
public final class ActivitySystemMessageGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Binding for R.id.messageRv */
  @NonNull
  public final PullToRefreshRecyclerView messageRv;

  /**
   * Private; bind is the only caller and passes a list view it has already found.
   */
  private ActivitySystemMessageGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView messageRv) {
    this.rootView = rootView;
    this.messageRv = messageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens just below, and with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_system_message_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageGroupListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block just routes a missing messageRv to the throw, with
    // id already set to R.id.messageRv.
    missingId: {
      id = R.id.messageRv;
      PullToRefreshRecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a wrong root type surfaces here as
      // ClassCastException.
      return new ActivitySystemMessageGroupListBinding((LinearLayout) rootView, messageRv);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
