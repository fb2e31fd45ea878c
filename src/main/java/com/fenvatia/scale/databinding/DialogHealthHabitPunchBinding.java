/*
 * Exposes the views of the dialog_health_habit_punch layout as final fields on a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up eleven children, from
 * btn_health_sign_habit_sign_in to tv_totle_days, each cast to its widget type, including an
 * AppCompatButton, a ProgressBar and an ImageDraweeView. It stops at the first absent id and
 * throws a NullPointerException naming it; only when all are found does it cast the root and call
 * the private constructor.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class DialogHealthHabitPunchBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout only after every child
     * lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnHealthSignHabitSignIn;

    @NonNull
    public final LinearLayout habitLayout;

    /**
     * Typed as FrameLayout, so the view with id line in this layout must be a FrameLayout or the
     * cast in bind fails.
     */
    @NonNull
    public final FrameLayout line;

    @NonNull
    public final LinearLayout llTodayPunch;

    @NonNull
    public final ProgressBar pbHealthSignHabitSignIn;

    @NonNull
    public final ImageDraweeView sdHealthSignHabitIcon;

    @NonNull
    public final AppCompatTextView tvHealthSignHabitTitle;

    @NonNull
    public final TextView tvIconName;

    @NonNull
    public final TextView tvRepairPunch;

    @NonNull
    public final TextView tvSeriesDays;

    @NonNull
    public final TextView tvTotleDays;

    /**
     * Parameter order must match the call in bind exactly. Several arguments share a type, so
     * swapping two TextViews would compile but wire the wrong views.
     */
    private DialogHealthHabitPunchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar, @NonNull ImageDraweeView imageDraweeView, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.btnHealthSignHabitSignIn = appCompatButton;
        this.habitLayout = linearLayout;
        this.line = frameLayout;
        this.llTodayPunch = linearLayout2;
        this.pbHealthSignHabitSignIn = progressBar;
        this.sdHealthSignHabitIcon = imageDraweeView;
        this.tvHealthSignHabitTitle = appCompatTextView;
        this.tvIconName = textView;
        this.tvRepairPunch = textView2;
        this.tvSeriesDays = textView3;
        this.tvTotleDays = textView4;
    }

    @NonNull
    public static DialogHealthHabitPunchBinding bind(@NonNull View view) {
        // id is updated before each lookup and survives to the throw, so it always names the view
        // that failed.
        int id = R.id.btn_health_sign_habit_sign_in;
        AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(id);
        if (appCompatButton != null) {
            id = R.id.habit_layout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.line;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                if (frameLayout != null) {
                    id = R.id.ll_today_punch;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                    if (linearLayout2 != null) {
                        id = R.id.pb_health_sign_habit_sign_in;
                        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                        if (progressBar != null) {
                            id = R.id.sd_health_sign_habit_icon;
                            // The cast to ImageDraweeView assumes the layout uses that custom view
                            // for this id; any other widget type fails with ClassCastException,
                            // not the missing-view exception.
                            ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(id);
                            if (imageDraweeView != null) {
                                id = R.id.tv_health_sign_habit_title;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
                                if (appCompatTextView != null) {
                                    id = R.id.tv_icon_name;
                                    TextView textView = (TextView) view.findViewById(id);
                                    if (textView != null) {
                                        id = R.id.tv_repair_punch;
                                        TextView textView2 = (TextView) view.findViewById(id);
                                        if (textView2 != null) {
                                            // Worked case: if tv_series_days is absent, the first
                                            // nine lookups succeed, this one returns null, and the
                                            // exception message carries tv_series_days's resource
                                            // name; tv_totle_days is never checked.
                                            id = R.id.tv_series_days;
                                            TextView textView3 = (TextView) view.findViewById(id);
                                            if (textView3 != null) {
                                                id = R.id.tv_totle_days;
                                                TextView textView4 = (TextView) view.findViewById(id);
                                                if (textView4 != null) {
                                                    // Reached only with all eleven children found, which
                                                    // keeps every NonNull field non-null. The root cast
                                                    // here is the last step that can fail.
                                                    return new DialogHealthHabitPunchBinding((ConstraintLayout) view, appCompatButton, linearLayout, frameLayout, linearLayout2, progressBar, imageDraweeView, appCompatTextView, textView, textView2, textView3, textView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the id's name in package:type/entry form, which is appended to
        // the fixed message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogHealthHabitPunchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root gets no container layout params and is left
        // for the caller to attach or show.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogHealthHabitPunchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false is passed to the inflater even when attaching, so a non-null viewGroup only
        // supplies layout params. The view is then added manually, which throws if attachToParent
        // is true and viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.dialog_health_habit_punch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
