/*
 * Binds the scale_switch_window_item layout: an ImageView and a TextView under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind looks up both children by id and
 * fails with a NullPointerException naming the first one that is absent.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ScaleSwitchWindowItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView scaleSwitchWindowItemImg;

    @NonNull
    public final TextView scaleSwitchWindowItemTv;

    private ScaleSwitchWindowItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView scaleSwitchWindowItemImg, @NonNull TextView scaleSwitchWindowItemTv) {
        this.rootView = rootView;
        this.scaleSwitchWindowItemImg = scaleSwitchWindowItemImg;
        this.scaleSwitchWindowItemTv = scaleSwitchWindowItemTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScaleSwitchWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaleSwitchWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always receives the layout root; a given parent
        // supplies the root's layout params, and attachToParent then adds the view by hand, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.scale_switch_window_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScaleSwitchWindowItemBinding bind(@NonNull View rootView) {
        // Tracks the current lookup: if the image is missing, the message names
        // scale_switch_window_item_img and the text lookup is never tried.
        int id;
        missingId: {
            id = R.id.scale_switch_window_item_img;
            ImageView scaleSwitchWindowItemImg = ViewBindings.findChildViewById(rootView, id);
            if (scaleSwitchWindowItemImg == null) {
                break missingId;
            }

            id = R.id.scale_switch_window_item_tv;
            TextView scaleSwitchWindowItemTv = ViewBindings.findChildViewById(rootView, id);
            if (scaleSwitchWindowItemTv == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other type throws ClassCastException, and only
            // after both children were found.
            return new ScaleSwitchWindowItemBinding((ConstraintLayout) rootView, scaleSwitchWindowItemImg,
                    scaleSwitchWindowItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
