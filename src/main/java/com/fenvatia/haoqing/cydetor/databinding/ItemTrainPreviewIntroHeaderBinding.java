/*
 * Wraps a layout whose root is a TrainPreviewTopView and exposes that one view as both getRoot and
 * headerTrainIntro. The inflate overloads inflate item_train_preview_intro_header and delegate to
 * bind, which builds the instance from the root alone without searching for children.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.TrainPreviewTopView;

public final class ItemTrainPreviewIntroHeaderBinding implements ViewBinding {
    @NonNull
    private final TrainPreviewTopView rootView;

    @NonNull
    public final TrainPreviewTopView headerTrainIntro;

    private ItemTrainPreviewIntroHeaderBinding(@NonNull TrainPreviewTopView rootView,
            @NonNull TrainPreviewTopView headerTrainIntro) {
        this.rootView = rootView;
        this.headerTrainIntro = headerTrainIntro;
    }

    @Override
    @NonNull
    public TrainPreviewTopView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainPreviewIntroHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainPreviewIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflation from attaching, so parent only shapes layout parameters;
        // attaching happens separately and only when requested.
        View root = inflater.inflate(R.layout.item_train_preview_intro_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainPreviewIntroHeaderBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException naming rootView,
        // despite the @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields end up referring to the root view; a root that is not a TrainPreviewTopView
        // fails this cast with ClassCastException.
        TrainPreviewTopView headerTrainIntro = (TrainPreviewTopView) rootView ;

        return new ItemTrainPreviewIntroHeaderBinding((TrainPreviewTopView) rootView, headerTrainIntro);
    }
}
