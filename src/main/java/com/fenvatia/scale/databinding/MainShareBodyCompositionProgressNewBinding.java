/*
 * Binds the main_share_body_composition_progress_new layout, whose root is a RelativeLayout, to
 * fields for the six child views the layout must contain. inflate creates the layout and delegates
 * to bind. bind finds the children by id in a fixed order, throws naming the first one that is
 * absent, and casts the root only after every lookup succeeds. The result only keeps references,
 * so it shares the lifetime of the bound view tree.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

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
   * Private, so every instance comes from bind with all seven references already checked for null.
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
    // No parent is given, so the root's layout_ attributes are ignored until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareBodyCompositionProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the RelativeLayout root, which bind
    // expects. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.main_share_body_composition_progress_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareBodyCompositionProgressNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // With several ids missing, only the first in this order is reported. If both progress_bar and
    // status_text are absent, id still holds R.id.progress_bar when the block is left.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_imgindex;
      RelativeLayout rlImgindex = rootView.findViewById(id);
      if (rlImgindex == null) {
        break missingId;
      }

      id = R.id.status_bg;
      // The generic findViewById casts at this assignment, so a view with id status_bg that is not
      // a CustomBlockLayout throws ClassCastException here instead of reaching the null check.
      CustomBlockLayout statusBg = rootView.findViewById(id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a RelativeLayout throws ClassCastException
      // only after all six lookups have passed.
      return new MainShareBodyCompositionProgressNewBinding((RelativeLayout) rootView, itemImage,
          nameText, progressBar, rlImgindex, statusBg, statusText);
    }
    // getResourceName turns the failing int id into a name such as package:id/status_text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
