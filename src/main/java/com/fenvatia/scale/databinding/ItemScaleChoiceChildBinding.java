/*
 * Binds item_scale_choice_child, a ConstraintLayout root with a CardView, an ImageView, an
 * ImageDraweeView and two TextViews. bind resolves the five children by id, one after another, and
 * calls the private constructor only when all are found; both inflate overloads inflate the layout
 * and delegate to bind, so the fields are filled the same way whichever entry point is used.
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

public final class ItemScaleChoiceChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cvUser;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageDraweeView ivHead;
    @NonNull
    public final TextView tvHeadName;
    @NonNull
    public final TextView tvUserName;

    private ItemScaleChoiceChildBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvUser, @NonNull ImageView imgAdd, @NonNull ImageDraweeView ivHead, @NonNull TextView tvHeadName, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.cvUser = cvUser;
        this.imgAdd = imgAdd;
        this.ivHead = ivHead;
        this.tvHeadName = tvHeadName;
        this.tvUserName = tvUserName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleChoiceChildBinding bind(@NonNull View view) {
        // missingId always holds the id being searched, so when a lookup returns null the nested
        // checks fall through to the throw with that id; for example, if cv_user and img_add exist
        // but iv_head does not, the message names iv_head and tv_head_name and tv_user_name are
        // skipped.
        int missingId = R.id.cv_user;
        CardView cardView = (CardView) view.findViewById(R.id.cv_user);
        if (cardView != null) {
            missingId = R.id.img_add;
            ImageView imageView = (ImageView) view.findViewById(R.id.img_add);
            if (imageView != null) {
                missingId = R.id.iv_head;
                ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(R.id.iv_head);
                if (imageDraweeView != null) {
                    missingId = R.id.tv_head_name;
                    TextView tvHeadName = (TextView) view.findViewById(R.id.tv_head_name);
                    if (tvHeadName != null) {
                        missingId = R.id.tv_user_name;
                        TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
                        if (tvUserName != null) {
                            // The root is cast to ConstraintLayout here, after all children are
                            // found, so a root of another type throws ClassCastException rather
                            // than the missing-view error.
                            return new ItemScaleChoiceChildBinding((ConstraintLayout) view, cardView, imageView, imageDraweeView, tvHeadName, tvUserName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemScaleChoiceChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleChoiceChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, viewGroup must be non-null; the root is added by addView so
        // the returned binding still wraps the item root.
        View root = layoutInflater.inflate(R.layout.item_scale_choice_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
