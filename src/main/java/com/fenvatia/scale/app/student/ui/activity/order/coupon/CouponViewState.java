package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import com.fenvatia.scale.app.student.ui.activity.order.model.CouponBasic;

import java.util.Collections;
import java.util.List;

/**
 * What the coupon page shows (written from its callers): the rows of the user's coupons (none:
 * the page's empty hint), whether the page's own help link shows, or that the choice is made and
 * the page closes.
 */
public final class CouponViewState {
    private final List<CouponBasic> couponList;
    private final boolean showHelp;
    private final boolean finish;

    private CouponViewState(List<CouponBasic> couponList, boolean showHelp, boolean finish) {
        this.couponList = couponList;
        this.showHelp = showHelp;
        this.finish = finish;
    }

    public static CouponViewState list(List<CouponBasic> couponList, boolean showHelp) {
        return new CouponViewState(couponList, showHelp, false);
    }

    public static CouponViewState finished() {
        return new CouponViewState(Collections.<CouponBasic>emptyList(), false, true);
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isEmpty() {
        return couponList.isEmpty();
    }

    public List<CouponBasic> getCouponList() {
        return couponList;
    }

    public boolean isShowHelp() {
        return showHelp;
    }
}
