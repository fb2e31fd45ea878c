/*
 * Declares the binding for the photo-recognition layout. It holds seven view references that are
 * fixed at construction and a bindable view model slot, and it offers static factories that
 * inflate that layout or bind to it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_any_ingredients_photo_recognition. The view model setter is abstract and
 * left to a subclass, while getViewModel reads the shared mViewModel field.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.airecognition.camera.ScanBoxView;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.PhotoRecognitionMenuView;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.PhotoRecognitionViewModel;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public abstract class ActivityAnyIngredientsPhotoRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivCaptureImg;

  @NonNull
  public final ImageDraweeView ivGalleryImg;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvRecognitionFreeTimes;

  @NonNull
  public final PhotoRecognitionMenuView viewRecognitionMenu;

  @NonNull
  public final ScanBoxView viewScan;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected PhotoRecognitionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are stored as given in the final fields.
   */
  public ActivityAnyIngredientsPhotoRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraView camera, ImageView ivCaptureImg, ImageDraweeView ivGalleryImg,
      CustomTitleView title, TextView tvRecognitionFreeTimes, PhotoRecognitionMenuView viewRecognitionMenu,
      ScanBoxView viewScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.ivCaptureImg = ivCaptureImg;
    this.ivGalleryImg = ivGalleryImg;
    this.title = title;
    this.tvRecognitionFreeTimes = tvRecognitionFreeTimes;
    this.viewRecognitionMenu = viewRecognitionMenu;
    this.viewScan = viewScan;
  }

  /**
   * The implementation decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PhotoRecognitionViewModel viewModel);

  @Nullable
  public PhotoRecognitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAnyIngredientsPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; with attachToRoot true
    // the inflated view is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnyIngredientsPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAnyIngredientsPhotoRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnyIngredientsPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnyIngredientsPhotoRecognitionBinding>inflateInternal(inflater, R.layout.activity_any_ingredients_photo_recognition, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnyIngredientsPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityAnyIngredientsPhotoRecognitionBinding>inflateInternal(inflater, R.layout.activity_any_ingredients_photo_recognition, null, false, component);
  }

  @Deprecated
  public static ActivityAnyIngredientsPhotoRecognitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed with the view so the base class can build the binding that matches
    // this layout.
    return (ActivityAnyIngredientsPhotoRecognitionBinding)bind(component, view, R.layout.activity_any_ingredients_photo_recognition);
  }
}
