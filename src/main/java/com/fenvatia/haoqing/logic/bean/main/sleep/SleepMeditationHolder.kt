/*
 * Holds the sleep meditation card binding so the card can reach its views; reset does nothing.
 */
package com.fenvatia.haoqing.logic.bean.main.sleep

import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.databinding.ItemMainSleepMeditationBinding

class SleepMeditationHolder(val binding: ItemMainSleepMeditationBinding) : RecyclerView.ViewHolder(binding.root) {

    fun reset() {
    }
}
