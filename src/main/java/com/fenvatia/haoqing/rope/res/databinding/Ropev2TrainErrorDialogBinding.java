/*
 * Binds the train-error dialog layout by inflating it and then finding its title, message, image
 * and button views by id, keeping them as final fields next to the root ConstraintLayout. Both
 * inflate overloads end in bind, so every path checks the same required children, and the root
 * itself also serves as trainErrorDialogLayout.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;

public final class Ropev2TrainErrorDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView trainErrorDialogBtnTv;

    @NonNull
    public final ImageView trainErrorDialogImg;

    /**
     * Same object as rootView: bind casts the root to ConstraintLayout instead of looking up a
     * child by id.
     */
    @NonNull
    public final ConstraintLayout trainErrorDialogLayout;

    @NonNull
    public final TextView trainErrorDialogMsgTv;

    @NonNull
    public final TextView trainErrorDialogTitleTv;

    private Ropev2TrainErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView trainErrorDialogBtnTv,
            @NonNull ImageView trainErrorDialogImg, @NonNull ConstraintLayout trainErrorDialogLayout,
            @NonNull TextView trainErrorDialogMsgTv, @NonNull TextView trainErrorDialogTitleTv) {
        this.rootView = rootView;
        this.trainErrorDialogBtnTv = trainErrorDialogBtnTv;
        this.trainErrorDialogImg = trainErrorDialogImg;
        this.trainErrorDialogLayout = trainErrorDialogLayout;
        this.trainErrorDialogMsgTv = trainErrorDialogMsgTv;
        this.trainErrorDialogTitleTv = trainErrorDialogTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Ropev2TrainErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ropev2TrainErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; when
        // attaching is asked for, the view is added afterwards with addView.
        View root = inflater.inflate(R.layout.dralerex_train_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ropev2TrainErrorDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block checks each required child in turn, and the first null lookup breaks
        // out with id still holding that child's id, so the exception names the exact absent view.
        // For example, if the image is missing, id equals train_error_dialog_img when the block
        // exits.
        missingId: {
            id = R.id.train_error_dialog_btn_tv;
            TextView trainErrorDialogBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (trainErrorDialogBtnTv == null) {
                break missingId;
            }

            id = R.id.train_error_dialog_img;
            ImageView trainErrorDialogImg = ViewBindings.findChildViewById(rootView, id);
            if (trainErrorDialogImg == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout trainErrorDialogLayout = (ConstraintLayout) rootView;

            id = R.id.train_error_dialog_msg_tv;
            TextView trainErrorDialogMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (trainErrorDialogMsgTv == null) {
                break missingId;
            }

            id = R.id.train_error_dialog_title_tv;
            TextView trainErrorDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (trainErrorDialogTitleTv == null) {
                break missingId;
            }

            return new Ropev2TrainErrorDialogBinding((ConstraintLayout) rootView, trainErrorDialogBtnTv,
                    trainErrorDialogImg, trainErrorDialogLayout, trainErrorDialogMsgTv, trainErrorDialogTitleTv);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
