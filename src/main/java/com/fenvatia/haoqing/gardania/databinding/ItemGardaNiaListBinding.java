/*
 * Binds item_fascia_gun_list, a ConstraintLayout row with an ImageDraweeView, a Guideline and the
 * tvGardaNiaMacNo and tvGardaNiaName text views. The inflate overloads inflate the layout and pass
 * its root to bind, which requires all four views. The Guideline is checked like any other view,
 * so removing it or its id from the layout makes bind throw. A returned binding always has every
 * field set.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemGardaNiaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivGardaNia;

  /**
   * A Guideline is an invisible ConstraintLayout helper view, but bind still requires it, so it
   * must keep the id line in the layout.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvGardaNiaMacNo;

  @NonNull
  public final TextView tvGardaNiaName;

  private ItemGardaNiaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivGardaNia, @NonNull Guideline line,
      @NonNull TextView tvGardaNiaMacNo, @NonNull TextView tvGardaNiaName) {
    this.rootView = rootView;
    this.ivGardaNia = ivGardaNia;
    this.line = line;
    this.tvGardaNiaMacNo = tvGardaNiaMacNo;
    this.tvGardaNiaName = tvGardaNiaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGardaNiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no layout params from a list or container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached; the parent only contributes layout params. Attaching is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fascia_gun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if a required view is missing.
    int id;
    missingId: {
      // The lookup order is iv_fascia_gun, line, tv_fascia_gun_mac_no, tv_fascia_gun_name, and the
      // first one that fails decides the reported id.
      id = com.fenvatia.scale.R.id.iv_fascia_gun;
      ImageDraweeView ivGardaNia = ViewBindings.findChildViewById(rootView, id);
      if (ivGardaNia == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_gun_mac_no;
      TextView tvGardaNiaMacNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaMacNo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_gun_name;
      TextView tvGardaNiaName = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws a ClassCastException otherwise.
      return new ItemGardaNiaListBinding((ConstraintLayout) rootView, ivGardaNia, line,
          tvGardaNiaMacNo, tvGardaNiaName);
    }
    // The message names the id kept from the failed step; for example, it ends in id/line when
    // only the Guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
