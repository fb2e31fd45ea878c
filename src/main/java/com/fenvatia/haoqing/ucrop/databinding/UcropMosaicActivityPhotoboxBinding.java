/*
 * Binds the views of the ucrop_mosaic_activity_photobox layout to typed final fields, so callers
 * do not have to look each view up again. A caller can inflate the layout through inflate, which
 * passes the new root to bind. A caller can also pass an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and fails on the first one that is
 * absent. The root must be a RelativeLayout, and it serves as both rootView and ucropPhotobox.
 */
package com.fenvatia.haoqing.ucrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ucrop.R;

public final class UcropMosaicActivityPhotoboxBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as ucropPhotobox.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMosaci;

  @NonNull
  public final LinearLayout llMosaci0;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final FrameLayout simpleControls;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout ucropFrame;

  @NonNull
  public final RelativeLayout ucropPhotobox;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private UcropMosaicActivityPhotoboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout controlsWrapper, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMosaci, @NonNull LinearLayout llMosaci0,
      @NonNull LinearLayout llReturn, @NonNull FrameLayout llTitle,
      @NonNull FrameLayout simpleControls, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.controlsWrapper = controlsWrapper;
    this.llBottom = llBottom;
    this.llMosaci = llMosaci;
    this.llMosaci0 = llMosaci0;
    this.llReturn = llReturn;
    this.llTitle = llTitle;
    this.simpleControls = simpleControls;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropMosaicActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropMosaicActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which is what
    // bind needs; parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ucrop_mosaic_activity_photobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropMosaicActivityPhotoboxBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // The labeled block lets each failed lookup break out to the shared throw below while id still
    // names the missing view. For example, if ll_return is absent, the four earlier lookups
    // succeed and the error names ll_return.
    missingId: {
      id = R.id.controls_wrapper;
      // findChildViewById searches the views under rootView, not rootView itself.
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_mosaci;
      LinearLayout llMosaci = ViewBindings.findChildViewById(rootView, id);
      if (llMosaci == null) {
        break missingId;
      }

      id = R.id.ll_mosaci_0;
      LinearLayout llMosaci0 = ViewBindings.findChildViewById(rootView, id);
      if (llMosaci0 == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.simple_controls;
      FrameLayout simpleControls = ViewBindings.findChildViewById(rootView, id);
      if (simpleControls == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // ucropPhotobox is not looked up; it is rootView itself, cast. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      return new UcropMosaicActivityPhotoboxBinding((RelativeLayout) rootView, controlsWrapper,
          llBottom, llMosaci, llMosaci0, llReturn, llTitle, simpleControls, toolbar, toolbarTitle,
          ucropFrame, ucropPhotobox);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
