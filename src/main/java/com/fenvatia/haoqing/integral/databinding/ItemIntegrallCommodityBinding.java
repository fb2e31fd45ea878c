/*
 * Holds typed references to the children of an inflated item_integrall_commodity layout: an
 * ImageDraweeView named image plus name and price text views under a LinearLayout root. bind
 * resolves the three ids in the order image, tv_name, tv_price and returns a binding only when all
 * exist, otherwise throwing with the first missing id's resource name.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemIntegrallCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemIntegrallCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView image, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegrallCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, leaving the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrallCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so attaching only happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_integrall_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrallCommodityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageDraweeView image = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemIntegrallCommodityBinding((LinearLayout) rootView, image, tvName, tvPrice);
    }
    // getResourceName turns the integer id into its readable package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
