/*
 * A RecyclerView adapter that binds recently trained courses into course_lately_item rows: a
 * scaled cover image, the name, a run summary line, and a last-trained label. convert runs for
 * each row. It turns the start time from seconds into a Date and picks the label text and color
 * from the day count.
 */
package course

import androidx.core.content.ContextCompat
import app.date.DateUtils2
import app.date.DensityUtils
import app.image.AppImageManager
import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import java.util.Date

class CourseLatelyAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.course_lately_item) {

  /**
   * Cover width in pixels, converted from 136dp. Being lazy, it is computed on the first convert
   * call and reused for every later row.
   */
  private val coverWidth by lazy {
    DensityUtils.dpToPx(context, 136f)
  }

  override fun convert(holder: BaseViewHolder, item: CourseBean) {
    AppImageManager.getInstance().displayImageScaled(item.imgUrl, holder.getView<ImageDraweeView>(R.id.iv_cover), coverWidth,
      com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
      com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
    )

    holder.setText(R.id.tv_course_name, item.name)
      .setText(R.id.tv_course_info,
               SportTextUtils.describeRun(context, item.duration, item.level, item.burn)
      )
    // startTime is in seconds. Converting it to Long before multiplying keeps the milliseconds
    // exact: for example, 1,700,000,000 s becomes 1,700,000,000,000 ms, which is above the Int
    // maximum of 2,147,483,647.
    val daysNumber: Int = DateUtils2.daysBetween(Date(item.startTime.toLong() * 1000L), Date())
    // A count of 0 shows "today" in new_theme_blue and 1 shows "yesterday". Any other count,
    // including a negative one, shows the number followed by the days-ago text; both of those use
    // theme_text_color_50.
    if (daysNumber != 0) {
      if (daysNumber != 1) {
        holder.setText(
          R.id.tv_last_time,
          context.resources.getString(
            R.string.course_last_train_time,
            daysNumber.toString() + context.resources.getString(R.string.datys_ago)
          )
        )
          .setTextColor(
            R.id.tv_last_time,
            ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
          )
        return
      }
      holder.setText(
        R.id.tv_last_time,
        context.resources.getString(
          R.string.course_last_train_time,
          context.resources.getString(R.string.ym_course_last_train_yesterday)
        )
      )
        .setTextColor(
          R.id.tv_last_time,
          ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
        )
      return
    } else {
      // Each branch sets the color as well as the text because rows are recycled. Otherwise a
      // reused row could keep the blue from an earlier "today" row.
      holder.setText(
        R.id.tv_last_time,
        context.resources.getString(
          R.string.course_last_train_time,
          context.resources.getString(com.fenvatia.maiutils.R.string.today)
        )
      )
        .setTextColor(
          R.id.tv_last_time,
          ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.new_theme_blue)
        )
      return
    }
  }
}
