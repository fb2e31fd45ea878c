/*
 * Binds the item_fasting_faq_content layout, whose ConstraintLayout root holds one required
 * TextView, tv_fasting_faq_name. The inflate overloads inflate the layout and call bind, which
 * looks up that one ID and throws with its resource name if it is absent.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemFastingFaqContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFastingFaqName;

  private ItemFastingFaqContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFastingFaqName) {
    this.rootView = rootView;
    this.tvFastingFaqName = tvFastingFaqName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingFaqContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingFaqContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the item root. Attaching, when asked, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fasting_faq_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingFaqContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // With one lookup the labeled block has a single exit: a null result skips construction and
    // falls through to the exception below.
    missingId: {
      id = R.id.tv_fasting_faq_name;
      TextView tvFastingFaqName = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingFaqName == null) {
        break missingId;
      }

      return new ItemFastingFaqContentBinding((ConstraintLayout) rootView, tvFastingFaqName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
