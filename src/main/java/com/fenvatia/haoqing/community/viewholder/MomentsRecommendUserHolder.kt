/*
 * Shows a recommended-user card in the moments feed. The views are looked up once in init, and
 * bindData fills them from a MomentItemWrapper whose item data is a MomentBean carrying a
 * recommendUserBean. The recommendUser field is the shared state: bindData sets it and every click
 * handler reads it, so clicks before the first successful bind do nothing. Follow-state changes
 * from the button are written back into the bound bean, so a later rebind shows the latest state.
 */
package com.fenvatia.haoqing.community.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.util7.ResourceUtils
import com.fenvatia.haoqing.community.MomentHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.RecommendUserBean
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity
import com.fenvatia.haoqing.community.view.FollowButton
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.NineGridLayout
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

/**
 * 推荐用户
 */
class MomentsRecommendUserHolder(itemView: View) :
    MomentsBaseViewHolder(itemView) {
    /**
     * Null until bindData succeeds. Each successful bind replaces it, so clicks always open the
     * user currently shown.
     */
    var recommendUser: RecommendUserBean? = null
    var nineGridLayout: NineGridLayout? = null
    var avatarView: ImageDraweeView? = null
    var nicknameView: TextView? = null
    var followButton: FollowButton? = null
    var bannerView: ImageView? = null
    var medalView: ImageDraweeView? = null
    var medalNameView: TextView? = null
    var medalLayout: View? = null
    /**
     * Pixel sizes are worked out once per holder from the item view's context and passed as target
     * sizes when the medal icon and avatar load.
     */
    private val medalIconSize = DensityUtils.dp2px(itemView.context, 18.0f)
    private val avatarSize = DensityUtils.dp2px(itemView.context, 36.0f)

    init {
        nineGridLayout = itemView.findViewById(R.id.nine_layout)
        avatarView = itemView.findViewById(R.id.iv_avator)
        nicknameView = itemView.findViewById(R.id.tv_nickname)
        followButton = itemView.findViewById(R.id.follow_btn)
        bannerView = itemView.findViewById(R.id.iv_banner)
        medalView = itemView.findViewById(R.id.iv_medal)
        medalNameView = itemView.findViewById(R.id.tv_medal_name)
        medalLayout = itemView.findViewById(R.id.medalLayout)
        nineGridLayout?.setOneOther(false)
        // Taps on the card body and on any grid image both lead to the same profile page.
        itemView.setOnClickListener {
            openUserProfile()
        }
        nineGridLayout?.setImageClickListener { _, _ -> openUserProfile() }
        // Giving the banner its own listener makes it handle its taps, so they do not reach the
        // card's profile navigation.
        bannerView?.setOnClickListener {
            // 仅消费点击，不做跳转
        }
    }

    private fun openUserProfile() {
        recommendUser?.let {
            PersonalHomeActivity.goActivity(itemView.context, it.userId.toString())
        }
    }

    fun bindData(
        position: Int, data: MomentItemWrapper?
    ) {
        // Returns without touching any view if the wrapper, its item data or recommendUserBean is
        // null, or if the item is not a MomentBean.
        data?.getItemData() ?: return
        val value = data.getItemData()
        val moment = value as? MomentBean ?: return
        val recommendUserBean = moment.recommendUserBean ?: return
        this.recommendUser = recommendUserBean
        // Grid width is the screen width minus a 16dp margin on each side. For example, on a
        // 1080px screen where 16dp is 48px, it is 1080 - 96 = 984px.
        val totalWidth = DensityUtils.getScreenWidth(BaseApplication.mContext) -
            DensityUtils.dp2px(BaseApplication.mContext, 16.0f) * 2
        nineGridLayout?.setTotalWidth(totalWidth)
        nineGridLayout?.setUrlList(recommendUserBean.imgUrlList)
        // The listener is replaced on every bind and captures that bind's bean, so a recycled
        // holder updates only the bean it now shows.
        followButton?.setFollowChangeListener { followState ->
            recommendUserBean.isFollow = followState
        }
        followButton?.bindFollow(recommendUserBean.isFollow, recommendUserBean.userId, 5)
        nicknameView?.text = recommendUserBean.userName
        avatarView?.loadImage(recommendUserBean.avatarUrl, avatarSize)
        // Compared with true, so any other result hides the banner.
        bannerView?.isVisible = recommendUserBean.isShowBanner() == true
        val wearMedal = recommendUserBean.wearMedal
        // The medal row needs both a name and an icon. Otherwise it is cleared and set to GONE, so
        // a recycled holder does not keep the previous user's medal.
        if (wearMedal?.name != null && wearMedal.icon != null) {
            medalView?.loadImage(
                wearMedal.icon,
                medalIconSize
            )
            // A level of 0 or below shows the bare name. A higher level is formatted with the name
            // and level through the medal_level_name string.
            medalNameView?.text =
                if (wearMedal.level <= 0) wearMedal.name
                else String.format(ResourceUtils.getString(R.string.medal_level_name),
                    wearMedal.name, wearMedal.level)
            medalLayout?.visibility = View.VISIBLE
        } else {
            medalView?.setUrl(null)
            medalNameView?.text = ""
            medalLayout?.visibility = View.GONE
        }
        /**
         * 设置动态高度
         */
        nineGridLayout?.run {
            // The height comes from the image list and the grid spacing, and the params are
            // reassigned so the new height takes effect.
            val params = this.layoutParams
            val h = MomentHelper.getPhotoGridWidth(
                recommendUserBean.imgUrlList, this.getmSpacing(), false)
            params.height = h
            this.layoutParams = params
        }
    }

}
