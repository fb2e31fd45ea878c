/*
 * Connects the fragment_dralerex_guide_child layout to its description text view, image and title
 * text view. Both inflate overloads end in bind, which looks the three views up in that order and
 * throws a NullPointerException naming the first id it cannot find.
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

/**
 * Holds the three views of fragment_dralerex_guide_child under a ConstraintLayout root. None of them
 * is null after bind.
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
    // The view bind was handed, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRopev2GuideChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRopev2GuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get layout params. Adding it to parent happens
    // next, and that step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dralerex_guide_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRopev2GuideChildBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error message.
    int id;
    missingId: {
      id = R.id.dralerex_guide_desc_tv;
      // findViewById also matches the root itself. A view found with this id but of another class
      // makes the cast throw ClassCastException.
      TextView ropev2GuideDescTv = (TextView) rootView.findViewById(id);
      if (ropev2GuideDescTv == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_img;
      ImageView ropev2GuideImg = (ImageView) rootView.findViewById(id);
      if (ropev2GuideImg == null) {
        break missingId;
      }

      id = R.id.dralerex_guide_title_tv;
      TextView ropev2GuideTitleTv = (TextView) rootView.findViewById(id);
      if (ropev2GuideTitleTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new FragmentRopev2GuideChildBinding((ConstraintLayout) rootView, ropev2GuideDescTv,
          ropev2GuideImg, ropev2GuideTitleTv);
    }
    // Example: if only dralerex_guide_title_tv is missing, both earlier lookups pass, id ends on
    // that constant, and the message ends in ":id/dralerex_guide_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
