/*
 * Maps a rectangle given in a view's coordinates into the pixel coordinates of the image shown in
 * it, matching how ImageView places the image for CENTER_CROP and CENTER_INSIDE. fit is the entry
 * point: it rejects zero image sizes, picks a mapper by scale type, and returns the input
 * unchanged for any other type. Each mapper finds the scale and centering offset ImageView would
 * use, then undoes them on all four edges.
 */
package app.foodsearch

import android.graphics.RectF
import android.widget.ImageView.ScaleType
import app.logging.FileLogger

class ScaleFit() {

    companion object {

        /**
         * 屏幕适配
         */
        fun fit(
            viewWidth: Int, viewHeight: Int, imageWidth: Int,
            imageHeight: Int, originalRect: RectF, scaleType: ScaleType
        ): RectF {
            // A zero image side would make the scale factors infinite, so the rectangle is passed
            // through unmapped. The mappers repeat this check because they can also be called
            // directly.
            if (imageWidth == 0 || imageHeight == 0) {
                return originalRect
            }
            return when (scaleType) {
                ScaleType.CENTER_CROP -> {
                    centerCrop(viewWidth, viewHeight, imageWidth, imageHeight, originalRect)
                }
                ScaleType.CENTER_INSIDE -> {
                    centerInside(viewWidth, viewHeight, imageWidth, imageHeight, originalRect)
                }
                else -> {
                    FileLogger.warn("Log", "scaleType $scaleType 暂未适配")
                    originalRect
                }
            }
        }

        /**
         * 实现画面铺满，与imageview保持一致
         */
        fun centerCrop(
            viewWidth: Int, viewHeight: Int, imageWidth: Int,
            imageHeight: Int, originalRect: RectF
        ): RectF {
            FileLogger.logDebug("适配 centerCrop  待适配 originalRect = $originalRect")
            if (imageWidth == 0 || imageHeight == 0) {
                return originalRect
            }
            val scaleX = viewWidth.toFloat() / imageWidth.toFloat()
            val scaleY = viewHeight.toFloat() / imageHeight.toFloat()
            // The larger factor makes the scaled image cover the view on both axes. The axis whose
            // own factor won fits exactly, and the other overflows and is cropped evenly on both
            // sides.
            val scale = Math.max(scaleX, scaleY)
            // Example: a 1000x500 view and a 500x500 image give scaleX 2, scaleY 1 and scale 2, so
            // offsetX is 0 and offsetY is (500*2-500)/2 = 250. The exact float comparison holds
            // because scale is one of the two values.
            val offsetX = if (scale == scaleX) 0f else (imageWidth * scale - viewWidth) / 2
            val offsetY = if (scale == scaleY) 0f else (imageHeight * scale - viewHeight) / 2
            // Each edge goes from view to image pixels by adding back the cropped overflow and
            // then dividing by the scale. In the example, the full view (0,0,1000,500) maps to
            // (0,125,500,375), which is the middle half of the image's height.
            val scaleRect = RectF(
                (originalRect.left + offsetX) / scale,
                (originalRect.top + offsetY) / scale,
                (originalRect.right + offsetX) / scale,
                (originalRect.bottom + offsetY) / scale
            )
            FileLogger.logDebug("适配 centerCrop  待适配 originalRect = $originalRect " +
                " 缩放比例 scaleX = $scaleX scaleY = $scaleY scale = $scale " +
                " 偏移量 offsetX = $offsetX  offsetY = $offsetY scaleRect = $scaleRect")
            return scaleRect
        }

        /**
         * 实现画面完整显示，与imageview保持一致
         */
        fun centerInside(
            viewWidth: Int, viewHeight: Int, imageWidth: Int,
            imageHeight: Int, originalRect: RectF
        ): RectF {
            FileLogger.logDebug("适配 centerInside  待适配 originalRect = $originalRect")
            if (imageWidth == 0 || imageHeight == 0) {
                return originalRect
            }
            val scaleX = viewWidth.toFloat() / imageWidth.toFloat()
            val scaleY = viewHeight.toFloat() / imageHeight.toFloat()
            // The smaller scale, never above 1, keeps the whole image visible. Any axis not filled
            // gets an empty margin on each side.
            val scale = Math.min(1f, Math.min(scaleX, scaleY))
            // Here the offsets are empty margins, so they are subtracted below. When the cap of 1
            // applies to an image smaller than the view on both axes, scale equals neither factor
            // and both axes get a margin.
            val offsetX = if (scale == scaleX) 0f else (viewWidth - imageWidth * scale) / 2
            val offsetY = if (scale == scaleY) 0f else (viewHeight - imageHeight * scale) / 2
            // Example: a 1000x500 view and a 2000x2000 image give scaleX 0.5, scaleY 0.25 and
            // scale 0.25, with offsetX (1000-500)/2 = 250 and offsetY 0. So the view rect
            // (250,0,750,500) maps to the whole image (0,0,2000,2000).
            val scaleRect = RectF(
                (originalRect.left - offsetX) / scale,
                (originalRect.top - offsetY) / scale,
                (originalRect.right - offsetX) / scale,
                (originalRect.bottom - offsetY) / scale
            )
            FileLogger.logDebug("适配 centerInside  待适配 originalRect = $originalRect " +
                    " 缩放比例 scaleX = $scaleX scaleY = $scaleY scale = $scale " +
                    " 偏移量 offsetX = $offsetX  offsetY = $offsetY scaleRect = $scaleRect")
            return scaleRect
        }
    }
}
