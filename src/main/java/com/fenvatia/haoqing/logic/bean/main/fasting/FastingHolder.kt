/*
 * Wraps the inflated fasting-card binding for the list, looks up the title text and its bottom
 * divider by id, and hides that divider as soon as the holder is built.
 */
package com.fenvatia.haoqing.logic.bean.main.fasting

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.ItemMainFastingBinding

class FastingHolder(val binding: ItemMainFastingBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var titleView: TextView? = binding.root.findViewById(R.id.id_title_tv)
    var bottomLine: View? = binding.root.findViewById(R.id.id_title_bottom_line)

    init {
        bottomLine?.visibility = View.GONE
    }

}
