/*
 * Holds typed references to the views of the layout_ai_recognition_food layout, so callers can
 * reach them without repeated lookups. A binding comes either from inflate, which builds the view
 * tree from that layout and hands its root to bind, or from bind alone on a tree that already
 * exists. bind finds twelve child views by ID in a fixed order and builds the object only once
 * every one is found, so each public field is non-null afterwards. All fields are final and set
 * once in the private constructor, and getRoot exposes the top ConstraintLayout.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.airecognition.camera.ScanBoxView;
import com.fenvatia.haoqing.health.airecognition.example.HealthAIRecognitionExampleGuideView;
import com.fenvatia.haoqing.health.airecognition.menu.RecognitionMenuView;
import com.fenvatia.haoqing.health.airecognition.result.view.HealthAIRecognitionMarkerLayoutView;
import com.fenvatia.haoqing.health.view.StarRecognitionLoadingView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class LayoutAiRecognitionFoodBinding implements ViewBinding {
  /**
   * The view passed to bind. It is cast rather than searched by ID, so bind throws
   * ClassCastException unless it really is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final HealthAIRecognitionExampleGuideView exampleLayout;

  @NonNull
  public final FrameLayout flDietFragmentContent;

  @NonNull
  public final HealthAIRecognitionMarkerLayoutView flMarker;

  @NonNull
  public final ConstraintLayout groupGalleryImg;

  @NonNull
  public final ImageView ivCaptureImg;

  @NonNull
  public final ImageView ivGalleryImg;

  @NonNull
  public final StarRecognitionLoadingView starAnimView;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvRecognitionFreeTimes;

  @NonNull
  public final RecognitionMenuView viewRecognitionMenu;

  @NonNull
  public final ScanBoxView viewScan;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; this constructor only stores the references.
   */
  private LayoutAiRecognitionFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView camera, @NonNull HealthAIRecognitionExampleGuideView exampleLayout,
      @NonNull FrameLayout flDietFragmentContent,
      @NonNull HealthAIRecognitionMarkerLayoutView flMarker,
      @NonNull ConstraintLayout groupGalleryImg, @NonNull ImageView ivCaptureImg,
      @NonNull ImageView ivGalleryImg, @NonNull StarRecognitionLoadingView starAnimView,
      @NonNull CustomTitleView title, @NonNull TextView tvRecognitionFreeTimes,
      @NonNull RecognitionMenuView viewRecognitionMenu, @NonNull ScanBoxView viewScan) {
    this.rootView = rootView;
    this.camera = camera;
    this.exampleLayout = exampleLayout;
    this.flDietFragmentContent = flDietFragmentContent;
    this.flMarker = flMarker;
    this.groupGalleryImg = groupGalleryImg;
    this.ivCaptureImg = ivCaptureImg;
    this.ivGalleryImg = ivGalleryImg;
    this.starAnimView = starAnimView;
    this.title = title;
    this.tvRecognitionFreeTimes = tvRecognitionFreeTimes;
    this.viewRecognitionMenu = viewRecognitionMenu;
    this.viewScan = viewScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiRecognitionFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until some container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiRecognitionFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. The parent is passed
    // only so the root's layout attributes become LayoutParams that suit that parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_ai_recognition_food, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but it must be non-null whenever attachToParent is true, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws for a missing view, the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAiRecognitionFoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, and a null result breaks out of this
    // labeled block. After the block, id therefore holds the first ID not found, in the order
    // listed here. For example, if both camera and viewScan are absent, only camera is reported.
    missingId: {
      id = R.id.camera;
      // The generic lookup returns the requested type unchecked, so a view with this ID that is
      // not a CameraView throws ClassCastException here instead of taking the missing-ID path.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.example_layout;
      HealthAIRecognitionExampleGuideView exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.fl_diet_fragment_content;
      FrameLayout flDietFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (flDietFragmentContent == null) {
        break missingId;
      }

      id = R.id.fl_marker;
      HealthAIRecognitionMarkerLayoutView flMarker = ViewBindings.findChildViewById(rootView, id);
      if (flMarker == null) {
        break missingId;
      }

      id = R.id.group_gallery_img;
      ConstraintLayout groupGalleryImg = ViewBindings.findChildViewById(rootView, id);
      if (groupGalleryImg == null) {
        break missingId;
      }

      id = R.id.iv_capture_img;
      ImageView ivCaptureImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImg == null) {
        break missingId;
      }

      id = R.id.iv_gallery_img;
      ImageView ivGalleryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImg == null) {
        break missingId;
      }

      id = R.id.star_anim_view;
      StarRecognitionLoadingView starAnimView = ViewBindings.findChildViewById(rootView, id);
      if (starAnimView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_recognition_free_times;
      TextView tvRecognitionFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionFreeTimes == null) {
        break missingId;
      }

      id = R.id.view_recognition_menu;
      RecognitionMenuView viewRecognitionMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewRecognitionMenu == null) {
        break missingId;
      }

      id = R.id.view_scan;
      ScanBoxView viewScan = ViewBindings.findChildViewById(rootView, id);
      if (viewScan == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself is cast, not looked up.
      return new LayoutAiRecognitionFoodBinding((ConstraintLayout) rootView, camera, exampleLayout,
          flDietFragmentContent, flMarker, groupGalleryImg, ivCaptureImg, ivGalleryImg,
          starAnimView, title, tvRecognitionFreeTimes, viewRecognitionMenu, viewScan);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
