/*
 * Binds each CourseBean of a training list into a row with a status icon, a screen-wide cover, the
 * course name and a run description. The full bind picks the status icon from completion and start
 * date, while a partial refresh with payloads only forces the completed icon onto an already bound
 * row.
 */
package app.cydetor.inject

import app.date.DateUtils2
import app.date.DensityUtils
import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import java.util.Date

class HomeTrainListAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_home_train_list_content) {

    /**
     * Read and written only through isExpanded and setExpanded.
     */
    private var expanded:Boolean = false

    override fun convert(helper: BaseViewHolder, item: CourseBean) {

        // Icon priority: completed (statuss 1) wins; otherwise a course starting after today's
        // midnight shows the lock; otherwise statuss 0 shows underway and any other value clears
        // the icon.
        if (item.statuss == 1) {
            helper.setBackgroundResource(
                R.id.iv_sport_plan_item_status,
                com.fenvatia.haoqing.res.common.R.drawable.ic_sport_plan_item_complete
            )
        } else {
            // startDate is compared with today's midnight in seconds, so any start after midnight
            // counts as locked, including a start later today.
            if (item.startDate > DateUtils2.startOfDaySeconds(Date())) {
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
                    // Resource 0 removes the background, so a recycled row keeps no icon from an
                    // earlier item.
                    helper.setBackgroundResource(R.id.iv_sport_plan_item_status, 0)
                }
            }
        }
        val ivSportPlanItemLogo =
            helper.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
        ivSportPlanItemLogo.loadImageResized(item.imgUrl, DensityUtils.getScreenWidth(context))
        helper.setText(R.id.tv_sport_plan_item_name, item.courseName)
            .setText(
                R.id.tv_sport_plan_item_intro, SportTextUtils.describeRun(context,item.trainTime, item
                .level, item.fatBurning)
            )
    }

    /**
     * Every partial refresh ends by setting the completed icon, whatever the payloads hold; the
     * other views keep what the last full bind set.
     */
    override fun convert(helper: BaseViewHolder, item: CourseBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        helper.setBackgroundResource(
            R.id.iv_sport_plan_item_status,
            com.fenvatia.haoqing.res.common.R.drawable.ic_sport_plan_item_complete
        )
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
