/*
 * Builds the typed holder for the camera tile layout: a RelativeLayout root holding one ImageView.
 * inflate builds the tile, and bind finds that ImageView by ID. If it is absent, bind throws a
 * NullPointerException that names the ID.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class PictureItemCameraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView tvCamera;

    private PictureItemCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvCamera) {
        this.rootView = rootView;
        this.tvCamera = tvCamera;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tile gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureItemCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; attaching is done by addView below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureItemCameraBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the ID of the missing view.
        int id;
        // There is only one lookup, so when the block is left early, id can only be R.id.tvCamera.
        missingId: {
            id = R.id.tvCamera;
            ImageView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            // The tile root must be a RelativeLayout; any other root class throws
            // ClassCastException here.
            return new PictureItemCameraBinding(((RelativeLayout) rootView), tvCamera);
        }
        // The message carries the resource name, for example the entry tvCamera, instead of its
        // integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
