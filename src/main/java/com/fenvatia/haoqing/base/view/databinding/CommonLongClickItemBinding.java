/*
 * Binds common_long_click_item, a ConstraintLayout holding one TextView, and exposes that text
 * view once bind has confirmed it is present.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CommonLongClickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child looked up; if it is absent, bind throws instead of returning a binding.
   */
  @NonNull
  public final TextView commonLongClickItemTv;

  private CommonLongClickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonLongClickItemTv) {
    this.rootView = rootView;
    this.commonLongClickItemTv = commonLongClickItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLongClickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLongClickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call, so the
    // binding is returned rather than the parent.
    View root = inflater.inflate(R.layout.common_long_click_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLongClickItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // With a single lookup, this is the only ID the error path can report.
      id = R.id.common_long_click_item_tv;
      TextView commonLongClickItemTv = ViewBindings.findChildViewById(rootView, id);
      if (commonLongClickItemTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new CommonLongClickItemBinding((ConstraintLayout) rootView, commonLongClickItemTv);
    }
    // getResourceName converts the numeric ID into its textual resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
