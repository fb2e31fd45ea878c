/*
 * Shows a horizontal strip of preview images from a fixed list of image strings, one per row. The
 * list is read on every bind and count, so the caller must not change it without notifying the
 * adapter.
 */
package com.fenvatia.haoqing.skin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class PreviewSkinHorizontalAdapter(private val dataList: List<String>) :
    RecyclerView.Adapter<PreviewSkinHorizontalAdapter.PreviewSkinHorizontalViewHolder>() {

    /**
     * Ids equal positions, so an id names a slot rather than a particular image string.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: PreviewSkinHorizontalViewHolder, i: Int) {
        // The string at index i is passed unchanged to loadImage.
        holder.getCoverView().loadImage(dataList[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewSkinHorizontalViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preview_skin_horizontal, parent, false)
        return PreviewSkinHorizontalViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class PreviewSkinHorizontalViewHolder(view:View) : RecyclerView.ViewHolder(view) {

        private val coverView:ImageDraweeView = view.findViewById(R.id.iv_cover)

        fun getCoverView():ImageDraweeView = coverView
        /**
         * Returns the holder's root view as inflated from item_preview_skin_horizontal.
         */
        fun getItemView():View{
            return itemView
        }
    }

}
