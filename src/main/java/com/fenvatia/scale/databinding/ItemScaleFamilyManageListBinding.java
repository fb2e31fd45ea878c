/*
 * Binds item_scale_family_manage_list, a ConstraintLayout root with two image views, a CardView
 * and two TextViews. bind looks up the five children by id in a fixed sequence and reaches the
 * private constructor only when all are present; the inflate overloads inflate the layout and pass
 * its root to bind, so both entry points fill the fields the same way.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemScaleFamilyManageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageDraweeView ivHead;
    @NonNull
    public final CardView layoutScaleFamilyAvatar;
    @NonNull
    public final TextView tvChildUserName;
    @NonNull
    public final TextView tvHeadName;

    private ItemScaleFamilyManageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageDraweeView ivHead, @NonNull CardView layoutScaleFamilyAvatar, @NonNull TextView tvChildUserName, @NonNull TextView tvHeadName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivHead = ivHead;
        this.layoutScaleFamilyAvatar = layoutScaleFamilyAvatar;
        this.tvChildUserName = tvChildUserName;
        this.tvHeadName = tvHeadName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleFamilyManageListBinding bind(@NonNull View view) {
        // missingId is updated before each lookup, in the order iv_arrow, iv_head,
        // layout_scale_family_avatar, tv_child_user_name, tv_head_name; for example, with the
        // first two found and layout_scale_family_avatar absent, the thrown message names
        // layout_scale_family_avatar and the two TextViews are never searched.
        int missingId = R.id.iv_arrow;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_arrow);
        if (imageView != null) {
            missingId = R.id.iv_head;
            ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(R.id.iv_head);
            if (imageDraweeView != null) {
                missingId = R.id.layout_scale_family_avatar;
                CardView cardView = (CardView) view.findViewById(R.id.layout_scale_family_avatar);
                if (cardView != null) {
                    missingId = R.id.tv_child_user_name;
                    TextView tvChildUserName = (TextView) view.findViewById(R.id.tv_child_user_name);
                    if (tvChildUserName != null) {
                        missingId = R.id.tv_head_name;
                        TextView tvHeadName = (TextView) view.findViewById(R.id.tv_head_name);
                        if (tvHeadName != null) {
                            // The root is cast to ConstraintLayout only after every child is
                            // found, so a root of another type throws ClassCastException instead
                            // of the missing-view error.
                            return new ItemScaleFamilyManageListBinding((ConstraintLayout) view, imageView, imageDraweeView, cardView, tvChildUserName, tvHeadName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemScaleFamilyManageListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleFamilyManageListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so its return is the item root; the parent, if
        // given, shapes the root's layout params, and addView on it when attachToParent is true
        // needs it non-null.
        View root = layoutInflater.inflate(R.layout.item_scale_family_manage_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
