/*
 * Binds the dialog_rope_target_time layout to five typed fields: cancel and sure text views, a
 * title, and two WheelPicker views found under the minute and second wheel IDs. bind casts the
 * root to ConstraintLayout. inflate builds the tree, optionally attaches it, and passes it to
 * bind, which returns a binding only when every ID resolves.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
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
            @NonNull WheelPicker idSecondWheel, @NonNull TextView sureTv, @NonNull TextView titleTv) {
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

    @NonNull
    public static DialogRopeTargetTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRopeTargetTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards lets parent supply layout params without
        // attaching during inflation. attachToParent true therefore needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rope_target_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRopeTargetTimeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID so a missing view can be named in the error.
        int id;
        // Lookups run as cancel_tv, id_min_wheel, id_second_wheel, sure_tv, title_tv; a break at
        // any step leaves id on that view, so only the first missing one is reported.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = (TextView) rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.id_min_wheel;
            WheelPicker idMinWheel = (WheelPicker) rootView.findViewById(id);
            if (idMinWheel == null) {
                break missingId;
            }

            id = R.id.id_second_wheel;
            WheelPicker idSecondWheel = (WheelPicker) rootView.findViewById(id);
            if (idSecondWheel == null) {
                break missingId;
            }

            id = R.id.sure_tv;
            TextView sureTv = (TextView) rootView.findViewById(id);
            if (sureTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a view that is not a
            // ConstraintLayout, for example a child of this layout.
            return new DialogRopeTargetTimeBinding((ConstraintLayout) rootView, cancelTv,
                    idMinWheel, idSecondWheel, sureTv, titleTv);
        }
        // Turns the numeric ID into its resource name for the message thrown below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
