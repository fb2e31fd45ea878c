/*
 * Builds the typed view holder for the full-screen preview layout. inflate builds its tree, and
 * bind gathers eight child views into final fields alongside the LinearLayout root: a check label,
 * a back button, a title frame, next and title labels, a PreviewViewPager, a gallery RecyclerView
 * and a select bar. The private constructor is reached only after every lookup succeeds, so each
 * public field of a returned binding refers to a live view. The first ID bind cannot find is
 * reported in a NullPointerException, and lookups after it are skipped.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.imageselector.widget.PreviewViewPager;

public final class PicturePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView isCheck;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final TextView pictureNext;

    @NonNull
    public final TextView pictureTitle;

    /**
     * PreviewViewPager is the project's own widget class; the layout's preview_pager entry must be
     * that type.
     */
    @NonNull
    public final PreviewViewPager previewPager;

    @NonNull
    public final RecyclerView rvGallery;

    @NonNull
    public final RelativeLayout selectBarLayout;

    /**
     * Private, so instances come only from bind, after all eight views were found.
     */
    private PicturePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView isCheck,
                                  @NonNull ImageView ivBack, @NonNull FrameLayout llTitle,
                                  @NonNull TextView pictureNext, @NonNull TextView pictureTitle,
                                  @NonNull PreviewViewPager previewPager, @NonNull RecyclerView rvGallery,
                                  @NonNull RelativeLayout selectBarLayout) {
        this.rootView = rootView;
        this.isCheck = isCheck;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.pictureNext = pictureNext;
        this.pictureTitle = pictureTitle;
        this.previewPager = previewPager;
        this.rvGallery = rvGallery;
        this.selectBarLayout = selectBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params; the explicit addView below attaches the root and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePreviewBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the ID of the first missing view.
        int id;
        // Lookups run is_check, iv_back, ll_title, picture_next, picture_title, preview_pager,
        // rv_gallery, select_bar_layout. If the first five succeed and preview_pager is absent, id
        // is R.id.preview_pager at the break, and rv_gallery and select_bar_layout are not
        // searched.
        missingId: {
            id = R.id.is_check;
            TextView isCheck = ViewBindings.findChildViewById(rootView, id);
            if (isCheck == null) {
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

            id = R.id.preview_pager;
            // The generic result is cast to PreviewViewPager; a view of another class under this
            // ID throws ClassCastException instead of the missing-view error.
            PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.rv_gallery;
            RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
            if (rvGallery == null) {
                break missingId;
            }

            id = R.id.select_bar_layout;
            RelativeLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectBarLayout == null) {
                break missingId;
            }

            // The preview root must be a LinearLayout; any other root class throws
            // ClassCastException here.
            return new PicturePreviewBinding(((LinearLayout) rootView), isCheck, ivBack, llTitle,
                    pictureNext, pictureTitle, previewPager, rvGallery, selectBarLayout);
        }
        // getResourceName turns the failing ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
