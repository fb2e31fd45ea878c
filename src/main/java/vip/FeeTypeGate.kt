package vip

import com.fenvatia.haoqing.member.VipProductFeeTypeEnum

/**
 * 按付费类型判断是否放行：只有 VIP 付费类型要求已开通 VIP，其余类型直接放行。
 */
class FeeTypeGate {
    /**
     * Only the VIP fee type is gated, and it needs isOpenVip exactly 1.
     */
    companion object {
        @JvmStatic
        fun isAllowed(isOpenVip: Int, feeType: Int): Boolean =
            feeType != VipProductFeeTypeEnum.VIP.feeType || isOpenVip == 1
    }
}
