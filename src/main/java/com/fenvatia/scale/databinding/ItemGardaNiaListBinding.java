/*
 * Binds the item_fascia_gun_list layout to ItemGardaNiaListBinding. The root is a ConstraintLayout
 * holding an ImageDraweeView, a Guideline and two TextViews. inflate creates the layout and routes
 * its root through bind. bind requires all four children and throws for the first one it cannot
 * find, in the order image, guideline, mac-number text, name text.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemGardaNiaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivGardaNia;

  /**
   * Unlike most fields here, this one is typed as a Guideline. The view with this id must
   * therefore be a Guideline, not just any View.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. It is attached to the
    // parent separately, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_fascia_gun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out to the throw that follows the block, with id set to the id that
    // failed.
    missingId: {
      id = R.id.iv_fascia_gun;
      ImageDraweeView ivGardaNia = (ImageDraweeView) rootView.findViewById(id);
      if (ivGardaNia == null) {
        break missingId;
      }

      id = R.id.line;
      // The guideline is required just like the visible children: if it is absent, binding fails
      // here.
      Guideline line = (Guideline) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_mac_no;
      TextView tvGardaNiaMacNo = (TextView) rootView.findViewById(id);
      if (tvGardaNiaMacNo == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_name;
      TextView tvGardaNiaName = (TextView) rootView.findViewById(id);
      if (tvGardaNiaName == null) {
        break missingId;
      }

      // Construction happens only after all four lookups succeed. The root must be a
      // ConstraintLayout for the cast to pass.
      return new ItemGardaNiaListBinding((ConstraintLayout) rootView, ivGardaNia, line,
          tvGardaNiaMacNo, tvGardaNiaName);
    }
    // getResourceName converts the failing numeric id into a package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
