/*
 * Binds each menu entry into a cell whose layout depends on how many entries the whole list holds.
 * With one or two entries, cells get a fixed 72dp height and the horizontal views; two entries
 * also get a white card background. Three or more entries use the vertical views at wrap-content
 * height. Each bind hides every badge and subtitle first, then the entry's type decides which one
 * reappears: type 1 shows a subtitle only when it is alone, type 2 shows a count-based summary,
 * and type 3 shows a badge only to active members.
 */
package com.fenvatia.haoqing.logic.bean.main.multifunction

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.bean.main.bean.MultifunctionMenuBean
import com.fenvatia.haoqing.member.repository.HaoqingPlusMemberInstance
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class MultiFunctionAdapter : BaseQuickAdapter<MultifunctionMenuBean, BaseViewHolder>(R.layout.item_main_multifunction_child) {

    override fun convert(holder: BaseViewHolder, bean: MultifunctionMenuBean) {
        // Type 3 cells get an empty content description. All other types use the entry's name.
        if (bean.type == 3) {
            holder.itemView.contentDescription=""
        } else {
            holder.itemView.contentDescription=(bean.name)
        }

        // Cells are sized by the whole list's size, not their own position. A cell bound while the
        // list had another size keeps that layout until it is bound again.
        val menuSize: Int = data.size
        val layoutParams = holder.itemView.layoutParams
        if (menuSize == 1 || menuSize == 2) {
            layoutParams.height = DensityUtils.dp2px(72f)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.itemView.layoutParams = layoutParams

        if (menuSize == 2) {
           holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.bg_item_white_card_new)
        } else {
            holder.itemView.background =null
        }

        // setGone(id, true) hides the view. With 3 entries the horizontal views are gone and the
        // vertical ones show; with 2 entries it is the reverse.
        val isHorizontal = menuSize > 2
        holder.setGone(R.id.iv_multifunction_img_horizontal, isHorizontal)
            .setGone(R.id.tv_multifunction_title_horizontal, isHorizontal)
        holder.setGone(R.id.iv_multifunction_img_vertical, !isHorizontal)
            .setGone(R.id.tv_multifunction_title_vertical, !isHorizontal)

        // Recycled holders may still show a badge from an earlier entry, so every badge is hidden
        // before the type-specific branches run.
        holder.setGone(R.id.tv_multifunction_badge_title_horizontal, true)
            .setGone(R.id.tv_multifunction_badge_title_vertical, true)
            .setGone(R.id.tv_multifunction_sub_title_horizontal, true)

        // Both icons are loaded whichever orientation is visible, so switching orientation needs
        // no reload.
        holder.getView<ImageDraweeView>(R.id.iv_multifunction_img_horizontal).loadImage(bean.icon,
            DensityUtils.dp2px(40f))
        holder.getView<ImageDraweeView>(R.id.iv_multifunction_img_vertical).loadImage(bean.icon,
            DensityUtils.dp2px(40f))

        holder.setText(R.id.tv_multifunction_title_horizontal, bean.name)
            .setText(R.id.tv_multifunction_title_vertical, bean.name)
        val viewType=bean.type


        when (viewType) {
            1 -> {
                when (menuSize) {
                    // Type 1 shows its subtitle only when it is the only entry. For any other list
                    // size, the subtitle stays hidden from the reset above.
                    1 -> {
                        holder.setVisible(R.id.tv_multifunction_sub_title_horizontal, true)
                        holder.setText(R.id.tv_multifunction_sub_title_horizontal, bean.subscriptTxt2)
                    }
                }
            }

            2 -> {
                // When the count is positive, the summary is derived from subscriptTxt1 and the
                // count. When the count is zero or negative, subscriptTxt2 is used as is.
                var summaryFormat = if (bean.subscriptNum > 0) {
                    val summarySource = bean.subscriptTxt1
                    if (summarySource?.contains("") == true) {
                        summarySource.replace("", bean.subscriptNum.toString())
                    } else {
                        summarySource
                    }
                } else {
                    bean.subscriptTxt2
                }
                // A null or blank summary hides whichever badge or subtitle this list size uses.
                var isNeedHideBadge = summaryFormat.isNullOrBlank()


                // One entry puts the summary in the horizontal subtitle, two in the horizontal
                // badge, and three or more in the vertical badge.
                when (menuSize) {
                    1 -> {
                        holder.setGone(R.id.tv_multifunction_sub_title_horizontal, isNeedHideBadge)
                        holder.setText(R.id.tv_multifunction_sub_title_horizontal, summaryFormat)
                    }
                    2 -> {
                        holder.setGone(R.id.tv_multifunction_badge_title_horizontal, isNeedHideBadge)
                        holder.setText(R.id.tv_multifunction_badge_title_horizontal, summaryFormat)
                    }
                    else -> {
                        holder.setGone(R.id.tv_multifunction_badge_title_vertical, isNeedHideBadge)
                        holder.setText(R.id.tv_multifunction_badge_title_vertical, summaryFormat)
                    }
                }
            }
            3 ->{
                val isVIP = HaoqingPlusMemberInstance.isActive
                val summaryFormat = bean.subscriptTxt1

                // The badge shows only when subscriptTxt1 has text and membership is active. A
                // member with blank text, or any non-member, gets it hidden.
                var isNeedHideBadge = !(!summaryFormat.isNullOrBlank() && isVIP)

                when (menuSize) {
                    1 -> {
                        // With a single entry, subscriptTxt2 is shown as the subtitle whatever the
                        // membership state, because isNeedHideBadge is not used here.
                        holder.setVisible(R.id.tv_multifunction_sub_title_horizontal, true)
                        holder.setText(R.id.tv_multifunction_sub_title_horizontal, bean.subscriptTxt2)
                    }
                    2 -> {
                        holder.setGone(R.id.tv_multifunction_badge_title_horizontal, isNeedHideBadge)
                        holder.setText(R.id.tv_multifunction_badge_title_horizontal, bean.subscriptTxt1)
                    }
                    else -> {
                        holder.setGone(R.id.tv_multifunction_badge_title_vertical, isNeedHideBadge)
                        holder.setText(R.id.tv_multifunction_badge_title_vertical, bean.subscriptTxt1)
                    }
                }
            }
        }

    }
}
