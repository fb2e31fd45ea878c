/*
 * Binds each multifunction menu entry into a row whose shape depends on how many entries the
 * adapter holds. One or two entries get a horizontal layout with a fixed height, and more than two
 * get a vertical layout. Each bind first resets size, background, visibility, icons and titles. A
 * branch on the item type then decides which badge or subtitle is shown, if any.
 */
package app.main.multifunction

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.bean.main.bean.MultifunctionMenuBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import display.DensityUtil
import member.MemberStatusManager

class MultifunctionMenuAdapter :
    BaseQuickAdapter<MultifunctionMenuBean, BaseViewHolder>(R.layout.item_main_multifunction_child) {

    override fun convert(holder: BaseViewHolder, item: MultifunctionMenuBean) {
        val menuNum = data.size
        // Type 3 rows get a fixed accessibility label instead of the item name. Every other type
        // uses the name.
        holder.itemView.contentDescription = if(item.type == 3) {
            "首页AI拍摄"
        }else{
            item.name
        }

        //adjust size
        val layoutParams = holder.itemView.layoutParams
        // One or two entries share a fixed 72dp row. With more entries, rows size to their
        // content.
        if (menuNum == 1 || menuNum == 2) {
            layoutParams.height = DensityUtil.dpToPx(72f)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.itemView.layoutParams = layoutParams

        // Only the two-entry layout gets a card background. It is cleared otherwise because a
        // recycled view may still carry it.
        if (menuNum == 2) {
            holder.itemView.background =
                ContextCompat.getDrawable(context!!, R.drawable.bg_item_white_card_new)
        } else {
            holder.itemView.background = null
        }

        // With more than two entries, setGone(true) hides the horizontal icon and title, and the
        // inverted flag shows the vertical pair.
        val isVertical = menuNum > 2
        holder
            .setGone(R.id.iv_multifunction_img_horizontal, isVertical)
            .setGone(R.id.tv_multifunction_title_horizontal, isVertical)

        holder
            .setGone(R.id.iv_multifunction_img_vertical, !isVertical)
            .setGone(R.id.tv_multifunction_title_vertical, !isVertical)


        // Badges and the horizontal subtitle start hidden on each bind, so a recycled holder shows
        // none until a type branch turns one back on.
        holder
            .setGone(R.id.tv_multifunction_badge_title_horizontal, true)
            .setGone(R.id.tv_multifunction_badge_title_vertical, true)
            .setGone(R.id.tv_multifunction_sub_title_horizontal, true)
        holder.getView<ImageDraweeView>(R.id.iv_multifunction_img_horizontal)
            .loadImageResized(item.icon, DensityUtil.dpToPx(40f))
        holder.getView<ImageDraweeView>(R.id.iv_multifunction_img_vertical)
            .loadImageResized(item.icon, DensityUtil.dpToPx(40f))

        holder
            .setText(R.id.tv_multifunction_title_horizontal, item.name)
            .setText(R.id.tv_multifunction_title_vertical, item.name)

        when (item.type) {
            1 -> {
                // Type 1 shows subscriptTxt2 only in the single-entry layout.
                if (menuNum == 1) {
                    holder.setVisible(R.id.tv_multifunction_sub_title_horizontal, true)
                    holder.setText(R.id.tv_multifunction_sub_title_horizontal, item.subscriptTxt2)
                }
            }
            2 -> {
                // With a positive count, the literal ${num} in subscriptTxt1 is replaced, so
                // "${num} new" with subscriptNum 3 gives "3 new". Otherwise subscriptTxt2 is used.
                var badgeTxt = if (item.subscriptNum > 0) {
                    item.subscriptTxt1?.replace("\${num}", item.subscriptNum.toString())
                } else {
                    item.subscriptTxt2
                }

                // A null or blank text hides whichever badge view the list size selects below.
                val badgeTxtStatus = badgeTxt.isNullOrBlank()
                if (menuNum == 1) {
                    holder.setGone(R.id.tv_multifunction_sub_title_horizontal, badgeTxtStatus)
                    holder.setText(R.id.tv_multifunction_sub_title_horizontal, badgeTxt)
                } else if (menuNum == 2) {
                    holder.setGone(R.id.tv_multifunction_badge_title_horizontal, badgeTxtStatus)
                    holder.setText(R.id.tv_multifunction_badge_title_horizontal, badgeTxt)
                } else {
                    holder.setGone(R.id.tv_multifunction_badge_title_vertical, badgeTxtStatus)
                    holder.setText(R.id.tv_multifunction_badge_title_vertical, badgeTxt)
                }
            }
            // Types 4, 5 and 6, and any unlisted type, show only the common icon and name.
            4 -> {

            }
            5 -> {
            }
            3 -> {
                // The flag is passed to setGone, so true keeps the badge hidden. It turns false
                // only when subscriptTxt1 has text and MemberStatusManager.isActive() returns
                // true.
                var isShow = true //默认不显示
                var isActive = MemberStatusManager.isActive()
                if (!item.subscriptTxt1.isNullOrBlank() && isActive) {
                    isShow = false
                }

                // The single-entry layout shows subscriptTxt2 whatever the member check gives.
                if (menuNum == 1) {
                    holder.setVisible(R.id.tv_multifunction_sub_title_horizontal, true)
                    holder.setText(R.id.tv_multifunction_sub_title_horizontal, item.subscriptTxt2)
                } else if (menuNum == 2) {
                    holder.setGone(R.id.tv_multifunction_badge_title_horizontal, isShow)
                    holder.setText(
                        R.id.tv_multifunction_badge_title_horizontal,
                        item.subscriptTxt1
                    )
                } else {
                    holder.setGone(R.id.tv_multifunction_badge_title_vertical, isShow)
                    holder.setText(R.id.tv_multifunction_badge_title_vertical, item.subscriptTxt1)
                }
            }
            6 -> {
            }
        }
    }
}
