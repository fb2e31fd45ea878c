/*
 * Wraps one uniqueCode string, empty by default; the companion names numeric error codes.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

data class UniqueCodeBean(
        var uniqueCode: String = ""
) : Serializable {
    /**
     * Plain Int constants, not tied to any field here.
     */
    companion object {
        //今日生成拍照饮食成功已达上限
        const val ERROR_CODE_DAILY_LIMIT = 232004
        //点击拍照按钮过于频繁
        const val ERROR_CODE_FREQUENT_OPERATION = 1332
        //会员已过期
        const val ERROR_CODE_MEMBER_EXPIRED = 232005
        //拍照记录超过限制-试用
        const val ERROR_CODE_TRIAL_LIMIT = 232006
    }
}
