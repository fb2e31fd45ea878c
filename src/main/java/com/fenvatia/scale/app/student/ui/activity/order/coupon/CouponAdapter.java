/*
 * Shows the coupon page's list and turns taps on its rows into events. Each row is drawn by one of
 * three delegates: coupon rows, the "no coupon" row and the help row. The delegate's index in the
 * list is the row's view type, and the same index is used to create and bind its holder. Taps go
 * out through three PublishSubjects, which the page subscribes to through the observable getters.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.app.student.common.OnItemClickListener;
import com.fenvatia.scale.app.student.common.adapter.ItemViewDelegate;
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.scale.app.student.ui.activity.order.model.CouponAdapterItem;
import com.fenvatia.scale.app.student.ui.activity.order.model.CouponBasic;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The coupon page's list (written from its caller StudentCouponActivity): the "no coupon" row,
 * the coupon rows and the help row, each drawn by its delegate. A tap on a usable coupon, on the
 * "no coupon" row or on the help row comes out of the matching observable; an unusable coupon's
 * tap does nothing.
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A delegate's position in this list is its view type. getItemViewType picks the first
     * delegate that claims a row, so the order in which the constructor adds them decides which
     * wins if two would match.
     */
    private final List<ItemViewDelegate<List<CouponBasic>>> delegates = new ArrayList<>();
    /**
     * A PublishSubject replays nothing, so a tap reaches only subscribers that are already
     * attached when it happens.
     */
    private final PublishSubject<Coupon> selectedCouponSubject = PublishSubject.create();
    private final PublishSubject<Boolean> noUseCouponSubject = PublishSubject.create();
    private final PublishSubject<Boolean> showHelpSubject = PublishSubject.create();
    private List<CouponBasic> items = new ArrayList<>();

    public CouponAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        delegates.add(new StudentCouponDelegate(inflater, new OnItemClickListener<CouponBasic>() {
            @Override
            public void onItemClick(int position, CouponBasic item) {
                // The cast expects the coupon delegate to pass only CouponAdapterItem rows; any
                // other CouponBasic would throw ClassCastException here.
                CouponAdapterItem couponItem = (CouponAdapterItem) item;
                // A tap on an unusable coupon ends here with no event, so the page stays open.
                if (couponItem.isAvailable()) {
                    selectedCouponSubject.onNext(couponItem.getCoupon());
                }
            }
        }));
        delegates.add(new StudentCouponNoUseCouponDelegate(inflater, new OnItemClickListener<CouponBasic>() {
            @Override
            public void onItemClick(int position, CouponBasic item) {
                noUseCouponSubject.onNext(true);
            }
        }));
        delegates.add(new ShowHelpDelegate(inflater, new OnItemClickListener<CouponBasic>() {
            @Override
            public void onItemClick(int position, CouponBasic item) {
                showHelpSubject.onNext(true);
            }
        }));
    }

    public void setItems(List<CouponBasic> items) {
        // The list is stored as given, not copied, so getItemCount and binding read the caller's
        // list directly.
        this.items = items;
    }

    public Observable<Coupon> selectedCouponObservable() {
        return selectedCouponSubject;
    }

    public Observable<Boolean> noUseCouponObservable() {
        return noUseCouponSubject;
    }

    public Observable<Boolean> showHelpObservable() {
        return showHelpSubject;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with rows ["no coupon", coupon, help], position 0 is refused by delegate 0
        // and accepted by delegate 1, so it gets view type 1.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        // A row that no delegate accepts has no view type, so the list fails fast instead of
        // drawing it wrongly.
        throw new IllegalArgumentException("No row type for the item at " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into delegates, as returned by getItemViewType.
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type selects the delegate that created it, so a holder is always
        // bound by the delegate that matches its layout.
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
