/*
 * Holds the five TextViews of the item_statistics_heat_detail layout: tvHeatIntake and its title
 * view, tvHeatSport and its title view, and tvRecordTime. inflate builds the layout and passes its
 * root to bind. bind finds each TextView by ID in that order and builds the holder only if none is
 * missing; otherwise a NullPointerException names the first absent ID.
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

public final class ItemStatisticsHeatDetailBinding implements ViewBinding {
    @NonNull
    public final TextView tvHeatIntake;
    @NonNull
    public final TextView tvHeatIntakeTitle;
    @NonNull
    public final TextView tvHeatSport;
    @NonNull
    public final TextView tvHeatSportTitle;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All five children share the TextView type, so type checking cannot catch a swapped argument.
     * The order must match tv_heat_intake, tv_heat_intake_title, tv_heat_sport,
     * tv_heat_sport_title, tv_record_time.
     */
    private ItemStatisticsHeatDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.tvHeatIntake = textView;
        this.tvHeatIntakeTitle = textView2;
        this.tvHeatSport = textView3;
        this.tvHeatSportTitle = textView4;
        this.tvRecordTime = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root has no parent.
     */
    @NonNull
    public static ItemStatisticsHeatDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStatisticsHeatDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_statistics_heat_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStatisticsHeatDetailBinding bind(@NonNull View view) {
        // If tv_heat_intake and tv_heat_intake_title are present but tv_heat_sport is missing, the
        // chain exits with i equal to R.id.tv_heat_sport, which the message then names.
        int i = R.id.tv_heat_intake;
        TextView textView = (TextView) view.findViewById(R.id.tv_heat_intake);
        if (textView != null) {
            i = R.id.tv_heat_intake_title;
            TextView textView2 = (TextView) view.findViewById(R.id.tv_heat_intake_title);
            if (textView2 != null) {
                i = R.id.tv_heat_sport;
                TextView textView3 = (TextView) view.findViewById(R.id.tv_heat_sport);
                if (textView3 != null) {
                    i = R.id.tv_heat_sport_title;
                    TextView textView4 = (TextView) view.findViewById(R.id.tv_heat_sport_title);
                    if (textView4 != null) {
                        i = R.id.tv_record_time;
                        TextView textView5 = (TextView) view.findViewById(R.id.tv_record_time);
                        if (textView5 != null) {
                            return new ItemStatisticsHeatDetailBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // Reaching this line means the lookup recorded in i returned null; the IDs after it were
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
