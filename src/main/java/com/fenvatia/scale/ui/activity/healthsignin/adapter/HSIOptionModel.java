/*
 * Epoxy model for the option row that holds an add control and a more button. bind shows or
 * removes the add layout according to showAdd and attaches the two click listeners. unbind
 * detaches them so a recycled row keeps no listener from an earlier model.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.appcompat.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.health_sign_in_option_item_layout)
public abstract class HSIOptionModel extends EpoxyModelWithHolder<HSIOptionModel.HSIOptionHolder> {
    @EpoxyAttribute
    boolean showAdd;

    /**
     * Listeners are kept out of Epoxy's equality check, so only a change in showAdd makes the
     * model differ.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener addClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener moreClickListener;

    @Override
    public void bind(HSIOptionHolder holder) {
        // A hidden add layout is GONE, so it takes no room and gets no clicks even though its
        // listener is still set.
        holder.llAdd.setVisibility(showAdd ? View.VISIBLE : View.GONE);
        holder.llAdd.setOnClickListener(addClickListener);
        holder.imgBtnMore.setOnClickListener(moreClickListener);

    }

    @Override
    public void unbind(HSIOptionHolder holder) {
        super.unbind(holder);
        holder.llAdd.setOnClickListener(null);
        holder.imgBtnMore.setOnClickListener(null);

    }

    static class HSIOptionHolder extends EpoxyHolder {
        @BindView(R.id.ll_health_sign_in_option_add)
        LinearLayout llAdd;
        @BindView(R.id.imgBtn_health_sign_in_option_more)
        AppCompatImageButton imgBtnMore;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
