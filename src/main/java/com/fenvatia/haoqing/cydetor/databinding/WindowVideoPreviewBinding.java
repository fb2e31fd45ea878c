/*
 * Binds the window_video_preview layout, whose root must be a FrameLayout, to fields for three
 * image views, a ViewPager and a text view. inflate always creates a fresh root from the layout,
 * adds it to a parent only on request, and passes that root to bind. bind finds the five children
 * by id in a fixed order. It then either returns the binding or throws NullPointerException naming
 * the first missing id.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.cydetor.R;

public final class WindowVideoPreviewBinding implements ViewBinding {
    /**
     * Typed as FrameLayout so that getRoot returns it with that type and callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView idCenterLeftIv;

    @NonNull
    public final AppCompatImageView idCenterRightIv;

    @NonNull
    public final AppCompatImageView idCloseIv;

    @NonNull
    public final ViewPager idPreviewVideo;

    @NonNull
    public final AppCompatTextView idVideoPreviewNameTv;

    /**
     * The three AppCompatImageView parameters share a type, so their order here must match bind's
     * call, or the left, right and close fields would silently swap.
     */
    private WindowVideoPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView idCenterLeftIv, @NonNull AppCompatImageView idCenterRightIv,
            @NonNull AppCompatImageView idCloseIv, @NonNull ViewPager idPreviewVideo,
            @NonNull AppCompatTextView idVideoPreviewNameTv) {
        this.rootView = rootView;
        this.idCenterLeftIv = idCenterLeftIv;
        this.idCenterRightIv = idCenterRightIv;
        this.idCloseIv = idCloseIv;
        this.idPreviewVideo = idPreviewVideo;
        this.idVideoPreviewNameTv = idVideoPreviewNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the new root stays detached and the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout parameters. The inflater
        // returns the new root view rather than parent.
        View root = inflater.inflate(R.layout.window_video_preview, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block, and id still holds the failed id. For example,
        // if id_close_iv and id_preview_video are both absent, only id_close_iv is reported.
        missingId: {
            id = R.ViewIds.id_center_left_iv;
            AppCompatImageView idCenterLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (idCenterLeftIv == null) {
                break missingId;
            }

            id = R.ViewIds.id_center_right_iv;
            AppCompatImageView idCenterRightIv = ViewBindings.findChildViewById(rootView, id);
            if (idCenterRightIv == null) {
                break missingId;
            }

            id = R.ViewIds.id_close_iv;
            AppCompatImageView idCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (idCloseIv == null) {
                break missingId;
            }

            id = R.ViewIds.id_preview_video;
            ViewPager idPreviewVideo = ViewBindings.findChildViewById(rootView, id);
            if (idPreviewVideo == null) {
                break missingId;
            }

            id = R.ViewIds.id_video_preview_name_tv;
            AppCompatTextView idVideoPreviewNameTv = ViewBindings.findChildViewById(rootView, id);
            if (idVideoPreviewNameTv == null) {
                break missingId;
            }

            // The cast runs only after every child is found. A root of another class throws
            // ClassCastException even when all five views exist.
            return new WindowVideoPreviewBinding((FrameLayout) rootView, idCenterLeftIv,
                    idCenterRightIv, idCloseIv, idPreviewVideo, idVideoPreviewNameTv);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
