/*
 * Gives typed access to the grid_item_body_detail layout, which pairs a name, a value with its
 * unit and status texts with index and static images, a blur layer and a CustomBlockLayout. The
 * inflate overloads create the tree and pass its root to bind. bind checks ten child IDs in order,
 * takes one field from the root itself, and builds the immutable holder only after every lookup
 * succeeds.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout;

import eightbitlab.com.blurview.BlurView;

public final class GridItemBodyDetailBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts to GeneralRoundConstraintLayout, so another root type fails
     * with ClassCastException when clBodyDetailRoot is assigned.
     */
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    /**
     * BlurView from the eightbitlab blurview library. It is found and null-checked like the other
     * views, with no setup done here.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final CustomBlockLayout cblItemStandard;

    /**
     * Refers to the same object as rootView, since the root carries this ID, so changes through
     * either field affect the same view.
     */
    @NonNull
    public final GeneralRoundConstraintLayout clBodyDetailRoot;

    @NonNull
    public final ImageView imgIndex;

    @NonNull
    public final ImageView imgStatic;

    @NonNull
    public final GeneralRoundRelativeLayout rlImgindex;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemValue;

    @NonNull
    public final TextView tvItemValueUnit;

    @NonNull
    public final TextView tvStaticResult;

    @NonNull
    public final TextView tvStatusText;

    /**
     * Private: only bind calls it, after confirming each argument is non-null.
     */
    private GridItemBodyDetailBinding(@NonNull GeneralRoundConstraintLayout rootView,
            @NonNull BlurView blurView, @NonNull CustomBlockLayout cblItemStandard,
            @NonNull GeneralRoundConstraintLayout clBodyDetailRoot, @NonNull ImageView imgIndex,
            @NonNull ImageView imgStatic, @NonNull GeneralRoundRelativeLayout rlImgindex,
            @NonNull TextView tvItemName, @NonNull TextView tvItemValue,
            @NonNull TextView tvItemValueUnit, @NonNull TextView tvStaticResult,
            @NonNull TextView tvStatusText) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.cblItemStandard = cblItemStandard;
        this.clBodyDetailRoot = clBodyDetailRoot;
        this.imgIndex = imgIndex;
        this.imgStatic = imgStatic;
        this.rlImgindex = rlImgindex;
        this.tvItemName = tvItemName;
        this.tvItemValue = tvItemValue;
        this.tvItemValueUnit = tvItemValueUnit;
        this.tvStaticResult = tvStaticResult;
        this.tvStatusText = tvStatusText;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an unattached item. In a list adapter the three-argument overload lets the parent
     * supply layout params.
     */
    @NonNull
    public static GridItemBodyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBodyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, which bind casts. With
        // attachToRoot true it would return parent. When attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.grid_item_body_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemBodyDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run blur_view, cbl_item_standard, img_index, img_static, rl_imgindex, then the
        // five text views. Each assigns id first, so a break reports the earliest missing one in
        // that order.
        missingId: {
            id = R.id.blur_view;
            BlurView blurView = rootView.findViewById(id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.cbl_item_standard;
            CustomBlockLayout cblItemStandard = rootView.findViewById(id);
            if (cblItemStandard == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so id still holds R.id.cbl_item_standard here.
            // That does not matter, because this step cannot break.
            GeneralRoundConstraintLayout clBodyDetailRoot = (GeneralRoundConstraintLayout) rootView;

            id = R.id.img_index;
            ImageView imgIndex = rootView.findViewById(id);
            if (imgIndex == null) {
                break missingId;
            }

            id = R.id.img_static;
            ImageView imgStatic = rootView.findViewById(id);
            if (imgStatic == null) {
                break missingId;
            }

            id = R.id.rl_imgindex;
            GeneralRoundRelativeLayout rlImgindex = rootView.findViewById(id);
            if (rlImgindex == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_value;
            TextView tvItemValue = rootView.findViewById(id);
            if (tvItemValue == null) {
                break missingId;
            }

            id = R.id.tv_item_value_unit;
            TextView tvItemValueUnit = rootView.findViewById(id);
            if (tvItemValueUnit == null) {
                break missingId;
            }

            id = R.id.tv_static_result;
            TextView tvStaticResult = rootView.findViewById(id);
            if (tvStaticResult == null) {
                break missingId;
            }

            id = R.id.tv_status_text;
            TextView tvStatusText = rootView.findViewById(id);
            if (tvStatusText == null) {
                break missingId;
            }

            // All eleven views are known non-null here. The root appears twice, once as rootView
            // and once as clBodyDetailRoot.
            return new GridItemBodyDetailBinding((GeneralRoundConstraintLayout) rootView, blurView,
                    cblItemStandard, clBodyDetailRoot, imgIndex, imgStatic, rlImgindex, tvItemName,
                    tvItemValue, tvItemValueUnit, tvStaticResult, tvStatusText);
        }
        // Example: if tv_item_value_unit is absent, id equals R.id.tv_item_value_unit and the
        // message ends with that entry's package:id/tv_item_value_unit name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
