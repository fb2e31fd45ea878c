/*
 * Wraps the fragment_scale_search_bind_wifi layout in a typed holder with seven views. inflate
 * creates the view tree without attaching it, adds it to a parent when asked, and calls bind. bind
 * checks six required children in a fixed order and throws naming the first one that is absent.
 * The ConstraintLayout root is exposed through getRoot and also through a public field.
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

public final class FragmentScaleSearchBindWifiBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView scaleSearchBindWifiBtn;

    /**
     * This field refers to the same object as rootView, because bind passes the root view for
     * both.
     */
    @NonNull
    public final ConstraintLayout scaleSearchBindWifiLayout;

    @NonNull
    public final LinearLayout scaleSearchSetWifiSuccessLayout;

    @NonNull
    public final LinearLayout scaleSearchSetWifiTipsLayout;

    @NonNull
    public final TextView scaleSearchWifiJumpBtn;

    @NonNull
    public final ImageView searchBindFinishImg;

    @NonNull
    public final ImageView searchBindFinishScaleImg;

    /**
     * The first and second ConstraintLayout parameters are the same view when called from bind.
     */
    private FragmentScaleSearchBindWifiBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.scaleSearchBindWifiBtn = textView;
        this.scaleSearchBindWifiLayout = constraintLayout2;
        this.scaleSearchSetWifiSuccessLayout = linearLayout;
        this.scaleSearchSetWifiTipsLayout = linearLayout2;
        this.scaleSearchWifiJumpBtn = textView2;
        this.searchBindFinishImg = imageView;
        this.searchBindFinishScaleImg = imageView2;
    }

    @NonNull
    public static FragmentScaleSearchBindWifiBinding bind(@NonNull View view) {
        // Each lookup first sets id to its own ID. If wifi_btn, success_layout and tips_layout are
        // found but wifi_jump_btn is missing, the message names wifi_jump_btn.
        int id = R.id.scale_search_bind_wifi_btn;
        TextView textView = (TextView) view.findViewById(R.id.scale_search_bind_wifi_btn);
        if (textView != null) {
            // The root is cast right after the first successful lookup. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.scale_search_set_wifi_success_layout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.scale_search_set_wifi_success_layout);
            if (linearLayout != null) {
                id = R.id.scale_search_set_wifi_tips_layout;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.scale_search_set_wifi_tips_layout);
                if (linearLayout2 != null) {
                    id = R.id.scale_search_wifi_jump_btn;
                    TextView textView2 = (TextView) view.findViewById(R.id.scale_search_wifi_jump_btn);
                    if (textView2 != null) {
                        id = R.id.search_bind_finish_img;
                        ImageView imageView = (ImageView) view.findViewById(R.id.search_bind_finish_img);
                        if (imageView != null) {
                            id = R.id.search_bind_finish_scale_img;
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.search_bind_finish_scale_img);
                            if (imageView2 != null) {
                                // constraintLayout fills both the rootView and the
                                // scaleSearchBindWifiLayout arguments.
                                return new FragmentScaleSearchBindWifiBinding(constraintLayout, textView, constraintLayout, linearLayout, linearLayout2, textView2, imageView, imageView2);
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this line. getResourceName gives the readable name of the ID
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentScaleSearchBindWifiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScaleSearchBindWifiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is never attached by the inflater itself, so the view handed to bind is always
        // the layout root.
        View inflate = layoutInflater.inflate(R.layout.fragment_scale_search_bind_wifi, viewGroup, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null viewGroup.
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
