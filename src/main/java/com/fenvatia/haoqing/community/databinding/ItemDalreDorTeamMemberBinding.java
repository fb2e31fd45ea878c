/*
 * Gives typed access to the eight child views of the item_buddy_space_team_member layout under a
 * ConstraintLayout root: a background View, a ConstraintLayout Group, an ImageDraweeView, two
 * ImageViews, a GeneralRoundFrameLayout, a Space and a TextView. bind looks each one up by id in a
 * fixed order, casts it to its field type, and constructs the binding only when all eight are
 * found. A missing child ends the chain with a NullPointerException naming that id. The inflate
 * overloads create the layout and pass its root to bind, so both routes give the same fully
 * populated object.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class ItemDalreDorTeamMemberBinding implements ViewBinding {

    @NonNull
    public final View bgDalreDorOwnerTag;

    /**
     * Setting visibility on this Group applies it to the views it references in the layout, so
     * those views are shown or hidden together.
     */
    @NonNull
    public final Group groupDalreDorOwnerTag;

    @NonNull
    public final ImageDraweeView ivDalreDorMemberAvatar;

    @NonNull
    public final ImageView ivDalreDorMemberOwnerAvatarBorder;

    @NonNull
    public final ImageView ivDalreDorOwnerTag;

    /**
     * Its id, iv_buddy_space_user_avatar_vp, is the same R.id constant used by the member rank
     * record binding. Lookups search only under the given root, so the shared id does not clash
     * across the two layouts.
     */
    @NonNull
    public final GeneralRoundFrameLayout ivDalreDorUserAvatarVp;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * android.widget.Space draws nothing, but bind still requires it, so deleting it from the
     * layout makes every bind of this row throw.
     */
    @NonNull
    public final Space spaceDalreDorMember;

    @NonNull
    public final TextView tvDalreDorMemberName;

    /**
     * The constructor is private, so instances come only from bind, after every argument has been
     * checked non-null.
     */
    private ItemDalreDorTeamMemberBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDalreDorOwnerTag, @NonNull Group groupDalreDorOwnerTag, @NonNull ImageDraweeView ivDalreDorMemberAvatar, @NonNull ImageView ivDalreDorMemberOwnerAvatarBorder, @NonNull ImageView ivDalreDorOwnerTag, @NonNull GeneralRoundFrameLayout ivDalreDorUserAvatarVp, @NonNull Space spaceDalreDorMember, @NonNull TextView tvDalreDorMemberName) {
        this.rootView = rootView;
        this.bgDalreDorOwnerTag = bgDalreDorOwnerTag;
        this.groupDalreDorOwnerTag = groupDalreDorOwnerTag;
        this.ivDalreDorMemberAvatar = ivDalreDorMemberAvatar;
        this.ivDalreDorMemberOwnerAvatarBorder = ivDalreDorMemberOwnerAvatarBorder;
        this.ivDalreDorOwnerTag = ivDalreDorOwnerTag;
        this.ivDalreDorUserAvatarVp = ivDalreDorUserAvatarVp;
        this.spaceDalreDorMember = spaceDalreDorMember;
        this.tvDalreDorMemberName = tvDalreDorMemberName;
    }

    @NonNull
    public static ItemDalreDorTeamMemberBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When one returns null, the nested ifs fall through
        // with id still set to it, and later lookups are skipped. For example, a layout without
        // space_buddy_space_member but with the six views before it fails with that id in the
        // message.
        int id = R.id.bg_buddy_space_owner_tag;
        View bgDalreDorOwnerTag = ViewBindings.findChildViewById(rootView, id);
        if (bgDalreDorOwnerTag != null) {
            id = R.id.group_buddy_space_owner_tag;
            Group groupDalreDorOwnerTag = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupDalreDorOwnerTag != null) {
                id = R.id.iv_buddy_space_member_avatar;
                ImageDraweeView ivDalreDorMemberAvatar = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
                if (ivDalreDorMemberAvatar != null) {
                    id = R.id.iv_buddy_space_member_owner_avatar_border;
                    ImageView ivDalreDorMemberOwnerAvatarBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivDalreDorMemberOwnerAvatarBorder != null) {
                        id = R.id.iv_buddy_space_owner_tag;
                        ImageView ivDalreDorOwnerTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivDalreDorOwnerTag != null) {
                            id = R.id.iv_buddy_space_user_avatar_vp;
                            GeneralRoundFrameLayout ivDalreDorUserAvatarVp = (GeneralRoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (ivDalreDorUserAvatarVp != null) {
                                id = R.id.space_buddy_space_member;
                                Space spaceDalreDorMember = (Space) ViewBindings.findChildViewById(rootView, id);
                                if (spaceDalreDorMember != null) {
                                    id = R.id.tv_buddy_space_member_name;
                                    TextView tvDalreDorMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDalreDorMemberName != null) {
                                        // rootView is cast to ConstraintLayout here, so a root of
                                        // another class throws ClassCastException only after all
                                        // children were found.
                                        return new ItemDalreDorTeamMemberBinding((ConstraintLayout) rootView, bgDalreDorOwnerTag, groupDalreDorOwnerTag, ivDalreDorMemberAvatar, ivDalreDorMemberOwnerAvatarBorder, ivDalreDorOwnerTag, ivDalreDorUserAvatarVp, spaceDalreDorMember, tvDalreDorMemberName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDalreDorTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDalreDorTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so bind gets the root itself; parent,
        // if given, supplies LayoutParams, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_buddy_space_team_member, parent, false);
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
