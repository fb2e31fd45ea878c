/*
 * Gives typed access to the views of the share-medal layout. bind looks up six required views by
 * ID under a given root. It either builds an immutable binding or throws a NullPointerException
 * naming the first ID it could not find. inflate first inflates the layout into a non-null parent
 * and then binds against that same parent, so the parent becomes the binding's root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutShareMedalBinding implements ViewBinding {

    /**
     * Holds the view that bind searched; after inflate this is the caller's parent container, not
     * a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageDraweeView ivShareMedal;

    @NonNull
    public final GeneralRoundConstraintLayout medalView;

    @NonNull
    public final TextView tvMedalRank;

    @NonNull
    public final TextView tvRecordWeightDay;

    @NonNull
    public final View viewShareMedalBottom;

    @NonNull
    public final YMShareHeaderView ymShareHeader;

    private LayoutShareMedalBinding(@NonNull View rootView, @NonNull ImageDraweeView ivShareMedal,
            @NonNull GeneralRoundConstraintLayout medalView, @NonNull TextView tvMedalRank,
            @NonNull TextView tvRecordWeightDay, @NonNull View viewShareMedalBottom,
            @NonNull YMShareHeaderView ymShareHeader) {
        this.rootView = rootView;
        this.ivShareMedal = ivShareMedal;
        this.medalView = medalView;
        this.tvMedalRank = tvMedalRank;
        this.tvRecordWeightDay = tvRecordWeightDay;
        this.viewShareMedalBottom = viewShareMedalBottom;
        this.ymShareHeader = ymShareHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareMedalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the argument name, because the inflated views
        // must end up inside it for bind to find them.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a parent to this LayoutInflater overload attaches the inflated content to it, so
        // bind searches the parent's whole subtree, including any views it already held.
        inflater.inflate(R.layout.layout_share_medal, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutShareMedalBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A failed lookup jumps out of this labeled block with id still holding the ID that
        // failed. Only the first missing view in this order is reported.
        missingId: {
            id = R.id.iv_share_medal;
            ImageDraweeView ivShareMedal = rootView.findViewById(id);
            if (ivShareMedal == null) {
                break missingId;
            }

            id = R.id.medal_view;
            GeneralRoundConstraintLayout medalView = rootView.findViewById(id);
            if (medalView == null) {
                break missingId;
            }

            id = R.id.tv_medal_rank;
            TextView tvMedalRank = rootView.findViewById(id);
            if (tvMedalRank == null) {
                break missingId;
            }

            id = R.id.tv_record_weight_day;
            TextView tvRecordWeightDay = rootView.findViewById(id);
            if (tvRecordWeightDay == null) {
                break missingId;
            }

            id = R.id.view_share_medal_bottom;
            View viewShareMedalBottom = rootView.findViewById(id);
            if (viewShareMedalBottom == null) {
                break missingId;
            }

            id = R.id.ym_share_header;
            YMShareHeaderView ymShareHeader = rootView.findViewById(id);
            if (ymShareHeader == null) {
                break missingId;
            }

            return new LayoutShareMedalBinding(rootView, ivShareMedal, medalView, tvMedalRank,
                    tvRecordWeightDay, viewShareMedalBottom, ymShareHeader);
        }
        // getResourceName turns the numeric ID into its full name, in the form package:type/entry,
        // so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
