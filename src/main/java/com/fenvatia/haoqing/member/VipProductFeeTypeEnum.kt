/*
 * Lists the fee-type codes with their rectangular, round and small badge drawables. FREE carries
 * -1 for all three drawables, and the helpers never show a badge for it.
 */
package com.fenvatia.haoqing.member

import androidx.annotation.DrawableRes

enum class VipProductFeeTypeEnum(
    val feeType: Int,

    @DrawableRes
    val productFeeTag: Int,

    @DrawableRes
    val roundProductFeeTag: Int,

    @DrawableRes
    val smallProductFeeTag: Int,
) {
    FREE(1, -1, -1, -1),
    LIMIT_TIME_FREE(2, R.drawable.ic_fee_type_free_limit_rect, R.drawable.ic_fee_type_free_limit_round, R.drawable.ic_fee_type_free_limit_round_small),
    VIP(3, R.drawable.ic_fee_type_vip_rect, R.drawable.ic_fee_type_vip_round, R.drawable.ic_fee_type_vip_round_small);


    companion object {
        @JvmStatic
        fun getSupportFeeType(): String {
            val strBuilder = StringBuilder()
            VipProductFeeTypeEnum.entries.forEach {
                strBuilder.append(it.feeType)
                strBuilder.append(",")
            }
            // Trims the trailing comma; the else branch returns an empty string only if there were
            // no entries.
            return if (strBuilder.endsWith(",")) {
                strBuilder.substring(0, strBuilder.lastIndexOf(","))
            } else {
                strBuilder.toString()
            }
        }
    }
}
