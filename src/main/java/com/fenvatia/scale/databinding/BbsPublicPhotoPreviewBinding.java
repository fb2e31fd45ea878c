/*
 * Binds a layout rooted in a LinearLayout and exposes seven descendants as final fields, among
 * them a PreviewViewPager and three TextViews. Either inflate overload builds
 * R.layout.bbs_public_photo_preview and passes the root to bind. bind looks up fl_back, iv_back,
 * ll_title, tv_delect, tv_edit, tv_imageSize and viewpager in that order, returning a filled
 * holder only when all are found and otherwise throwing with the first missing ID's name. The
 * private constructor leaves bind as the only way to get an instance.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.imageselector.widget.PreviewViewPager;
import com.fenvatia.scale.R;

public final class BbsPublicPhotoPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout llTitle;
    /**
     * Private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDelect;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvImageSize;
    @NonNull
    public final PreviewViewPager viewpager;

    /**
     * Three TextView parameters appear in a row, so their order here and in the call from bind
     * must agree; a swap compiles but points tvDelect, tvEdit and tvImageSize at the wrong views.
     */
    private BbsPublicPhotoPreviewBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout backLayout, @NonNull ImageView imageView, @NonNull FrameLayout titleLayout, @NonNull TextView deleteTextView, @NonNull TextView editTextView, @NonNull TextView sizeTextView, @NonNull PreviewViewPager previewViewPager) {
        this.rootView = linearLayout;
        this.flBack = backLayout;
        this.ivBack = imageView;
        this.llTitle = titleLayout;
        this.tvDelect = deleteTextView;
        this.tvEdit = editTextView;
        this.tvImageSize = sizeTextView;
        this.viewpager = previewViewPager;
    }

    @NonNull
    public static BbsPublicPhotoPreviewBinding bind(@NonNull View view) {
        // Assigned only when a lookup misses, and read after the nested checks end.
        int id;
        FrameLayout backLayout = (FrameLayout) view.findViewById(R.id.fl_back);
        if (backLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_back);
            if (imageView != null) {
                // Cast to FrameLayout, so the view under ll_title must be a FrameLayout or a
                // ClassCastException follows.
                FrameLayout titleLayout = (FrameLayout) view.findViewById(R.id.ll_title);
                if (titleLayout != null) {
                    TextView deleteTextView = (TextView) view.findViewById(R.id.tv_delect);
                    if (deleteTextView != null) {
                        TextView editTextView = (TextView) view.findViewById(R.id.tv_edit);
                        if (editTextView != null) {
                            TextView sizeTextView = (TextView) view.findViewById(R.id.tv_imageSize);
                            if (sizeTextView != null) {
                                PreviewViewPager previewViewPager = (PreviewViewPager) view.findViewById(R.id.viewpager);
                                if (previewViewPager != null) {
                                    // The root cast requires the layout's top view to be a
                                    // LinearLayout.
                                    return new BbsPublicPhotoPreviewBinding((LinearLayout) view, backLayout, imageView, titleLayout, deleteTextView, editTextView, sizeTextView, previewViewPager);
                                }
                                // All six earlier lookups succeeded and only viewpager was
                                // missing.
                                id = R.id.viewpager;
                            } else {
                                id = R.id.tv_imageSize;
                            }
                        } else {
                            id = R.id.tv_edit;
                        }
                    } else {
                        id = R.id.tv_delect;
                    }
                } else {
                    id = R.id.ll_title;
                }
            } else {
                id = R.id.iv_back;
            }
        } else {
            id = R.id.fl_back;
        }
        String resourceName = view.getResources().getResourceName(id);
        // The message holds the full resource name, for example ending in id/tv_edit when that
        // view is the first absent one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BbsPublicPhotoPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbsPublicPhotoPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout params only; attaching, if asked, is done by addView below
        // and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bbs_public_photo_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
