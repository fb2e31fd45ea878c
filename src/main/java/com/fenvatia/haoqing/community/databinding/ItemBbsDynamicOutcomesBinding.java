/*
 * Gives typed, final references to the six required children of the outcomes feed item, whose root
 * is a LinearLayout. Inflating R.layout.item_bbs_dynamic_outcomes detached feeds the root to bind.
 * bind looks up the children by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Only when all six are found is the root cast and a new instance built.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemBbsDynamicOutcomesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain TextView found under id btn_gotoclick; bind attaches no click handling
     * to it.
     */
    @NonNull
    public final TextView btnGotoclick;

    @NonNull
    public final ImageDraweeView ivOutcomesBig;

    @NonNull
    public final ImageDraweeView ivOutcomesSmall;

    @NonNull
    public final ExpandableTextView tvContent;

    @NonNull
    public final TextView tvOutcomesClick;

    @NonNull
    public final MomentUserLayout userInfoLayout;

    /**
     * Private; bind is the only caller and supplies every view non-null.
     */
    private ItemBbsDynamicOutcomesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnGotoclick, @NonNull ImageDraweeView ivOutcomesBig,
            @NonNull ImageDraweeView ivOutcomesSmall, @NonNull ExpandableTextView tvContent,
            @NonNull TextView tvOutcomesClick, @NonNull MomentUserLayout userInfoLayout) {
        this.rootView = rootView;
        this.btnGotoclick = btnGotoclick;
        this.ivOutcomesBig = ivOutcomesBig;
        this.ivOutcomesSmall = ivOutcomesSmall;
        this.tvContent = tvContent;
        this.tvOutcomesClick = tvOutcomesClick;
        this.userInfoLayout = userInfoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsDynamicOutcomesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsDynamicOutcomesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the item's own root; the optional parent still
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.item_bbs_dynamic_outcomes, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsDynamicOutcomesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break leaves the block with id holding the failed lookup and goes straight to the
        // throw.
        missingId: {
            id = R.id.btn_gotoclick;
            TextView btnGotoclick = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoclick == null) {
                break missingId;
            }

            id = R.id.iv_outcomes_big;
            ImageDraweeView ivOutcomesBig = ViewBindings.findChildViewById(rootView, id);
            if (ivOutcomesBig == null) {
                break missingId;
            }

            id = R.id.iv_outcomes_small;
            ImageDraweeView ivOutcomesSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivOutcomesSmall == null) {
                break missingId;
            }

            // R.id.tv_content is one app-wide constant, but the search is limited to this root, so
            // a tv_content in another layout is never matched here.
            id = R.id.tv_content;
            ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_outcomes_click;
            TextView tvOutcomesClick = ViewBindings.findChildViewById(rootView, id);
            if (tvOutcomesClick == null) {
                break missingId;
            }

            id = R.id.user_info_layout;
            MomentUserLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all six lookups succeed, so a missing child
            // is reported first; a root of another type then raises ClassCastException.
            return new ItemBbsDynamicOutcomesBinding((LinearLayout) rootView, btnGotoclick,
                    ivOutcomesBig, ivOutcomesSmall, tvContent, tvOutcomesClick, userInfoLayout);
        }
        // The message carries the full resource name, for example one ending in
        // :id/user_info_layout when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
