package app.welbera

import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean

/** The muscle dialog and its presenter talk through these two callbacks. */
interface GardaNiaMuscleContract {
    /** The dialog side: receives the loaded muscles. */
    interface MuscleListCallback {
        fun onMusclesLoaded(muscles: List<GardaNiaMuscleBean>)
    }

    /** The presenter side: loads the muscles, marking those of the given course previews JSON. */
    interface MuscleNameCallback {
        fun onMuscleSelected(muscleGroupId: String?)
    }
}
