/*
 * Wraps a view tree inflated from R.layout.aboutshowweinxi and keeps typed references to its
 * LinearLayout root, one ImageView and two TextViews, so callers never look them up again. Both
 * inflate overloads end in bind, which resolves the three children by ID in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws
 * NullPointerException.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class AboutshowweinxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeiXinName;

  private AboutshowweinxiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView txtTitle, @NonNull TextView txtWeiXinName) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.txtTitle = txtTitle;
    this.txtWeiXinName = txtWeiXinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutshowweinxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutshowweinxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root, which bind needs; the
    // parent is still passed so its layout params apply, and attaching happens separately below.
    View root = inflater.inflate(R.layout.aboutshowweinxi, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutshowweinxiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWeiXinName;
      TextView txtWeiXinName = ViewBindings.findChildViewById(rootView, id);
      if (txtWeiXinName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AboutshowweinxiBinding((LinearLayout) rootView, imageView1, txtTitle,
          txtWeiXinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
