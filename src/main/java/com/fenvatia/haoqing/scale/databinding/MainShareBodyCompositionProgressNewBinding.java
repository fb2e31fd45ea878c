/*
 * Binds the views of the main_share_body_composition_progress_new layout to typed fields. Both
 * inflate methods end in bind, and a caller that already holds the inflated root can call bind
 * directly. bind finds six required children below a RelativeLayout root and throws if any is
 * absent, so every object it returns has all fields set, and they never change afterwards.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class MainShareBodyCompositionProgressNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImgindex;

  @NonNull
  public final CustomBlockLayout statusBg;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so bind is the only way to build one. The argument order must match the call in bind;
   * two TextView parameters sit side by side, so swapping them would still compile but bind the
   * wrong views.
   */
  private MainShareBodyCompositionProgressNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView nameText, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlImgindex, @NonNull CustomBlockLayout statusBg,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.rlImgindex = rlImgindex;
    this.statusBg = statusBg;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShareBodyCompositionProgressNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareBodyCompositionProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by hand below so that bind gets the layout's own root; with true, inflate would
    // return the parent instead. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_share_body_composition_progress_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareBodyCompositionProgressNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_imgindex;
      RelativeLayout rlImgindex = ViewBindings.findChildViewById(rootView, id);
      if (rlImgindex == null) {
        break missingId;
      }

      id = R.id.status_bg;
      CustomBlockLayout statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new MainShareBodyCompositionProgressNewBinding((RelativeLayout) rootView, itemImage,
          nameText, progressBar, rlImgindex, statusBg, statusText);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives package:type/entry, so the message ends in id/progress_bar when that child is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
