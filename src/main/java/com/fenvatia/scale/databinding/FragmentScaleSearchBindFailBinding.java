/*
 * Wraps the fragment_scale_search_bind_fail layout in a typed holder with eight views. Either
 * inflate overload creates the view tree detached, optionally adds it to a parent, and then calls
 * bind. bind looks up seven children in a fixed order, records the ID of each lookup before it
 * runs, and throws naming the first child it cannot find. The ConstraintLayout root is exposed
 * twice: through getRoot and as a public field.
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

public final class FragmentScaleSearchBindFailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout scaleSearchBindFailBtnLayout;

    @NonNull
    public final TextView scaleSearchBindFailExitBtn;

    /**
     * This field holds the same object as rootView, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout scaleSearchBindFailLayout;

    @NonNull
    public final TextView scaleSearchBindFailRetryBtn;

    @NonNull
    public final LinearLayout scaleSearchBindFailTipsLayout;

    @NonNull
    public final TextView scaleSearchBindFailTipsTv;

    @NonNull
    public final ImageView searchBindFailImg;

    @NonNull
    public final ImageView searchBindFailScaleImg;

    /**
     * The first and fourth parameters receive the same ConstraintLayout.
     */
    private FragmentScaleSearchBindFailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.scaleSearchBindFailBtnLayout = linearLayout;
        this.scaleSearchBindFailExitBtn = textView;
        this.scaleSearchBindFailLayout = constraintLayout2;
        this.scaleSearchBindFailRetryBtn = textView2;
        this.scaleSearchBindFailTipsLayout = linearLayout2;
        this.scaleSearchBindFailTipsTv = textView3;
        this.searchBindFailImg = imageView;
        this.searchBindFailScaleImg = imageView2;
    }

    @NonNull
    public static FragmentScaleSearchBindFailBinding bind(@NonNull View view) {
        // id is updated before each lookup. For example, if btn_layout and exit_btn are present
        // but retry_btn is missing, the exception reports the retry_btn resource name.
        int id = R.id.scale_search_bind_fail_btn_layout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.scale_search_bind_fail_btn_layout);
        if (linearLayout != null) {
            id = R.id.scale_search_bind_fail_exit_btn;
            TextView textView = (TextView) view.findViewById(R.id.scale_search_bind_fail_exit_btn);
            if (textView != null) {
                // The root is cast only after two lookups have succeeded. A root of another type
                // therefore throws ClassCastException only when btn_layout and exit_btn both
                // exist.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.scale_search_bind_fail_retry_btn;
                TextView textView2 = (TextView) view.findViewById(R.id.scale_search_bind_fail_retry_btn);
                if (textView2 != null) {
                    id = R.id.scale_search_bind_fail_tips_layout;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.scale_search_bind_fail_tips_layout);
                    if (linearLayout2 != null) {
                        id = R.id.scale_search_bind_fail_tips_tv;
                        TextView textView3 = (TextView) view.findViewById(R.id.scale_search_bind_fail_tips_tv);
                        if (textView3 != null) {
                            id = R.id.search_bind_fail_img;
                            ImageView imageView = (ImageView) view.findViewById(R.id.search_bind_fail_img);
                            if (imageView != null) {
                                id = R.id.search_bind_fail_scale_img;
                                ImageView imageView2 = (ImageView) view.findViewById(R.id.search_bind_fail_scale_img);
                                if (imageView2 != null) {
                                    // constraintLayout appears twice in this call, filling both
                                    // rootView and scaleSearchBindFailLayout.
                                    return new FragmentScaleSearchBindFailBinding(constraintLayout, linearLayout, textView, constraintLayout, textView2, linearLayout2, textView3, imageView, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup falls through to here. A lookup that finds a view of the wrong class
        // fails earlier, at its cast.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentScaleSearchBindFailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScaleSearchBindFailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached even when a parent is given. Attachment happens through
        // addView, so the view handed to bind is always the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.fragment_scale_search_bind_fail, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
