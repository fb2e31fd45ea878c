/*
 * Gives typed, ready-found references to the views of the activity_rope_v2_guide layout. Both
 * inflate overloads build the layout and pass its top view to bind. bind looks up seven views by
 * id in a fixed order and constructs the holder only when all of them are found. A missing view
 * stops the lookups and surfaces as a NullPointerException naming its id, so every view field of a
 * returned binding is non-null. getRoot returns the same top view that bind received.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class ActivityRopeV2GuideBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts its argument to ConstraintLayout, so the
   * layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindSuccessLayout;

  @NonNull
  public final ImageView ropev2GuideCloseBtn;

  @NonNull
  public final TextView ropev2GuideFinishBtn;

  @NonNull
  public final TextView ropev2GuideJumpBtn;

  @NonNull
  public final TextView ropev2GuideStartBtn;

  @NonNull
  public final RadioGroup ropev2Rg;

  @NonNull
  public final ViewPager ropev2Viewpage;

  /**
   * Private, so the only instances come from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private ActivityRopeV2GuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindSuccessLayout, @NonNull ImageView ropev2GuideCloseBtn,
      @NonNull TextView ropev2GuideFinishBtn, @NonNull TextView ropev2GuideJumpBtn,
      @NonNull TextView ropev2GuideStartBtn, @NonNull RadioGroup ropev2Rg,
      @NonNull ViewPager ropev2Viewpage) {
    this.rootView = rootView;
    this.bindSuccessLayout = bindSuccessLayout;
    this.ropev2GuideCloseBtn = ropev2GuideCloseBtn;
    this.ropev2GuideFinishBtn = ropev2GuideFinishBtn;
    this.ropev2GuideJumpBtn = ropev2GuideJumpBtn;
    this.ropev2GuideStartBtn = ropev2GuideStartBtn;
    this.ropev2Rg = ropev2Rg;
    this.ropev2Viewpage = ropev2Viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeV2GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with attach true returns the parent
    // instead of the new layout's top view, which bind needs; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_rope_v2_guide, parent, false);
    // Requires a non-null parent; true with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2GuideBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.bindSuccessLayout;
      ConstraintLayout bindSuccessLayout = rootView.findViewById(id);
      if (bindSuccessLayout == null) {
        break missingId;
      }

      // Field names begin with ropev2 while the ids begin with dralerex; the id constant, not the
      // field name, decides which view is found.
      id = R.id.dralerex_guide_close_btn;
      ImageView ropev2GuideCloseBtn = rootView.findViewById(id);
      if (ropev2GuideCloseBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_finish_btn;
      TextView ropev2GuideFinishBtn = rootView.findViewById(id);
      if (ropev2GuideFinishBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_jump_btn;
      TextView ropev2GuideJumpBtn = rootView.findViewById(id);
      if (ropev2GuideJumpBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_start_btn;
      TextView ropev2GuideStartBtn = rootView.findViewById(id);
      if (ropev2GuideStartBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_rg;
      RadioGroup ropev2Rg = rootView.findViewById(id);
      if (ropev2Rg == null) {
        break missingId;
      }

      id = R.id.dralerex_viewpage;
      ViewPager ropev2Viewpage = rootView.findViewById(id);
      if (ropev2Viewpage == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the constructor receives them in the
      // same order the fields are declared.
      return new ActivityRopeV2GuideBinding((ConstraintLayout) rootView, bindSuccessLayout,
          ropev2GuideCloseBtn, ropev2GuideFinishBtn, ropev2GuideJumpBtn, ropev2GuideStartBtn,
          ropev2Rg, ropev2Viewpage);
    }
    // getResourceName returns the "package:id/name" form, for example ending in ":id/dralerex_rg"
    // when the radio group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
