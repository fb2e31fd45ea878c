/*
 * Adapter delegate that renders actual coupons in the coupon list. It claims positions holding a
 * CouponAdapterItem, inflates the coupon row layout and fills it from the wrapped Coupon plus the
 * item's own date range, checked and available flags. A row click reports the current adapter
 * position and the item at that position in the list captured at bind time to the shared
 * OnItemClickListener, which is how coupon selection reaches the adapter's selection stream.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.scale.app.student.ui.activity.order.model.CouponAdapterItem;
import com.fenvatia.scale.app.student.ui.activity.order.model.CouponBasic;

import java.util.List;

public class StudentCouponDelegate extends ItemViewDelegate<List<CouponBasic>> {

    private OnItemClickListener<CouponBasic> clickListener;

    public StudentCouponDelegate(LayoutInflater layoutInflater, OnItemClickListener<CouponBasic> clickListener) {
        super(layoutInflater);
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<CouponBasic> items, int position) {
        // Items that are ShowHelp or NoUseCoupon fail this check and go to their own delegates.
        return items.get(position) instanceof CouponAdapterItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CouponViewHolder(inflate(R.layout.student_coupon_layout, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull final List<CouponBasic> items, final int position, @NonNull RecyclerView.ViewHolder holder) {
        CouponBasic couponBasic = items.get(position);
        // A null entry leaves the holder untouched, so a recycled holder keeps showing its
        // previous coupon and click listener.
        if (couponBasic == null) {
            return;
        }

        // The cast is safe only because isForViewType routed this position here by checking for
        // CouponAdapterItem.
        CouponAdapterItem couponAdapterItem = (CouponAdapterItem) couponBasic;
        Coupon couponItem = couponAdapterItem.getCoupon();
        final CouponViewHolder couponHolder = (CouponViewHolder) holder;

        // The cast to int drops any fractional part before display, e.g. an amount of 9.9 is shown
        // as "9".
        couponHolder.tvCouponMoney.setText(String.valueOf((int) couponItem.getAmount()));
        couponHolder.tvCouponDesc.setText(couponItem.getDesc());
        couponHolder.tvTitle.setText(couponItem.getTitle());
        couponHolder.tvDateBetween.setText(couponAdapterItem.getDateBetween());

        // The mark is GONE rather than INVISIBLE, so it takes no space in the row when the coupon
        // is not selected.
        if (couponAdapterItem.isChecked()) {
            couponHolder.mark.setVisibility(View.VISIBLE);
        } else {
            couponHolder.mark.setVisibility(View.GONE);
        }

        // Only the money block's background shows availability; the row stays clickable either
        // way, and the listener decides what an unavailable coupon does.
        if (couponAdapterItem.isAvailable()) {
            couponHolder.clMoneyParent.setBackgroundResource(R.drawable.student_coupon_available_bg);

        } else {
            couponHolder.clMoneyParent.setBackgroundResource(R.drawable.student_coupon_unavailable_bg);
        }

        couponHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time because the one passed to bind can be
                // stale after rows move. NO_POSITION appears when the holder has been removed or
                // is waiting for a layout pass, and such clicks are dropped.
                int position = couponHolder.getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    // items is the list captured at bind time, so a click indexes into that list
                    // even if the adapter's items were replaced since.
                    clickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.student_coupon_cl1)
        ConstraintLayout clMoneyParent;

        @BindView(R.id.student_coupon_money_tv)
        AppCompatTextView tvCouponMoney;

        @BindView(R.id.student_coupon_desc_tv)
        AppCompatTextView tvCouponDesc;

        @BindView(R.id.student_coupon_title_tv)
        AppCompatTextView tvTitle;

        @BindView(R.id.student_coupon_date_between_tv)
        AppCompatTextView tvDateBetween;

        @BindView(R.id.student_coupon_selected_mark)
        AppCompatImageView mark;

        CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
