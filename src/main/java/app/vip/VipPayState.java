/*
 * Mutable holder pairing a VIP flag with the chosen VipPayMethodEnum. It has plain getters and
 * setters with no checks, and defaults to false and null.
 */
package app.vip;

import com.fenvatia.haoqing.member.VipPayMethodEnum;

public class VipPayState {
    public boolean vip;
    public VipPayMethodEnum payMethod;

    public VipPayMethodEnum getPayMethod() {
        return payMethod;
    }

    public boolean isVip() {
        return vip;
    }

    public void setPayMethod(VipPayMethodEnum payMethod) {
        this.payMethod = payMethod;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
