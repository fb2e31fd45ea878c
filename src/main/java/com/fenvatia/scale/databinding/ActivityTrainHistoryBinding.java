/*
 * Binds the train history layout to its three required views, a LinearLayout, a RecyclerView and a
 * CustomTitleView, under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind, which finds each view by ID in turn and either returns a fully populated binding or throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityTrainHistoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout idNodataLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final CustomTitleView titleLayout;

    private ActivityTrainHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout idNodataLayout, @NonNull RecyclerView recyclerview,
            @NonNull CustomTitleView titleLayout) {
        this.rootView = rootView;
        this.idNodataLayout = idNodataLayout;
        this.recyclerview = recyclerview;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because the inflater would then return the parent
        // rather than the new root; attaching, when requested, is done by addView instead.
        View root = inflater.inflate(R.layout.activity_train_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // error path with id still set to the failed lookup.
        missingId: {
            id = R.id.id_nodata_layout;
            LinearLayout idNodataLayout = rootView.findViewById(id);
            if (idNodataLayout == null) {
                break missingId;
            }
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.title_layout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ActivityTrainHistoryBinding((ConstraintLayout) rootView, idNodataLayout,
                    recyclerview, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
