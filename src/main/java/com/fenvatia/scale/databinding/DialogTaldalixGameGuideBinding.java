/*
 * Provides typed access to the dialog_taldalix_game_guide layout: its FrameLayout root, also
 * exposed as flContent, and two required LinearLayout children looked up under ll_guide_1 and
 * ll_guide_2. Inflation and binding both end in bind, which builds the instance only when both
 * children exist and otherwise throws naming the first absent id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the views of dialog_taldalix_game_guide. flContent is the root FrameLayout itself, not a
 * separate child.
 */
public final class DialogTaldalixGameGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llGuide1;

  @NonNull
  public final LinearLayout llGuide2;

  private DialogTaldalixGameGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llGuide1,
      @NonNull LinearLayout llGuide2) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llGuide1 = llGuide1;
    this.llGuide2 = llGuide2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaldalixGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaldalixGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the FrameLayout root rather than the parent; addView
    // then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_taldalix_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaldalixGameGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      FrameLayout flContent = (FrameLayout) rootView;

      // ll_guide_1 is checked first, so when both guides are missing the error names ll_guide_1.
      id = R.id.ll_guide_1;
      LinearLayout llGuide1 = rootView.findViewById(id);
      if (llGuide1 == null) {
        break missingId;
      }

      id = R.id.ll_guide_2;
      LinearLayout llGuide2 = rootView.findViewById(id);
      if (llGuide2 == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as flContent, so both fields hold the same view.
      return new DialogTaldalixGameGuideBinding((FrameLayout) rootView, flContent, llGuide1, llGuide2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
