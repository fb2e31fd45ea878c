/*
 * Builds a nine-field item event from a course and its sensor attributes, then hands it to the
 * shared SensorsTracker instance with the exposure flag and the page number.
 */
package app.analytics;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.course.bean.SensorAttrBean;

import analytics2.SensorsTracker;

public class CourseAnalytics {

    // 发送课程神策埋点数据
    public static void trackCourseSensor(CourseBean courseBean, int position, boolean exposure) {
        SensorAttrBean shenceAttr = courseBean.getShenceAttr();
        // Courses without sensor attributes send no event at all.
        if (shenceAttr != null) {
            String[] itemParameters = new String[]{
                    shenceAttr.getSectionId(),
                    shenceAttr.getExpId(),
                    shenceAttr.getStrategyId(),
                    shenceAttr.getRetrieveId(),
                    shenceAttr.getLogId(),
                    "" + (position + 1),//卡片位置，从 1 开始
                    shenceAttr.getItemType(),
                    courseBean.getCourseNo(),
                    courseBean.getName()
            };
            SensorsTracker.getInstance().trackItemEvent(itemParameters, exposure, shenceAttr.getPageNumber());

        }
    }

}
