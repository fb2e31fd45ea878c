/*
 * Holds the views of one course page in the banner and fills them from a course bean. The three
 * views are looked up once when the holder is built and kept as nullable fields, so bind skips any
 * view the layout lacks.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.recommend

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class MenstruationRecommendCourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 343 dp converted to pixels on first use and passed as the load width for the course image.
     */
    private val imgWidth: Int by lazy {
        DensityUtils.dpToPx(343f)
    }
    private var courseImg: ImageDraweeView? = itemView.findViewById(R.id.item_course_img)
    private var courseName: TextView? = itemView.findViewById(R.id.item_course_name)
    private var courseDesc: TextView? = itemView.findViewById(R.id.item_course_desc)

    /**
     * Called for each page the banner binds; it sets the image, name and composed description,
     * replacing whatever a reused holder showed before.
     */
    fun bind(courseBean: MenstruationRecommendCourseBean) {
        courseImg?.loadImage(courseBean.imgUrl,imgWidth)
        courseName?.text = courseBean.name
        // SportTextUtils.describeCourse builds the description from duration, level, burn and trainee count,
        // in that argument order.
        courseDesc?.text = SportTextUtils.describeCourse(itemView.context, courseBean.duration, courseBean.level, courseBean.burn, courseBean.trainsUserCount)
    }
}
