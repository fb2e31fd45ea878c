/*
 * Gives typed access to the item_receive_medal layout, a LinearLayout root holding a single
 * ImageDraweeView. Both inflate overloads parse the layout and pass its root to bind. bind looks
 * up the image view by id and builds the binding, or throws naming the id if the view is absent.
 */
package com.fenvatia.scale.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public final class ItemReceiveMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView imageView;

  private ItemReceiveMedalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receive_medal, parent, false);
    if (attachToParent) {
      // parent must be non-null here; adding the view after inflation keeps root pointing at the
      // inflated LinearLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveMedalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches the descendants below the root, not the root itself, so the
      // image view may sit at any depth beneath it.
      ImageDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new ItemReceiveMedalBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
