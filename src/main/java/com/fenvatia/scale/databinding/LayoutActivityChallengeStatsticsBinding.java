/*
 * Binds the views of the layout_activity_challenge_statstics resource to typed fields: two
 * FrameLayouts, a RopeV2ChallengeCalendarView, three ConstraintLayouts, a LinearLayout, a
 * CustomTitleView and four TextViews. The inflate overloads produce the view tree and hand it to
 * bind. bind looks up each of the twelve IDs and only then calls the private constructor, so no
 * instance exists with a missing view. The root itself must be a ConstraintLayout, since bind
 * casts it when building the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeCalendarView;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Every field is final and assigned once in the constructor, so a binding points at the same view
 * objects for its whole lifetime.
 */
public final class LayoutActivityChallengeStatsticsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnLast;

    @NonNull
    public final FrameLayout btnNext;

    /**
     * Declared with the custom calendar view type, so the lookup in bind returns that type
     * directly; a view with this ID of another class fails with ClassCastException at the
     * assignment.
     */
    @NonNull
    public final RopeV2ChallengeCalendarView calendarView;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final LinearLayout dataParentLayout;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final ConstraintLayout shareUseLayout;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvRopeContinue;

    @NonNull
    public final TextView tvRopeCount;

    @NonNull
    public final TextView tvRopePunch;

    @NonNull
    public final TextView tvTitle;

    private LayoutActivityChallengeStatsticsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnLast,
            @NonNull FrameLayout btnNext, @NonNull RopeV2ChallengeCalendarView calendarView,
            @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout dataParentLayout, @NonNull ConstraintLayout dateLayout,
            @NonNull ConstraintLayout shareUseLayout, @NonNull CustomTitleView titleLayout, @NonNull TextView tvRopeContinue,
            @NonNull TextView tvRopeCount, @NonNull TextView tvRopePunch, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLast = btnLast;
        this.btnNext = btnNext;
        this.calendarView = calendarView;
        this.dataLayout = dataLayout;
        this.dataParentLayout = dataParentLayout;
        this.dateLayout = dateLayout;
        this.shareUseLayout = shareUseLayout;
        this.titleLayout = titleLayout;
        this.tvRopeContinue = tvRopeContinue;
        this.tvRopeCount = tvRopeCount;
        this.tvRopePunch = tvRopePunch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityChallengeStatsticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityChallengeStatsticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root. Passing
        // parent only supplies layout params, and adding the root is left to the step below.
        View root = inflater.inflate(R.layout.layout_activity_challenge_statstics, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityChallengeStatsticsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // id is set before each lookup so that after a break it identifies the view that was not
        // found. The order of lookups decides which ID is named when several are absent: btnNext,
        // for instance, is reported ahead of tvTitle.
        missingId: {
            id = R.id.btnLast;
            FrameLayout btnLast = rootView.findViewById(id);
            if (btnLast == null) {
                break missingId;
            }

            id = R.id.btnNext;
            FrameLayout btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.calendarView;
            RopeV2ChallengeCalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.dataLayout;
            ConstraintLayout dataLayout = rootView.findViewById(id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.dataParentLayout;
            LinearLayout dataParentLayout = rootView.findViewById(id);
            if (dataParentLayout == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            ConstraintLayout dateLayout = rootView.findViewById(id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.shareUseLayout;
            ConstraintLayout shareUseLayout = rootView.findViewById(id);
            if (shareUseLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvRopeContinue;
            TextView tvRopeContinue = rootView.findViewById(id);
            if (tvRopeContinue == null) {
                break missingId;
            }

            id = R.id.tvRopeCount;
            TextView tvRopeCount = rootView.findViewById(id);
            if (tvRopeCount == null) {
                break missingId;
            }

            id = R.id.tvRopePunch;
            TextView tvRopePunch = rootView.findViewById(id);
            if (tvRopePunch == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views; the cast to ConstraintLayout
            // can still throw if the layout's top element is another type.
            return new LayoutActivityChallengeStatsticsBinding((ConstraintLayout) rootView, btnLast, btnNext,
                    calendarView, dataLayout, dataParentLayout, dateLayout, shareUseLayout, titleLayout,
                    tvRopeContinue, tvRopeCount, tvRopePunch, tvTitle);
        }
        // Only the break path reaches here, turning the stored id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
