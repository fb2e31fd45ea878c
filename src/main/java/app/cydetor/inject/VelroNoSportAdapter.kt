/*
 * Binds each Sport of a plan into a row with a status icon, a screen-wide cover, the name and a
 * run description. Whether a row is locked depends on the adapter-wide startDay together with each
 * item's source.
 */
package app.cydetor.inject

import app.date.DateUtils2
import app.date.DensityUtils
import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * Mutable; a new value only affects rows bound after the change.
 */
class VelroNoSportAdapter(var startDay: Int) :
        BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_weight_target_plan_sport) {

    override fun convert(helper: BaseViewHolder, item: Sport) {

        val startDays = startDay
        val todaySeconds = DateUtils2.todaySeconds()
        val startDayTime: Long = (startDays).toLong()

        // startDay is treated as seconds and compared with DateUtils2.todaySeconds(); a course is
        // locked only if the plan starts later and source is 1, so a future startDay with source 2
        // shows no lock.
        val isLock = startDayTime > todaySeconds && item.source == 1//是否是锁的课程

        // Completed (statuss 1) wins over the lock; an unlocked statuss 0 shows underway, and any
        // other value clears the icon with resource 0.
        if (item.statuss == 1) {
            helper.setBackgroundResource(
                R.id.iv_sport_plan_item_status,
                com.fenvatia.haoqing.res.common.R.drawable.ic_sport_plan_item_complete
            )
        } else {
            if (isLock) {
                helper.setBackgroundResource(
                    R.id.iv_sport_plan_item_status,
                    com.fenvatia.haoqing.res.common.R.drawable.ic_new_target_sport_lock
                )
            } else {
                if (item.statuss == 0) {
                    helper.setBackgroundResource(
                        R.id.iv_sport_plan_item_status,
                        com.fenvatia.haoqing.res.common.R.drawable.ic_sport_plan_item_underway
                    )
                } else {
                    helper.setBackgroundResource(R.id.iv_sport_plan_item_status, 0)
                }
            }
        }
        val ivSportPlanItemLogo =
            helper.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
        ivSportPlanItemLogo.loadImageResized(item.imgUrl, DensityUtils.getScreenWidth(context))
        helper.setText(R.id.tv_sport_plan_item_name, item.name)
                .setText(R.id.tv_sport_plan_item_intro,
                        SportTextUtils.describeRun(context,item.duration, item.level, item.fatBurning)
                )
    }
}
