/*
 * Wraps the item_share_card_content layout, whose root is a TextView, so rootView and
 * tvShareCardContent are the same view and no lookup takes place. The inflate overloads inflate
 * the layout and call bind, which can also take a view already inflated from this layout.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemShareCardContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvShareCardContent;

  private ItemShareCardContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvShareCardContent) {
    this.rootView = rootView;
    this.tvShareCardContent = tvShareCardContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, and attaching happens below; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_share_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCardContentBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tvShareCardContent = (TextView) rootView;

    return new ItemShareCardContentBinding((TextView) rootView, tvShareCardContent);
  }
}
