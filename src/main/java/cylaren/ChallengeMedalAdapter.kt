package cylaren

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.ProgressView
import app.date.DensityUtils
import app.util7.UserInfoUtil
import medal3.MedalService
import medal.resolve

/**
 * 挑战勋章列表
 *
 */
internal class ChallengeMedalAdapter : BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.item_rope_v2_challenge_medal) {

    /**
     * 勋章大小
     */
    val imageSize by lazy { DensityUtils.dpToPx(context, 66f) }

    override fun convert(holder: BaseViewHolder, item: MedalBean) {
        holder.setText(R.id.medalNameTv, item.name)
        holder.setText(R.id.medalDescTv, item.acquireDesc)
        holder.setText(R.id.tv_medal_level, "${item.level}")
        // Medal images are loaded at the fixed 66dp size.
        holder.getView<ImageDraweeView>(R.id.imgMedal).loadImageResized(item.img, imageSize)

        // The dialog is opened for the currently logged-in user's id.
        holder.itemView.setOnClickListener {
            // 打开勋章弹窗
            MedalService.resolve().showMedalDialog(context,
                item,
                item.category,
                UserInfoUtil.getInstance().getCurrentUser().userId,
                3
            )
        }

        // 初始化进度条
        val progressView = holder.getView<ProgressView>(R.id.progressView)
        // Progress is set on every bind because holders are recycled and would otherwise show
        // another medal's steps.
        progressView.setMaxValue(item.threshold).setProgressValue(item.currentStep)
        progressView.initPaint()
    }
}
