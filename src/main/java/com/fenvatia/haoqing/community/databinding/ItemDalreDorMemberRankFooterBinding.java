/*
 * Gives typed access to the three child views of the item_buddy_space_member_rank_footer layout,
 * whose root is a ConstraintLayout. Instances are built only in bind, which looks up an ImageView,
 * a TextView and a plain View by id. It returns only when all three are present. Otherwise it
 * throws a NullPointerException that names the first id it could not find. The inflate overloads
 * create the layout and pass its root to bind, so both paths yield the same fully populated
 * object.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class ItemDalreDorMemberRankFooterBinding implements ViewBinding {

    @NonNull
    public final ImageView ivDalreDorMemberRankExpand;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDalreDorMemberRankExpand;

    @NonNull
    public final View viewDalreDorMemberRankDivider;

    private ItemDalreDorMemberRankFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDalreDorMemberRankExpand, @NonNull TextView tvDalreDorMemberRankExpand, @NonNull View viewDalreDorMemberRankDivider) {
        this.rootView = rootView;
        this.ivDalreDorMemberRankExpand = ivDalreDorMemberRankExpand;
        this.tvDalreDorMemberRankExpand = tvDalreDorMemberRankExpand;
        this.viewDalreDorMemberRankDivider = viewDalreDorMemberRankDivider;
    }

    @NonNull
    public static ItemDalreDorMemberRankFooterBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails and the nested ifs fall
        // through, it still holds the id that failed. For example, a missing text view leaves id
        // as tv_buddy_space_member_rank_expand for the message below.
        int id = R.id.iv_buddy_space_member_rank_expand;
        ImageView ivDalreDorMemberRankExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivDalreDorMemberRankExpand != null) {
            id = R.id.tv_buddy_space_member_rank_expand;
            TextView tvDalreDorMemberRankExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDalreDorMemberRankExpand != null) {
                id = R.id.view_buddy_space_member_rank_divider;
                View viewDalreDorMemberRankDivider = ViewBindings.findChildViewById(rootView, id);
                if (viewDalreDorMemberRankDivider != null) {
                    return new ItemDalreDorMemberRankFooterBinding((ConstraintLayout) rootView, ivDalreDorMemberRankExpand, tvDalreDorMemberRankExpand, viewDalreDorMemberRankDivider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDalreDorMemberRankFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDalreDorMemberRankFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so bind receives the root itself;
        // parent, if given, only supplies LayoutParams, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_buddy_space_member_rank_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
