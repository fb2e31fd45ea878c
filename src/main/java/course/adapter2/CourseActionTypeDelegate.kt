package course.adapter2

import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import q6.a_2

class CourseActionTypeDelegate : a_2<CourseActionBean>() {
    init {
        a(1, R.layout.course_action_item)
        a(2, R.layout.course_action_rest_item)
        a(3, R.layout.course_action_title_item)
    }

    /**
     * Each item's type must be 1, 2 or 3 to match a layout registered above.
     */
    override fun d(data: List<CourseActionBean>, i: Int): Int {
        return data[i].type
    }
}
