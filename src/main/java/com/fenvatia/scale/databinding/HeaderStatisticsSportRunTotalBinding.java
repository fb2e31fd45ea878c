/*
 * Binds the header_statistics_sport_run_total layout to a holder with one final field per view;
 * its FrameLayout root holds three ImageViews and ten TextViews. inflate produces the tree and
 * passes the root to bind, which resolves the thirteen ids in a fixed order. It constructs the
 * binding only after every id is found. Distance, duration and pace each have a logo, a title, a
 * value and a target-time view, and tvBestTitle stands alone, so a caller fills one group through
 * four matching fields.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class HeaderStatisticsSportRunTotalBinding implements ViewBinding {

    /**
     * The View handed to bind, stored under its concrete FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The three logo ImageViews get no image from this class; they show whatever the layout XML
     * declares until a caller sets another one.
     */
    @NonNull
    public final ImageView ivDistanceLogo;

    @NonNull
    public final ImageView ivDurationLogo;

    @NonNull
    public final ImageView ivPaceLogo;

    @NonNull
    public final TextView tvBestTitle;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceTargetTime;

    @NonNull
    public final TextView tvDistanceTitle;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvDurationTargetTime;

    @NonNull
    public final TextView tvDurationTitle;

    @NonNull
    public final TextView tvPace;

    @NonNull
    public final TextView tvPaceTargetTime;

    @NonNull
    public final TextView tvPaceTitle;

    /**
     * Private; bind is its only caller and passes the views in the same order as these parameters,
     * so adding a view means changing the fields, this list, bind's lookups and its constructor
     * call together.
     */
    private HeaderStatisticsSportRunTotalBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivDistanceLogo, @NonNull ImageView ivDurationLogo, @NonNull ImageView ivPaceLogo,
            @NonNull TextView tvBestTitle, @NonNull TextView tvDistance,
            @NonNull TextView tvDistanceTargetTime, @NonNull TextView tvDistanceTitle,
            @NonNull TextView tvDuration, @NonNull TextView tvDurationTargetTime,
            @NonNull TextView tvDurationTitle, @NonNull TextView tvPace,
            @NonNull TextView tvPaceTargetTime, @NonNull TextView tvPaceTitle) {
        this.rootView = rootView;
        this.ivDistanceLogo = ivDistanceLogo;
        this.ivDurationLogo = ivDurationLogo;
        this.ivPaceLogo = ivPaceLogo;
        this.tvBestTitle = tvBestTitle;
        this.tvDistance = tvDistance;
        this.tvDistanceTargetTime = tvDistanceTargetTime;
        this.tvDistanceTitle = tvDistanceTitle;
        this.tvDuration = tvDuration;
        this.tvDurationTargetTime = tvDurationTargetTime;
        this.tvDurationTitle = tvDurationTitle;
        this.tvPace = tvPace;
        this.tvPaceTargetTime = tvPaceTargetTime;
        this.tvPaceTitle = tvPaceTitle;
    }

    /**
     * Looks the ids up in field order, and any null result breaks out of the labelled block with
     * id naming that view. For example, if iv_distance_logo and iv_duration_logo are present but
     * iv_pace_logo is absent, bind stops at the third lookup and the message names iv_pace_logo.
     * No later id is checked.
     */
    @NonNull
    public static HeaderStatisticsSportRunTotalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.iv_distance_logo;
            ImageView ivDistanceLogo = (ImageView) rootView.findViewById(id);
            if (ivDistanceLogo == null) {
                break missingId;
            }

            id = R.id.iv_duration_logo;
            ImageView ivDurationLogo = (ImageView) rootView.findViewById(id);
            if (ivDurationLogo == null) {
                break missingId;
            }

            id = R.id.iv_pace_logo;
            ImageView ivPaceLogo = (ImageView) rootView.findViewById(id);
            if (ivPaceLogo == null) {
                break missingId;
            }

            id = R.id.tv_best_title;
            TextView tvBestTitle = (TextView) rootView.findViewById(id);
            if (tvBestTitle == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = (TextView) rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_target_time;
            TextView tvDistanceTargetTime = (TextView) rootView.findViewById(id);
            if (tvDistanceTargetTime == null) {
                break missingId;
            }

            id = R.id.tv_distance_title;
            TextView tvDistanceTitle = (TextView) rootView.findViewById(id);
            if (tvDistanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = (TextView) rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration_target_time;
            TextView tvDurationTargetTime = (TextView) rootView.findViewById(id);
            if (tvDurationTargetTime == null) {
                break missingId;
            }

            id = R.id.tv_duration_title;
            TextView tvDurationTitle = (TextView) rootView.findViewById(id);
            if (tvDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_pace;
            TextView tvPace = (TextView) rootView.findViewById(id);
            if (tvPace == null) {
                break missingId;
            }

            id = R.id.tv_pace_target_time;
            TextView tvPaceTargetTime = (TextView) rootView.findViewById(id);
            if (tvPaceTargetTime == null) {
                break missingId;
            }

            id = R.id.tv_pace_title;
            TextView tvPaceTitle = (TextView) rootView.findViewById(id);
            if (tvPaceTitle == null) {
                break missingId;
            }

            // All thirteen references are non-null here; the root cast needs the layout's top
            // element to be a FrameLayout, or it raises ClassCastException.
            return new HeaderStatisticsSportRunTotalBinding((FrameLayout) rootView, ivDistanceLogo,
                    ivDurationLogo, ivPaceLogo, tvBestTitle, tvDistance, tvDistanceTargetTime,
                    tvDistanceTitle, tvDuration, tvDurationTargetTime, tvDurationTitle, tvPace,
                    tvPaceTargetTime, tvPaceTitle);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name,
        // which is easier to match to the XML than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
     * caller must supply them when adding the root.
     */
    @NonNull
    public static HeaderStatisticsSportRunTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the inflater returns the layout root, which bind needs, instead of
     * parent. The manual addView then attaches it, so parent must be non-null when attachToParent
     * is true.
     */
    @NonNull
    public static HeaderStatisticsSportRunTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_statistics_sport_run_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows ViewBinding.getRoot to FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
