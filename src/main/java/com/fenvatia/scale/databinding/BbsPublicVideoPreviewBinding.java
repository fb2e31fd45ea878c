/*
 * Binds a layout rooted in a LinearLayout and exposes seven descendants as final fields, one of
 * them an ExoPlayer PlayerView. Either inflate overload builds R.layout.bbs_public_video_preview
 * and hands the root to bind, which checks fl_back, iv_back, ll_title, playerView, tv_delect,
 * tv_edit and tv_imageSize in that order. A full set yields a holder, while the first missing ID
 * ends the search and is named in a NullPointerException.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.scale.R;

public final class BbsPublicVideoPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout llTitle;
    @NonNull
    public final PlayerView playerView;
    /**
     * Private; getRoot is the only accessor.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDelect;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvImageSize;

    /**
     * Argument order must match the call in bind; the three TextViews share a type, so a swap
     * would compile yet bind the wrong views.
     */
    private BbsPublicVideoPreviewBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout backLayout, @NonNull ImageView imageView, @NonNull FrameLayout titleLayout, @NonNull PlayerView player, @NonNull TextView deleteTextView, @NonNull TextView editTextView, @NonNull TextView sizeTextView) {
        this.rootView = linearLayout;
        this.flBack = backLayout;
        this.ivBack = imageView;
        this.llTitle = titleLayout;
        this.playerView = player;
        this.tvDelect = deleteTextView;
        this.tvEdit = editTextView;
        this.tvImageSize = sizeTextView;
    }

    @NonNull
    public static BbsPublicVideoPreviewBinding bind(@NonNull View view) {
        // Filled only on a miss, with the ID of the first view not found.
        int id;
        FrameLayout backLayout = (FrameLayout) view.findViewById(R.id.fl_back);
        if (backLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_back);
            if (imageView != null) {
                FrameLayout titleLayout = (FrameLayout) view.findViewById(R.id.ll_title);
                if (titleLayout != null) {
                    // playerView is checked fourth, ahead of the TextViews, so a layout missing
                    // both playerView and tv_delect reports playerView.
                    PlayerView player = (PlayerView) view.findViewById(R.id.playerView);
                    if (player != null) {
                        TextView deleteTextView = (TextView) view.findViewById(R.id.tv_delect);
                        if (deleteTextView != null) {
                            TextView editTextView = (TextView) view.findViewById(R.id.tv_edit);
                            if (editTextView != null) {
                                TextView sizeTextView = (TextView) view.findViewById(R.id.tv_imageSize);
                                if (sizeTextView != null) {
                                    // Reached only when all seven lookups found views; the
                                    // LinearLayout cast fails with ClassCastException for any
                                    // other root type.
                                    return new BbsPublicVideoPreviewBinding((LinearLayout) view, backLayout, imageView, titleLayout, player, deleteTextView, editTextView, sizeTextView);
                                }
                                id = R.id.tv_imageSize;
                            } else {
                                id = R.id.tv_edit;
                            }
                        } else {
                            id = R.id.tv_delect;
                        }
                    } else {
                        id = R.id.playerView;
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
        // The name comes in package:type/entry form, so a missing tv_imageSize gives a message
        // ending in id/tv_imageSize.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BbsPublicVideoPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so layout_ attributes on the XML root are not applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbsPublicVideoPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; a true flag then
        // needs a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.bbs_public_video_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
