/*
 * Gives typed access to the fragment_train_set_weekday layout: a title, a description, a
 * ConstraintLayout container, two Space views and eight day labels. The inflate overloads create
 * the tree and delegate to bind. bind resolves all thirteen children in a fixed order and either
 * returns a fully populated holder or throws naming the first ID it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FragmentTrainSetWeekdayBinding implements ViewBinding {
    /**
     * Returned by getRoot. It must be a NestedScrollView because bind casts the incoming view
     * unconditionally.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The two Space fields are looked up and null-checked like any other view. Removing either
     * from the layout makes bind throw, even though Space only occupies room.
     */
    @NonNull
    public final Space topLine1;

    @NonNull
    public final Space topLine2;

    @NonNull
    public final ConstraintLayout trainWeekDayLayout;

    @NonNull
    public final TextView tvPlanWeekdayDesc;

    @NonNull
    public final TextView tvPlanWeekdayTitle;

    @NonNull
    public final TextView tvWeekFriday;

    @NonNull
    public final TextView tvWeekMonday;

    @NonNull
    public final TextView tvWeekSaturday;

    @NonNull
    public final TextView tvWeekSunday;

    @NonNull
    public final TextView tvWeekThursday;

    /**
     * Looked up between Thursday and Tuesday, not next to the weekday labels as a group. This only
     * matters for which ID is reported when several are absent.
     */
    @NonNull
    public final TextView tvWeekToday;

    @NonNull
    public final TextView tvWeekTuesday;

    @NonNull
    public final TextView tvWeekWednesday;

    private FragmentTrainSetWeekdayBinding(@NonNull NestedScrollView rootView,
            @NonNull Space topLine1, @NonNull Space topLine2,
            @NonNull ConstraintLayout trainWeekDayLayout, @NonNull TextView tvPlanWeekdayDesc,
            @NonNull TextView tvPlanWeekdayTitle, @NonNull TextView tvWeekFriday,
            @NonNull TextView tvWeekMonday, @NonNull TextView tvWeekSaturday,
            @NonNull TextView tvWeekSunday, @NonNull TextView tvWeekThursday,
            @NonNull TextView tvWeekToday, @NonNull TextView tvWeekTuesday,
            @NonNull TextView tvWeekWednesday) {
        this.rootView = rootView;
        this.topLine1 = topLine1;
        this.topLine2 = topLine2;
        this.trainWeekDayLayout = trainWeekDayLayout;
        this.tvPlanWeekdayDesc = tvPlanWeekdayDesc;
        this.tvPlanWeekdayTitle = tvPlanWeekdayTitle;
        this.tvWeekFriday = tvWeekFriday;
        this.tvWeekMonday = tvWeekMonday;
        this.tvWeekSaturday = tvWeekSaturday;
        this.tvWeekSunday = tvWeekSunday;
        this.tvWeekThursday = tvWeekThursday;
        this.tvWeekToday = tvWeekToday;
        this.tvWeekTuesday = tvWeekTuesday;
        this.tvWeekWednesday = tvWeekWednesday;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the root gets no parent-derived layout
     * params.
     */
    @NonNull
    public static FragmentTrainSetWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainSetWeekdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as this layout's own top view, which bind
        // requires. Attaching is done by hand afterwards, so attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_train_set_weekday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainSetWeekdayBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. For example, if the first five views exist but
        // tv_week_friday does not, the break leaves id equal to R.id.tv_week_friday. Views later
        // in the order are never searched.
        missingId: {
            id = R.id.top_line1;
            Space topLine1 = rootView.findViewById(id);
            if (topLine1 == null) {
                break missingId;
            }

            id = R.id.top_line2;
            Space topLine2 = rootView.findViewById(id);
            if (topLine2 == null) {
                break missingId;
            }

            id = R.id.train_week_day_layout;
            ConstraintLayout trainWeekDayLayout = rootView.findViewById(id);
            if (trainWeekDayLayout == null) {
                break missingId;
            }

            id = R.id.tv_plan_weekday_desc;
            TextView tvPlanWeekdayDesc = rootView.findViewById(id);
            if (tvPlanWeekdayDesc == null) {
                break missingId;
            }

            id = R.id.tv_plan_weekday_title;
            TextView tvPlanWeekdayTitle = rootView.findViewById(id);
            if (tvPlanWeekdayTitle == null) {
                break missingId;
            }

            id = R.id.tv_week_friday;
            TextView tvWeekFriday = rootView.findViewById(id);
            if (tvWeekFriday == null) {
                break missingId;
            }

            id = R.id.tv_week_monday;
            TextView tvWeekMonday = rootView.findViewById(id);
            if (tvWeekMonday == null) {
                break missingId;
            }

            id = R.id.tv_week_saturday;
            TextView tvWeekSaturday = rootView.findViewById(id);
            if (tvWeekSaturday == null) {
                break missingId;
            }

            id = R.id.tv_week_sunday;
            TextView tvWeekSunday = rootView.findViewById(id);
            if (tvWeekSunday == null) {
                break missingId;
            }

            id = R.id.tv_week_thursday;
            TextView tvWeekThursday = rootView.findViewById(id);
            if (tvWeekThursday == null) {
                break missingId;
            }

            id = R.id.tv_week_today;
            TextView tvWeekToday = rootView.findViewById(id);
            if (tvWeekToday == null) {
                break missingId;
            }

            id = R.id.tv_week_tuesday;
            TextView tvWeekTuesday = rootView.findViewById(id);
            if (tvWeekTuesday == null) {
                break missingId;
            }

            id = R.id.tv_week_wednesday;
            TextView tvWeekWednesday = rootView.findViewById(id);
            if (tvWeekWednesday == null) {
                break missingId;
            }

            // The constructor order differs from the lookup order, but each argument is matched by
            // name, so reordering lookups needs no change here.
            return new FragmentTrainSetWeekdayBinding((NestedScrollView) rootView, topLine1,
                    topLine2, trainWeekDayLayout, tvPlanWeekdayDesc, tvPlanWeekdayTitle,
                    tvWeekFriday, tvWeekMonday, tvWeekSaturday, tvWeekSunday, tvWeekThursday,
                    tvWeekToday, tvWeekTuesday, tvWeekWednesday);
        }
        // Turns the numeric ID into its resource name so the NullPointerException message
        // identifies the layout entry, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
