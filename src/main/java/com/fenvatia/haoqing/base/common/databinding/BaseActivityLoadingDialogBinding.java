/*
 * Binds the loading-dialog layout to typed fields for its progress bar, result image and text view
 * under a ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called
 * on a root inflated elsewhere; it resolves every child once and throws if any is missing.
 */
package com.fenvatia.haoqing.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.common.R;

public final class BaseActivityLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar baseLoadingDialogProgress;

    @NonNull
    public final ImageView baseLoadingDialogResultImg;

    @NonNull
    public final TextView baseLoadingDialogText;

    private BaseActivityLoadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar baseLoadingDialogProgress,
            @NonNull ImageView baseLoadingDialogResultImg,
            @NonNull TextView baseLoadingDialogText) {
        this.rootView = rootView;
        this.baseLoadingDialogProgress = baseLoadingDialogProgress;
        this.baseLoadingDialogResultImg = baseLoadingDialogResultImg;
        this.baseLoadingDialogText = baseLoadingDialogText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseActivityLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActivityLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build layout params for the root;
        // attach is forced to false and done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.base_activity_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseActivityLoadingDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that was
        // absent; e.g. if only the text view is missing, the first two lookups pass and id ends as
        // base_loading_dialog_text.
        missingId: {
            id = R.Ids.base_loading_dialog_progress;
            ProgressBar baseLoadingDialogProgress = ViewBindings.findChildViewById(rootView, id);
            if (baseLoadingDialogProgress == null) {
                break missingId;
            }

            id = R.Ids.base_loading_dialog_result_img;
            ImageView baseLoadingDialogResultImg = ViewBindings.findChildViewById(rootView, id);
            if (baseLoadingDialogResultImg == null) {
                break missingId;
            }

            id = R.Ids.base_loading_dialog_text;
            TextView baseLoadingDialogText = ViewBindings.findChildViewById(rootView, id);
            if (baseLoadingDialogText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root makes
            // bind throw ClassCastException.
            return new BaseActivityLoadingDialogBinding((ConstraintLayout) rootView,
                    baseLoadingDialogProgress, baseLoadingDialogResultImg, baseLoadingDialogText);
        }
        // Reached only by a break; the resource name makes the exception name the missing view
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
