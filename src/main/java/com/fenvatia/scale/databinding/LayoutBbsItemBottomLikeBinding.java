/*
 * Gives typed access to a LinearLayout root and five of its descendants: two image views, one
 * ZanAnimView and two text views. Both inflate overloads end in bind, which looks the children up
 * by ID in a fixed order and either builds the binding or throws an exception naming the first ID
 * it could not find. All fields are final and set once by the private constructor.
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
import com.fenvatia.scale.ui.activity.community.view.ZanAnimView;

public final class LayoutBbsItemBottomLikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, since bind passes the root LinearLayout for both parameters.
     */
    @NonNull
    public final LinearLayout bbsBottomRootLayout;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ZanAnimView ivLike;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final TextView tvLikeNum;

    private LayoutBbsItemBottomLikeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bbsBottomRootLayout, @NonNull ImageView ivComment, @NonNull ZanAnimView ivLike, @NonNull ImageView ivMore, @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum) {
        this.rootView = rootView;
        this.bbsBottomRootLayout = bbsBottomRootLayout;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.tvCommentNum = tvCommentNum;
        this.tvLikeNum = tvLikeNum;
    }

    @NonNull
    public static LayoutBbsItemBottomLikeBinding bind(@NonNull View view) {
        // The view passed in must itself be a LinearLayout; any other type fails here with
        // ClassCastException before any child is looked up.
        LinearLayout linearLayout = (LinearLayout) view;
        // id is updated before each lookup so the throw below names the one that failed; if
        // iv_comment and iv_like resolve but iv_more does not, id is R.id.iv_more at the throw.
        int id = R.id.iv_comment;
        ImageView ivComment = (ImageView) view.findViewById(R.id.iv_comment);
        if (ivComment != null) {
            id = R.id.iv_like;
            ZanAnimView ivLike = (ZanAnimView) view.findViewById(R.id.iv_like);
            if (ivLike != null) {
                id = R.id.iv_more;
                ImageView ivMore = (ImageView) view.findViewById(R.id.iv_more);
                if (ivMore != null) {
                    id = R.id.tv_comment_num;
                    TextView tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
                    if (tvCommentNum != null) {
                        id = R.id.tv_like_num;
                        TextView tvLikeNum = (TextView) view.findViewById(R.id.tv_like_num);
                        if (tvLikeNum != null) {
                            return new LayoutBbsItemBottomLikeBinding(linearLayout, linearLayout, ivComment, ivLike, ivMore, tvCommentNum, tvLikeNum);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutBbsItemBottomLikeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutBbsItemBottomLikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params;
        // when attachToParent is true, viewGroup must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.layout_bbs_item_bottom_like, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
