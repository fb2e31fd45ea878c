/*
 * Inflates the layout resource activity_rope_v2_guide and resolves seven of its descendant views
 * by id into public final fields whose names differ from their ids; for example, ropev2Viewpage is
 * found under R.id.dralerex_viewpage. The one-argument inflate delegates to the three-argument
 * one, which inflates the tree and passes it to bind, the only caller of the private constructor.
 * Fields are set once there and never change.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

/**
 * A view binding class for the layout file {@code activity_rope_v2_guide.xml}.
 */
public final class ActivityRopeV2GuideBinding implements ViewBinding {
  /**
   * bind casts the top view to ConstraintLayout, so this field and getRoot have that type; a
   * different top element throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The associated argument field is {@code R.id.bindSuccessLayout}.
   */
  @NonNull
  public final ConstraintLayout bindSuccessLayout;

  /**
   * The associated argument field is {@code R.id.dralerex_guide_close_btn}.
   */
  @NonNull
  public final ImageView ropev2GuideCloseBtn;

  /**
   * The associated argument field is {@code R.id.dralerex_guide_finish_btn}.
   */
  @NonNull
  public final TextView ropev2GuideFinishBtn;

  /**
   * The associated argument field is {@code R.id.dralerex_guide_jump_btn}.
   */
  @NonNull
  public final TextView ropev2GuideJumpBtn;

  /**
   * The associated argument field is {@code R.id.dralerex_guide_start_btn}.
   */
  @NonNull
  public final TextView ropev2GuideStartBtn;

  /**
   * The associated argument field is {@code R.id.dralerex_rg}.
   */
  @NonNull
  public final RadioGroup ropev2Rg;

  /**
   * The associated argument field is {@code R.id.dralerex_viewpage}.
   */
  @NonNull
  public final ViewPager ropev2Viewpage;

  /**
   * Called only from bind after all seven lookups succeeded; the parameter order must match that
   * call.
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

  /**
   * Passes a null parent and false, so nothing is attached and the root gets no LayoutParams from
   * a container.
   */
  @NonNull
  public static ActivityRopeV2GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, whose attach mode would return the parent rather
    // than the inflated root that bind needs; the parent, when given, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_rope_v2_guide, parent, false);
    // True here needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field's type, so a matching id on a view of another class
   * throws ClassCastException instead of being reported as missing. bindSuccessLayout is itself a
   * ConstraintLayout nested below the root.
   */
  @NonNull
  public static ActivityRopeV2GuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any break lands on the throw below with id set to the lookup that failed; if dralerex_rg is
    // absent, id is R.id.dralerex_rg and the message names that resource.
    missingId: {
      id = R.id.bindSuccessLayout;
      ConstraintLayout bindSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_close_btn;
      ImageView ropev2GuideCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GuideCloseBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_finish_btn;
      TextView ropev2GuideFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GuideFinishBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_jump_btn;
      TextView ropev2GuideJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GuideJumpBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_start_btn;
      TextView ropev2GuideStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GuideStartBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_rg;
      RadioGroup ropev2Rg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2Rg == null) {
        break missingId;
      }

      id = R.id.dralerex_viewpage;
      ViewPager ropev2Viewpage = ViewBindings.findChildViewById(rootView, id);
      if (ropev2Viewpage == null) {
        break missingId;
      }

      return new ActivityRopeV2GuideBinding((ConstraintLayout) rootView, bindSuccessLayout,
          ropev2GuideCloseBtn, ropev2GuideFinishBtn, ropev2GuideJumpBtn, ropev2GuideStartBtn,
          ropev2Rg, ropev2Viewpage);
    }
    // The numeric id becomes its package:type/entry resource name in the exception text; no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
