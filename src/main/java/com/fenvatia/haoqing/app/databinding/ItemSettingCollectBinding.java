/*
 * Binds the item_setting_collect layout, whose root is a LinearLayout, to typed fields for an
 * animated collect view, an icon, a title text and a content text. inflate creates the tree and
 * passes the root to bind. bind looks up four children by id and throws on the first one that is
 * missing. llContent is not looked up: bind reuses the root itself, so llContent and getRoot
 * return the same object.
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
import com.fenvatia.haoqing.ui.view.CollectAnimView;

public final class ItemSettingCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollectAnimView ivCollect;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, so changing its visibility, padding or children acts on the whole
   * item.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingCollectBinding(@NonNull LinearLayout rootView,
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
  public static ItemSettingCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_collect, parent, false);
    // Attaching happens only through this addView, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four of the five views are searched by id, in the order iv_collect, iv_icon, tv_content,
   * tv_title. A null result breaks out of the block with id still set to the lookup that failed.
   */
  @NonNull
  public static ItemSettingCollectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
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

      // No lookup happens here, so this step cannot take the missing-view path and leaves id
      // unchanged; a root that is not a LinearLayout raises ClassCastException instead.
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

      return new ItemSettingCollectBinding((LinearLayout) rootView, ivCollect, ivIcon, llContent,
          tvContent, tvTitle);
    }
    // If tv_content is missing, id is R.id.tv_content at this point, even though llContent was
    // taken between the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
