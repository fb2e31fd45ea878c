/*
 * Inflates or wraps the switch-window list item layout and holds typed references to its image and
 * its text. Both inflate overloads pass the inflated root to bind, which finds the image first and
 * then the text. The holder is built only when both are present; otherwise bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ScaleSwitchWindowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scaleSwitchWindowItemImg;

  @NonNull
  public final TextView scaleSwitchWindowItemTv;

  private ScaleSwitchWindowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scaleSwitchWindowItemImg, @NonNull TextView scaleSwitchWindowItemTv) {
    this.rootView = rootView;
    this.scaleSwitchWindowItemImg = scaleSwitchWindowItemImg;
    this.scaleSwitchWindowItemTv = scaleSwitchWindowItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleSwitchWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleSwitchWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the item root is returned and then bound. Attaching
    // happens only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.scale_switch_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleSwitchWindowItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id still set to the ID that failed, so the error
    // names exactly that view.
    missingId: {
      id = R.id.scale_switch_window_item_img;
      ImageView scaleSwitchWindowItemImg = rootView.findViewById(id);
      if (scaleSwitchWindowItemImg == null) {
        break missingId;
      }

      id = R.id.scale_switch_window_item_tv;
      TextView scaleSwitchWindowItemTv = rootView.findViewById(id);
      if (scaleSwitchWindowItemTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ScaleSwitchWindowItemBinding((ConstraintLayout) rootView, scaleSwitchWindowItemImg,
          scaleSwitchWindowItemTv);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
