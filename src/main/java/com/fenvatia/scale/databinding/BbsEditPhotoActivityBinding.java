/*
 * Binds the bbs_edit_photo_activity layout to typed, final view fields. inflate builds the tree
 * from that layout and passes its root to bind, which finds eight views by id and hands them with
 * the root to the private constructor; bind also works on a tree inflated elsewhere. The fields
 * are set once and never reassigned, so an instance keeps the views found at bind time.
 */
package com.fenvatia.scale.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class BbsEditPhotoActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView effectGallery;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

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
    // Same as inflate(inflater, null, false): no parent is given, so none is used to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsEditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent shape the root's layout params. The
    // add happens below only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bbs_edit_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsEditPhotoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, with effect_gallery present and fl_back absent, id is R.id.fl_back and the later
    // six views are never searched.
    missingId: {
      id = R.id.effect_gallery;
      RecyclerView effectGallery = rootView.findViewById(id);
      if (effectGallery == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.picture_next;
      TextView pictureNext = rootView.findViewById(id);
      if (pictureNext == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = rootView.findViewById(id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.type_recycle;
      RecyclerView typeRecycle = rootView.findViewById(id);
      if (typeRecycle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new BbsEditPhotoActivityBinding((LinearLayout) rootView, effectGallery, flBack, ivBack,
          llTitle, pictureNext, pictureTitle, typeRecycle, viewpager);
    }
    // getResourceName yields the package:type/entry form, so in the example above the message ends
    // with id/fl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
