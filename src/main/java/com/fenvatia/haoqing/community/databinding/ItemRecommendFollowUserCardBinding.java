/*
 * Inflates a recommended-user card layout and exposes its rounded root, a follow button, an avatar
 * image and a user-name text view. Both inflate methods create the root, attach it only on
 * request, and delegate to bind. bind resolves the follow button, avatar and name in that order
 * and stops at the first one not found. It then throws with that ID's resource name, so a returned
 * binding has all three views non-null.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemRecommendFollowUserCardBinding implements ViewBinding {
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final FollowButton followStatus;

    @NonNull
    public final ImageDraweeView ivUserAvatar;

    @NonNull
    public final TextView tvUserName;

    private ItemRecommendFollowUserCardBinding(@NonNull GeneralRoundConstraintLayout rootView,
                                               @NonNull FollowButton followStatus, @NonNull ImageDraweeView ivUserAvatar,
                                               @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.followStatus = followStatus;
        this.ivUserAvatar = ivUserAvatar;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendFollowUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the card root detached, with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendFollowUserCardBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Passing parent only lets it create matching layout
        // params, and addView below attaches when requested.
        View root = inflater.inflate(R.layout.item_recommend_follow_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendFollowUserCardBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            // The follow button is checked first. If it and the avatar are both missing, the
            // message names the follow button.
            id = com.fenvatia.scale.R.id.follow_status;
            FollowButton followStatus = ViewBindings.findChildViewById(rootView, id);
            if (followStatus == null) {
                break missingId;
            }

            // id is reassigned before the search so that a break here reports the avatar's ID, not
            // the follow button's.
            id = com.fenvatia.scale.R.id.iv_user_avatar;
            ImageDraweeView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            // Reached only when the follow button and avatar were found. A miss here means only
            // the name is absent among the three.
            id = com.fenvatia.scale.R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Built only after all three lookups succeed. The root cast throws ClassCastException
            // for a different root type.
            return new ItemRecommendFollowUserCardBinding((GeneralRoundConstraintLayout) rootView,
                    followStatus, ivUserAvatar, tvUserName);
        }
        // id still holds the ID that failed, which is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
