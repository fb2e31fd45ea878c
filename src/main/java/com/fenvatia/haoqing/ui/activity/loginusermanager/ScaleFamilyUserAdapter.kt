/*
 * Binds UserBase family members to avatar grid cells. A non-blank avatarUrl is loaded resized to
 * 60dp; otherwise a colored background with the first character of realName stands in. Each branch
 * resets the background, visibility and text that the other branch sets, because recycled holders
 * keep those values from their previous item.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class ScaleFamilyUserAdapter :
        BaseQuickAdapter<UserBase, BaseViewHolder>(R.layout.item_scale_family_user_avatar_list) {

    private val avatarSize by lazy { DensityUtil.dpToPx(60f) }

    override fun convert(holder: BaseViewHolder, item: UserBase) {
        val imageView = holder.getView<ImageDraweeView>(R.id.iv_head)
        val tvHeadName = holder.getView<TextView>(R.id.tv_head_name)

        val url = item.avatarUrl

        // A URL made only of whitespace counts as missing and takes the default-avatar branch.
        if (!url.isNullOrBlank()) {
            // 有头像，加载网络图片
            imageView.loadImageResized(url, avatarSize)
            imageView.background = null
            tvHeadName.visibility = View.GONE
            tvHeadName.text = ""
            
        } else {
            // 无头像，显示默认头像（用户名首字母）
            imageView.loadImage(null)
            // The color background replaces the null set in the other branch, which a recycled
            // holder may still carry.
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.default_avatar_bg_color))
            tvHeadName.visibility = View.VISIBLE
            val realName = item.realName
            if (!realName.isNullOrBlank()) {
                // This takes the first UTF-16 char; for example, "Alice" gives "A".
                tvHeadName.text = realName.substring(0, 1)
            } else {
                tvHeadName.text = ""
            }

        }
        
        // 根据用户角色设置显示文本
        if (item.petMark == 1) {
            // petMark == 1 时显示真实姓名
            holder.setText(R.id.tv_relevance, item.realName)
        } else {
            // 否则显示关系文本
            holder.setText(R.id.tv_relevance, item.relevanceTxt)
        }

    }
}
