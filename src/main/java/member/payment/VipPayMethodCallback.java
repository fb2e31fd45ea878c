/*
 * Payment callback contract in which each method gets the chosen VipPayMethodEnum: two pay routes,
 * a result carrying a string id, and cancellation.
 */
package member.payment;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.member.VipPayMethodEnum;

public interface VipPayMethodCallback {

    void onWechatPay(@NonNull VipPayMethodEnum payMethod);

    void onAlipayPay(@NonNull VipPayMethodEnum payMethod);

    void onPayResult(@NonNull VipPayMethodEnum payMethod, @NonNull String trainScheduleId);

    void onCancel(@NonNull VipPayMethodEnum payMethod);

}
