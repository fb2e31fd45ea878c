package rope

import ac0.z_2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.rope.common.export.RopeCommonHttpService
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.ui.base.BaseModel
import dc0.a_2

class RopeCourseRepository : BaseModel()  {
    /**
     * A true useCoursePage selects the paged course endpoint; otherwise the long-rope endpoint.
     * Both take the same page and size.
     */
    fun getCoursePage(
        useCoursePage: Boolean,
        page: Int,
        size: Float
    ): z_2<HttpResponse<RopeV2CourseBean>> {
        if (useCoursePage) {
            return getRetrofitService(RopeCommonHttpService::class.java)
                .getRopeCoursePage(page, size)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(a_2.c())
        }
        // Subscribes on the IO thread and observes on a_2.c().
        return getRetrofitService(RopeCommonHttpService::class.java)
            .getRopeLongCourse(page, size)
            .subscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }
}
