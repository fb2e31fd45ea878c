/*
 * Holds typed references to the four required children of the item_home_activity_view layout,
 * whose root must be a LinearLayout. inflate creates the layout and passes its root to bind. bind
 * looks up each child by id and either builds the binding or throws a NullPointerException naming
 * the first id not found, so a returned binding has no null fields.
 */
package com.fenvatia.haoqing.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import org.libpag.PAGView;

public final class ItemHomeActivityViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flActivityImg;

    @NonNull
    public final ImageDraweeView ivHomeActivity;

    @NonNull
    public final ImageView ivHomeActivityClose;

    @NonNull
    public final PAGView pagActivityImg;

    private ItemHomeActivityViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flActivityImg, @NonNull ImageDraweeView ivHomeActivity,
            @NonNull ImageView ivHomeActivityClose, @NonNull PAGView pagActivityImg) {
        this.rootView = rootView;
        this.flActivityImg = flActivityImg;
        this.ivHomeActivity = ivHomeActivity;
        this.ivHomeActivityClose = ivHomeActivityClose;
        this.pagActivityImg = pagActivityImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeActivityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params still apply; when attachToParent is
        // true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_activity_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeActivityViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and a null result breaks out with id still holding the
        // missing view's id. For example, if only pag_activity_img is absent, the first three
        // lookups succeed and R.id.pag_activity_img is reported.
        missingId: {
            id = R.id.fl_activity_img;
            FrameLayout flActivityImg = ViewBindings.findChildViewById(rootView, id);
            if (flActivityImg == null) {
                break missingId;
            }

            id = R.id.iv_home_activity;
            ImageDraweeView ivHomeActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeActivity == null) {
                break missingId;
            }

            id = R.id.iv_home_activity_close;
            ImageView ivHomeActivityClose = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeActivityClose == null) {
                break missingId;
            }

            id = R.id.pag_activity_img;
            PAGView pagActivityImg = ViewBindings.findChildViewById(rootView, id);
            if (pagActivityImg == null) {
                break missingId;
            }

            // The root cast fails with a ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ItemHomeActivityViewBinding((LinearLayout) rootView, flActivityImg,
                    ivHomeActivity, ivHomeActivityClose, pagActivityImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
