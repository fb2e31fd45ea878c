/*
 * Binds the header_train_preview layout to a holder with one final field per view; its
 * ConstraintLayout root holds a GeneralRoundConstraintLayout, an ImageView and three TextViews.
 * inflate creates the tree and passes the root to bind. bind finds the five ids in order and
 * builds the binding only once all of them exist; otherwise it throws with the name of the first
 * missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class HeaderTrainPreviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as GeneralRoundConstraintLayout rather than ImageView, so ImageView methods are not
     * available on it.
     */
    @NonNull
    public final GeneralRoundConstraintLayout ivPreviewBg;

    @NonNull
    public final ImageView ivTrainPreviewBg;

    /**
     * Bound to the view with id tv_custom_train; the field name and the id differ, so search by
     * the id when matching this field to the XML.
     */
    @NonNull
    public final TextView tvCydeTor;

    @NonNull
    public final TextView tvPreviewSubTitle;

    @NonNull
    public final TextView tvTrainHistoryPreview;

    private HeaderTrainPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull GeneralRoundConstraintLayout ivPreviewBg, @NonNull ImageView ivTrainPreviewBg,
            @NonNull TextView tvCydeTor, @NonNull TextView tvPreviewSubTitle,
            @NonNull TextView tvTrainHistoryPreview) {
        this.rootView = rootView;
        this.ivPreviewBg = ivPreviewBg;
        this.ivTrainPreviewBg = ivTrainPreviewBg;
        this.tvCydeTor = tvCydeTor;
        this.tvPreviewSubTitle = tvPreviewSubTitle;
        this.tvTrainHistoryPreview = tvTrainHistoryPreview;
    }

    /**
     * Stops at the first null lookup, with id left on that view. If iv_preview_bg and
     * iv_train_preview_bg exist but tv_custom_train does not, the message names tv_custom_train
     * and the last two ids are never looked up.
     */
    @NonNull
    public static HeaderTrainPreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            // ivPreviewBg is typed as the GeneralRoundConstraintLayout from
            // com.fenvatia.scale.ui.view.round.widget. A layout declaring any other class for this
            // id fails the cast with ClassCastException.
            id = R.id.iv_preview_bg;
            GeneralRoundConstraintLayout ivPreviewBg = (GeneralRoundConstraintLayout) rootView.findViewById(id);
            if (ivPreviewBg == null) {
                break missingId;
            }

            id = R.id.iv_train_preview_bg;
            ImageView ivTrainPreviewBg = (ImageView) rootView.findViewById(id);
            if (ivTrainPreviewBg == null) {
                break missingId;
            }

            id = R.id.tv_custom_train;
            TextView tvCydeTor = (TextView) rootView.findViewById(id);
            if (tvCydeTor == null) {
                break missingId;
            }

            id = R.id.tv_preview_sub_title;
            TextView tvPreviewSubTitle = (TextView) rootView.findViewById(id);
            if (tvPreviewSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_history_preview;
            TextView tvTrainHistoryPreview = (TextView) rootView.findViewById(id);
            if (tvTrainHistoryPreview == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new HeaderTrainPreviewBinding((ConstraintLayout) rootView, ivPreviewBg,
                    ivTrainPreviewBg, tvCydeTor, tvPreviewSubTitle, tvTrainHistoryPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderTrainPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout root for bind; attachment goes
     * through addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static HeaderTrainPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_train_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout passed to bind, typed narrowly so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
