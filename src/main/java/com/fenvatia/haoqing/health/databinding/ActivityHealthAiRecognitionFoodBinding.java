/*
 * View binding for the food-recognition camera screen. inflate builds
 * activity_health_ai_recognition_food, and bind resolves twelve child views into final public
 * fields, from the camera preview and scan box to the marker layer, menu and free-times label.
 * bind checks the ids one after another; the first lookup that returns null stops the walk, and
 * its id becomes the message of the thrown NullPointerException. The private constructor only
 * stores references, so every instance comes from bind with all twelve views present.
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
import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.airecognition.camera.ScanBoxView;
import com.fenvatia.haoqing.health.airecognition.example.HealthAIRecognitionExampleGuideView;
import com.fenvatia.haoqing.health.airecognition.menu.RecognitionMenuView;
import com.fenvatia.haoqing.health.airecognition.result.view.HealthAIRecognitionMarkerLayoutView;
import com.fenvatia.haoqing.health.view.StarRecognitionLoadingView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthAiRecognitionFoodBinding implements ViewBinding {

    /**
     * The root is kept private and exposed through getRoot, while the child views are public final
     * fields.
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
     * Performs no checks of its own; bind calls it only after every lookup has succeeded.
     */
    private ActivityHealthAiRecognitionFoodBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityHealthAiRecognitionFoodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthAiRecognitionFoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself; attaching
        // happens on the next line, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_health_ai_recognition_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthAiRecognitionFoodBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // findChildViewById searches the descendants of rootView but not rootView itself, and it
        // returns null when rootView is not a ViewGroup, which would be reported against the first
        // id, camera.
        missingId: {
            id = R.HealthIdRes.camera;
            // The result is cast to the declared type on assignment, so a view with the right id
            // but a different class throws ClassCastException instead of breaking out.
            CameraView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.HealthIdRes.example_layout;
            HealthAIRecognitionExampleGuideView exampleLayout = ViewBindings.findChildViewById(rootView, id);
            if (exampleLayout == null) {
                break missingId;
            }

            id = R.HealthIdRes.fl_diet_fragment_content;
            FrameLayout flDietFragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (flDietFragmentContent == null) {
                break missingId;
            }

            id = R.HealthIdRes.fl_marker;
            HealthAIRecognitionMarkerLayoutView flMarker = ViewBindings.findChildViewById(rootView, id);
            if (flMarker == null) {
                break missingId;
            }

            id = R.HealthIdRes.group_gallery_img;
            ConstraintLayout groupGalleryImg = ViewBindings.findChildViewById(rootView, id);
            if (groupGalleryImg == null) {
                break missingId;
            }

            id = R.HealthIdRes.iv_capture_img;
            ImageView ivCaptureImg = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptureImg == null) {
                break missingId;
            }

            id = R.HealthIdRes.iv_gallery_img;
            ImageView ivGalleryImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGalleryImg == null) {
                break missingId;
            }

            id = R.HealthIdRes.star_anim_view;
            StarRecognitionLoadingView starAnimView = ViewBindings.findChildViewById(rootView, id);
            if (starAnimView == null) {
                break missingId;
            }

            id = R.HealthIdRes.title;
            CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_recognition_free_times;
            TextView tvRecognitionFreeTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvRecognitionFreeTimes == null) {
                break missingId;
            }

            id = R.HealthIdRes.view_recognition_menu;
            RecognitionMenuView viewRecognitionMenu = ViewBindings.findChildViewById(rootView, id);
            if (viewRecognitionMenu == null) {
                break missingId;
            }

            id = R.HealthIdRes.view_scan;
            ScanBoxView viewScan = ViewBindings.findChildViewById(rootView, id);
            if (viewScan == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type
            // (ivCaptureImg and ivGalleryImg are both ImageView, and groupGalleryImg is a
            // ConstraintLayout like the root), so a swap would compile and silently bind the wrong
            // view. The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityHealthAiRecognitionFoodBinding((ConstraintLayout) rootView, camera,
                    exampleLayout, flDietFragmentContent, flMarker, groupGalleryImg, ivCaptureImg,
                    ivGalleryImg, starAnimView, title, tvRecognitionFreeTimes, viewRecognitionMenu,
                    viewScan);
        }
        // getResourceName turns the integer id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
