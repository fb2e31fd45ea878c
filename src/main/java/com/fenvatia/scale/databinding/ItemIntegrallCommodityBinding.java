/*
 * Binds the item_integrall_commodity layout, a LinearLayout root with an image and name and price
 * text views. inflate builds the tree and passes it to bind, which looks up the three children by
 * id and returns the binding only if all are present.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemIntegrallCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView image;

  @NonNull
  public final TextView tvName;

  /**
   * Unlike the seckill bindings, tvPrice here is a plain TextView, so this layout's price view
   * need not be a CrossedTextView.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrallCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; the view is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_integrall_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrallCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go image, tv_name, tv_price; a layout missing both tv_name and tv_price reports
      // tv_name.
      id = R.id.image;
      ImageDraweeView image = (ImageDraweeView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemIntegrallCommodityBinding((LinearLayout) rootView, image, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
