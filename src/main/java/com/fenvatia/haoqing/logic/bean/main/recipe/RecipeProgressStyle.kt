/*
 * Holds one shared progress style: a highlight flag plus a stroke width in pixels converted from
 * 14dp normally or 22dp when highlighted. applyHighlight and updateHighlight do the same work,
 * converting through BaseApplication.mContext. The only instance is built by SingletonHolder and
 * reached through DEFAULT or getInstance.
 */
package com.fenvatia.haoqing.logic.bean.main.recipe

import com.fenvatia.lib.application.BaseApplication
import app.date.DensityUtils

/**
 * 进度/高亮样式（单例）
 * 未高亮：14dp；高亮时切到 22dp
 */
class RecipeProgressStyle private constructor() {

    val count: Int = 4
    val threshold: Float = 0.10f
    val normalWidthDp: Float = 14f
    val activeWidthDp: Float = 22f

    /** 是否高亮 */
    var highlighted: Boolean = false
        private set

    /** 像素宽度（切换 highlighted 时根据 dp 自动转换） */
    var strokePx: Int = 0

    fun applyHighlight(value: Boolean) {
        highlighted = value
        val dp = if (value) activeWidthDp else normalWidthDp
        strokePx = DensityUtils.dpToPxInt(BaseApplication.mContext, dp)
    }

    fun updateHighlight(value: Boolean) {
        highlighted = value
        val dp = if (value) activeWidthDp else normalWidthDp
        strokePx = DensityUtils.dpToPxInt(BaseApplication.mContext, dp)
    }

    /**
     * Leaves strokePx at 0, not the 14dp width, until a highlight method runs again.
     */
    fun reset() {
        highlighted = false
        strokePx = 0
    }

    companion object {
        val DEFAULT: RecipeProgressStyle = SingletonHolder.default

        fun getInstance(): RecipeProgressStyle = DEFAULT
    }

    /**
     * 持有者：确保单例
     */
    private object SingletonHolder {
        val default = RecipeProgressStyle()
    }
}
