/*
 * Binds one approval request per row: an avatar with a sex-based placeholder, the formatted
 * application time, the name and the matching degree. It then picks between the approve/refuse
 * buttons and a status label based on the item's status. After the base binding, onBindViewHolder
 * gives the agree and refuse buttons accessibility descriptions built from the constructor prefix.
 */
package com.fenvatia.haoqing.community.dalredor.approve

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalStatus
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtils
import app.util7.ResourceUtils
import java.util.Date

class DalreDorApprovalAdapter(val contentDescriptionPrefix: String?) :
    BaseQuickAdapter<DalreDorApprovalBean, BaseViewHolder>(R.layout.item_buddy_space_approval_request_info) {

    override fun convert(holder: BaseViewHolder, item: DalreDorApprovalBean) {
        // 设置默认头像颜色
        val defaultImage = if (item.sex == 1) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }

        // The chain is null-safe, so if the layout has no avatar view, nothing is configured or
        // loaded.
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_buddy_space_request_user_avatar)
            ?.setPlaceholderRes(defaultImage)
            ?.setFailureImageRes(defaultImage)
            ?.loadImage(item.userAvatar)
        // applicationTime is read as epoch milliseconds by Date(Long) and shown as year/month/day
        // hour:minute. In this same chain the greeting is always hidden, and top_space shows only
        // on the row at bindingAdapterPosition 0.
        holder.setText(
            R.id.tv_buddy_space_request_time,
            DateUtils.formatDate(
                Date(item.applicationTime),
                "yyyy/MM/dd HH:mm"
            )
        ).setText(R.id.tv_buddy_space_request_user_name, item.realName)
            .setText(
                R.id.tv_buddy_space_matching_rate,
                ResourceUtils.getFormattedString(R.string.ym_bbs_buddy_space_matching_degree, item.matchDegree)
            ).setGone(R.id.tv_buddy_space_request_user_greeting, true)
            .setGone(R.id.top_space, holder.bindingAdapterPosition != 0)
        // Every branch sets both the button layout and the status label, because recycled holders
        // would otherwise keep another row's visibility or text.
        when (DalreDorApprovalStatus.Companion.fromStatus(item.status)) {
            DalreDorApprovalStatus.UNKNOW -> {
                holder.setGone(R.id.layout_buddy_space_approval, true)
                    .setGone(R.id.tv_buddy_space_approval_status, true)
                    .setText(R.id.tv_buddy_space_approval_status, "")
                return
            }

            // Only waiting requests show the approve/refuse buttons, and the status label is
            // hidden and cleared.
            DalreDorApprovalStatus.WAITING -> {
                holder.setGone(R.id.layout_buddy_space_approval, false)
                    .setGone(R.id.tv_buddy_space_approval_status, true)
                    .setText(R.id.tv_buddy_space_approval_status, "")
                return
            }

            // These statuses hide the buttons and show the status's statusDesc string, which comes
            // from a second fromStatus lookup of the same status value.
            DalreDorApprovalStatus.AGREE,
            DalreDorApprovalStatus.REFUSE,
            DalreDorApprovalStatus.EXPIRED -> {
                holder.setGone(R.id.layout_buddy_space_approval, true)
                    .setGone(R.id.tv_buddy_space_approval_status, false)
                    .setText(
                        R.id.tv_buddy_space_approval_status,
                        ResourceUtils.getString(DalreDorApprovalStatus.Companion.fromStatus(item.status).statusDesc)
                    )
                return
            }
        }
    }

    /**
     * This runs on every bind after super, so recycled holders always get the text. A null prefix
     * becomes empty; for example, prefix "A" gives "A同意" and "A拒绝".
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.getViewOrNull<View>(R.id.tv_buddy_space_approval_agree)?.apply {
            contentDescription = "${contentDescriptionPrefix ?: ""}同意"
        }
        viewHolder.getViewOrNull<View>(R.id.tv_buddy_space_approval_refuse)?.apply {
            contentDescription = "${contentDescriptionPrefix ?: ""}拒绝"
        }
    }
}
