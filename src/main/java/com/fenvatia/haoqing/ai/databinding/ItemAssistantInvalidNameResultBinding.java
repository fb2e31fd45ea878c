/*
 * Binds the item_assistant_invalid_name_result layout, a ConstraintLayout holding a cover image
 * and two text views, to typed fields. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order and either returns a binding holding all three or throws.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemAssistantInvalidNameResultBinding implements ViewBinding {

    @NonNull
    public final ImageDraweeView ivCover;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemAssistantInvalidNameResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageDraweeView ivCover, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemAssistantInvalidNameResultBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // names that view: with the cover found but tv_sub_title absent, the message names
        // tv_sub_title and tv_title is never searched.
        int id = R.id.iv_cover;
        ImageDraweeView coverView = (ImageDraweeView) ViewBindings.findChildViewById(view, id);
        if (coverView != null) {
            id = R.id.tv_sub_title;
            TextView subTitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subTitleView != null) {
                id = R.id.tv_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    // The root is cast only after every child is found; a root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    return new ItemAssistantInvalidNameResultBinding((ConstraintLayout) view, coverView, subTitleView, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAssistantInvalidNameResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssistantInvalidNameResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only supplies layout params; adding to it is left to the flag
        // below, and a true flag with a null parent throws.
        View inflate = layoutInflater.inflate(R.layout.item_assistant_invalid_name_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
