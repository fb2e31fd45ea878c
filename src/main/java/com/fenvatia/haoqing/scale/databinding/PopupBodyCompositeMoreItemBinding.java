/*
 * Binds a list-item layout whose LinearLayout root holds an icon ImageView and three TextViews for
 * title, title value and content. inflate builds the tree from the item layout and always finishes
 * in bind. bind resolves the four children in field order and throws on the first one that is
 * missing. A caller can inflate a fresh item, giving its parent for layout params, or bind a view
 * it already has.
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

import com.fenvatia.haoqing.scale.R;

public final class PopupBodyCompositeMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idItemContentTv;

  @NonNull
  public final ImageView idItemIconIv;

  @NonNull
  public final TextView idItemTitleTv;

  @NonNull
  public final TextView idItemTitleValTv;

  /**
   * Private so that instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private PopupBodyCompositeMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idItemContentTv, @NonNull ImageView idItemIconIv,
      @NonNull TextView idItemTitleTv, @NonNull TextView idItemTitleValTv) {
    this.rootView = rootView;
    this.idItemContentTv = idItemContentTv;
    this.idItemIconIv = idItemIconIv;
    this.idItemTitleTv = idItemTitleTv;
    this.idItemTitleValTv = idItemTitleValTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBodyCompositeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBodyCompositeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item view itself, while passing parent
    // still gives it layout params built for that parent.
    View root = inflater.inflate(R.layout.popup_body_composite_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBodyCompositeMoreItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order only shows up in the error: if both the icon and the title are missing, the message
    // names id_item_icon_iv because it is checked first.
    missingId: {
      id = com.fenvatia.scale.R.id.id_item_content_tv;
      TextView idItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemContentTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_item_icon_iv;
      ImageView idItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemIconIv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_item_title_tv;
      TextView idItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemTitleTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_item_title_val_tv;
      TextView idItemTitleValTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemTitleValTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a different root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new PopupBodyCompositeMoreItemBinding((LinearLayout) rootView, idItemContentTv,
          idItemIconIv, idItemTitleTv, idItemTitleValTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
