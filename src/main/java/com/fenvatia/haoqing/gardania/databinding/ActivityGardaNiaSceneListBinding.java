/*
 * Binds the scene-list layout's title view and RecyclerView to final fields. inflate builds the
 * layout and hands its root to bind, which looks up both ids in order and then either constructs
 * the binding or throws a NullPointerException naming the first id not found.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityGardaNiaSceneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleView gardaNiaSceneTitle;

  @NonNull
  public final RecyclerView rvGardaNiaSceneList;

  private ActivityGardaNiaSceneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleView gardaNiaSceneTitle, @NonNull RecyclerView rvGardaNiaSceneList) {
    this.rootView = rootView;
    this.gardaNiaSceneTitle = gardaNiaSceneTitle;
    this.rvGardaNiaSceneList = rvGardaNiaSceneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_fascia_gun_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaSceneListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field and id names differ; only fascia_gun_scene_title has to exist in the layout. If it
      // is missing, the list lookup below never runs.
      id = R.id.fascia_gun_scene_title;
      CustomTitleView gardaNiaSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (gardaNiaSceneTitle == null) {
        break missingId;
      }

      id = R.id.rv_fascia_gun_scene_list;
      RecyclerView rvGardaNiaSceneList = ViewBindings.findChildViewById(rootView, id);
      if (rvGardaNiaSceneList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // gives ClassCastException instead of the missing-view message.
      return new ActivityGardaNiaSceneListBinding((ConstraintLayout) rootView,
          gardaNiaSceneTitle, rvGardaNiaSceneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
