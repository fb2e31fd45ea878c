/*
 * Gives typed, final references to the nine required children of the dynamic-feed header layout: a
 * Banner, two FlexboxLayout rows, a ConstraintLayout Group, a HorizontalScrollView and four
 * TextViews. The inflate overloads inflate R.layout.item_bbs_dynamic_header detached and hand the
 * root to bind, which looks each child up by id in a fixed order. The first missing child stops
 * the lookups, and its resource name goes into a NullPointerException. Otherwise the root is cast
 * to ConstraintLayout and stored with the children in a new instance.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;
import com.fenvatia.haoqing.community.R;

public final class ItemBbsDynamicHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerBbsRecommend;

    @NonNull
    public final FlexboxLayout flexboxLayoutRowBottom;

    @NonNull
    public final FlexboxLayout flexboxLayoutRowTop;

    /**
     * A ConstraintLayout Group is a helper View whose visibility is applied to the views it
     * references, so toggling it shows or hides those views together.
     */
    @NonNull
    public final Group groupTopicSquare;

    @NonNull
    public final HorizontalScrollView hsTopicLayout;

    @NonNull
    public final TextView tvAllTopicTitle;

    @NonNull
    public final TextView tvDynamicFilterTitle;

    @NonNull
    public final TextView tvDynamicTitle;

    @NonNull
    public final TextView tvTopicSquareTitle;

    /**
     * Private, so only bind creates instances, after every child has been found.
     */
    private ItemBbsDynamicHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner bannerBbsRecommend, @NonNull FlexboxLayout flexboxLayoutRowBottom,
            @NonNull FlexboxLayout flexboxLayoutRowTop, @NonNull Group groupTopicSquare,
            @NonNull HorizontalScrollView hsTopicLayout, @NonNull TextView tvAllTopicTitle,
            @NonNull TextView tvDynamicFilterTitle, @NonNull TextView tvDynamicTitle,
            @NonNull TextView tvTopicSquareTitle) {
        this.rootView = rootView;
        this.bannerBbsRecommend = bannerBbsRecommend;
        this.flexboxLayoutRowBottom = flexboxLayoutRowBottom;
        this.flexboxLayoutRowTop = flexboxLayoutRowTop;
        this.groupTopicSquare = groupTopicSquare;
        this.hsTopicLayout = hsTopicLayout;
        this.tvAllTopicTitle = tvAllTopicTitle;
        this.tvDynamicFilterTitle = tvDynamicFilterTitle;
        this.tvDynamicTitle = tvDynamicTitle;
        this.tvTopicSquareTitle = tvTopicSquareTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, which
        // bind needs; a parent, when given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.item_bbs_dynamic_header, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsDynamicHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return, leaving id set to the lookup that
        // found nothing.
        missingId: {
            // Lookups run in this order, so if banner_bbs_recommend and tv_topic_square_title are
            // both absent, the error names banner_bbs_recommend.
            id = R.id.banner_bbs_recommend;
            Banner bannerBbsRecommend = ViewBindings.findChildViewById(rootView, id);
            if (bannerBbsRecommend == null) {
                break missingId;
            }

            id = R.id.flexbox_layout_row_bottom;
            FlexboxLayout flexboxLayoutRowBottom = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayoutRowBottom == null) {
                break missingId;
            }

            id = R.id.flexbox_layout_row_top;
            FlexboxLayout flexboxLayoutRowTop = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayoutRowTop == null) {
                break missingId;
            }

            id = R.id.group_topic_square;
            // Group is itself a View, so it is found by id like the other children.
            Group groupTopicSquare = ViewBindings.findChildViewById(rootView, id);
            if (groupTopicSquare == null) {
                break missingId;
            }

            id = R.id.hs_topic_layout;
            HorizontalScrollView hsTopicLayout = ViewBindings.findChildViewById(rootView, id);
            if (hsTopicLayout == null) {
                break missingId;
            }

            id = R.id.tv_all_topic_title;
            TextView tvAllTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTopicTitle == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_filter_title;
            TextView tvDynamicFilterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicFilterTitle == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_title;
            TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicTitle == null) {
                break missingId;
            }

            id = R.id.tv_topic_square_title;
            TextView tvTopicSquareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicSquareTitle == null) {
                break missingId;
            }

            // The root cast comes after all nine lookups, so a missing child is reported before a
            // root of the wrong type would raise ClassCastException.
            return new ItemBbsDynamicHeaderBinding((ConstraintLayout) rootView, bannerBbsRecommend,
                    flexboxLayoutRowBottom, flexboxLayoutRowTop, groupTopicSquare, hsTopicLayout,
                    tvAllTopicTitle, tvDynamicFilterTitle, tvDynamicTitle, tvTopicSquareTitle);
        }
        // getResourceName returns the package:type/entry form, so the message ends in the id name,
        // such as :id/tv_dynamic_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
