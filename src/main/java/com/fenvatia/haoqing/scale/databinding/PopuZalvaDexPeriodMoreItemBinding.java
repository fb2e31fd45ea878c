/*
 * Binds a list-item layout whose root is a CustomBlockLayout that also serves as its colour block,
 * plus a TextView for the item's label. inflate creates the tree from the layout resource and
 * defers to bind. bind makes a single child lookup and throws a NullPointerException naming the id
 * when that child is missing.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class PopuZalvaDexPeriodMoreItemBinding implements ViewBinding {
  @NonNull
  private final CustomBlockLayout rootView;

  @NonNull
  public final CustomBlockLayout colorView;

  @NonNull
  public final TextView tvType;

  private PopuZalvaDexPeriodMoreItemBinding(@NonNull CustomBlockLayout rootView,
      @NonNull CustomBlockLayout colorView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CustomBlockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuZalvaDexPeriodMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuZalvaDexPeriodMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_weight_summary_period_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuZalvaDexPeriodMoreItemBinding bind(@NonNull View rootView) {
    // The root view itself is the color view.
    CustomBlockLayout colorView = (CustomBlockLayout) rootView;

    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.tv_type;
      // findChildViewById searches only below the root, so tv_type must sit inside the
      // CustomBlockLayout; the root's own id would never match here.
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView and colorView refer to the same object, so anything done through one field is
      // seen through the other.
      return new PopuZalvaDexPeriodMoreItemBinding((CustomBlockLayout) rootView, colorView,
          tvType);
    }
    // getResourceName turns the int id into a readable name for the message, in the form
    // package:id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
