/*
 * Binds the dialog_dralerex_challenge_calendar layout to five views: two FrameLayout buttons, a
 * RopeV2ChallengeCalendarView and two text views. Callers either create the tree through inflate
 * or hand an existing one to bind. Both paths end in bind, which looks up each ID under the root
 * in turn and builds the binding only once all five are found. The binding stores references only
 * and adds no listeners or state of its own.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeCalendarView;

/**
 * Binding for dialog_dralerex_challenge_calendar. Its root must be a LinearLayout, because bind
 * casts the root to that type.
 */
public final class DialogRopev2ChallengeCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnLast;

    @NonNull
    public final FrameLayout btnNext;

    /**
     * The view under this ID must be this calendar class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final RopeV2ChallengeCalendarView calendarView;

    @NonNull
    public final TextView tvBackToToday;

    @NonNull
    public final TextView tvTitle;

    private DialogRopev2ChallengeCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout btnLast, @NonNull FrameLayout btnNext,
            @NonNull RopeV2ChallengeCalendarView calendarView, @NonNull TextView tvBackToToday,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLast = btnLast;
        this.btnNext = btnNext;
        this.calendarView = calendarView;
        this.tvBackToToday = tvBackToToday;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRopev2ChallengeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRopev2ChallengeCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call, and attaching, when asked for, is
        // done with addView. This way bind receives the inflated root itself rather than the
        // parent the inflater would otherwise return.
        View root = inflater.inflate(R.layout.dialog_dralerex_challenge_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRopev2ChallengeCalendarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID so a missing view can be named in the error.
        int id;
        // The order is btnLast, btnNext, calendarView, tvBackToToday, tvTitle; the first null
        // result breaks out with id still set to that view's ID.
        missingId: {
            id = R.id.btnLast;
            FrameLayout btnLast = (FrameLayout) rootView.findViewById(id);
            if (btnLast == null) {
                break missingId;
            }

            id = R.id.btnNext;
            FrameLayout btnNext = (FrameLayout) rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.calendarView;
            RopeV2ChallengeCalendarView calendarView = (RopeV2ChallengeCalendarView) rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.tvBackToToday;
            TextView tvBackToToday = (TextView) rootView.findViewById(id);
            if (tvBackToToday == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every constructor argument is non-null.
            return new DialogRopev2ChallengeCalendarBinding((LinearLayout) rootView, btnLast,
                    btnNext, calendarView, tvBackToToday, tvTitle);
        }
        // Example: if tvBackToToday is absent, id stays R.id.tvBackToToday and the message ends
        // with its full resource name, ending in id/tvBackToToday.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
