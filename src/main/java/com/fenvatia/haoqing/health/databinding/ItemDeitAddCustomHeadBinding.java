/*
 * Exposes the title and upload explanation text views of a header layout whose root is a
 * FrameLayout. Callers inflate through either overload or bind an existing view. Both paths end in
 * bind, which fails with a NullPointerException naming the first missing ID, checking the
 * explanation text before the title.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemDeitAddCustomHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPunchUploadExplain;

  @NonNull
  public final TextView tvTitle;

  private ItemDeitAddCustomHeadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPunchUploadExplain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPunchUploadExplain = tvPunchUploadExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeitAddCustomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeitAddCustomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deit_add_custom_head, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeitAddCustomHeadBinding bind(@NonNull View rootView) {
    int id;
    // If both texts are absent, only tv_punch_upload_explain is named, because its check runs
    // first and breaks out of the block.
    missingId: {
      TextView tvPunchUploadExplain = ViewBindings.findChildViewById(rootView, R.id.tv_punch_upload_explain);
      if (tvPunchUploadExplain == null) {
        id = R.id.tv_punch_upload_explain;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ItemDeitAddCustomHeadBinding((FrameLayout) rootView, tvPunchUploadExplain,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
