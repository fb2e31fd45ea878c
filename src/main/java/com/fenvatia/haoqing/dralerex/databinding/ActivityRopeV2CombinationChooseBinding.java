/*
 * Wraps the activity_rope_v2_combination_choose layout, rooted in a ConstraintLayout, in a holder
 * with six typed views: two ImageViews, two RecyclerViews, a RelativeLayout and a TextView. Field
 * names start with ropev2 while the resource ids they are read from start with dralerex, so each
 * field is tied to its id only inside bind. Both inflate overloads end in bind, which checks the
 * six ids in declaration order and throws at the first one absent.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityRopeV2CombinationChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from id dralerex_combination_choose_add, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView ropev2CombinationChooseAdd;

  @NonNull
  public final ImageView ropev2CombinationChooseBack;

  /**
   * Two RecyclerViews are bound: this one from dralerex_combination_choose_customize_rv and the
   * next from dralerex_combination_choose_system_rv.
   */
  @NonNull
  public final RecyclerView ropev2CombinationChooseCustomizeRv;

  @NonNull
  public final RecyclerView ropev2CombinationChooseSystemRv;

  @NonNull
  public final RelativeLayout ropev2CombinationChooseTitleLayout;

  @NonNull
  public final TextView ropev2NoCustomizeTv;

  private ActivityRopeV2CombinationChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ropev2CombinationChooseAdd, @NonNull ImageView ropev2CombinationChooseBack,
      @NonNull RecyclerView ropev2CombinationChooseCustomizeRv,
      @NonNull RecyclerView ropev2CombinationChooseSystemRv,
      @NonNull RelativeLayout ropev2CombinationChooseTitleLayout,
      @NonNull TextView ropev2NoCustomizeTv) {
    this.rootView = rootView;
    this.ropev2CombinationChooseAdd = ropev2CombinationChooseAdd;
    this.ropev2CombinationChooseBack = ropev2CombinationChooseBack;
    this.ropev2CombinationChooseCustomizeRv = ropev2CombinationChooseCustomizeRv;
    this.ropev2CombinationChooseSystemRv = ropev2CombinationChooseSystemRv;
    this.ropev2CombinationChooseTitleLayout = ropev2CombinationChooseTitleLayout;
    this.ropev2NoCustomizeTv = ropev2NoCustomizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeV2CombinationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2CombinationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_v2_combination_choose, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException, so callers
    // pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2CombinationChooseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dralerex_combination_choose_add;
      ImageView ropev2CombinationChooseAdd = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationChooseAdd == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_choose_back;
      ImageView ropev2CombinationChooseBack = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationChooseBack == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_choose_customize_rv;
      // A RecyclerView is expected under this id; another view type there throws
      // ClassCastException on assignment rather than reaching the null check.
      RecyclerView ropev2CombinationChooseCustomizeRv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationChooseCustomizeRv == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_choose_system_rv;
      RecyclerView ropev2CombinationChooseSystemRv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationChooseSystemRv == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_choose_title_layout;
      RelativeLayout ropev2CombinationChooseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationChooseTitleLayout == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only when the five views before it were all found.
      id = R.id.dralerex_no_customize_tv;
      TextView ropev2NoCustomizeTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2NoCustomizeTv == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a root that is not a ConstraintLayout fails here even after
      // all six lookups succeed.
      return new ActivityRopeV2CombinationChooseBinding((ConstraintLayout) rootView,
          ropev2CombinationChooseAdd, ropev2CombinationChooseBack,
          ropev2CombinationChooseCustomizeRv, ropev2CombinationChooseSystemRv,
          ropev2CombinationChooseTitleLayout, ropev2NoCustomizeTv);
    }
    // Example: the add and back images are found but the customize list is missing, so id is
    // dralerex_combination_choose_customize_rv and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
