package com.fenvatia.scale.app.student.ui.activity.order.data;

import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.scale.app.student.ui.activity.order.model.GeneratorInfo;

/**
 * The course order being filled in across the order pages (written from its callers): the price
 * generator the confirm page loaded, the coupon the user chose on the coupon page (none when
 * null) and the points chosen on the points page (0: none). The confirm page reads them back.
 */
public class OrderInfo {

    private GeneratorInfo generatorInfo;
    private Coupon coupon;
    private int credit;

    public GeneratorInfo getGeneratorInfo() {
        return generatorInfo;
    }

    public void setGeneratorInfo(GeneratorInfo generatorInfo) {
        this.generatorInfo = generatorInfo;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    /**
     * The money the chosen points take off, in yuan: the generator's availCredit is what all of
     * the user's available points are worth, so each point is worth an equal share of it.
     */
    public float getCreditMoney() {
        if (generatorInfo == null || generatorInfo.getCredit() == null || credit <= 0) {
            return 0f;
        }
        int available = generatorInfo.getCredit().getAvailable();
        return available > 0 ? generatorInfo.getAvailCredit() * Math.min(credit, available) / available : 0f;
    }

    /** A price in yuan as the order pages show it, "¥" and two decimals. */
    public static String money(float yuan) {
        return String.format(java.util.Locale.getDefault(), "¥%.2f", yuan);
    }
}
