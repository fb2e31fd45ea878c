/*
 * Builds the typed view holder for the album-folder row layout. The two inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up four child views by ID
 * and stores them, together with the ConstraintLayout root, in final fields. Callers can also call
 * bind on a row that is already inflated. If any child is missing, binding stops with a
 * NullPointerException that names that child's resource.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public final class PictureAlbumFolderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView firstImage;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvPicNum;

    @NonNull
    public final TextView tvSign;

    private PictureAlbumFolderItemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull SimpleDraweeView firstImage, @NonNull TextView tvFolderName,
                                          @NonNull TextView tvPicNum, @NonNull TextView tvSign) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.tvFolderName = tvFolderName;
        this.tvPicNum = tvPicNum;
        this.tvSign = tvSign;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the new root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is left to the explicit addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.picture_album_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureAlbumFolderItemBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the ID of the first missing view.
        int id;
        // Each step sets id before it searches, so a break leaves the failed ID in id, and views
        // after the first missing one are never looked up. For example, if first_image and
        // tv_folder_name are found but tv_pic_num is absent, id equals R.id.tv_pic_num at the
        // break.
        missingId: {
            id = R.id.first_image;
            SimpleDraweeView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_pic_num;
            TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPicNum == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            // The cast requires the bound tree's root to be a ConstraintLayout; any other root
            // type throws ClassCastException here instead of the missing-view error.
            return new PictureAlbumFolderItemBinding(((ConstraintLayout) rootView), firstImage,
                    tvFolderName, tvPicNum, tvSign);
        }
        // getResourceName yields the full package:type/entry name, so the message names the layout
        // ID instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
