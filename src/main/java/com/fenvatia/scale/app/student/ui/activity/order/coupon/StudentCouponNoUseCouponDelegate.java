/*
 * Adapter delegate for the "don't use a coupon" row. It claims positions holding a NoUseCoupon,
 * inflates the card layout and makes the whole row clickable. A click reports the holder's current
 * adapter position with a null item to the shared OnItemClickListener, so the listener must
 * recognise this choice by position or by the item type at that position.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import com.fenvatia.scale.app.student.ui.activity.order.model.NoUseCoupon;

import java.util.List;

public class StudentCouponNoUseCouponDelegate extends ItemViewDelegate<List<CouponBasic>> {

    private OnItemClickListener<CouponBasic> clickListener;

    public StudentCouponNoUseCouponDelegate(LayoutInflater layoutInflater, OnItemClickListener<CouponBasic> clickListener) {
        super(layoutInflater);
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<CouponBasic> items, int position) {
        // Selection is by runtime type, parallel to the ShowHelp and CouponAdapterItem checks in
        // the sibling delegates.
        return items.get(position) instanceof NoUseCoupon;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NoUseCouponViewHolder(inflate(R.layout.student_coupon_no_use_coupon_layout, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull final List<CouponBasic> items, final int position, @NonNull final RecyclerView.ViewHolder holder) {
        ((NoUseCouponViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is taken when the click happens; items and the bound position
                    // are not used here.
                    clickListener.onItemClick(holder.getAdapterPosition(), null);
                }
            }
        });
    }

    static class NoUseCouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.student_coupon_no_use_btn)
        CardView cvNoUseCoupon;

        NoUseCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
