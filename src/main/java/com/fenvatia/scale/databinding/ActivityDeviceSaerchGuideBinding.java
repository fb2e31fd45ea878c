/*
 * Binds the activity_device_saerch_guide layout: a GeneralRoundConstraintLayout, a FrameLayout, a
 * CustomTitleView and a TextView. Inflation goes through bind, which finds the four views by ID in
 * that order. It either throws, naming the first one absent, or returns a binding whose references
 * stay fixed for its lifetime.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityDeviceSaerchGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralRoundConstraintLayout clNext;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvGuide;

  private ActivityDeviceSaerchGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout clNext, @NonNull FrameLayout content,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.clNext = clNext;
    this.content = content;
    this.titleLayout = titleLayout;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSaerchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSaerchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it build layout params without adding the root;
    // addView attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_device_saerch_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSaerchGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id still set to the failed ID. Example: if
    // tv_guide is absent, cl_next, content and title_layout are found, id becomes R.id.tv_guide,
    // and the exception below names it.
    missingId: {
      id = R.id.cl_next;
      GeneralRoundConstraintLayout clNext = rootView.findViewById(id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      // The passed view itself must be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new ActivityDeviceSaerchGuideBinding((ConstraintLayout) rootView, clNext, content,
          titleLayout, tvGuide);
    }
    // getResourceName yields the package:type/entry name, so the message identifies the absent
    // view, and no binding is returned in part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
