/*
 * Binds a loading dialog layout whose root is a RelativeLayout holding one ProgressBar; both
 * inflate overloads end in bind, which fetches the ProgressBar by id and throws
 * NullPointerException naming the id if it is missing.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class YmdialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The ProgressBar is exposed directly; this class never changes its visibility or progress.
     */
    @NonNull
    public final ProgressBar loadingPb;

    private YmdialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadingPb) {
        this.rootView = rootView;
        this.loadingPb = loadingPb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YmdialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmdialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than parent, and bind
        // needs that root.
        View root = inflater.inflate(R.layout.ymdialog_loading, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmdialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingPb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }

            // This throws ClassCastException if the inflated root is not a RelativeLayout.
            return new YmdialogLoadingBinding((RelativeLayout) rootView, loadingPb);
        }
        // loadingPb is the only view looked up, so this line is reached only when it is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
