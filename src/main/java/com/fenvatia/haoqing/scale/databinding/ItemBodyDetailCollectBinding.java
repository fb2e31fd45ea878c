/*
 * Binds item_body_detail_collect to typed fields for an icon, a title, a content text and a
 * CollectAnimView. Its LinearLayout root is also exposed as llContent. The inflate overloads feed
 * the inflated root to bind, which searches for the four children in order and constructs the
 * instance only when all of them exist. The first missing one is named in the thrown
 * NullPointerException.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import com.fenvatia.haoqing.ui.view.CollectAnimView;

public final class ItemBodyDetailCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom animated view type. A view of a different class under iv_collect fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CollectAnimView ivCollect;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemBodyDetailCollectBinding(@NonNull LinearLayout rootView,
      @NonNull CollectAnimView ivCollect, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyDetailCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyDetailCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachToParent is handled by addView below, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_body_detail_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyDetailCollectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.iv_collect;
      CollectAnimView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so it can never be reported as missing. id
      // still holds iv_icon until tv_content is assigned.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBodyDetailCollectBinding((LinearLayout) rootView, ivCollect, ivIcon, llContent,
          tvContent, tvTitle);
    }
    // id holds whichever of iv_collect, iv_icon, tv_content or tv_title failed first, turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
