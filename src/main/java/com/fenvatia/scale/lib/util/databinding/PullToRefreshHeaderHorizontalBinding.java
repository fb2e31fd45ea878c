/*
 * Binds the pull_to_refresh_header_horizontal layout and exposes its FrameLayout, ImageView and
 * ProgressBar children as typed fields. inflate places the layout's views directly into the given
 * parent and then binds against that parent, which becomes the root. bind resolves the three
 * children in a fixed order and throws on the first one it cannot find.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class PullToRefreshHeaderHorizontalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flInner;

    @NonNull
    public final ImageView pullToRefreshImage;

    @NonNull
    public final ProgressBar pullToRefreshProgress;

    private PullToRefreshHeaderHorizontalBinding(@NonNull View rootView,
            @NonNull FrameLayout flInner, @NonNull ImageView pullToRefreshImage,
            @NonNull ProgressBar pullToRefreshProgress) {
        this.rootView = rootView;
        this.flInner = flInner;
        this.pullToRefreshImage = pullToRefreshImage;
        this.pullToRefreshProgress = pullToRefreshProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToRefreshHeaderHorizontalBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Lookups run fl_inner, then pull_to_refresh_image, then pull_to_refresh_progress, and any
        // null breaks out at once, so the error names the first missing view in that order even
        // when later ones are missing too.
        missingId: {
            id = R.id.fl_inner;
            FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
            if (flInner == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_image;
            ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshImage == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_progress;
            ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshProgress == null) {
                break missingId;
            }

            return new PullToRefreshHeaderHorizontalBinding((View) rootView, flInner, pullToRefreshImage, pullToRefreshProgress);
        }
        // For example, if fl_inner is found but pull_to_refresh_image is not, id still holds
        // R.id.pull_to_refresh_image here and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PullToRefreshHeaderHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, before inflate runs, since the views
        // would have nowhere to go and bind would have no root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.pull_to_refresh_header_horizontal, parent);
        return bind(parent);
    }
}
