/*
 * Binds a MomentBean's outcomesBean into a feed row: user name, avatar, one image URL loaded into
 * both a large and a small image, click-area and button text, an optional VIP medal and
 * collapsible content text. The constructor looks up every child view once and sets up the
 * expandable text; bind then fills the views and attaches listeners. The three click handlers and
 * both expand/collapse callbacks report the bean's schema to ReportSink, and the click handlers
 * also send a tracking event. Every click path, including the early returns, ends with the
 * autotrack call.
 */
package app.community.moment

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics2.SensorsTracker
import app.date.DensityUtils
import app.date.StringUtil
import app.logging.FileLogger
import app.util7.TouchAreaHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.OutcomesBean
import com.fenvatia.haoqing.community.view.FollowButton
import com.fenvatia.haoqing.community.view.MomentUserLayout
import com.fenvatia.haoqing.ui.view.ExpandableTextView
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.BaseApplication
import report.ReportSink
import app.locator.resolve
import appcontext.AppContextHolder

class OutcomesViewHolder(view: View): BaseVideoHolder(view) {
    lateinit var expandableTextView: ExpandableTextView
    lateinit var bigImage: ImageDraweeView
    lateinit var smallImage: ImageDraweeView
    lateinit var clickTv: TextView
    lateinit var btnTv: TextView
    lateinit var userLayout: MomentUserLayout
    lateinit var context: Context
    lateinit var ivAvator: ImageDraweeView
    lateinit var userNameTv: TextView
    /**
     * Pixel sizes are computed once per holder from dp values using the application context; bind
     * uses them as image load sizes and medal dimensions.
     */
    val smallImageSize = DensityUtils.dpToPx(AppContextHolder.appContext,86f)
    val bigImageHeight = DensityUtils.dpToPx(AppContextHolder.appContext,210f)
    /**
     * Medal width is 30dp for vipType 1 and 16dp otherwise, while its height stays 16dp and its
     * left margin 6dp.
     */
    val vipLogoLargeSize = DensityUtils.dpToPx(AppContextHolder.appContext,30f)
    val vipLogoSmallSize = DensityUtils.dpToPx(AppContextHolder.appContext,16f)
    val vipLogoHeight = DensityUtils.dpToPx(AppContextHolder.appContext,16f)
    val vipLogoMargin = DensityUtils.dpToPx(AppContextHolder.appContext,6f)
    private val followButton: FollowButton
    private val medalImage: ImageDraweeView
    companion object {
        /**
         * Throttles by view id with a 1500 ms window, unlike the other two handlers, which use
         * TouchAreaHelper's default window; a rejected click or a null bean still reaches the
         * autotrack call before returning.
         */
        @SensorsDataInstrumented
        @JvmStatic
        fun onBigImageClick(bean: OutcomesBean?, view: View) {
            // Ignore repeated clicks within 1500 ms
            if (!TouchAreaHelper.tryAcquire(view.id, 1500)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            if (bean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Reports the bean's schema first, then records its id and name as a button event.
            ReportSink.DEFAULT.resolve()
                .reportEvent(bean.schema)
            SensorsTracker.getInstance().trackDboInterfereButton(bean.id, bean.name)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same flow as onBigImageClick, but with the default throttle window; bind attaches it to
         * the whole row.
         */
        @SensorsDataInstrumented
        @JvmStatic
        fun onItemClick(bean: OutcomesBean?, view: View) {
            if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            if (bean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            ReportSink.DEFAULT.resolve()
                .reportEvent(bean.schema)
            SensorsTracker.getInstance().trackDboInterfereButton(bean.id, bean.name)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same flow again, attached to the content text; expanding or collapsing that text reports
         * separately through the callback set in bind.
         */
        @SensorsDataInstrumented
        @JvmStatic
        fun onExpandClick(bean: OutcomesBean?, view: View) {
            if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            if (bean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            ReportSink.DEFAULT.resolve()
                .reportEvent(bean.schema)
            SensorsTracker.getInstance().trackDboInterfereButton(bean.id, bean.name)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    init {
        context = view.context
        expandableTextView = view.findViewById(R.id.tv_content)
        bigImage = view.findViewById(R.id.iv_outcomes_big)
        smallImage = view.findViewById(R.id.iv_outcomes_small)
        clickTv = view.findViewById(R.id.tv_outcomes_click)
        btnTv = view.findViewById(R.id.btn_gotoclick)
        userLayout = view.findViewById(R.id.user_info_layout)
        ivAvator = view.findViewById(R.id.iv_avator)
        userNameTv = view.findViewById(R.id.tv_nickname)
        followButton = view.findViewById(R.id.follow_btn)
        medalImage = view.findViewById(com.fenvatia.scale.R.id.iv_medal)

        // The width passed to initWidth is the screen width minus 32dp; for example, 1080 px at 3x
        // density gives 1080 − 96 = 984 px.
        expandableTextView.initWidth(DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dpToPx(
            BaseApplication.mContext, 32f
        ))
        expandableTextView.setCloseInNewLine(true)
        // Content collapses to three lines, with the look-all string as the open suffix; both
        // suffixes use the skin's blue color.
        expandableTextView.setMaxLines(3)
        expandableTextView.setOpenSuffix(context.resources
            .getString(R.string.bbs_look_all))
        expandableTextView.setOpenSuffixColor(
            context.resources.getColor(
                com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue
            )
        )
        expandableTextView.setCloseSuffixColor(
            context.resources.getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)
        )
    }

    /**
     * Returns without touching any view if the item, its data or its outcomesBean is missing, so
     * the views keep whatever the previous bind set.
     */
    fun bind(adapter: RecyclerView.Adapter<*>?, position: Int, item: MomentVideoItem?) {
        if (item == null || item.data == null) return
        // The cast is unchecked: data that is not a MomentBean throws here.
        val momentBean = item.data as MomentBean
        val holderBean = momentBean.outcomesBean ?: return
        // A show event is tracked on every bind, so rebinding a recycled row reports again.
        SensorsTracker.getInstance().trackDboInterfereShow()

        // INVISIBLE hides the follow button but keeps its space in the layout.
        followButton.visibility = View.INVISIBLE
        userNameTv.text = holderBean.userName
        ivAvator.loadImageResized(holderBean.avatarUrl, 100)
        // The same imgUrl feeds both images, each loaded at its own pixel size: 210dp for the big
        // image and 86dp for the small one.
        bigImage.loadImageResized(holderBean.imgUrl, bigImageHeight)
        smallImage.loadImageResized(holderBean.imgUrl, smallImageSize)
        clickTv.text = holderBean.clickAreaTxt
        btnTv.text = holderBean.btnName
        // For example, vipType 1 gives a 30dp-wide medal and vipType 2 a 16dp one; other values
        // never reach the medal branch below.
        val vipWidth = if(holderBean.vipType == 1 ) {
            vipLogoLargeSize
        } else {
            vipLogoSmallSize
        }


        // Only vipType 1 or 2 shows a medal, and any other value removes it with GONE. If resizing
        // fails, the error is logged and the medal is still shown and loaded.
        if(holderBean.vipType == 1 || holderBean.vipType == 2 ){
            try {
                // The current params are resized in place, so the constraints set in XML on
                // medalImage are kept.
                val layoutParamsTemp = medalImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsTemp.width = vipWidth
                layoutParamsTemp.height = vipLogoHeight
                layoutParamsTemp.leftMargin = vipLogoMargin
                medalImage.layoutParams = layoutParamsTemp
            }catch (e:Exception){
                FileLogger.error(this.javaClass.simpleName,"\u5f02\u5e38: ${e.message}")
            }
            medalImage.visibility = View.VISIBLE
            medalImage.loadImageResized(holderBean.vipLogo, vipWidth)
        }else{
            medalImage.visibility = View.GONE
        }

        // Missing or empty content clears the text before hiding it, so text from a recycled row
        // is not kept.
        if (StringUtil.hasValue(holderBean.content)) {
            expandableTextView.visibility = View.VISIBLE
            expandableTextView.setOriginalText(holderBean.content)
        } else {
            expandableTextView.setOriginalText("")
            expandableTextView.visibility = View.GONE
        }

        // Listeners are replaced on every bind and capture this bind's holderBean, so clicks on a
        // recycled row act on the current data.
        bigImage.setOnClickListener {
            onBigImageClick(holderBean,it)
        }
        itemView.setOnClickListener {
            onItemClick(holderBean,it)
        }
        expandableTextView.setOnClickListener {
            onExpandClick(holderBean,it)
        }


        // Opening and closing the text both report the same schema as the clicks, with no throttle
        // and no tracking event.
        expandableTextView.setOpenAndCloseCallback(object : ExpandableTextView.OpenAndCloseCallback {
            override fun onOpen() {
                ReportSink.DEFAULT.resolve()
                    .reportEvent(holderBean.schema)
            }

            override fun onClose() {
                ReportSink.DEFAULT.resolve()
                    .reportEvent(holderBean.schema)
            }

        })

    }
}
