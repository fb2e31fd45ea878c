/*
 * Binds the enhance_tab_item_layout layout, a LinearLayout holding a CustomBlockLayout indicator
 * and a TextView label. inflate builds the tree and bind resolves both children, or throws naming
 * the first id it could not find.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class EnhanceTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this view just like the label; a layout without tab_item_indicator cannot be
   * bound.
   */
  @NonNull
  public final CustomBlockLayout tabItemIndicator;

  @NonNull
  public final TextView tabItemText;

  private EnhanceTabItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBlockLayout tabItemIndicator, @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemIndicator = tabItemIndicator;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnhanceTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnhanceTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.enhance_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnhanceTabItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The indicator is looked up before the text, so if both are missing, only
      // tab_item_indicator is named.
      id = R.ViewIds.tab_item_indicator;
      CustomBlockLayout tabItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.tab_item_text;
      TextView tabItemText = ViewBindings.findChildViewById(rootView, id);
      if (tabItemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new EnhanceTabItemLayoutBinding((LinearLayout) rootView, tabItemIndicator,
          tabItemText);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
