/*
 * Epoxy row for one sign-in record. bind puts the long-click and click listeners on the parent
 * layout and shows the name and value attributes in their two text views. unbind removes both
 * listeners. The holder binds its three views with ButterKnife when it is created, so they are set
 * before the first bind.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.signinadapter;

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

@EpoxyModelClass(layout = R.layout.exercise_diet_sign_in_item_layout)
public abstract class ExerciseDietSignInItemModel
        extends EpoxyModelWithHolder<ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder> {
    @EpoxyAttribute String name;
    @EpoxyAttribute String value;
    /**
     * Both listeners are left out of the model's equality, so a rebuild that only brings new
     * listener instances does not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(final ExerciseDietSignInItemHolder holder) {
        // The base bind is not called here, so this row's state comes only from the four
        // assignments below.
        holder.clParent.setOnLongClickListener(longClickListener);
        holder.clParent.setOnClickListener(clickListener);
        holder.tvName.setText(name);
        holder.tvValue.setText(value);
    }

    @Override
    public void unbind(ExerciseDietSignInItemHolder holder) {
        super.unbind(holder);
        // Both listeners are removed so a recycled view cannot fire this row's handlers before its
        // next bind sets new ones.
        holder.clParent.setOnLongClickListener(null);
        holder.clParent.setOnClickListener(null);
    }

    static class ExerciseDietSignInItemHolder extends EpoxyHolder {
        @BindView(R.id.cl_exercise_diet_sign_in_parent)
        ConstraintLayout clParent;
        @BindView(R.id.tv_exercise_diet_sign_in_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_exercise_diet_sign_in_value)
        AppCompatTextView tvValue;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
