/*
 * Picks each CourseActionBean's layout from its type field: 1 is the action card, 2 the rest row
 * and 3 the title, matching the cases CourseActionAdapter binds.
 */
package course.adapter2

import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class CourseActionTypeDelegate : BaseMultiTypeDelegate<CourseActionBean>() {
    init {
        addItemType(1, R.layout.course_action_item)
        addItemType(2, R.layout.course_action_rest_item)
        addItemType(3, R.layout.course_action_title_item)
    }

    override fun getItemType(data: List<CourseActionBean>, i: Int): Int {
        return data[i].type
    }
}
