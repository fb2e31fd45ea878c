/*
 * Connects ExerciseDietSearchFragment to its layout. The constructor looks up each bound view by
 * id, casts it and stores it in the fragment's fields, then attaches click listeners that call the
 * fragment's handlers. The three clickable views are kept here so unbind can detach their
 * listeners and null every field.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseDietSearchFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private ExerciseDietSearchFragment target;

    /**
     * Held only so unbind can remove the listeners from these views.
     */
    private View cancelClickView;
    private View recommendClickView;
    private View mainLayoutClickView;

    @UiThread
    public ExerciseDietSearchFragment_ViewBinding(final ExerciseDietSearchFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time rather than later as a null field.
        target.rvSearchHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_diet_search_history_list, "field 'rvSearchHistoryList'", RecyclerView.class);
        target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_diet_search_list, "field 'rvSearchList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_exercise_diet_search_cancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_exercise_diet_search_cancel, "field 'tvCancel'", AppCompatTextView.class);
        cancelClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap on cancel runs onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_exercise_diet_search_input, "field 'etSearchInput'", AppCompatEditText.class);
        target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_exercise_diet_search, "field 'llSearchLayout'", LinearLayout.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_exercise_diet_search, "field 'pbProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_exercise_diet_recommend, "field 'recommendTextView' and method 'onRecommendClick'");
        target.recommendTextView = Utils.castView(view, R.id.ll_exercise_diet_recommend, "field 'recommendTextView'", AppCompatTextView.class);
        recommendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecommendClick();
            }
        });
        // The root layout gets the same kind of listener, which calls the empty onMainLayoutClick.
        view = Utils.findRequiredView(source, R.id.exercise_diet_search_layout, "field 'mMainLayout' and method 'onMainLayoutClick'");
        target.mMainLayout = Utils.castView(view, R.id.exercise_diet_search_layout, "field 'mMainLayout'", ConstraintLayout.class);
        mainLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMainLayoutClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target and then clears it, so a second unbind finds null and throws instead of
        // touching fields that are already cleared.
        ExerciseDietSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvSearchHistoryList = null;
        target.rvSearchList = null;
        target.tvCancel = null;
        target.etSearchInput = null;
        target.llSearchLayout = null;
        target.pbProgress = null;
        target.recommendTextView = null;
        target.mMainLayout = null;

        // Removing the listeners drops the references to the fragment that they captured in the
        // constructor.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        recommendClickView.setOnClickListener(null);
        recommendClickView = null;
        mainLayoutClickView.setOnClickListener(null);
        mainLayoutClickView = null;
    }
}
