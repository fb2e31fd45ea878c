/*
 * Epoxy model for one selectable habit row. Its icon URL, title and click listener are the row's
 * attributes. Each bind pushes all three onto the holder's views. The holder's view fields are
 * filled by ButterKnife when Epoxy hands it the row view through bindView. unbind detaches the
 * listener again.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import android.net.Uri;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.add_health_sign_in_habit)
public abstract class AddHealthSignInHabitModel extends EpoxyModelWithHolder<AddHealthSignInHabitModel.AddHealthSignInHabitHolder> {

    @EpoxyAttribute
    String iconUrl;

    @EpoxyAttribute
    String title;

    /**
     * DoNotHash keeps the listener out of the model's equality, so a new listener instance alone
     * does not make Epoxy treat the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(AddHealthSignInHabitHolder holder) {
        // iconUrl must be set before binding, because Uri.parse rejects null.
        holder.sdIcon.setImageURI(Uri.parse(iconUrl));
        holder.tvName.setText(title);
        holder.cvParent.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(AddHealthSignInHabitHolder holder) {
        super.unbind(holder);
        // Clearing the listener stops a recycled card from still firing this row's click.
        holder.cvParent.setOnClickListener(null);
    }

    static class AddHealthSignInHabitHolder extends EpoxyHolder {
        @BindView(R.id.cv_add_health_sign_in_habit_parent)
        CardView cvParent;

        @BindView(R.id.sd_add_health_sign_in_habit_icon)
        SimpleDraweeView sdIcon;

        @BindView(R.id.tv_add_health_sign_in_habit_name)
        AppCompatTextView tvName;

        @Override
        protected void bindView(View view) {
            // Fills the three @BindView fields from the inflated row through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
