/*
 * Binds the bbs_custom_follow_btn layout: a FrameLayout root holding a Lottie animation view, an
 * inner FrameLayout, a loading ProgressBar and a follow-status text. bind finds the four children
 * in that order under the root and builds the object only when all of them exist. inflate creates
 * the layout and calls bind, and every field is final, so the references stay fixed for the
 * object's lifetime.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvatia.scale.R;

public final class BbsCustomFollowBtnBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animView;

    /**
     * Found through the fl_follow id, unlike rootView, which is the view passed to bind.
     */
    @NonNull
    public final FrameLayout flFollow;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvFollowStatus;

    private BbsCustomFollowBtnBinding(@NonNull FrameLayout frameLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull FrameLayout frameLayout2, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.animView = lottieAnimationView;
        this.flFollow = frameLayout2;
        this.pbLoading = progressBar;
        this.tvFollowStatus = textView;
    }

    @NonNull
    public static BbsCustomFollowBtnBinding bind(@NonNull View view) {
        // Lookups run in field order, and the first null ends the chain with id still set to that
        // lookup; for example, pb_loading when the progress bar is absent.
        int id = R.id.animView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(id);
        if (lottieAnimationView != null) {
            id = R.id.fl_follow;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
            if (frameLayout != null) {
                id = R.id.pb_loading;
                ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                if (progressBar != null) {
                    id = R.id.tv_follow_status;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        // The root is cast only after all four lookups succeed.
                        return new BbsCustomFollowBtnBinding((FrameLayout) view, lottieAnimationView, frameLayout, progressBar, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BbsCustomFollowBtnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbsCustomFollowBtnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as the FrameLayout root that bind casts; z
        // true then adds it to viewGroup, which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.bbs_custom_follow_btn, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
