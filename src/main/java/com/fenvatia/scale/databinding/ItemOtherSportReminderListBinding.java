/*
 * Binds the item_other_sport_reminder_list layout: a ConstraintLayout root holding a Switch and
 * two text views. inflate loads the layout and delegates to bind. bind resolves the three children
 * by id in order and throws a NullPointerException naming the first one it cannot find. Each field
 * is final and non-null once construction succeeds.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemOtherSportReminderListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Switch switchSportReminder;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTime;


    private ItemOtherSportReminderListBinding(@NonNull ConstraintLayout rootView, @NonNull Switch switchSportReminder,
                                              @NonNull TextView tvDes, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.switchSportReminder = switchSportReminder;
        this.tvDes = tvDes;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherSportReminderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherSportReminderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach by itself here; parent only contributes layout parameters.
        // addView below attaches only when asked, and it throws if parent is null.
        View root = inflater.inflate(R.layout.item_other_sport_reminder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherSportReminderListBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that the error path after the labeled block can
        // report which view was missing.
        int id;
        missingId:
        {
            id = R.id.switch_sport_reminder;
            Switch switchSportReminder = rootView.findViewById(id);
            if (switchSportReminder != null) {
                id = R.id.tv_des;
                TextView tvDes = rootView.findViewById(id);
                if (tvDes != null) {
                    id = R.id.tv_time;
                    TextView tvTime = rootView.findViewById(id);
                    if (tvTime != null) {
                        return new ItemOtherSportReminderListBinding((ConstraintLayout) rootView, switchSportReminder,
                                tvDes, tvTime);
                    }
                    // Reached when switch_sport_reminder and tv_des were found but tv_time was
                    // not, so id still holds R.id.tv_time.
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, a missing tv_des yields a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
