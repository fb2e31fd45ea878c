/*
 * Binds the activity_special_plan_preview layout, giving typed references to its title container,
 * title view and WebView, along with the root ConstraintLayout. inflate creates the view tree and
 * passes it to bind. bind resolves the three IDs in order and throws on the first one missing, so
 * every field is non-null once an instance exists.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivitySpecialPlanPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layoutTitle;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomTitleView targetTitle;
    /**
     * The WebView is only looked up here; its settings and content are left entirely to the
     * caller.
     */
    @NonNull
    public final WebView webView;

    private ActivitySpecialPlanPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutTitle, @NonNull CustomTitleView targetTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.targetTitle = targetTitle;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySpecialPlanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added with addView after
     * inflating, so the value returned is always the binding of the layout's own root.
     */
    @NonNull
    public static ActivitySpecialPlanPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_special_plan_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialPlanPreviewBinding bind(@NonNull View rootView) {
        // Lookups run in the order layout_title, target_title, webView. i keeps the current ID, so
        // the final exception names the first one missing; for example, it names R.id.target_title
        // when only layout_title was found.
        int i = R.id.layout_title;
        FrameLayout layoutTitle = (FrameLayout) rootView.findViewById(i);
        if (layoutTitle != null) {
            i = R.id.target_title;
            CustomTitleView targetTitle = (CustomTitleView) rootView.findViewById(i);
            if (targetTitle != null) {
                i = R.id.webView;
                WebView webView = (WebView) rootView.findViewById(i);
                if (webView != null) {
                    return new ActivitySpecialPlanPreviewBinding((ConstraintLayout) rootView, layoutTitle, targetTitle, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
