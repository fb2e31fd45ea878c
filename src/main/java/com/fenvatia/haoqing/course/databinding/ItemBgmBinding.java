/*
 * Binds the item_bgm layout, giving typed access to a download ImageView, a ProgressView and a
 * name TextView under a ConstraintLayout root. The static inflate overloads build the tree and
 * pass it to bind, which checks that each child exists before constructing the binding.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ItemBgmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  /**
   * This is typed as the app's own ProgressView, so the layout element with id progressView must
   * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvBgmName;

  private ItemBgmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDownload,
      @NonNull ProgressView progressView, @NonNull TextView tvBgmName) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.progressView = progressView;
    this.tvBgmName = tvBgmName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bgm, parent, false);
    // addView is called on parent here, so a true attachToParent requires a non-null parent; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgDownload, then progressView, then tv_bgm_name. The first one that returns
    // null breaks out with id still set to it, and the remaining checks are skipped.
    missingId: {
      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_bgm_name;
      TextView tvBgmName = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmName == null) {
        break missingId;
      }

      return new ItemBgmBinding((ConstraintLayout) rootView, imgDownload, progressView, tvBgmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
