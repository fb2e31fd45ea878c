/*
 * Builds the four onboarding guide pages and publishes them through LiveData for an observer to
 * hand to FlipFoldGuideAdapter. Page i takes entry i of the prefix string array and entry i of the
 * suffix string array. Each page has a fixed image, and the backgrounds alternate between bg_1 and
 * bg_2. Nothing is emitted until loadGuides is called.
 */
package ui.flipfold

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appcontext.AppContextHolder
import com.fenvatia.haoqing.ui.activity.flip.guide.FlipFoldGuideBean
import com.fenvatia.scale.R

class FlipFoldGuideViewModel : BaseViewModel() {
    /**
     * The mutable holder stays private; outside code sees only the read-only `guides`.
     */
    private val mutableGuides = MutableLiveData<List<FlipFoldGuideBean>>()
    val guides: LiveData<List<FlipFoldGuideBean>> = mutableGuides

    fun loadGuides() {
        // Each array is read once, and getOrElse turns a missing index into "". If the suffix
        // array has only three entries, page four still appears, showing only its prefix.
        val contents = AppContextHolder.instance().resources.getStringArray(R.array.new_user_introduce_title_pre)
        val subtitles = AppContextHolder.instance().resources.getStringArray(R.array.new_user_introduce_title_after)
        // Assigning `value` must happen on the main thread, so loadGuides has to be called from
        // there. Each call replaces the whole list.
        mutableGuides.value = arrayListOf(
            FlipFoldGuideBean(
                guidePrefixText = contents.getOrElse(0) { "" },
                guideSuffixText = subtitles.getOrElse(0) { "" },
                guideImage = R.drawable.ic_flip_fold_guide_weight,
                guideBackground = R.drawable.new_user_introduce_bg_1
            ),
            FlipFoldGuideBean(
                guidePrefixText = contents.getOrElse(1) { "" },
                guideSuffixText = subtitles.getOrElse(1) { "" },
                guideImage = R.drawable.ic_flip_fold_guide_food,
                guideBackground = R.drawable.new_user_introduce_bg_2
            ),
            FlipFoldGuideBean(
                guidePrefixText = contents.getOrElse(2) { "" },
                guideSuffixText = subtitles.getOrElse(2) { "" },
                guideImage = R.drawable.ic_flip_fold_guide_sport,
                guideBackground = R.drawable.new_user_introduce_bg_1
            ),
            FlipFoldGuideBean(
                guidePrefixText = contents.getOrElse(3) { "" },
                guideSuffixText = subtitles.getOrElse(3) { "" },
                guideImage = R.drawable.ic_flip_fold_guide_device,
                guideBackground = R.drawable.new_user_introduce_bg_2
            )
        )
    }
}
