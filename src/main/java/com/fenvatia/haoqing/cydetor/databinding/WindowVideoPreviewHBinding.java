/*
 * Binds the window_video_preview_h layout, whose root must be a FrameLayout, to fields for three
 * image views, a ViewPager and a text view. It looks up the same ids as WindowVideoPreviewBinding,
 * so both layouts expose identical fields. inflate creates a fresh root, adds it to a parent only
 * on request, and passes it to bind. bind either returns the binding or throws
 * NullPointerException naming the first id it could not find.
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

public final class WindowVideoPreviewHBinding implements ViewBinding {
    /**
     * Typed as FrameLayout so that getRoot hands callers the root without a cast.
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
     * Three parameters share the AppCompatImageView type, so their order must match the call in
     * bind; a swap would compile but misassign the views.
     */
    private WindowVideoPreviewHBinding(@NonNull FrameLayout rootView,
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
    public static WindowVideoPreviewHBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the root is returned detached and the caller decides where to
        // add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowVideoPreviewHBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a given parent only supplies layout parameters, and the
        // returned view is the newly inflated root.
        View root = inflater.inflate(R.layout.window_video_preview_h, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowVideoPreviewHBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block, and id keeps the failed id. For example, if both
        // id_center_right_iv and id_video_preview_name_tv are missing, id_center_right_iv is
        // reported because its lookup runs first.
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

            // The cast happens only after all five lookups succeed. A root that is not a
            // FrameLayout throws ClassCastException here.
            return new WindowVideoPreviewHBinding((FrameLayout) rootView, idCenterLeftIv,
                    idCenterRightIv, idCloseIv, idPreviewVideo, idVideoPreviewNameTv);
        }
        // Converts the failed id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
