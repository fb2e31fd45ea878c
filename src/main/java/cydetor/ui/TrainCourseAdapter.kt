/*
 * Binds course beans to rows of the home training list, showing an image, a name and a run
 * description for each.
 */
package cydetor.ui

import app.date.DensityUtils
import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class TrainCourseAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_home_train_list_content) {
    /**
     * Every row gets the lock background regardless of item state. The logo is loaded sized to the
     * screen width. The intro text passes the fixed level string L1 together with the item's train
     * time and fat burning values.
     */
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setBackgroundResource(
            R.id.iv_sport_plan_item_status,
            com.fenvatia.haoqing.res.common.R.drawable.ic_new_target_sport_lock
        )
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
            .loadImageResized(item.imgUrl, DensityUtils.getScreenWidth(context))
        holder.setText(R.id.tv_sport_plan_item_name, item.courseName)
            .setText(
                R.id.tv_sport_plan_item_intro,
                SportTextUtils.describeRun(context, item.trainTime, "L1", item.fatBurning)
            )
    }
}
