/*
 * Epoxy model for a plain item row that shows a name, a value and a calories text and reacts to
 * long presses. bind copies the three strings to the holder's text views and sets the long-click
 * listener on the row. unbind removes that listener before the views are reused.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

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

@EpoxyModelClass(layout = R.layout.health_sign_in_item_layout)
public abstract class HSIItemModel extends EpoxyModelWithHolder<HSIItemModel.HSIItemHolder> {
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String value;
    @EpoxyAttribute
    String calories;

    /**
     * extraInt and the listener are excluded from the model's equality, so changing only them does
     * not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    int extraInt;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;

    @Override
    public void bind(final HSIItemHolder holder) {
        holder.tvName.setText(name);
        holder.tvValue.setText(value);
        holder.tvCalories.setText(calories);
        holder.clParent.setOnLongClickListener(longClickListener);
    }

    @Override
    public void unbind(HSIItemHolder holder) {
        super.unbind(holder);
        holder.clParent.setOnLongClickListener(null);
    }

    /**
     * Its bindView runs once per created view and lets ButterKnife fill the four fields.
     */
    static class HSIItemHolder extends EpoxyHolder {
        @BindView(R.id.cl_health_sign_in_item_parent)
        ConstraintLayout clParent;
        @BindView(R.id.tv_health_sign_in_item_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_health_sign_in_item_value)
        AppCompatTextView tvValue;
        @BindView(R.id.tv_health_sign_in_item_calories)
        AppCompatTextView tvCalories;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
