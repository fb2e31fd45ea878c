/*
 * Gives typed access to the four required children of the activity_scale_search_new layout: a
 * FrameLayout container, two included layouts exposed as nested bindings, and a ConstraintLayout.
 * The inflate overloads and bind follow the same path as the larger search binding. The tree is
 * inflated detached and attached by hand if asked, then bind checks each id in turn and throws on
 * the first one missing.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.haoqing.scale.R;

public final class ActivityScaleSearchNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bindContent;

  /**
   * Nested binding for the included guide layout, found under the id fragment_device_guide. It is
   * the same binding type that the other search layout reaches under include_guide_layout.
   */
  @NonNull
  public final FragmentDeviceGuideBinding fragmentDeviceGuide;

  @NonNull
  public final ItemMainTitleLayoutBinding idTitleLayout;

  @NonNull
  public final ConstraintLayout scaleSearchSearchLayout;

  private ActivityScaleSearchNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bindContent,
      @NonNull FragmentDeviceGuideBinding fragmentDeviceGuide,
      @NonNull ItemMainTitleLayoutBinding idTitleLayout,
      @NonNull ConstraintLayout scaleSearchSearchLayout) {
    this.rootView = rootView;
    this.bindContent = bindContent;
    this.fragmentDeviceGuide = fragmentDeviceGuide;
    this.idTitleLayout = idTitleLayout;
    this.scaleSearchSearchLayout = scaleSearchSearchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, and parent only provides
    // LayoutParams. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_scale_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleSearchNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is bind_content, fragment_device_guide, id_title_layout, then
    // scale_search_search_layout. This order decides which id the error names when several are
    // missing.
    missingId: {
      id = R.id.bind_content;
      FrameLayout bindContent = ViewBindings.findChildViewById(rootView, id);
      if (bindContent == null) {
        break missingId;
      }

      id = R.id.fragment_device_guide;
      View fragmentDeviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceGuide == null) {
        break missingId;
      }
      FragmentDeviceGuideBinding binding_fragmentDeviceGuide = FragmentDeviceGuideBinding.bind(fragmentDeviceGuide);

      id = R.id.id_title_layout;
      View idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_idTitleLayout = ItemMainTitleLayoutBinding.bind(idTitleLayout);

      id = R.id.scale_search_search_layout;
      ConstraintLayout scaleSearchSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchSearchLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a FrameLayout. bindContent is a
      // separate FrameLayout found inside it.
      return new ActivityScaleSearchNewBinding((FrameLayout) rootView, bindContent,
          binding_fragmentDeviceGuide, binding_idTitleLayout, scaleSearchSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
