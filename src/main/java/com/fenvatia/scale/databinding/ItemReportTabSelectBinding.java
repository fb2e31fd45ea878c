/*
 * Binds the item_report_tab_select layout, a FrameLayout root wrapping one title TextView. inflate
 * creates the tree and passes it to bind. bind finds the title by id and returns the holder, or
 * throws a NullPointerException naming the id when the title is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemReportTabSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemReportTabSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when requested; passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_report_tab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTabSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the title may sit at any depth
      // under the FrameLayout.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type fails with ClassCastException.
      return new ItemReportTabSelectBinding((FrameLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
