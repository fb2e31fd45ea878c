/*
 * Binds the five views of the dialog_rope_target_time layout, whose root must be a
 * ConstraintLayout, to typed fields. The inflate overloads create the layout, optionally add it to
 * a parent, and pass the new root to bind, which resolves each child by ID and constructs the
 * binding only when all five are present.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class DialogRopeTargetTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final WheelPicker idMinWheel;

    @NonNull
    public final WheelPicker idSecondWheel;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final TextView titleTv;

    private DialogRopeTargetTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelTv, @NonNull WheelPicker idMinWheel,
            @NonNull WheelPicker idSecondWheel, @NonNull TextView sureTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.idMinWheel = idMinWheel;
        this.idSecondWheel = idSecondWheel;
        this.sureTv = sureTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and its layout params are not
     * generated from any container.
     */
    @NonNull
    public static DialogRopeTargetTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRopeTargetTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the addView below. attachToParent true with a null parent fails
        // with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_rope_target_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRopeTargetTimeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out with id set to the ID just tried, so only the throw below
        // runs; if id_min_wheel is absent, cancel_tv has already been found and the exception
        // names id_min_wheel.
        missingId: {
            id = R.ViewId.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.ViewId.id_min_wheel;
            WheelPicker idMinWheel = ViewBindings.findChildViewById(rootView, id);
            if (idMinWheel == null) {
                break missingId;
            }

            id = R.ViewId.id_second_wheel;
            WheelPicker idSecondWheel = ViewBindings.findChildViewById(rootView, id);
            if (idSecondWheel == null) {
                break missingId;
            }

            id = R.ViewId.sure_tv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            id = R.ViewId.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root throws
            // ClassCastException here, and only after all five lookups succeed.
            return new DialogRopeTargetTimeBinding((ConstraintLayout) rootView, cancelTv,
                    idMinWheel, idSecondWheel, sureTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
