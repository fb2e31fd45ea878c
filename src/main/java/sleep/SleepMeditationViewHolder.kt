/*
 * Wraps the inflated sleep-card binding so SleepMeditationItem can reach its root and close views;
 * release currently does nothing.
 */
package sleep

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.app.databinding.ItemMainSleepMeditationBinding

/**
 * Sleep Meditation ViewHolder - 使用 ViewBinding
 */
@StabilityInferred(parameters = 0)
class SleepMeditationViewHolder(val binding: ItemMainSleepMeditationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun release() {
    }
}
