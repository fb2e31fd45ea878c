/*
 * Wraps the fragment_scale_search_bind_success layout in a typed holder with eight views. inflate
 * creates the view tree detached, adds it to a parent only on request, and passes it to bind. bind
 * resolves seven children one after another, keeping the ID of the current lookup so a failure can
 * name it. The ConstraintLayout root is returned by getRoot and is also stored in a public field.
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

public final class FragmentScaleSearchBindSuccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView scaleSearchBindFinishBtn;

    /**
     * This field is the same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout scaleSearchBindSuccessLayout;

    @NonNull
    public final TextView scaleSearchJumpBtn;

    @NonNull
    public final LinearLayout scaleSearchSetWifiSuccessLayout;

    @NonNull
    public final LinearLayout scaleSearchSetWifiTipsLayout;

    @NonNull
    public final ImageView searchBindFinishImg;

    @NonNull
    public final ImageView searchBindFinishScaleImg;

    @NonNull
    public final TextView searchBindFinishTv;

    /**
     * constraintLayout and constraintLayout2 receive the same view from bind.
     */
    private FragmentScaleSearchBindSuccessBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.scaleSearchBindFinishBtn = textView;
        this.scaleSearchBindSuccessLayout = constraintLayout2;
        this.scaleSearchJumpBtn = textView2;
        this.scaleSearchSetWifiSuccessLayout = linearLayout;
        this.scaleSearchSetWifiTipsLayout = linearLayout2;
        this.searchBindFinishImg = imageView;
        this.searchBindFinishScaleImg = imageView2;
        this.searchBindFinishTv = textView3;
    }

    @NonNull
    public static FragmentScaleSearchBindSuccessBinding bind(@NonNull View view) {
        // If finish_btn is present but jump_btn is missing, id holds the jump_btn ID when the
        // chain exits, and the message names jump_btn.
        int id = R.id.scale_search_bind_finish_btn;
        TextView textView = (TextView) view.findViewById(R.id.scale_search_bind_finish_btn);
        if (textView != null) {
            // The root is cast as soon as the first child is found, so a root of another type
            // throws ClassCastException before the remaining lookups run.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.scale_search_jump_btn;
            TextView textView2 = (TextView) view.findViewById(R.id.scale_search_jump_btn);
            if (textView2 != null) {
                id = R.id.scale_search_set_wifi_success_layout;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.scale_search_set_wifi_success_layout);
                if (linearLayout != null) {
                    id = R.id.scale_search_set_wifi_tips_layout;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.scale_search_set_wifi_tips_layout);
                    if (linearLayout2 != null) {
                        id = R.id.search_bind_finish_img;
                        ImageView imageView = (ImageView) view.findViewById(R.id.search_bind_finish_img);
                        if (imageView != null) {
                            id = R.id.search_bind_finish_scale_img;
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.search_bind_finish_scale_img);
                            if (imageView2 != null) {
                                id = R.id.search_bind_finish_tv;
                                TextView textView3 = (TextView) view.findViewById(R.id.search_bind_finish_tv);
                                if (textView3 != null) {
                                    // The single root reference is passed as both the root and
                                    // scaleSearchBindSuccessLayout.
                                    return new FragmentScaleSearchBindSuccessBinding(constraintLayout, textView, constraintLayout, textView2, linearLayout, linearLayout2, imageView, imageView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. The numeric ID is turned into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentScaleSearchBindSuccessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScaleSearchBindSuccessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root and not the parent, which
        // is the view bind expects.
        View inflate = layoutInflater.inflate(R.layout.fragment_scale_search_bind_success, viewGroup, false);
        if (attachToParent) {
            // This needs a non-null viewGroup whenever attachToParent is true.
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
