/*
 * Binds the item_buddy_space_team_add layout, a ConstraintLayout root with one required ImageView
 * at iv_buddy_space_add_member. bind builds the instance only if that ImageView is found;
 * otherwise it throws a NullPointerException naming its id. The inflate overloads create the
 * layout and pass the root to bind.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class ItemDalreDorTeamAddBinding implements ViewBinding {

    @NonNull
    public final ImageView ivDalreDorAddMember;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemDalreDorTeamAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDalreDorAddMember) {
        this.rootView = rootView;
        this.ivDalreDorAddMember = ivDalreDorAddMember;
    }

    @NonNull
    public static ItemDalreDorTeamAddBinding bind(@NonNull View rootView) {
        int id = R.id.iv_buddy_space_add_member;
        // There is a single lookup here: a null result skips the constructor, and id, never
        // reassigned, names the missing view in the exception.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            return new ItemDalreDorTeamAddBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDalreDorTeamAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDalreDorTeamAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with false, so bind receives the
        // layout root; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_buddy_space_team_add, parent, false);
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
