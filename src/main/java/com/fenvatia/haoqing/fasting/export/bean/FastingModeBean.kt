/*
 * Holds one fasting plan's user settings and derives localized display text from them; it is
 * Serializable and supplies its tag through TaggedItem. The custom check and status check feed
 * both the short name and the tag.
 */
package com.fenvatia.haoqing.fasting.export.bean

import com.fenvatia.haoqing.fasting.export.R
import app.decoration.TaggedItem
import app.util7.ResourceUtils
import java.io.Serializable

data class FastingModeBean(
    var settingId: String? = null, // 用户设置id
    var status: Int = FASTING_STATUS_INVALID, // 1:选中生效 2:未生效
    var templateId: Int = 0, // 模板ID,自定义类型是1
    var name: String? = null, // 方案名称
    var subTitle: String? = null, // 副标题
    var memo: String? = null, // 方案介绍内容
    var uniqueCode: String? = null, // 唯一编码
    var startHour: Int = 0, // 开始时间-单位小时
    var startMinute: Int = 0, // 开始时间-单位分钟
    var startSecond: Int = 0, // 开始时间-单位秒
    var jejunitasMinute: Int = 0, // 空腹时长-单位分钟
    var backgroundColor: String? = null, // 背景颜色
    var backgroundImg: String? = null, // 背景图片
    var introductions: List<String>? = null, // 方案介绍内容
    var selectStatus: Boolean = false, // 是否选中
) : Serializable, TaggedItem {

    companion object {
        /** 自定义模式模板id */
        const val CUSTOM_MODE_TEMPLATE_ID = 1

        /** 有效  */
        const val FASTING_STATUS_VALID = 1

        /** 无效  */
        const val FASTING_STATUS_INVALID = 2
    }

    fun isCustomMode(): Boolean {
        return templateId == CUSTOM_MODE_TEMPLATE_ID
    }

    fun isValid(): Boolean {
        return status == FASTING_STATUS_VALID
    }

    val simpleShowName: String
        get() = if (isCustomMode()) {
            ResourceUtils.getString(R.string.fasting_mode_custom)
        } else {
            // Integer division drops leftover minutes: 960 minutes gives "16+8", and 990 also
            // gives "16+8".
            val fastingTime: Int = jejunitasMinute / 60
            "$fastingTime+${24 - fastingTime}"
        }

    /**
     * Selected and valid gives the "using" text, while selected but invalid gives the "last" text.
     * Unselected always gives the list text, whatever the status.
     */
    override fun getTag(): String {
        return if (selectStatus) {
            if (isValid()) ResourceUtils.getString(R.string.fasting_mode_using) else ResourceUtils.getString(
                R.string.fasting_mode_last
            )
        } else {
            ResourceUtils.getString(R.string.fasting_mode_list)
        }
    }

}
