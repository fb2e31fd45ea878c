/*
 * Binds the popu_bbs_knowledge_more_item layout into typed fields: a CustomBlockLayout root that
 * holds a tv_type TextView. Both inflate overloads create the view tree and pass it to bind, which
 * checks the one child and builds the holder. Callers then read colorView, tvType or getRoot.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class PopuBbsKnowledgeMoreItemBinding implements ViewBinding {
  @NonNull
  private final CustomBlockLayout rootView;

  @NonNull
  public final CustomBlockLayout colorView;

  @NonNull
  public final TextView tvType;

  private PopuBbsKnowledgeMoreItemBinding(@NonNull CustomBlockLayout rootView,
      @NonNull CustomBlockLayout colorView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CustomBlockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuBbsKnowledgeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuBbsKnowledgeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popu_bbs_knowledge_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuBbsKnowledgeMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as colorView, so no lookup is made for it. A root that is not a
      // CustomBlockLayout fails here with ClassCastException before any child is checked.
      CustomBlockLayout colorView = (CustomBlockLayout) rootView;

      // id is set before the lookup so that, on break, it still names the view that was not found,
      // for the message built below.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new PopuBbsKnowledgeMoreItemBinding((CustomBlockLayout) rootView, colorView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
