package carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max

class CarouselPageTransformer : ViewPager2.PageTransformer {

    companion object {

        const val minScale = 0.8f

        const val maxScale = 1f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        when {
            // Pages outside [-1, 1] are hidden. The middle branch always resets alpha to 1, so a
            // hidden page shows again once it comes back into range.
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 0F
            }
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor =
                    max(
                        minScale,
                        1 - Math.abs(position),
                    )
                // For example, with scaleFactor 0.8, a height of 1000 and a width of 500,
                // vertMargin is 100 and horzMargin is 50.
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // Left pages move right and right pages move left, toward the centre, when
                // horzMargin is greater than vertMargin / 2.
                if (position < 0) {
                    page.translationX = horzMargin - vertMargin / 2
                } else {
                    page.translationX = -horzMargin + vertMargin / 2
                }

                // Scale the page down (between MIN_SCALE and 1)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // The alpha term is multiplied by zero, so the page stays fully opaque.
                page.alpha = (
                    (scaleFactor - minScale) /
                        (maxScale - minScale) * 0f + 1f
                )
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = 0F
            }
        }
    }
}
