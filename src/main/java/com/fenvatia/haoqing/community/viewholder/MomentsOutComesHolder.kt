/*
 * Binds one outcomes entry of the moments feed into a row: user header, avatar, two images, texts,
 * a vip badge and collapsible content. init looks up every child view once and sets up the
 * ExpandableTextView's width, line limit and suffixes. bindData then refills these views from the
 * MomentBean's outcomesBean on each bind, resetting any visibility or size an earlier row left
 * behind. Every tap path opens the bean's schema through Scheme: the big image, the whole row, the
 * content text, and the expand and collapse callbacks. The three click handlers also record a
 * click event behind a debounce check, and always report the view to the Sensors auto-track
 * helper.
 */
package com.fenvatia.haoqing.community.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.OutcomesBean
import com.fenvatia.haoqing.community.view.FollowButton
import com.fenvatia.haoqing.community.view.MomentUserLayout
import com.fenvatia.haoqing.export.getInstance
import com.fenvatia.haoqing.export.scheme.Scheme
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.view.ExpandableTextView
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.StringUtils
import logging.Logger

class MomentsOutComesHolder(
    itemView: View,
) : MomentsBaseViewHolder(itemView) {
    lateinit var context: Context
    lateinit var userLayout: MomentUserLayout
    lateinit var ivAvator: ImageDraweeView
    lateinit var userNameTv: TextView
    lateinit var btnTv: TextView
    lateinit var clickTv: TextView
    lateinit var expandableTextView: ExpandableTextView
    lateinit var bigImage: ImageDraweeView
    lateinit var smallImage: ImageDraweeView
    /**
     * Unlike the lateinit fields, these two are private and assigned exactly once in init.
     */
    private val followButton: FollowButton
    private val medalImage: ImageDraweeView

    // 图片尺寸
    val smallImageSize = DensityUtils.dp2px(AppContextHolder.getApplication(), 86f) // 86dp
    val bigImageHeight = DensityUtils.dp2px(AppContextHolder.getApplication(), 210f) // 高度固定210dp

    // VIP标识尺寸
    val vipSmallWidth = DensityUtils.dp2px(AppContextHolder.getApplication(), 30f)   // 类型1：宽30dp
    val vipLargeWidth = DensityUtils.dp2px(AppContextHolder.getApplication(), 16f)   // 类型2：宽16dp
    val vipBadgeHeight = DensityUtils.dp2px(AppContextHolder.getApplication(), 16f)  // 两种类型高度都是16dp
    val vipMarginLeft = DensityUtils.dp2px(AppContextHolder.getApplication(), 6f)    // 左边距6dp

    init {
        this.context = itemView.context
        this.expandableTextView = itemView.findViewById(R.id.tv_content)
        this.bigImage = itemView.findViewById(R.id.iv_outcomes_big)
        this.smallImage = itemView.findViewById(R.id.iv_outcomes_small)
        this.clickTv = itemView.findViewById(R.id.tv_outcomes_click)
        this.btnTv = itemView.findViewById(R.id.btn_gotoclick)
        this.userLayout = itemView.findViewById(R.id.user_info_layout)
        this.ivAvator = itemView.findViewById(R.id.iv_avator)
        this.userNameTv = itemView.findViewById(R.id.tv_nickname)
        this.followButton = itemView.findViewById(R.id.follow_btn)
        this.medalImage = itemView.findViewById(R.id.iv_medal)
        // Content width is the screen width minus 32dp; for example, a 1080px screen at density 3
        // gives 1080 - 96 = 984px. That width is handed to initWidth so the three-line collapse
        // can be measured before layout.
        val tvContentMaxWidth =
            DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dp2px(BaseApplication.mContext, 32f)
        expandableTextView.initWidth(tvContentMaxWidth)
        //关闭状态是否开启新行
        expandableTextView.setCloseInNewLine(true)
        //设置最大行数
        expandableTextView.setMaxLines(3)
        expandableTextView.setOpenSuffix(context.resources.getString(R.string.bbs_look_all))
        expandableTextView.setOpenSuffixColor(context.resources.getColor(R.color.skin_new_theme_blue))
        expandableTextView.setCloseSuffixColor(context.resources.getColor(R.color.skin_new_theme_blue))
    }

    /**
     * Returns with no changes when data, its item or its outcomesBean is null, so the views keep
     * their previous content. itemData must be a MomentBean, since the hard cast throws for any
     * other type.
     */
    fun bindData(adapter: RecyclerView.Adapter<*>?, rawPosition: Int, data: MomentListItem?) {
        data?.itemData()?.let {
            val dynamicBean = (it as MomentBean).outcomesBean ?: return
            val sensorsTracker = SensorsTracker.get()
            // A show event is recorded on every bind, so scrolling a row back into view records it
            // again.
            sensorsTracker.trackOutcomesShow()

            // INVISIBLE, not GONE, so the follow button still holds its space in the header
            // layout.
            followButton.setVisibility(View.INVISIBLE)

            userNameTv.text = dynamicBean.userName
            ivAvator.loadImage(dynamicBean.avatarUrl, 100)
            // Both images load the same imgUrl; each call passes its own pixel value as the second
            // argument.
            bigImage.loadImage(dynamicBean.imgUrl, bigImageHeight)
            smallImage.loadImage(dynamicBean.imgUrl, smallImageSize)
            clickTv.text = dynamicBean.clickAreaTxt
            btnTv.text = dynamicBean.btnName

            // The badge shows only for vipType 1 or 2; any other value, including 0, hides it with
            // GONE.
            if (dynamicBean.vipType == 1 || dynamicBean.vipType == 2) {
                medalImage.visibility = View.VISIBLE
                // For example, vipType 1 takes vipSmallWidth (30dp) and vipType 2 takes
                // vipLargeWidth (16dp); both are drawn 16dp high.
                val imageWidth = if (dynamicBean.vipType == 1) vipSmallWidth else vipLargeWidth

                // 修改边距
                try {
                    // The view's current params are resized on every bind, so a recycled row
                    // that showed the other vip type gets the right width.
                    val layoutParams = medalImage.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = imageWidth // 宽度
                    layoutParams.height = vipBadgeHeight // 高度
                    layoutParams.leftMargin = vipMarginLeft
                    medalImage.layoutParams = layoutParams
                } catch (e: Exception) {
                    // If the params are not ConstraintLayout.LayoutParams, the failed cast is only
                    // logged. The badge keeps its earlier size but still loads the logo below.
                    Logger.e(
                        MomentsOutComesHolder::class.simpleName,
                        "异常: ${e.message}"
                    )
                }

                medalImage.loadImage(dynamicBean.vipLogo, imageWidth)
            } else {
                medalImage.visibility = View.GONE
            }

            // For empty content, the text is cleared before the view is hidden, so a recycled row
            // does not keep the previous entry's text.
            if (StringUtils.isNotEmpty(dynamicBean.content)) {
                expandableTextView.visibility = View.VISIBLE
                expandableTextView.setOriginalText(dynamicBean.content)
            } else {
                expandableTextView.setOriginalText("")
                expandableTextView.visibility = View.GONE
            }

            // Listeners are set again on each bind, so each closure holds the bean for the current
            // position rather than one from a recycled row.
            bigImage.setOnClickListener { view -> onBigImageClick(dynamicBean, view) }
            itemView.setOnClickListener { view -> onItemClick(dynamicBean, view) }
            expandableTextView.setOnClickListener { view -> onContentClick(dynamicBean, view) }
            //设置开启/关闭的回调监听
            expandableTextView.setOpenAndCloseCallback(object : ExpandableTextView.OpenCloseListener {
                override fun onOpen() {
                    Scheme.getInstance().openSchema(dynamicBean.schema)
                }

                override fun onClose() {
                    Scheme.getInstance().openSchema(dynamicBean.schema)
                }
            })
        }
    }

    /**
     * These handlers live in the companion, so they reach the entry only through their parameters
     * and keep no reference to the holder.
     */
    companion object {
        @SensorsDataInstrumented
        private fun onBigImageClick(dynamicBean: OutcomesBean, view: View) {
            // Only the big image uses an explicit 1500 window, keyed by the view id. The row and
            // content handlers call isValidClick with its own default.
            if (ClickUtils.isValidClickWithin(view.id, 1500)) {
                Scheme.getInstance().openSchema(dynamicBean.schema)
                SensorsTracker.get().trackOutcomesClick(dynamicBean.id, dynamicBean.name)
            }
            // Runs outside the if, so even a click that the debounce rejects is reported to
            // auto-track.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onItemClick(dynamicBean: OutcomesBean, view: View) {
            if (ClickUtils.isValidClick(view.id)) {
                Scheme.getInstance().openSchema(dynamicBean.schema)
                SensorsTracker.get().trackOutcomesClick(dynamicBean.id, dynamicBean.name)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onContentClick(dynamicBean: OutcomesBean, view: View) {
            if (ClickUtils.isValidClick(view.id)) {
                Scheme.getInstance().openSchema(dynamicBean.schema)
                SensorsTracker.get().trackOutcomesClick(dynamicBean.id, dynamicBean.name)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
