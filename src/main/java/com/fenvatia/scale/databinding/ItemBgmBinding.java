package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * A view binding class for the layout "item_bgm.xml".
 */
public final class ItemBgmBinding implements ViewBinding {
    /**
     * The root view of "item_bgm.xml".
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view field "imgDownload".
     */
    @NonNull
    public final ImageView imgDownload;

    /**
     * The view field "progressView".
     */
    @NonNull
    public final ProgressView progressView;

    /**
     * The view field "tv_bgm_name".
     */
    @NonNull
    public final TextView tvBgmName;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private ItemBgmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDownload,
                           @NonNull ProgressView progressView, @NonNull TextView tvBgmName) {
        this.rootView = rootView;
        this.imgDownload = imgDownload;
        this.progressView = progressView;
        this.tvBgmName = tvBgmName;
    }


    /**
     * Returns the root view.
     *
     * @return The root view of "item_bgm.xml".
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * The method decodes a raw view tree to construct a binding object.
     *
     * @param view The root view of the inflated layout.
     * @return The binding associated with the decoded view.
     */
    @NonNull
    public static ItemBgmBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // Views are looked up in this order; id always holds the one being searched, so a break
        // reports the first missing view.
        missingId: {
            id = R.id.imgDownload;
            ImageView imgDownload = view.findViewById(R.id.imgDownload);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = view.findViewById(R.id.progressView);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.tv_bgm_name;
            TextView tvBgmName = view.findViewById(R.id.tv_bgm_name);
            if (tvBgmName == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // three lookups succeeded.
            return new ItemBgmBinding((ConstraintLayout) view, imgDownload, progressView, tvBgmName);
        }
        // getResourceName gives the "package:type/entry" name of the missing id for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the view associated to this binding class.
     *
     * @param inflater The inflater used to inflate the view.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ItemBgmBinding inflate(@NonNull LayoutInflater inflater) {
        // The view comes back detached, with no container to resolve its root layout attributes.
        return inflate(inflater, null, false
        );
    }

    /**
     * Inflates the view associated to this binding class and attaches it to an existing view
     * group.
     *
     * @param inflater The inflater used to inflate the view.
     * @param parent The parent view group to which the view will be attached.
     * @param attachToParent Whether or not the inflated view will be attached to the parent view
     * group.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ItemBgmBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the new view itself; parent is still used for its
        // layout params.
        View view = inflater.inflate(R.layout.item_bgm, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBgmBinding.bind(view);
    }
}
