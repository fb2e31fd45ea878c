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

import com.fenvatia.haoqing.dralerex.R;

/**
 * Binding for fragment_dralerex_guide_child with a title, a description and an image. All three are
 * required, and a missing one makes bind throw rather than return a partial binding.
 */
public final class FragmentRopev2GuideChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ropev2GuideDescTv;

  @NonNull
  public final ImageView ropev2GuideImg;

  @NonNull
  public final TextView ropev2GuideTitleTv;

  private FragmentRopev2GuideChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ropev2GuideDescTv, @NonNull ImageView ropev2GuideImg,
      @NonNull TextView ropev2GuideTitleTv) {
    this.rootView = rootView;
    this.ropev2GuideDescTv = ropev2GuideDescTv;
    this.ropev2GuideImg = ropev2GuideImg;
    this.ropev2GuideTitleTv = ropev2GuideTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRopev2GuideChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRopev2GuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Only attachToParent true adds it, and that requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_dralerex_guide_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRopev2GuideChildBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    // Lookup order is desc, img, title, so a layout missing several of them reports
    // dralerex_guide_desc_tv first.
    missingId: {
      id = com.fenvatia.scale.R.id.dralerex_guide_desc_tv;
      TextView ropev2GuideDescTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GuideDescTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_guide_img;
      ImageView ropev2GuideImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GuideImg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_guide_title_tv;
      TextView ropev2GuideTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GuideTitleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentRopev2GuideChildBinding((ConstraintLayout) rootView, ropev2GuideDescTv,
          ropev2GuideImg, ropev2GuideTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
