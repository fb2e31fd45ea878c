/*
 * Wraps the follow home header layout, a horizontal scroll view holding two flexbox rows, and
 * exposes both rows as typed fields. inflate produces the view and delegates to bind. bind finds
 * the bottom row, then the top row, and either builds the binding or throws naming the first
 * absent row.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;

public final class ItemFollowHomeHeaderBinding implements ViewBinding {
  /**
   * Returned as HorizontalScrollView by getRoot, so callers get the scroll container without
   * casting.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final FlexboxLayout flexboxLayoutRowBottom;

  @NonNull
  public final FlexboxLayout flexboxLayoutRowTop;

  private ItemFollowHomeHeaderBinding(@NonNull HorizontalScrollView rootView,
      @NonNull FlexboxLayout flexboxLayoutRowBottom, @NonNull FlexboxLayout flexboxLayoutRowTop) {
    this.rootView = rootView;
    this.flexboxLayoutRowBottom = flexboxLayoutRowBottom;
    this.flexboxLayoutRowTop = flexboxLayoutRowTop;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the explicit
    // addView below controls attachment.
    View root = inflater.inflate(R.layout.item_follow_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The bottom row is looked up before the top row. If neither exists, id is left at
    // flexbox_layout_row_bottom when the block is exited, and that is the name in the exception.
    missingId: {
      id = R.id.flexbox_layout_row_bottom;
      FlexboxLayout flexboxLayoutRowBottom = rootView.findViewById(id);
      if (flexboxLayoutRowBottom == null) {
        break missingId;
      }

      id = R.id.flexbox_layout_row_top;
      FlexboxLayout flexboxLayoutRowTop = rootView.findViewById(id);
      if (flexboxLayoutRowTop == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a HorizontalScrollView; a different root type
      // throws ClassCastException.
      return new ItemFollowHomeHeaderBinding((HorizontalScrollView) rootView,
          flexboxLayoutRowBottom, flexboxLayoutRowTop);
    }
    // Reached only through a break, with id naming the row that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
