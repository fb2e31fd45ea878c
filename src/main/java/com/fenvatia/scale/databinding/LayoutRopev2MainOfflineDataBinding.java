/*
 * Binds layout_dralerex_main_offline_data, a GeneralRoundLinearLayout root with one text view,
 * offlineCountTv. inflate builds the tree unattached, adds it to a parent only when attachToParent
 * is true, and calls bind. bind throws a NullPointerException naming the id when that text view is
 * absent, and otherwise wraps both views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

/**
 * Holds the single count text view of layout_dralerex_main_offline_data, whose root is a
 * GeneralRoundLinearLayout.
 */
public final class LayoutRopev2MainOfflineDataBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundLinearLayout rootView;

  @NonNull
  public final TextView offlineCountTv;

  private LayoutRopev2MainOfflineDataBinding(@NonNull GeneralRoundLinearLayout rootView,
      @NonNull TextView offlineCountTv) {
    this.rootView = rootView;
    this.offlineCountTv = offlineCountTv;
  }

  @Override
  @NonNull
  public GeneralRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainOfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainOfflineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params but is not attached to by inflate
    // itself, so addView below runs at most once per call.
    View root = inflater.inflate(R.layout.layout_dralerex_main_offline_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainOfflineDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.offlineCountTv;
      TextView offlineCountTv = rootView.findViewById(id);
      if (offlineCountTv == null) {
        break missingId;
      }

      // The root cast succeeds only if rootView is a GeneralRoundLinearLayout; otherwise
      // ClassCastException is thrown even though the lookup passed.
      return new LayoutRopev2MainOfflineDataBinding((GeneralRoundLinearLayout) rootView,
          offlineCountTv);
    }
    // With a single lookup, id can only hold R.id.offlineCountTv here, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
