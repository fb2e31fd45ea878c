/*
 * Binds the layout item_plan_post_filter_preview_header, whose root is itself a TextView with no
 * child lookups. bind checks the root for null and casts it, and inflate builds the tree and then
 * calls bind.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemPlanPostFilterPreviewHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPlanPostFilterPreviewHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanPostFilterPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPostFilterPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent below only on request; a true flag with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.item_plan_post_filter_preview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPostFilterPreviewHeaderBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws a NullPointerException whose message is just
    // "rootView", before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlanPostFilterPreviewHeaderBinding((TextView) rootView);
  }
}
