/*
 * Epoxy row for one search entry: bind shows the text attribute in the name view and attaches the
 * click listener to the parent layout, and unbind removes that listener again. The holder binds
 * its two views with ButterKnife when it is created, so both are set before the first bind.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.exercise_diet_search_item_layout)
abstract class ExerciseDietSearchItemModel
        extends EpoxyModelWithHolder<ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder> {
    @EpoxyAttribute String text;
    /**
     * Left out of the model's equality, so a rebuild that only supplies a new listener instance
     * does not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(ExerciseDietSearchItemHolder holder) {
        super.bind(holder);
        holder.tvName.setText(text);
        holder.clParent.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(ExerciseDietSearchItemHolder holder) {
        super.unbind(holder);
        // Clearing the listener stops a recycled view from reaching this row's handler before its
        // next bind sets a new one.
        holder.clParent.setOnClickListener(null);
    }

    static class ExerciseDietSearchItemHolder extends EpoxyHolder {
        @BindView(R.id.cl_exercise_diet_search_parent)
        ConstraintLayout clParent;
        @BindView(R.id.tv_exercise_diet_search_item)
        AppCompatTextView tvName;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
