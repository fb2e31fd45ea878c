/*
 * Holds the inflated multifunction binding so callers reach its views directly.
 */
package com.fenvatia.haoqing.logic.bean.main.multifunction

import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.databinding.ItemMainMultifunctionBinding

class MultiFunctionHolder(val binding: ItemMainMultifunctionBinding) : RecyclerView.ViewHolder(binding.root)
