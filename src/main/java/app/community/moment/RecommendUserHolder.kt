/*
 * Binds one recommended-user card: a photo grid, avatar, name, follow button, banner and worn
 * medal. Views and pixel sizes are set up once at construction. bindRecommendUser fills the views
 * from the MomentBean inside a LargeVideoItem and stores the user. A tap on the card or on any
 * grid image opens that user's home page, which does nothing until a user has been bound.
 */
package app.community.moment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.date.DensityUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.community.MomentHelper
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.RecommendUserBean
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity
import com.fenvatia.haoqing.community.view.FollowButton
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.NineGridLayout
import com.fenvatia.lib.application.BaseApplication

/**
 * 描述 推荐用户
 */
class RecommendUserHolder(itemView: View) : BaseVideoHolder(itemView) {

    var imageGrid: NineGridLayout? = null
    var avatarView: ImageDraweeView? = null
    var  nameText : TextView? = null
    var  followButton : FollowButton? = null
    var  bannerView : ImageView? = null
    var  medalIcon : ImageDraweeView? = null
    var  medalNameText : TextView? = null
    var  medalLayout: View? = null
    private var medalIconSize = 0
    private var avatarSize = 0
    var recommendUser: RecommendUserBean? = null

    init {
        imageGrid = itemView.findViewById(R.id.nine_layout)
        avatarView = itemView.findViewById(R.id.iv_avator)
        nameText = itemView.findViewById(R.id.tv_nickname)
        followButton = itemView.findViewById(R.id.follow_btn)
        bannerView = itemView.findViewById(R.id.iv_banner)
        medalIcon = itemView.findViewById(com.fenvatia.scale.R.id.iv_medal)
        medalNameText = itemView.findViewById(com.fenvatia.scale.R.id.tv_medal_name)
        medalLayout = itemView.findViewById(com.fenvatia.scale.R.id.medalLayout)

        imageGrid?.setOneOther(false)
        itemView.setOnClickListener {
            openUserProfile()
        }

        imageGrid?.setImageClickListener { _, _ ->
            openUserProfile()
        }
        bannerView?.setOnClickListener {
        }

        medalIconSize = DensityUtils.dip2px(itemView.context, 18f)
        avatarSize = DensityUtils.dip2px(itemView.context, 36f)
    }

    fun openUserProfile() {
        recommendUser?.let {
            PersonalHomeActivity.goActivity(itemView.context, it.userId.toString())
        }
    }

    fun bindRecommendUser(position: Int, withData: LargeVideoItem?) {
        withData?.let {
            // If there is no data, the data is not a MomentBean, or there is no recommendUserBean,
            // the method returns before recommendUser or any view is touched. The views then keep
            // the previous card's values.
            if (it.data == null) return
            val momentBean = it.data as? MomentBean ?: return
            val recommendUser = momentBean.recommendUserBean ?: return
            this.recommendUser = recommendUser
            // The grid width is the screen width minus 16dp on each side. For example, if 16dp is
            // 48px, a 1080px screen gives 1080 - 96 = 984px.
            val screenWidth = DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dip2px(BaseApplication.mContext, 16f) * 2

            imageGrid?.setTotalWidth(screenWidth)
            imageGrid?.setUrlList(recommendUser.imgUrlList)

            // The listener writes follow changes back into the bean, so binding the same bean
            // again shows the current state.
            followButton?.setFollowChangeListener {
                recommendUser.isFollow = it
            }
            // A null or non-numeric userId is passed as 0.
            followButton?.bind(recommendUser.isFollow, recommendUser.userId?.toIntOrNull() ?: 0, 5)
            nameText?.text = recommendUser.userName
            avatarView?.loadImageResized(recommendUser.avatarUrl, avatarSize)
            bannerView?.visibility = if (recommendUser.isShowBanner) View.VISIBLE else View.GONE

            val medalBean: MedalBean? = recommendUser.wearMedal
            // A medal shows only when it has both a name and an icon. Otherwise the icon is
            // cleared, the text is emptied and the medal layout is hidden.
            if (medalBean?.name == null || medalBean.icon == null) {
                medalIcon?.loadImage(null as String?)
                medalNameText?.text = ""
                medalLayout?.visibility = View.GONE
            } else {
                medalIcon?.loadImageResized(medalBean.icon, medalIconSize)
                // A positive level is formatted together with the name through medal_level_name. A
                // level of 0 or below shows the bare name.
                medalNameText?.text = if (medalBean.level > 0)
                    String.format(ResourceUtils.getString(R.string.medal_level_name), medalBean.name, medalBean.level)
                else medalBean.name
                medalLayout?.visibility = View.VISIBLE
            }

            imageGrid?.let { grid ->
                val layoutParams = grid.layoutParams
                // The height comes from the image list and the grid spacing. It is set again
                // through setLayoutParams so that the new height takes effect.
                layoutParams.height = MomentHelper.getPhotoGridWidth(recommendUser.imgUrlList, grid.getmSpacing(), false)
                grid.setLayoutParams(layoutParams)
            }

        }
    }
}
