/*
 * Binds the run_custom_dialog layout: a FrameLayout root with a CardColorBlockLayout under
 * layout_no and TextViews under tv_no, tv_title and tv_yes. Callers obtain it either through
 * inflate, which creates the layout and passes its root to bind, or through bind on an existing
 * view. bind checks the four ids in that order and throws a NullPointerException naming the first
 * one absent.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CardColorBlockLayout;

public final class RunCustomDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the no side has a container view bound here; tv_yes is exposed as a TextView alone.
     */
    @NonNull
    public final CardColorBlockLayout layoutNo;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    private RunCustomDialogBinding(@NonNull FrameLayout rootView,
            @NonNull CardColorBlockLayout layoutNo, @NonNull TextView tvNo,
            @NonNull TextView tvTitle, @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.layoutNo = layoutNo;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the dialog layout's own FrameLayout rather than the parent;
        // it is attached by hand next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.run_custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunCustomDialogBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view when a lookup fails.
        int id;
        // For example, if tv_title is missing, tv_yes is never looked up and the message names
        // tv_title.
        missingId: {
            id = R.id.layout_no;
            CardColorBlockLayout layoutNo = rootView.findViewById(id);
            if (layoutNo == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = rootView.findViewById(id);
            if (tvYes == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires the bound view to be a FrameLayout.
            return new RunCustomDialogBinding((FrameLayout) rootView, layoutNo, tvNo, tvTitle,
                    tvYes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
