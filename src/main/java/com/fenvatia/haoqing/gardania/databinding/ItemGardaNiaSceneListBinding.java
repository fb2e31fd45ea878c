/*
 * Binds item_fascia_gun_scene_list, a ConstraintLayout root with a scene ImageDraweeView and text
 * views for a title and a subtitle. Both inflate overloads inflate the layout detached, add the
 * root to the parent if asked, then call bind. bind resolves the image, the subtitle and the title
 * in that order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id, so callers never get a binding with a null
 * field.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemGardaNiaSceneListBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast.
   */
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
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardaNiaSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, addView does the
    // attaching, and a null parent fails there.
    View root = inflater.inflate(R.layout.item_fascia_gun_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardaNiaSceneListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if a required view is missing.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.iv_fascia_gun_scene_img;
      ImageDraweeView ivGardaNiaSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGardaNiaSceneImg == null) {
        break missingId;
      }

      // The subtitle is looked up before the title, so if both are missing the error names the
      // subtitle id.
      id = com.fenvatia.scale.R.id.tv_fascia_gun_scene_sub_title;
      TextView tvGardaNiaSceneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaSceneSubTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fascia_gun_scene_title;
      TextView tvGardaNiaSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaSceneTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a
      // ClassCastException.
      return new ItemGardaNiaSceneListBinding((ConstraintLayout) rootView, ivGardaNiaSceneImg,
          tvGardaNiaSceneSubTitle, tvGardaNiaSceneTitle);
    }
    // getResourceName turns the id kept from the failed step into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
