/*
 * Binds the bbs_user_head_layout_horizontal layout to an object exposing a FollowButton, an
 * ImageDraweeView, an ImageView, two text views, a CustomBlockLayout and its text view. Either
 * inflate method inflates the layout and passes its root to bind. bind looks up seven children by
 * ID, in declaration order, and stops at the first null with a NullPointerException naming that
 * ID. llUserHead is not looked up; it is the root itself, so it and getRoot return the same
 * LinearLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class BbsUserHeadLayoutHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FollowButton followBtn;

    @NonNull
    public final ImageDraweeView ivAvator;

    @NonNull
    public final ImageView ivPrivate;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root here instead of
     * searching for a child.
     */
    @NonNull
    public final LinearLayout llUserHead;

    @NonNull
    public final TextView tvCreattime;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final CustomBlockLayout userTagLayout;

    @NonNull
    public final TextView userTagTv;

    /**
     * The constructor is private, so only bind creates instances, and every argument comes from
     * the same view tree.
     */
    private BbsUserHeadLayoutHorizontalBinding(@NonNull LinearLayout rootView,
            @NonNull FollowButton followBtn, @NonNull ImageDraweeView ivAvator,
            @NonNull ImageView ivPrivate, @NonNull LinearLayout llUserHead,
            @NonNull TextView tvCreattime, @NonNull TextView tvNickname,
            @NonNull CustomBlockLayout userTagLayout, @NonNull TextView userTagTv) {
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbsUserHeadLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbsUserHeadLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attach so the returned view is the layout root. When
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.bbs_user_head_layout_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbsUserHeadLayoutHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw below, with id holding the ID that failed.
        missingId: {
            id = R.id.follow_btn;
            // FollowButton and ImageDraweeView are project view classes. The views under these IDs
            // must be those classes or subclasses, or the assignment throws a ClassCastException.
            FollowButton followBtn = rootView.findViewById(id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.iv_avator;
            ImageDraweeView ivAvator = rootView.findViewById(id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.iv_private;
            ImageView ivPrivate = rootView.findViewById(id);
            if (ivPrivate == null) {
                break missingId;
            }

            // There is no lookup or null check here, because the root is this view. id still holds
            // the iv_private ID, but no break can happen before it is overwritten, so the message
            // never names it wrongly.
            LinearLayout llUserHead = (LinearLayout) rootView;

            id = R.id.tv_creattime;
            TextView tvCreattime = rootView.findViewById(id);
            if (tvCreattime == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.user_tag_layout;
            CustomBlockLayout userTagLayout = rootView.findViewById(id);
            if (userTagLayout == null) {
                break missingId;
            }

            id = R.id.user_tag_tv;
            TextView userTagTv = rootView.findViewById(id);
            if (userTagTv == null) {
                break missingId;
            }

            return new BbsUserHeadLayoutHorizontalBinding((LinearLayout) rootView, followBtn,
                    ivAvator, ivPrivate, llUserHead, tvCreattime, tvNickname, userTagLayout,
                    userTagTv);
        }
        // Turns the failing numeric ID into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
