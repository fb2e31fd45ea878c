/*
 * Binds the four views of the activity_rope_v2_search_checkbind_tips layout under a
 * ConstraintLayout root. It follows the same path as the preference binding: inflate builds the
 * tree, bind looks up each view by id in order, and the private constructor stores them. The first
 * id not found raises a NullPointerException naming it.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityRopeV2SearchCheckbindTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ropev2Desc;

  @NonNull
  public final ImageView ropev2SearchBleTipsBackBtn;

  @NonNull
  public final TextView ropev2SearchBleTipsBtn;

  @NonNull
  public final ImageView ropev2SearchBleTipsRopeImg;

  /**
   * Called only from bind once all four views were found, so it stores them without checks.
   */
  private ActivityRopeV2SearchCheckbindTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ropev2Desc, @NonNull ImageView ropev2SearchBleTipsBackBtn,
      @NonNull TextView ropev2SearchBleTipsBtn, @NonNull ImageView ropev2SearchBleTipsRopeImg) {
    this.rootView = rootView;
    this.ropev2Desc = ropev2Desc;
    this.ropev2SearchBleTipsBackBtn = ropev2SearchBleTipsBackBtn;
    this.ropev2SearchBleTipsBtn = ropev2SearchBleTipsBtn;
    this.ropev2SearchBleTipsRopeImg = ropev2SearchBleTipsRopeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeV2SearchCheckbindTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2SearchCheckbindTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_rope_v2_search_checkbind_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2SearchCheckbindTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Ids here carry the dralerex_ prefix while fields start with ropev2, so field names cannot
      // be turned back into ids; each field's id is the one named just above its lookup.
      id = R.id.dralerex_desc;
      TextView ropev2Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ropev2Desc == null) {
        break missingId;
      }

      id = R.id.dralerex_search_ble_tips_back_btn;
      ImageView ropev2SearchBleTipsBackBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ropev2SearchBleTipsBackBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_search_ble_tips_btn;
      TextView ropev2SearchBleTipsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ropev2SearchBleTipsBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_search_ble_tips_rope_img;
      ImageView ropev2SearchBleTipsRopeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ropev2SearchBleTipsRopeImg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast of rootView is the last check
      // before the binding exists.
      return new ActivityRopeV2SearchCheckbindTipsBinding((ConstraintLayout) rootView, ropev2Desc,
          ropev2SearchBleTipsBackBtn, ropev2SearchBleTipsBtn, ropev2SearchBleTipsRopeImg);
    }
    // id holds the lookup that failed, so the message names that view's full resource name, for
    // example one ending in id/dralerex_search_ble_tips_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
