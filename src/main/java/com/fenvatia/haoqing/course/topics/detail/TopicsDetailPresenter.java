/*
 * Loads the header data and paged course lists for a special topic (type 0) or a series (type 1)
 * and passes the results to a TopicCourseView. Each request goes through the presenter's
 * CourseRepository. Its Rx observer calls back into the view only when the response result code is
 * 0 and data is present. A series detail is first copied into a TopicsListItemBean, so the view
 * receives the same header type for both kinds. Both load methods return at once while the view is
 * null, and a type other than 0 or 1 does nothing.
 */
package com.fenvatia.haoqing.course.topics.detail;

import observer.HttpObserver;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.bean.SeriesDetailBean;
import com.fenvatia.haoqing.course.bean.TopicsCourseListBean;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;

import java.util.List;

import app.util7.UserInfoUtil;
import course.download.CourseRepository;
import io.reactivex.disposables.Disposable;

public class TopicsDetailPresenter  implements TopicCourseContract.TopicCoursePresenter {

    public static final int TYPE_COURSE = 0;

    public TopicCourseContract.TopicCourseView view;
    public CourseRepository api;

    public TopicsDetailPresenter(TopicCourseContract.TopicCourseView view) {
        this.view = view;
        this.api = new CourseRepository();
    }


    /**
     * Fetches the header for topicId and passes it to refreshTopData on success. A non-zero code,
     * a null result, null data or any error leaves the view unchanged.
     */
    @Override
    public void loadTopic(int topicId, int type) {
        if (view == null) return;
        if (type == TYPE_COURSE) {
            api.fetchSpecialTopicDetail(topicId).subscribe(
                    new HttpObserver<HttpResponse<TopicsListItemBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }


                        @Override
                        public void onNext(@NonNull HttpResponse<TopicsListItemBean> response) {
                            if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData() != null) {
                                view.refreshTopData(response.getData());
                            }
                        }


                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }
            );
        } else if (type == 1) {
            api.fetchSeriesDetail(topicId).subscribe(
                    new HttpObserver<HttpResponse<SeriesDetailBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }


                        @Override
                        public void onNext(@NonNull HttpResponse<SeriesDetailBean> response) {
                            // The series payload is converted before it reaches the view, so
                            // refreshTopData gets a TopicsListItemBean in this branch too.
                            if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData() != null) {
                                view.refreshTopData(convertSeriesDetail(response.getData()));
                            }
                        }


                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }
            );
        }
    }

    /**
     * Copies the course count, image, memo, id, name, video URL and view count from a series
     * detail into a new topic item, and leaves the other topic fields at their defaults. The
     * argument must not be null, because each getter is called on it.
     */
    public final TopicsListItemBean convertSeriesDetail(SeriesDetailBean seriesDetailBean) {
        TopicsListItemBean bean = new TopicsListItemBean();
        bean.setCourseNum(seriesDetailBean.getCourseCount());
        bean.setImgUrl(seriesDetailBean.getImgUrl());
        bean.setMemo(seriesDetailBean.getMemo());
        bean.setTopicId(seriesDetailBean.getId());
        bean.setTopicName(seriesDetailBean.getName());
        bean.setVideoUrl(seriesDetailBean.getVideoUrl());
        bean.setViewNum(seriesDetailBean.getViewNum());
        return bean;
    }

    /**
     * Loads one page of courses for the topic (type 0) or the series (type 1).
     */
    @Override
    public void loadCourseList(int page, int pageSize, int type) {
        if (view == null) return;
        if (type == TYPE_COURSE) {
            // The first element of the array returned for the view's context is sent as the weight
            // parameter of the request.
            final float weight = UserInfoUtil.getWeightAndBmi(view.getContext())[0];
            api.fetchSpecialTopicCourses(weight, page, pageSize).subscribe(
                    new HttpObserver<HttpResponse<TopicsCourseListBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }


                        @Override
                        public void onNext(@NonNull HttpResponse<TopicsCourseListBean> response) {

                            // Success needs result code 0 and non-null data. Any other response is
                            // reported the same way as an error: a null list with the second flag
                            // true.
                            if (response.getResult() != null && response.getResult().getCode() == 0 &&
                                    response.getData() != null) {
                                // The third flag is true only when the page has no rows. For
                                // example, a page returning 0 rows gives (data, false, true),
                                // while 10 rows give (data, false, false). getRows() must be
                                // non-null here.
                                view.refreshCourseList(response.getData(), false, response.getData().getRows().size() > 0
                                        ? false
                                        : true);
                            } else {
                                view.refreshCourseList(null, true, false);
                            }
                        }


                        @Override
                        public void onError(@NonNull Throwable e) {
                            view.refreshCourseList(null, true, false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }
            );
        } else if (type == 1) {
            final float weight = UserInfoUtil.getWeightAndBmi(view.getContext())[0];
            // The argument order differs from the topic branch: here the page size comes before
            // the page number.
            api.fetchLesMillsCourseList(weight, pageSize, page).subscribe(
                    new HttpObserver<HttpResponse<JSONObject>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }


                        @Override
                        public void onNext(@NonNull HttpResponse<JSONObject> response) {
                            if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData() != null) {
                                JSONObject jsonObject = response.getData();
                                // The data is untyped JSON. Without a rows key, this success
                                // branch makes no view call at all.
                                if (jsonObject.containsKey("rows")) {
                                    // The rows array is turned back into a string and reparsed, so
                                    // fastjson can build typed CourseTopCommonBean objects.
                                    String innerJsonArrayStr = jsonObject.getJSONArray("rows").toJSONString();
                                    final List<CourseTopCommonBean> list = JSON.parseArray(innerJsonArrayStr, CourseTopCommonBean.class);
                                    // Uses the same flag scheme as the topic list: the third flag
                                    // is true only when the parsed list is empty.
                                    view.refreshLesmillsCourseList(list, false, list.size() != 0 ? false : true);
                                }
                            } else {
                                // A bad result code, a missing result or null data is reported as
                                // a null list with the second flag true, the same as the error
                                // path below.
                                view.refreshLesmillsCourseList(null,  true, false);
                            }
                        }


                        @Override
                        public void onError(@NonNull Throwable e) {
                            view.refreshLesmillsCourseList(null, true, false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }
            );
        }
    }
}
