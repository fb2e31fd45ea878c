/*
 * Builds the typed view holder for one page of the image preview. inflate creates the page from
 * its layout and passes the FrameLayout root to bind. bind finds three child views: a play icon, a
 * SubsamplingScaleImageView and a GestureImageView. These come from the project's own ui packages,
 * and the binding stores them in final fields. A caller can rebind an existing page with bind
 * alone. Any missing child ends in a NullPointerException naming its resource.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.gestureImageview.GestureImageView;
import com.fenvatia.haoqing.ui.longimage.SubsamplingScaleImageView;

public final class PictureImagePreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final SubsamplingScaleImageView longImg;

    @NonNull
    public final GestureImageView previewImage;

    private PictureImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
                                       @NonNull SubsamplingScaleImageView longImg,
                                       @NonNull GestureImageView previewImage) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.longImg = longImg;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the page root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive layout params; the root is attached by the addView below,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureImagePreviewBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the ID of the first missing view.
        int id;
        // Lookups go iv_play, longImg, preview_image. If iv_play is found and longImg is not, id
        // holds R.id.longImg at the break, and preview_image is never looked up.
        missingId: {
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.longImg;
            // The lookup result is cast to SubsamplingScaleImageView; a different view class under
            // this ID throws ClassCastException here.
            SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
            if (longImg == null) {
                break missingId;
            }

            id = R.id.preview_image;
            GestureImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            // The page root must be a FrameLayout for this cast to succeed.
            return new PictureImagePreviewBinding(((FrameLayout) rootView), ivPlay, longImg,
                    previewImage);
        }
        // Turns the failing ID into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
