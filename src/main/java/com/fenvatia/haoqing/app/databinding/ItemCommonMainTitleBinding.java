/*
 * Binds the item_common_main_title layout to typed fields, giving callers direct access to its
 * title texts, icons and bottom line. Inflation funnels into bind, which looks up six children by
 * ID. It throws an exception naming the first absent one, and otherwise builds the binding. The
 * root LinearLayout fills two slots, since the private rootView and the public itemTitleLayout
 * reference the same object.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;

/**
 * A view binding class for the layout file R.layout.item_common_main_title
 */
public final class ItemCommonMainTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View idTitleBottomLine;

  @NonNull
  public final ImageView idTitleLeftIcon;

  @NonNull
  public final ImageView idTitleRightIcon;

  @NonNull
  public final TextView idTitleRightTv;

  @NonNull
  public final TextView idTitleSubTv;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final LinearLayout itemTitleLayout;

  /**
   * Called only from bind, where rootView and itemTitleLayout arrive as the same instance.
   */
  private ItemCommonMainTitleBinding(@NonNull LinearLayout rootView,
      @NonNull View idTitleBottomLine, @NonNull ImageView idTitleLeftIcon,
      @NonNull ImageView idTitleRightIcon, @NonNull TextView idTitleRightTv,
      @NonNull TextView idTitleSubTv, @NonNull TextView idTitleTv,
      @NonNull LinearLayout itemTitleLayout) {
    this.rootView = rootView;
    this.idTitleBottomLine = idTitleBottomLine;
    this.idTitleLeftIcon = idTitleLeftIcon;
    this.idTitleRightIcon = idTitleRightIcon;
    this.idTitleRightTv = idTitleRightTv;
    this.idTitleSubTv = idTitleSubTv;
    this.idTitleTv = idTitleTv;
    this.itemTitleLayout = itemTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. The parent
    // only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonMainTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the return and leaves id naming the failed lookup. Lookups run in this
    // order, so if both id_title_sub_tv and id_title_tv are absent, only id_title_sub_tv is
    // reported.
    missingId: {
      id = R.id.id_title_bottom_line;
      View idTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBottomLine == null) {
        break missingId;
      }

      id = R.id.id_title_left_icon;
      ImageView idTitleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.id_title_right_icon;
      ImageView idTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.id_title_right_tv;
      TextView idTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleRightTv == null) {
        break missingId;
      }

      id = R.id.id_title_sub_tv;
      TextView idTitleSubTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleSubTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // The title layout is the root itself, not a descendant, so it is cast rather than searched
      // for. A root other than a LinearLayout throws ClassCastException here.
      LinearLayout itemTitleLayout = (LinearLayout) rootView;

      return new ItemCommonMainTitleBinding((LinearLayout) rootView, idTitleBottomLine,
          idTitleLeftIcon, idTitleRightIcon, idTitleRightTv, idTitleSubTv, idTitleTv,
          itemTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
