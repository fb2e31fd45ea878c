/*
 * Binds the bbs_recomment_user_item layout, a LinearLayout root holding an ImageView and a
 * NineGridLayout, to final fields. inflate builds the tree and passes the root to bind. bind looks
 * up the two children in order and throws NullPointerException naming the first absent id.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.NineGridLayout;

public final class BbsRecommentUserItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivBanner;
    @NonNull public final NineGridLayout nineLayout;

    private BbsRecommentUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner, @NonNull NineGridLayout nineLayout) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.nineLayout = nineLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbsRecommentUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbsRecommentUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbs_recomment_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbsRecommentUserItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If iv_banner is missing, the break fires while id still holds R.id.iv_banner, so
            // nine_layout is never searched and the error names iv_banner.
            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.nine_layout;
            NineGridLayout nineLayout = ViewBindings.findChildViewById(rootView, id);
            if (nineLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after
            // both lookups have succeeded.
            return new BbsRecommentUserItemBinding((LinearLayout) rootView, ivBanner, nineLayout);
        }
        // The id left over from the failed step is turned into its resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
