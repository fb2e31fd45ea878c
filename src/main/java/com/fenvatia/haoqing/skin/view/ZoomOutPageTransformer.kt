/*
 * Lays out each ViewPager2 page by its offset from the centre. Pages more than one page away
 * become fully transparent. Pages within one page shrink toward MIN_SCALE and shift inward so that
 * neighbours peek in beside the current card.
 */
package com.fenvatia.haoqing.skin.view

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

/**
 * 相邻卡片View显示
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    companion object {
        //目标缩放大小
        const val MIN_SCALE = 0.8f
        const val MAX_SCALE = 1f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        //状态0
        if (position < -1) { // [-Infinity,-1)
            page.alpha = 0f
            //状态1,2
        } else if (position <= 1) {  //[-1,1]
            // Scale falls linearly with distance but is clamped at 0.8. For example, position -0.1
            // gives 0.9, while position 0.5 gives 0.8 rather than 0.5.
            val scaleFactor = max(MIN_SCALE, 1 - abs(position))
            //缩放比例计算前差值
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horizontalMargin = pageWidth * (1 - scaleFactor) / 2
            if (position < 0) {
                // This pulls the page toward the centre by half the width freed by scaling, minus
                // half the vertical margin. For example, with width 1000, height 2000 and scale
                // 0.9, the margins are 50 and 100, so the shift is 50 - 50 = 0.
                page.translationX = horizontalMargin - vertMargin / 2
            } else {
                page.translationX = -horizontalMargin + vertMargin / 2
            }
            //状态2
            // Scale the page down (between MIN_SCALE and MAX_SCALE)
            page.scaleX = scaleFactor
            // The alpha below works out to 1 for any scale, because the term (1 - MAX_SCALE) is
            // zero.
            page.scaleY = scaleFactor
            //状态1
            // The page stays fully opaque
            page.alpha = (MAX_SCALE + (scaleFactor - MIN_SCALE) / (MAX_SCALE - MIN_SCALE) * (1 - MAX_SCALE))
        } else {
            //状态0，状态3
            page.alpha = 0f
        }
    }
}
