/*
 * Binds the item_deit_add_custom_head layout, a FrameLayout root with two text views,
 * tvPunchUploadExplain and tvTitle. inflate creates the tree and calls bind, which finds both
 * children by ID and either returns a binding holding them or throws a NullPointerException naming
 * the missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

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
    // Asking the inflater not to attach makes it return the new root rather than parent, which
    // bind needs because it casts that root to FrameLayout. The attach is then done by hand.
    View root = inflater.inflate(R.layout.item_deit_add_custom_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeitAddCustomHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_punch_upload_explain is checked first, so if both views are missing the message names
      // it and not tv_title.
      id = R.id.tv_punch_upload_explain;
      TextView tvPunchUploadExplain = (TextView) rootView.findViewById(id);
      if (tvPunchUploadExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDeitAddCustomHeadBinding((FrameLayout) rootView, tvPunchUploadExplain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
