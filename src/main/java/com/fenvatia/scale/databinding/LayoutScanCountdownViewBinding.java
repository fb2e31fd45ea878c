/*
 * Binds layout_scan_countdown_view, a ConstraintLayout root with one required TextView,
 * countDownNumTv, found by bind or else reported by its resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Only one child is looked up, so bind needs no running id variable. Its exception always names
 * countDownNumTv.
 */
public final class LayoutScanCountdownViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countDownNumTv;

    private LayoutScanCountdownViewBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView countDownNumTv) {
        this.rootView = rootView;
        this.countDownNumTv = countDownNumTv;
    }

    @NonNull
    public static LayoutScanCountdownViewBinding bind(@NonNull View view) {
        // The lookup covers the root's descendants; the root itself must also be a
        // ConstraintLayout or the cast below throws.
        TextView countDownNumTv = (TextView) view.findViewById(R.id.countDownNumTv);
        if (countDownNumTv != null) {
            return new LayoutScanCountdownViewBinding((ConstraintLayout) view, countDownNumTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(R.id.countDownNumTv)));
    }

    @NonNull
    public static LayoutScanCountdownViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching happens through addView after inflating with false, so bind receives the layout
     * root. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static LayoutScanCountdownViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_scan_countdown_view, parent, false);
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
