/*
 * Lists the pay methods, each with a numeric code, an icon and a label. fromPayMethod returns the
 * entry whose code matches and falls back to ALI_PAY for any unknown code, so 2 gives WECHAT_PAY
 * and 7 gives ALI_PAY.
 */
package com.fenvatia.haoqing.member

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class VipPayMethodEnum(
    val payMethod: Int,

    @DrawableRes
    val platformImg: Int,

    @StringRes
    val platformName: Int
) {
    ALI_PAY(1, R.drawable.ic_vip_member_pay_ali, R.string.vip_member_pay_ali),
    WECHAT_PAY(2, R.drawable.ic_vip_member_pay_wechat, R.string.vip_member_pay_wechat);

    companion object {
        fun fromPayMethod(packageType: Int): VipPayMethodEnum {
            return entries.firstOrNull {
                it.payMethod == packageType
            } ?: ALI_PAY
        }
    }

}
