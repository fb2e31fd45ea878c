/*
 * Adapter delegate for the "show help" row in the coupon list. It claims any position whose item
 * is a ShowHelp, inflates the help layout into a holder whose views ButterKnife binds, and on bind
 * makes the whole row clickable. A click is reported to the shared OnItemClickListener with the
 * row's position and a null item, so the listener has to tell a help click apart by position or by
 * the type of item there.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.common.OnItemClickListener;
import com.fenvatia.scale.app.student.common.adapter.ItemViewDelegate;
import com.fenvatia.scale.app.student.ui.activity.order.model.CouponBasic;
import com.fenvatia.scale.app.student.ui.activity.order.model.ShowHelp;

import java.util.List;

public class ShowHelpDelegate extends ItemViewDelegate<List<CouponBasic>> {

    private OnItemClickListener<CouponBasic> clickListener;

    public ShowHelpDelegate(LayoutInflater layoutInflater, OnItemClickListener<CouponBasic> clickListener) {
        super(layoutInflater);
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<CouponBasic> items, int position) {
        // Selection is by runtime type, so the list may mix ShowHelp with other CouponBasic
        // subtypes handled by sibling delegates.
        return items.get(position) instanceof ShowHelp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ShowHelpDelegateViewHolder(inflate(R.layout.student_coupon_show_help_layout, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<CouponBasic> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        final ShowHelpDelegateViewHolder viewHolder = (ShowHelpDelegateViewHolder) holder;
        // A new listener is set on every bind, replacing whatever a recycled holder carried from
        // an earlier bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later moves of the row.
                    clickListener.onItemClick(viewHolder.getAdapterPosition(), null);
                }
            }
        });
    }

    /**
     * Holds the inflated help row; the constructor binds tvHelp from itemView.
     */
    static class ShowHelpDelegateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.student_coupon_list_help_tv)
        AppCompatTextView tvHelp;

        ShowHelpDelegateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
