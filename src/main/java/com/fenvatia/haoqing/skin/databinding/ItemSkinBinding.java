/*
 * Gives typed references to the four views of the item_skin row layout and to its ConstraintLayout
 * root, built by bind after it looks each view up by ID. SkinGridAdapter.ViewHolder reads the same
 * four IDs with findViewById and inflates item_skin directly, without this class. A change to the
 * layout's IDs or view types therefore affects both.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView imageView;

  @NonNull
  public final ImageView ivUsed;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemSkinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageDraweeView imageView,
      @NonNull ImageView ivUsed, @NonNull LinearLayout llBg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivUsed = ivUsed;
    this.llBg = llBg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind receives the row's own
    // root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order imageView, iv_used, ll_bg, textView; a break on the first missing
    // view skips the rest, so only that view is reported.
    missingId: {
      id = R.id.imageView;
      ImageDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_used;
      ImageView ivUsed = ViewBindings.findChildViewById(rootView, id);
      if (ivUsed == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemSkinBinding((ConstraintLayout) rootView, imageView, ivUsed, llBg, textView);
    }
    // Resolves the missing numeric id to its resource name, such as package:id/iv_used, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
