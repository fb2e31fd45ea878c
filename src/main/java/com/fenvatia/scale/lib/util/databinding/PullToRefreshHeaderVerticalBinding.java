/*
 * Binds the pull_to_refresh_header_vertical layout and exposes a FrameLayout, an ImageView, a
 * ProgressBar and two TextViews as typed fields. inflate adds the layout's views straight into the
 * given parent and binds against that parent, so getRoot returns the caller's own container. bind
 * looks up the five children in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws with the resource name of the first one missing.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
    /**
     * Declared as View because, when the binding is built through inflate, it is the caller's
     * parent rather than a view created here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flInner;

    @NonNull
    public final ImageView pullToRefreshImage;

    @NonNull
    public final ProgressBar pullToRefreshProgress;

    @NonNull
    public final TextView pullToRefreshSubText;

    @NonNull
    public final TextView pullToRefreshText;

    private PullToRefreshHeaderVerticalBinding(@NonNull View rootView,
            @NonNull FrameLayout flInner, @NonNull ImageView pullToRefreshImage,
            @NonNull ProgressBar pullToRefreshProgress, @NonNull TextView pullToRefreshSubText,
            @NonNull TextView pullToRefreshText) {
        this.rootView = rootView;
        this.flInner = flInner;
        this.pullToRefreshImage = pullToRefreshImage;
        this.pullToRefreshProgress = pullToRefreshProgress;
        this.pullToRefreshSubText = pullToRefreshSubText;
        this.pullToRefreshText = pullToRefreshText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Order is fl_inner, pull_to_refresh_image, pull_to_refresh_progress,
        // pull_to_refresh_sub_text, pull_to_refresh_text; each null check breaks out before the
        // next assignment to id, which keeps id pointing at the failed lookup.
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

            id = R.id.pull_to_refresh_sub_text;
            TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshSubText == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_text;
            TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshText == null) {
                break missingId;
            }

            return new PullToRefreshHeaderVerticalBinding((View) rootView, flInner, pullToRefreshImage, pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
        }
        // For example, with the first four views present and pull_to_refresh_text absent, the
        // block breaks at the fifth check and the message names the pull_to_refresh_text entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null parent without an attach flag makes LayoutInflater attach the
        // inflated views to it, so bind(parent) below finds them as parent's descendants.
        inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
        return bind(parent);
    }
}
