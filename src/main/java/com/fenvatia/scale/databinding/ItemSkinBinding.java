/*
 * Keeps typed references to the four child views of the item_skin layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds each required child by ID in a fixed
 * order and constructs the holder only when all four exist; otherwise it throws, naming the first
 * missing ID. getRoot returns the inflated ConstraintLayout that contains every referenced view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemSkinBinding implements ViewBinding {
    @NonNull
    public final ImageDraweeView imageView;
    @NonNull
    public final ImageView ivUsed;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    private ItemSkinBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageDraweeView imageDraweeView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.imageView = imageDraweeView;
        this.ivUsed = imageView;
        this.llBg = linearLayout;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSkinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSkinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root rather than the parent. The
        // parent only supplies layout params, and attaching is done by hand on the next lines.
        View inflate = layoutInflater.inflate(R.layout.item_skin, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSkinBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the exception names the first missing view. For
        // example, if imageView is found but iv_used is not, i is R.id.iv_used when the chain
        // falls through.
        int i = R.id.imageView;
        ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(R.id.imageView);
        if (imageDraweeView != null) {
            i = R.id.iv_used;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_used);
            if (imageView != null) {
                i = R.id.ll_bg;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_bg);
                if (linearLayout != null) {
                    i = R.id.textView;
                    TextView textView = (TextView) view.findViewById(R.id.textView);
                    if (textView != null) {
                        return new ItemSkinBinding((ConstraintLayout) view, imageDraweeView, imageView, linearLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
