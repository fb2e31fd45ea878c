package member.payment;

import annotations2.NonNull2;

import com.fenvatia.haoqing.member.VipPayMethodEnum;

/**
 * Each callback receives the pay method that triggered it, so one listener can serve several
 * methods.
 */
public interface VipPayMethodCallback {

    void onWechatPay(@NonNull2 VipPayMethodEnum payMethod);

    void onAlipayPay(@NonNull2 VipPayMethodEnum payMethod);

    void onPayResult(@NonNull2 VipPayMethodEnum payMethod, @NonNull2 String trainScheduleId);

    void onCancel(@NonNull2 VipPayMethodEnum payMethod);

}
