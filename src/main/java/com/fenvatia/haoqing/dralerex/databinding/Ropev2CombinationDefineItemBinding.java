/*
 * Gives typed access to twelve child views of a combination define item, which has a LinearLayout
 * root: RelativeLayout containers, TextViews, an EditText and an ImageView. inflate creates the
 * tree from the layout and passes its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind looks up every child by id in a fixed order and calls the private constructor
 * only once all twelve are present. Field names start with ropev2 while the ids start with
 * dralerex, so match a field to its id by the rest of the name.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Holds the views of the dralerex_combination_define_item layout, with a LinearLayout root.
 * Instances come only from bind after all twelve children are found, so no field of a built
 * instance is ever null.
 */
public final class Ropev2CombinationDefineItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The top element of the layout must be a LinearLayout, because bind casts
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ropev2CombinationDefineItemBreakLayout;

  @NonNull
  public final TextView ropev2CombinationDefineItemBreakTv;

  @NonNull
  public final TextView ropev2CombinationDefineItemCountDescription;

  /**
   * The only editable child. This class neither reads nor validates its text.
   */
  @NonNull
  public final EditText ropev2CombinationDefineItemCountEt;

  @NonNull
  public final RelativeLayout ropev2CombinationDefineItemCountLayout;

  @NonNull
  public final RelativeLayout ropev2CombinationDefineItemModeLayout;

  @NonNull
  public final TextView ropev2CombinationDefineItemModeTv;

  @NonNull
  public final ImageView ropev2CombinationDefineItemNoImg;

  @NonNull
  public final TextView ropev2CombinationDefineItemNoTv;

  @NonNull
  public final RelativeLayout ropev2CombinationDefineItemRepeatLayout;

  @NonNull
  public final TextView ropev2CombinationDefineItemRepeatTv;

  @NonNull
  public final TextView ropev2CombinationDefineItemTimeTv;

  /**
   * Arguments follow bind's lookup order, sorted by id name. Six are TextViews and four are
   * RelativeLayouts, so a swapped pair compiles and silently binds the wrong view. When a view is
   * added, keep the parameter list, the assignments and the call in bind in step.
   */
  private Ropev2CombinationDefineItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ropev2CombinationDefineItemBreakLayout,
      @NonNull TextView ropev2CombinationDefineItemBreakTv,
      @NonNull TextView ropev2CombinationDefineItemCountDescription,
      @NonNull EditText ropev2CombinationDefineItemCountEt,
      @NonNull RelativeLayout ropev2CombinationDefineItemCountLayout,
      @NonNull RelativeLayout ropev2CombinationDefineItemModeLayout,
      @NonNull TextView ropev2CombinationDefineItemModeTv,
      @NonNull ImageView ropev2CombinationDefineItemNoImg,
      @NonNull TextView ropev2CombinationDefineItemNoTv,
      @NonNull RelativeLayout ropev2CombinationDefineItemRepeatLayout,
      @NonNull TextView ropev2CombinationDefineItemRepeatTv,
      @NonNull TextView ropev2CombinationDefineItemTimeTv) {
    this.rootView = rootView;
    this.ropev2CombinationDefineItemBreakLayout = ropev2CombinationDefineItemBreakLayout;
    this.ropev2CombinationDefineItemBreakTv = ropev2CombinationDefineItemBreakTv;
    this.ropev2CombinationDefineItemCountDescription = ropev2CombinationDefineItemCountDescription;
    this.ropev2CombinationDefineItemCountEt = ropev2CombinationDefineItemCountEt;
    this.ropev2CombinationDefineItemCountLayout = ropev2CombinationDefineItemCountLayout;
    this.ropev2CombinationDefineItemModeLayout = ropev2CombinationDefineItemModeLayout;
    this.ropev2CombinationDefineItemModeTv = ropev2CombinationDefineItemModeTv;
    this.ropev2CombinationDefineItemNoImg = ropev2CombinationDefineItemNoImg;
    this.ropev2CombinationDefineItemNoTv = ropev2CombinationDefineItemNoTv;
    this.ropev2CombinationDefineItemRepeatLayout = ropev2CombinationDefineItemRepeatLayout;
    this.ropev2CombinationDefineItemRepeatTv = ropev2CombinationDefineItemRepeatTv;
    this.ropev2CombinationDefineItemTimeTv = ropev2CombinationDefineItemTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2CombinationDefineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2CombinationDefineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // rather than the LinearLayout root that bind needs. The parent still lets the inflater build
    // the root's layout params. attachToParent true needs a non-null parent, as addView is called
    // on it.
    View root = inflater.inflate(R.layout.dralerex_combination_define_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2CombinationDefineItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Lookups stop at
    // the first miss, so each call reports at most one missing view even if several are absent.
    missingId: {
      id = R.id.dralerex_combination_define_item_break_layout;
      RelativeLayout ropev2CombinationDefineItemBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemBreakLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_break_tv;
      TextView ropev2CombinationDefineItemBreakTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemBreakTv == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_count_description;
      TextView ropev2CombinationDefineItemCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemCountDescription == null) {
        break missingId;
      }

      // The element at this id must be an EditText or a subclass. A plain TextView here would
      // throw ClassCastException at the assignment rather than the NullPointerException below.
      id = R.id.dralerex_combination_define_item_count_et;
      EditText ropev2CombinationDefineItemCountEt = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemCountEt == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_count_layout;
      RelativeLayout ropev2CombinationDefineItemCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemCountLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_mode_layout;
      RelativeLayout ropev2CombinationDefineItemModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemModeLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_mode_tv;
      TextView ropev2CombinationDefineItemModeTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemModeTv == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_no_img;
      ImageView ropev2CombinationDefineItemNoImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemNoImg == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_no_tv;
      TextView ropev2CombinationDefineItemNoTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemNoTv == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_repeat_layout;
      RelativeLayout ropev2CombinationDefineItemRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemRepeatLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_repeat_tv;
      TextView ropev2CombinationDefineItemRepeatTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemRepeatTv == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_item_time_tv;
      TextView ropev2CombinationDefineItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineItemTimeTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The LinearLayout cast runs last, so a root
      // of another type throws ClassCastException only when every child exists.
      return new Ropev2CombinationDefineItemBinding((LinearLayout) rootView,
          ropev2CombinationDefineItemBreakLayout, ropev2CombinationDefineItemBreakTv,
          ropev2CombinationDefineItemCountDescription, ropev2CombinationDefineItemCountEt,
          ropev2CombinationDefineItemCountLayout, ropev2CombinationDefineItemModeLayout,
          ropev2CombinationDefineItemModeTv, ropev2CombinationDefineItemNoImg,
          ropev2CombinationDefineItemNoTv, ropev2CombinationDefineItemRepeatLayout,
          ropev2CombinationDefineItemRepeatTv, ropev2CombinationDefineItemTimeTv);
    }
    // For example, if dralerex_combination_define_item_mode_tv is absent, the six earlier lookups
    // succeed and id holds that mode_tv id at the break. no_img, no_tv, repeat_layout, repeat_tv
    // and time_tv are never searched, and the message carries the resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
