/*
 * Wraps the loading-dialog layout so callers reach its progress bar, result image and text view
 * through typed fields. Both inflate overloads build the view tree and pass its root to bind,
 * which finds the three children and creates the instance. A caller that already holds an inflated
 * root can call bind directly. Nothing changes after construction.
 */
package com.fenvatia.scale.lib.util.databinding;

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

import com.fenvatia.scale.R;

public final class BaseActivityLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar baseLoadingDialogProgress;

    @NonNull
    public final ImageView baseLoadingDialogResultImg;

    @NonNull
    public final TextView baseLoadingDialogText;

    /**
     * Private, so an instance only comes from bind once all three views have been found.
     */
    private BaseActivityLoadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar baseLoadingDialogProgress,
            @NonNull ImageView baseLoadingDialogResultImg, @NonNull TextView baseLoadingDialogText) {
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
        // With attachToRoot false, inflate returns the layout's own root instead of the parent,
        // which is what bind expects. The parent, if given, still supplies layout params, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.base_activity_loading_dialog, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseActivityLoadingDialogBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw, where id
        // still holds the ID that failed.
        missingId: {
            id = R.id.base_loading_dialog_progress;
            ProgressBar baseLoadingDialogProgress = rootView.findViewById(id);
            if (baseLoadingDialogProgress == null) {
                break missingId;
            }

            id = R.id.base_loading_dialog_result_img;
            ImageView baseLoadingDialogResultImg = rootView.findViewById(id);
            if (baseLoadingDialogResultImg == null) {
                break missingId;
            }

            id = R.id.base_loading_dialog_text;
            TextView baseLoadingDialogText = rootView.findViewById(id);
            if (baseLoadingDialogText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type fails this cast with
            // ClassCastException.
            return new BaseActivityLoadingDialogBinding((ConstraintLayout) rootView,
                    baseLoadingDialogProgress, baseLoadingDialogResultImg, baseLoadingDialogText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
