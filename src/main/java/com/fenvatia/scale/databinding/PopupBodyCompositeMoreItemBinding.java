/*
 * Binds the popup_body_composite_more_item layout, a LinearLayout row with an icon, a title, a
 * title value and content text, to four typed fields. The inflate overloads create the view tree
 * and pass its root to bind. bind checks that every view is present before the private constructor
 * stores them.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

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
    View root = inflater.inflate(R.layout.popup_body_composite_more_item, parent, false);
    // Attaching only after inflating with false keeps the returned root as this row. This matters
    // because bind casts the root to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBodyCompositeMoreItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in the order content, icon, title, title value. If both the icon and the
    // title are missing, only id_item_icon_iv is named, because the block exits at the first null.
    missingId: {
      id = R.id.id_item_content_tv;
      TextView idItemContentTv = rootView.findViewById(id);
      if (idItemContentTv == null) {
        break missingId;
      }

      id = R.id.id_item_icon_iv;
      // If the view with id_item_icon_iv is not an ImageView, this assignment throws
      // ClassCastException. It does not report a missing ID.
      ImageView idItemIconIv = rootView.findViewById(id);
      if (idItemIconIv == null) {
        break missingId;
      }

      id = R.id.id_item_title_tv;
      TextView idItemTitleTv = rootView.findViewById(id);
      if (idItemTitleTv == null) {
        break missingId;
      }

      id = R.id.id_item_title_val_tv;
      TextView idItemTitleValTv = rootView.findViewById(id);
      if (idItemTitleValTv == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout, or the cast throws
      // ClassCastException.
      return new PopupBodyCompositeMoreItemBinding((LinearLayout) rootView, idItemContentTv,
          idItemIconIv, idItemTitleTv, idItemTitleValTv);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces. id holds the ID that failed, turned here into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
