/*
 * Binds the bbs_recomment_user_item layout, whose root is a LinearLayout, to an object that
 * exposes an ImageView and a NineGridLayout child. Both inflate methods end in bind, which looks
 * up the two children in order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.NineGridLayout;

public final class BbsRecommentUserItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final NineGridLayout nineLayout;

    private BbsRecommentUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
            @NonNull NineGridLayout nineLayout) {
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
    public static BbsRecommentUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root. Attaching happens
        // afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.bbs_recomment_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbsRecommentUserItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the ID of the missing view, so the message below names exactly
        // that view.
        missingId: {
            id = R.id.iv_banner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.nine_layout;
            NineGridLayout nineLayout = rootView.findViewById(id);
            if (nineLayout == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws a ClassCastException if the layout's top
            // element is another type.
            return new BbsRecommentUserItemBinding((LinearLayout) rootView, ivBanner, nineLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
