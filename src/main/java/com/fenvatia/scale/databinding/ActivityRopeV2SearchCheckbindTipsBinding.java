/*
 * Supplies typed references to the four views of the activity_rope_v2_search_checkbind_tips
 * layout, whose top view is a ConstraintLayout. inflate creates the layout, and bind finds each
 * view by id. bind builds the holder only when all four exist and otherwise throws a
 * NullPointerException that names the first absent id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
   * Private; bind is the only caller, and it passes views already checked for null.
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
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2SearchCheckbindTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own top view, which bind casts; with
    // true, inflate would return the parent.
    View root = inflater.inflate(R.layout.activity_rope_v2_search_checkbind_tips, parent, false);
    // A true flag needs a non-null parent; otherwise addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2SearchCheckbindTipsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id is reported below.
    int id;
    // The order decides which id is reported. If the description and the back button are both
    // missing, only dralerex_desc is named.
    missingId: {
      id = R.id.dralerex_desc;
      // The assignment casts findViewById's generic result, so a view of another type under this
      // id throws ClassCastException rather than reaching the missing-view report.
      TextView ropev2Desc = rootView.findViewById(id);
      if (ropev2Desc == null) {
        break missingId;
      }

      // All four ids start with dralerex while the fields start with ropev2; the R.id constant
      // alone decides the match.
      id = R.id.dralerex_search_ble_tips_back_btn;
      ImageView ropev2SearchBleTipsBackBtn = rootView.findViewById(id);
      if (ropev2SearchBleTipsBackBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_search_ble_tips_btn;
      TextView ropev2SearchBleTipsBtn = rootView.findViewById(id);
      if (ropev2SearchBleTipsBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_search_ble_tips_rope_img;
      ImageView ropev2SearchBleTipsRopeImg = rootView.findViewById(id);
      if (ropev2SearchBleTipsRopeImg == null) {
        break missingId;
      }

      // The cast needs the top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityRopeV2SearchCheckbindTipsBinding((ConstraintLayout) rootView, ropev2Desc,
          ropev2SearchBleTipsBackBtn, ropev2SearchBleTipsBtn, ropev2SearchBleTipsRopeImg);
    }
    // For example, a missing rope image yields a message ending in
    // ":id/dralerex_search_ble_tips_rope_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
