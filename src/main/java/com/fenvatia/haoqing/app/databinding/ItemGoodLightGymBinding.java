/*
 * Binds a LinearLayout item holding a ConstraintLayout, four numbered device image and container
 * pairs, an arrow image, another LinearLayout and a text view. Each is exposed as a final typed
 * field. inflate builds the layout and defers to bind, which resolves all twelve children by ID in
 * the order they are declared. The binding is created only if every lookup succeeds; otherwise
 * bind throws a NullPointerException naming the first absent ID. Because the fields are assigned
 * once in the private constructor, callers keep the same references for the life of the binding.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemGoodLightGymBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested layout is found by ID and is not the root; getRoot returns the outer LinearLayout
   * instead.
   */
  @NonNull
  public final ConstraintLayout itemGymLayout;

  /**
   * ivDevice1 to ivDevice4 are separate fields rather than an array. Code that walks all four must
   * name each one.
   */
  @NonNull
  public final ImageDraweeView ivDevice1;

  @NonNull
  public final ImageDraweeView ivDevice2;

  @NonNull
  public final ImageDraweeView ivDevice3;

  @NonNull
  public final ImageDraweeView ivDevice4;

  @NonNull
  public final ImageDraweeView ivGoodLightGymArrow;

  /**
   * llDevice1 to llDevice4 match the four image fields one for one by number, and each has its own
   * ID.
   */
  @NonNull
  public final LinearLayout llDevice1;

  @NonNull
  public final LinearLayout llDevice2;

  @NonNull
  public final LinearLayout llDevice3;

  @NonNull
  public final LinearLayout llDevice4;

  @NonNull
  public final LinearLayout llGoodLightGym;

  @NonNull
  public final TextView tvGoodLightGym;

  private ItemGoodLightGymBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemGymLayout, @NonNull ImageDraweeView ivDevice1,
      @NonNull ImageDraweeView ivDevice2, @NonNull ImageDraweeView ivDevice3,
      @NonNull ImageDraweeView ivDevice4, @NonNull ImageDraweeView ivGoodLightGymArrow,
      @NonNull LinearLayout llDevice1, @NonNull LinearLayout llDevice2,
      @NonNull LinearLayout llDevice3, @NonNull LinearLayout llDevice4,
      @NonNull LinearLayout llGoodLightGym, @NonNull TextView tvGoodLightGym) {
    this.rootView = rootView;
    this.itemGymLayout = itemGymLayout;
    this.ivDevice1 = ivDevice1;
    this.ivDevice2 = ivDevice2;
    this.ivDevice3 = ivDevice3;
    this.ivDevice4 = ivDevice4;
    this.ivGoodLightGymArrow = ivGoodLightGymArrow;
    this.llDevice1 = llDevice1;
    this.llDevice2 = llDevice2;
    this.llDevice3 = llDevice3;
    this.llDevice4 = llDevice4;
    this.llGoodLightGym = llGoodLightGym;
    this.tvGoodLightGym = tvGoodLightGym;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodLightGymBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached
    // until added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodLightGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout is returned for bind instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_good_light_gym, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodLightGymBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at any break id names exactly the view that
      // came back null.
      id = R.id.item_gym_layout;
      ConstraintLayout itemGymLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemGymLayout == null) {
        break missingId;
      }

      // The four device images are checked 1 to 4 before the arrow. If ivDevice2 and ivDevice3 are
      // both absent, the break happens at iv_device2 and only that name appears in the message.
      id = R.id.iv_device1;
      ImageDraweeView ivDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice1 == null) {
        break missingId;
      }

      id = R.id.iv_device2;
      ImageDraweeView ivDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice2 == null) {
        break missingId;
      }

      id = R.id.iv_device3;
      ImageDraweeView ivDevice3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice3 == null) {
        break missingId;
      }

      id = R.id.iv_device4;
      ImageDraweeView ivDevice4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice4 == null) {
        break missingId;
      }

      id = R.id.iv_good_light_gym_arrow;
      ImageDraweeView ivGoodLightGymArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodLightGymArrow == null) {
        break missingId;
      }

      // The containers are checked only after all images and the arrow are found. A missing
      // ll_device1 is therefore reported only when every image ID resolved.
      id = R.id.ll_device1;
      LinearLayout llDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (llDevice1 == null) {
        break missingId;
      }

      id = R.id.ll_device2;
      LinearLayout llDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (llDevice2 == null) {
        break missingId;
      }

      id = R.id.ll_device3;
      LinearLayout llDevice3 = ViewBindings.findChildViewById(rootView, id);
      if (llDevice3 == null) {
        break missingId;
      }

      id = R.id.ll_device4;
      LinearLayout llDevice4 = ViewBindings.findChildViewById(rootView, id);
      if (llDevice4 == null) {
        break missingId;
      }

      id = R.id.ll_good_light_gym;
      LinearLayout llGoodLightGym = ViewBindings.findChildViewById(rootView, id);
      if (llGoodLightGym == null) {
        break missingId;
      }

      id = R.id.tv_good_light_gym;
      TextView tvGoodLightGym = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodLightGym == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemGoodLightGymBinding((LinearLayout) rootView, itemGymLayout, ivDevice1,
          ivDevice2, ivDevice3, ivDevice4, ivGoodLightGymArrow, llDevice1, llDevice2, llDevice3,
          llDevice4, llGoodLightGym, tvGoodLightGym);
    }
    // getResourceName converts the numeric ID into its package-qualified name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
