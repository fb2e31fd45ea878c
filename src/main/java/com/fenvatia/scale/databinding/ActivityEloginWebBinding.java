/*
 * Binds the WebView and CustomTitleView of the activity_elogin_web layout under a ConstraintLayout
 * root. inflate creates the layout, attaches it only on request, and passes the root to bind. bind
 * looks up elogin_web and then title_bar, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityEloginWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView eloginWeb;

    @NonNull
    public final CustomTitleView titleBar;

    /**
     * Reached only from bind, once both views are known to be non-null.
     */
    private ActivityEloginWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView eloginWeb, @NonNull CustomTitleView titleBar) {
        this.rootView = rootView;
        this.eloginWeb = eloginWeb;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEloginWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and a null parent throws NullPointerException at
     * parent.addView.
     */
    @NonNull
    public static ActivityEloginWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_elogin_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * After both lookups succeed, a root that is not a ConstraintLayout makes the cast throw
     * ClassCastException.
     */
    @NonNull
    public static ActivityEloginWebBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // If both views are absent, the error names elogin_web, because it is checked first.
            id = R.id.elogin_web;
            WebView eloginWeb = rootView.findViewById(id);
            if (eloginWeb == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityEloginWebBinding((ConstraintLayout) rootView, eloginWeb, titleBar);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
