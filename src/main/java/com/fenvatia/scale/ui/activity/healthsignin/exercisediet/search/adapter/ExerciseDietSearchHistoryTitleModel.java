/*
 * Epoxy row for the search history title, inflated from its layout. The holder binds its delete
 * image button with ButterKnife when it is created. Each bind then attaches the clickListener
 * attribute to that button, so a tap reaches whatever listener the controller set on this model.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.exercise_diet_search_history_title)
public abstract class ExerciseDietSearchHistoryTitleModel
        extends EpoxyModelWithHolder<ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder> {
    /**
     * DoNotHash leaves the listener out of the model's equality, so a rebuild with a new listener
     * instance alone does not count as a changed row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(ExerciseDietSearchHistoryTitleHolder holder) {
        super.bind(holder);
        holder.imgBtnDeleteHistory.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(ExerciseDietSearchHistoryTitleHolder holder) {
        // Only the base unbind runs, so the listener stays on the button until the next bind
        // replaces it.
        super.unbind(holder);
    }

    static class ExerciseDietSearchHistoryTitleHolder extends EpoxyHolder {
        @BindView(R.id.imgBtn_exercise_diet_search_history_delete)
        AppCompatImageView imgBtnDeleteHistory;
        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
