/*
 * Binds the activity_scale_search_new layout, a FrameLayout root holding a bind_content frame, a
 * search ConstraintLayout and two included sub-layouts. bind looks up four children in order. For
 * the two includes it wraps the found view in its own binding class, FragmentDeviceGuideBinding
 * and ItemMainTitleLayoutBinding, so callers reach those children through nested bindings rather
 * than plain views. Both inflate overloads build the tree and then call bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;

public final class ActivityScaleSearchNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bindContent;

  /**
   * A nested binding rather than a view. Its own fields give access to the views inside the
   * fragment_device_guide subtree.
   */
  @NonNull
  public final FragmentDeviceGuideBinding fragmentDeviceGuide;

  @NonNull
  public final ItemMainTitleLayoutBinding idTitleLayout;

  @NonNull
  public final ConstraintLayout scaleSearchSearchLayout;

  private ActivityScaleSearchNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bindContent, @NonNull FragmentDeviceGuideBinding fragmentDeviceGuide,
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
    // Using false here still lets a non-null parent supply layout params for the root. Attaching
    // happens just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scale_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleSearchNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_content;
      FrameLayout bindContent = (FrameLayout) rootView.findViewById(id);
      if (bindContent == null) {
        break missingId;
      }

      id = R.id.fragment_device_guide;
      // Looked up as a plain View with no cast, because turning it into a typed object is left to
      // the nested binding's bind.
      View fragmentDeviceGuide = rootView.findViewById(id);
      if (fragmentDeviceGuide == null) {
        break missingId;
      }
      // Runs before id_title_layout is looked up, so anything this nested bind throws happens
      // ahead of the remaining checks in this method.
      FragmentDeviceGuideBinding binding_fragmentDeviceGuide = FragmentDeviceGuideBinding.bind(fragmentDeviceGuide);

      id = R.id.id_title_layout;
      View idTitleLayout = rootView.findViewById(id);
      if (idTitleLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_idTitleLayout = ItemMainTitleLayoutBinding.bind(idTitleLayout);

      id = R.id.scale_search_search_layout;
      ConstraintLayout scaleSearchSearchLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scaleSearchSearchLayout == null) {
        break missingId;
      }

      return new ActivityScaleSearchNewBinding((FrameLayout) rootView, bindContent,
          binding_fragmentDeviceGuide, binding_idTitleLayout, scaleSearchSearchLayout);
    }
    // id still holds the last id that was tried, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
