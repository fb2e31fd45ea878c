/*
 * Fetches the category list from the course repository on each call and turns the JSON reply into
 * a total and a list of category beans for the view. Each call subscribes a new observer built
 * with the view's context. On success it reads "rows" and "total" from the data object and parses
 * the rows into beans. When the data is missing, the rows are missing or the stream fails, it
 * still calls refresh with zero and an empty list, so the view's refresh state is always ended.
 */
package com.fenvatia.haoqing.course.exclusive.category

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.course.bean.CourseLesMillsCateoryBean
import course.download.CourseRepository

class CourseExclusiveCategoryPresenter(private val mView: CourseExclusiveCategoryContract.CategoryView) :
    CourseExclusiveCategoryContract.CategoryPresenter {

    override fun loadCategories() {
        mView?.let {
            // No paging parameters are passed with the request.
            CourseRepository().fetchLesMillsCategories()
                .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(it.getContext()) {
                    override fun onNext(response: HttpResponse<JSONObject>) {
                        super.onNext(response)
                        if (response.data != null) {
                            var total = 0
                            Log.d("devlog", "getCourseCategory all:" + response.data.toString())
                            response.data.let { dataObject ->
                                if (dataObject.containsKey("rows")) {
                                    // A missing "total" leaves total at 0 while the rows are still
                                    // delivered, so the view never reaches its all-loaded state
                                    // for that batch.
                                    if (dataObject.containsKey("total")) {
                                        total = dataObject.getIntValue("total")
                                    }
                                    // The rows array is turned back into a string and parsed into
                                    // beans; if the parse returns null, an empty list is passed
                                    // below instead.
                                    val list: List<CourseLesMillsCateoryBean>? =
                                        JSON.parseArray(
                                            dataObject.getJSONArray("rows").toJSONString(),
                                            CourseLesMillsCateoryBean::class.java
                                        )
                                    list?.let {
                                        mView.refresh(total, it)
                                    } ?: mView.refresh(total, ArrayList<CourseLesMillsCateoryBean>())
                                } else {
                                    mView.refresh(0, ArrayList<CourseLesMillsCateoryBean>())
                                }
                            }
                        } else {
                            mView.refresh(0, ArrayList<CourseLesMillsCateoryBean>())
                        }
                    }

                    // After the base observer handles the error, refresh with 0 and an empty list
                    // only ends the view's refresh state.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.refresh(0, ArrayList<CourseLesMillsCateoryBean>())
                    }
                })
        }
    }
}
