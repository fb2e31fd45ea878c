/*
 * Builds the typed view holder for one cell of the media grid. inflate creates the cell from its
 * layout and hands the root to bind. bind finds six child views (a check target, the picture view
 * and four text labels) and stores them with the RelativeLayout root in final fields. An adapter
 * can call bind on a cell it already inflated instead of inflating again. A missing child makes
 * binding fail at once with a NullPointerException naming the first ID that could not be found.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public final class PictureImageGridItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so callers get only View methods on this check target unless they cast.
     */
    @NonNull
    public final View btnCheck;

    @NonNull
    public final SimpleDraweeView ivPicture;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvIsGif;

    @NonNull
    public final TextView tvLongChart;

    private PictureImageGridItemBinding(@NonNull RelativeLayout rootView, @NonNull View btnCheck,
                                        @NonNull SimpleDraweeView ivPicture, @NonNull TextView tvCheck,
                                        @NonNull TextView tvDuration, @NonNull TextView tvIsGif,
                                        @NonNull TextView tvLongChart) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.ivPicture = ivPicture;
        this.tvCheck = tvCheck;
        this.tvDuration = tvDuration;
        this.tvIsGif = tvIsGif;
        this.tvLongChart = tvLongChart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the cell's root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens through addView below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_image_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureImageGridItemBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the ID of the first missing view.
        int id;
        // Lookups run in the fixed order btnCheck, ivPicture, tvCheck, tv_duration, tv_isGif,
        // tv_long_chart. If the first three are present and tv_duration is absent, the break
        // leaves id at R.id.tv_duration and the last two are never searched.
        missingId: {
            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            // The generic lookup result is cast to the declared variable type, so a view of
            // another class under this ID throws ClassCastException, not the missing-view
            // exception.
            SimpleDraweeView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_isGif;
            TextView tvIsGif = ViewBindings.findChildViewById(rootView, id);
            if (tvIsGif == null) {
                break missingId;
            }

            id = R.id.tv_long_chart;
            TextView tvLongChart = ViewBindings.findChildViewById(rootView, id);
            if (tvLongChart == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; a different root class fails this cast even after
            // all six lookups succeed.
            return new PictureImageGridItemBinding(((RelativeLayout) rootView), btnCheck, ivPicture,
                    tvCheck, tvDuration, tvIsGif, tvLongChart);
        }
        // The resource name, not the raw integer, goes into the message, so the failing entry is
        // readable in a crash report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
