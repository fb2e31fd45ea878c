/*
 * Epoxy model for a card row with a share entry. bind sets the card's visibility from visible and
 * attaches one listener to the card and another to the share text. The holder adds a trailing
 * arrow icon to the share text once, when its views are bound.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.health_sign_in_list_adapter_more_card_layout)
public abstract class HSIMoreCardModel extends EpoxyModelWithHolder<HSIMoreCardModel.HSIMoreCardHolder> {
    @EpoxyAttribute
    boolean visible;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener cardClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener shareClickListener;

    @Override
    public void bind(HSIMoreCardHolder holder) {
        // GONE rather than INVISIBLE, so a hidden card takes no space in the list.
        holder.cvMoreCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.cvMoreCard.setOnClickListener(cardClickListener);
        holder.tvShare.setOnClickListener(shareClickListener);
    }

    static class HSIMoreCardHolder extends EpoxyHolder {
        @BindView(R.id.cv_health_sign_in_list_adapter_more_card)
        CardView cvMoreCard;
        @BindView(R.id.tv_health_sign_in_list_adapter_share)
        AppCompatTextView tvShare;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
            // The icon does not depend on model data, so it is set once per holder rather than on
            // every bind.
            tvShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_health_sign_in_share_right_arrow, 0);
        }
    }
}
