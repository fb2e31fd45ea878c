/*
 * Binds the share-dialog layout. inflate builds R.layout.layout_share_new_target_dialog and passes
 * its root to bind. bind finds the card view and binds it as a full
 * LayoutShareNewTargetCardBinding, then finds the time, user and background views. Any missing
 * view ends in a NullPointerException naming its resource, so a returned binding has every
 * reference set.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class LayoutShareNewTargetDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding: the card and all its children are reached through this object. The card view
     * must meet LayoutShareNewTargetCardBinding.bind's requirements: a LinearLayout holding every
     * card child.
     */
    @NonNull
    public final LayoutShareNewTargetCardBinding card;

    @NonNull
    public final TextView shareTime;

    @NonNull
    public final AvatarView shareUserImg;

    @NonNull
    public final TextView shareUserNickname;

    @NonNull
    public final RelativeLayout shareUserinfoLayout;

    @NonNull
    public final ImageView targetShareBg;

    private LayoutShareNewTargetDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutShareNewTargetCardBinding card, @NonNull TextView shareTime,
            @NonNull AvatarView shareUserImg, @NonNull TextView shareUserNickname,
            @NonNull RelativeLayout shareUserinfoLayout, @NonNull ImageView targetShareBg) {
        this.rootView = rootView;
        this.card = card;
        this.shareTime = shareTime;
        this.shareUserImg = shareUserImg;
        this.shareUserNickname = shareUserNickname;
        this.shareUserinfoLayout = shareUserinfoLayout;
        this.targetShareBg = targetShareBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareNewTargetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareNewTargetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout's root, not the parent, is returned; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_share_new_target_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareNewTargetDialogBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            // Card errors come from the nested bind and name the missing card child, not
            // R.id.card; when that happens, the lookups below are skipped.
            LayoutShareNewTargetCardBinding binding_card = LayoutShareNewTargetCardBinding.bind(card);

            id = R.id.share_time;
            TextView shareTime = ViewBindings.findChildViewById(rootView, id);
            if (shareTime == null) {
                break missingId;
            }

            id = R.id.share_user_img;
            AvatarView shareUserImg = ViewBindings.findChildViewById(rootView, id);
            if (shareUserImg == null) {
                break missingId;
            }

            id = R.id.share_user_nickname;
            TextView shareUserNickname = ViewBindings.findChildViewById(rootView, id);
            if (shareUserNickname == null) {
                break missingId;
            }

            id = R.id.share_userinfo_layout;
            RelativeLayout shareUserinfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareUserinfoLayout == null) {
                break missingId;
            }

            id = R.id.target_share_bg;
            ImageView targetShareBg = ViewBindings.findChildViewById(rootView, id);
            if (targetShareBg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new LayoutShareNewTargetDialogBinding((RelativeLayout) rootView, binding_card,
                    shareTime, shareUserImg, shareUserNickname, shareUserinfoLayout, targetShareBg);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
