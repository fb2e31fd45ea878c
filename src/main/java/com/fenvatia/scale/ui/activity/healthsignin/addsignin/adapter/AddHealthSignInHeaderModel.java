/*
 * Epoxy model for a section header that shows only a text title. bind writes the title attribute
 * into the holder's view. ButterKnife fills that view when Epoxy passes the row to bindView.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.add_health_sign_in_header_layout)
public abstract class AddHealthSignInHeaderModel extends EpoxyModelWithHolder<AddHealthSignInHeaderModel.AddHealthSignInHeaderHolder> {

    @EpoxyAttribute
    String title;

    @Override
    public void bind(AddHealthSignInHeaderHolder holder) {
        // A null title leaves the view with empty text rather than failing.
        holder.tvTitle.setText(title);
    }

    static class AddHealthSignInHeaderHolder extends EpoxyHolder {
        @BindView(R.id.tv_add_health_sign_in_header_title)
        AppCompatTextView tvTitle;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
