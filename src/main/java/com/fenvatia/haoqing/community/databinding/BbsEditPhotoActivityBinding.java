/*
 * Wraps the bbs_edit_photo_activity layout, whose root is a LinearLayout holding two
 * RecyclerViews, a ViewPager, two FrameLayouts, an ImageView and two TextViews. inflate builds the
 * tree and hands it to bind. bind resolves all eight children by id, one after another, and
 * returns a binding only when each is found; otherwise it throws an exception that names the first
 * missing id. The fields are final and set once by the private constructor, so a binding never
 * changes which views it points at.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class BbsEditPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView effectGallery;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as FrameLayout, so the view with id ll_title must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final TextView pictureNext;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RecyclerView typeRecycle;

  @NonNull
  public final ViewPager viewpager;

  private BbsEditPhotoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView effectGallery, @NonNull FrameLayout flBack, @NonNull ImageView ivBack,
      @NonNull FrameLayout llTitle, @NonNull TextView pictureNext, @NonNull TextView pictureTitle,
      @NonNull RecyclerView typeRecycle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.effectGallery = effectGallery;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.pictureNext = pictureNext;
    this.pictureTitle = pictureTitle;
    this.typeRecycle = typeRecycle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsEditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsEditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; if attachToParent is true, addView below runs on
    // it, so it must not be null then.
    View root = inflater.inflate(R.layout.bbs_edit_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsEditPhotoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from effect_gallery to viewpager. If, for example, fl_back and
    // viewpager are both absent, the break happens at fl_back and only that id is reported.
    missingId: {
      id = R.id.effect_gallery;
      RecyclerView effectGallery = ViewBindings.findChildViewById(rootView, id);
      if (effectGallery == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.picture_next;
      TextView pictureNext = ViewBindings.findChildViewById(rootView, id);
      if (pictureNext == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.type_recycle;
      RecyclerView typeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a LinearLayout.
      return new BbsEditPhotoActivityBinding((LinearLayout) rootView, effectGallery, flBack, ivBack,
          llTitle, pictureNext, pictureTitle, typeRecycle, viewpager);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
