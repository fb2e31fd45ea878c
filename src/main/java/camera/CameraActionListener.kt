package camera

import android.view.View

/** Actions of the AI food-recognition camera menu (capture, gallery, adjust, record, meal type). */
interface CameraActionListener {
    fun onCapture(view: View)

    fun onGallery(view: View)

    fun onAdjustPercent(view: View)

    fun onRecord(view: View)

    fun onMealTypeSelect(mealType: Int)
}
