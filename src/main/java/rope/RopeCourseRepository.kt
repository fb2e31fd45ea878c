/*
 * Fetches one page of rope courses from either of two RopeCommonHttpService endpoints chosen by
 * useCoursePage. Each request runs on the obtainIoThread scheduler and its result is observed on
 * the main thread.
 */
package rope

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.rope.common.export.RopeCommonHttpService
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

class RopeCourseRepository : BaseModel()  {
    fun getCoursePage(
        useCoursePage: Boolean,
        page: Int,
        size: Float
    ): Observable<HttpResponse<RopeV2CourseBean>> {
        // true selects getRopeCoursePage and false selects getRopeLongCourse; page and size go
        // through unchanged in both cases.
        if (useCoursePage) {
            return getRetrofitService(RopeCommonHttpService::class.java)
                .getRopeCoursePage(page, size)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Unlike the branch above, this chain sets no unsubscribeOn, so disposal stays on
        // whichever thread disposes.
        return getRetrofitService(RopeCommonHttpService::class.java)
            .getRopeLongCourse(page, size)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
