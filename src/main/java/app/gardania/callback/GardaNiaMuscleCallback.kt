package app.gardania.callback

import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean

/** Told by BodyView which muscle is selected (null while none is). */
interface GardaNiaMuscleCallback {
    fun onMuscleSelected(muscle: GardaNiaMuscleBean?)
}
