/*
 * Binds the item_fascia_gun_scene_list layout to ItemGardaNiaSceneListBinding. It holds a
 * ConstraintLayout root with an ImageDraweeView and two TextViews for the title and subtitle.
 * inflate creates the layout, attaches it on request, and passes the root to bind. bind checks the
 * image, then the subtitle, then the title, and stops at the first missing one with an exception
 * naming it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemGardaNiaSceneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivGardaNiaSceneImg;

  @NonNull
  public final TextView tvGardaNiaSceneSubTitle;

  @NonNull
  public final TextView tvGardaNiaSceneTitle;

  private ItemGardaNiaSceneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivGardaNiaSceneImg, @NonNull TextView tvGardaNiaSceneSubTitle,
      @NonNull TextView tvGardaNiaSceneTitle) {
    this.rootView = rootView;
    this.ivGardaNiaSceneImg = ivGardaNiaSceneImg;
    this.tvGardaNiaSceneSubTitle = tvGardaNiaSceneSubTitle;
    this.tvGardaNiaSceneTitle = tvGardaNiaSceneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGardaNiaSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // Attaching happens after this line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fascia_gun_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaSceneListBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block reaches the throw below. id is reassigned before each lookup, so
    // the message names the exact view that failed.
    missingId: {
      id = R.id.iv_fascia_gun_scene_img;
      ImageDraweeView ivGardaNiaSceneImg = (ImageDraweeView) rootView.findViewById(id);
      if (ivGardaNiaSceneImg == null) {
        break missingId;
      }

      // The subtitle is looked up before the title. If both are missing, the exception names
      // tv_fascia_gun_scene_sub_title.
      id = R.id.tv_fascia_gun_scene_sub_title;
      TextView tvGardaNiaSceneSubTitle = (TextView) rootView.findViewById(id);
      if (tvGardaNiaSceneSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_scene_title;
      TextView tvGardaNiaSceneTitle = (TextView) rootView.findViewById(id);
      if (tvGardaNiaSceneTitle == null) {
        break missingId;
      }

      // The constructor receives the subtitle before the title, matching the lookup order. The
      // root must be a ConstraintLayout for the cast to pass.
      return new ItemGardaNiaSceneListBinding((ConstraintLayout) rootView, ivGardaNiaSceneImg,
          tvGardaNiaSceneSubTitle, tvGardaNiaSceneTitle);
    }
    // The numeric id is resolved to its resource name so the thrown message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
