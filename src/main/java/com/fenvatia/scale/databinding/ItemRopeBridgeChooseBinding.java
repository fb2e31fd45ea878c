/*
 * Holds typed references to four views of the item_rope_bridge_choose layout: two text views, an
 * ImageDraweeView and an inner ConstraintLayout under a ConstraintLayout root. inflate creates the
 * tree and calls bind. bind looks up each child by id and builds the holder only when all four are
 * present. Otherwise it throws with the resource name of the first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemRopeBridgeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final ImageDraweeView deviceImg;

  /**
   * A ConstraintLayout found by id inside the root, kept separate from rootView so callers can
   * work on the inner container.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  private ItemRopeBridgeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describeTv, @NonNull ImageDraweeView deviceImg,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.describeTv = describeTv;
    this.deviceImg = deviceImg;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_rope_bridge_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopeBridgeChooseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // Lookup order is describeTv, deviceImg, itemLayout, then nameTv. If deviceImg and nameTv are
    // both missing, the error names deviceImg, because the break happens at the first null.
    missingId: {
      id = R.id.describeTv;
      TextView describeTv = (TextView) rootView.findViewById(id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.deviceImg;
      ImageDraweeView deviceImg = (ImageDraweeView) rootView.findViewById(id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = (ConstraintLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; a different root type throws ClassCastException.
      return new ItemRopeBridgeChooseBinding((ConstraintLayout) rootView, describeTv, deviceImg,
          itemLayout, nameTv);
    }
    // id still holds the failed lookup's value, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
