/*
 * Binds the item_use_app_target layout by inflating it into a parent the caller supplies. That
 * parent, not the layout's own top view, becomes the binding's root. inflate requires the parent,
 * inflates into it, and then calls bind on that same parent. bind looks up the five child views in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class ItemUseAppTargetBinding implements ViewBinding {
    /**
     * Declared as a plain View because the root is whatever parent was passed to inflate or
     * whatever view was passed to bind; no cast is made.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivAppTargetCheckStatus;

    @NonNull
    public final ImageView ivAppTargetLogo;

    @NonNull
    public final PAGView pagAppTarget;

    @NonNull
    public final TextView tvAppTargetDesc;

    @NonNull
    public final TextView tvAppTargetName;

    private ItemUseAppTargetBinding(@NonNull View rootView,
            @NonNull ImageView ivAppTargetCheckStatus, @NonNull ImageView ivAppTargetLogo,
            @NonNull PAGView pagAppTarget, @NonNull TextView tvAppTargetDesc,
            @NonNull TextView tvAppTargetName) {
        this.rootView = rootView;
        this.ivAppTargetCheckStatus = ivAppTargetCheckStatus;
        this.ivAppTargetLogo = ivAppTargetLogo;
        this.pagAppTarget = pagAppTarget;
        this.tvAppTargetDesc = tvAppTargetDesc;
        this.tvAppTargetName = tvAppTargetName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUseAppTargetBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check because the inflate call below is meant to attach to the parent, and bind
        // would have nothing to search without one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this overload attaches the inflated views to it. Its returned
        // view is not needed, since bind searches the parent.
        inflater.inflate(R.layout.item_use_app_target, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemUseAppTargetBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each break leaves id at the failed lookup. For example, without pag_app_target, the two
        // image lookups succeed and the message names pag_app_target.
        missingId: {
            id = R.id.iv_app_target_check_status;
            ImageView ivAppTargetCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAppTargetCheckStatus == null) {
                break missingId;
            }

            id = R.id.iv_app_target_logo;
            ImageView ivAppTargetLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAppTargetLogo == null) {
                break missingId;
            }

            id = R.id.pag_app_target;
            PAGView pagAppTarget = ViewBindings.findChildViewById(rootView, id);
            if (pagAppTarget == null) {
                break missingId;
            }

            id = R.id.tv_app_target_desc;
            TextView tvAppTargetDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTargetDesc == null) {
                break missingId;
            }

            id = R.id.tv_app_target_name;
            TextView tvAppTargetName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTargetName == null) {
                break missingId;
            }

            return new ItemUseAppTargetBinding(rootView, ivAppTargetCheckStatus, ivAppTargetLogo,
                    pagAppTarget, tvAppTargetDesc, tvAppTargetName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
