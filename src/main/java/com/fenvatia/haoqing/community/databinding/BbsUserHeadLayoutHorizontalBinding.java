/*
 * Binds the bbs_user_head_layout_horizontal layout to eight final fields: seven children found by
 * id, plus llUserHead. bind looks up the children in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. llUserHead is not searched for; it is the root
 * itself, so llUserHead and getRoot() return the same LinearLayout. inflate creates the tree and
 * hands its root to bind.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class BbsUserHeadLayoutHorizontalBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final FollowButton followBtn;
    @NonNull public final ImageDraweeView ivAvator;
    @NonNull public final ImageView ivPrivate;
    /**
     * Same object as rootView, so a change made through either reference affects the one view.
     */
    @NonNull public final LinearLayout llUserHead;
    @NonNull public final TextView tvCreattime;
    @NonNull public final TextView tvNickname;
    @NonNull public final CustomBlockLayout userTagLayout;
    @NonNull public final TextView userTagTv;

    /**
     * Private; only bind calls it, passing the root twice, once as rootView and once as
     * llUserHead.
     */
    private BbsUserHeadLayoutHorizontalBinding(@NonNull LinearLayout rootView, @NonNull FollowButton followBtn, @NonNull ImageDraweeView ivAvator, @NonNull ImageView ivPrivate, @NonNull LinearLayout llUserHead, @NonNull TextView tvCreattime, @NonNull TextView tvNickname, @NonNull CustomBlockLayout userTagLayout, @NonNull TextView userTagTv) {
        this.rootView = rootView;
        this.followBtn = followBtn;
        this.ivAvator = ivAvator;
        this.ivPrivate = ivPrivate;
        this.llUserHead = llUserHead;
        this.tvCreattime = tvCreattime;
        this.tvNickname = tvNickname;
        this.userTagLayout = userTagLayout;
        this.userTagTv = userTagTv;
    }

    /**
     * Returns the root as LinearLayout, the same instance exposed through llUserHead.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbsUserHeadLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the new root rather than parent,
     * then adds it to parent only when asked. In that case parent must be non-null.
     */
    @NonNull
    public static BbsUserHeadLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbs_user_head_layout_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbsUserHeadLayoutHorizontalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order fixes which id is reported: if follow_btn and tv_nickname are both
            // absent, the error names follow_btn, because the break happens at the first failure.
            id = R.id.follow_btn;
            FollowButton followBtn = ViewBindings.findChildViewById(rootView, id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.iv_avator;
            ImageDraweeView ivAvator = ViewBindings.findChildViewById(rootView, id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.iv_private;
            ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivate == null) {
                break missingId;
            }

            // The root view itself is the user head layout
            LinearLayout llUserHead = (LinearLayout) rootView;

            // Lookups resume after the root cast. A root that is not a LinearLayout throws
            // ClassCastException at that cast, before tv_creattime is searched, rather than the
            // missing-view error.
            id = R.id.tv_creattime;
            TextView tvCreattime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreattime == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.user_tag_layout;
            CustomBlockLayout userTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (userTagLayout == null) {
                break missingId;
            }

            // user_tag_tv is searched separately from user_tag_layout, across the whole tree under
            // the root, so it is found even if it is not inside the tag layout.
            id = R.id.user_tag_tv;
            TextView userTagTv = ViewBindings.findChildViewById(rootView, id);
            if (userTagTv == null) {
                break missingId;
            }

            return new BbsUserHeadLayoutHorizontalBinding((LinearLayout) rootView, followBtn, ivAvator, ivPrivate, llUserHead, tvCreattime, tvNickname, userTagLayout, userTagTv);
        }
        // Reached only through a break; id holds the first id whose lookup returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
