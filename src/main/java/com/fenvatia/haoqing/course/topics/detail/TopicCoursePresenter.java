/*
 * Loads a topic page's header and its paged course list from CourseRepository and pushes each
 * result to the view. The type argument picks the source: 0 uses the special-topic calls, 1 uses
 * the series and LesMills calls, and any other value does nothing. Each request is subscribed with
 * an inline Observer that ignores the Disposable and completion, so results arrive only through
 * onNext and onError. A non-zero result code, null data or a stream error gives the view null with
 * the failure flag set. A series header is converted first, so the header callback takes one bean
 * type for both sources.
 */
package com.fenvatia.haoqing.course.topics.detail;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import course.download.CourseRepository;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.bean.SeriesDetailBean;
import com.fenvatia.haoqing.course.bean.TopicsCourseListBean;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TopicCoursePresenter implements TopicCourseContract.TopicCoursePresenter {
    private TopicCourseContract.TopicCourseView view;
    private CourseRepository courseApi;
    /**
     * Type value that selects the special-topic endpoints in loadCourseList; loadTopic compares
     * against the literal 0 instead.
     */
    private static final int DEFAULT_TYPE = 0;//默认

    public TopicCoursePresenter(TopicCourseContract.TopicCourseView view) {
        this.view = view;
        courseApi = new CourseRepository();
    }

    @Override
    public void loadCourseList(int topicId, int pageCount, int type) {
        // The view is set only in the constructor, so this guards against a presenter built with a
        // null view.
        if (view == null) return;
        if (type == DEFAULT_TYPE) {
            // Passes element 0 of the array from UserInfoUtil.getWeightAndBmi, then the topic id,
            // then the page count.
            courseApi.fetchSpecialTopicCourses(UserInfoUtil.getWeightAndBmi(view.getContext())[0], topicId, pageCount).subscribe(new Observer<HttpResponse<TopicsCourseListBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull HttpResponse<TopicsCourseListBean> response) {
                    if (response.getResult() == null || response.getResult().getCode() != 0 || response.getData() == null) {
                        view.refreshCourseList(null, true, false);
                        return;
                    }
                    // The second flag marks failure and the third marks an empty page: 0 rows
                    // gives (data, false, true), while 12 rows gives (data, false, false).
                    view.refreshCourseList(response.getData(), false, response.getData().getRows().size() > 0 ? false : true);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    view.refreshCourseList(null, true, false);
                }

                @Override
                public void onComplete() {

                }
            });
        } else if(type== 1){
            // Same first argument, but this endpoint takes the page count before the topic id, the
            // reverse of the special-topic call.
            courseApi.fetchLesMillsCourseList(UserInfoUtil.getWeightAndBmi(view.getContext())[0], pageCount, topicId).subscribe(new Observer<HttpResponse<JSONObject>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull HttpResponse<JSONObject> response) {
                    if (response.getResult() == null || response.getResult().getCode() != 0 || response.getData() == null) {
                        view.refreshLesmillsCourseList(null, true, false);
                        return;
                    }
                    JSONObject object = response.getData();
                    if (object.containsKey("rows")){
                        // The data arrives as a raw JSONObject, so its rows array is serialized
                        // back to text and parsed with fastjson into CourseTopCommonBean objects.
                        JSONArray rows = object.getJSONArray("rows");
                        List<CourseTopCommonBean> tops = JSON.parseArray(rows.toJSONString(),CourseTopCommonBean.class);
                        // Same flag order as refreshCourseList: an empty rows array reports
                        // success with the empty flag set.
                        view.refreshLesmillsCourseList(tops, false, tops.size() != 0 ? false : true);
                    }

                }

                @Override
                public void onError(@NonNull Throwable e) {
                    view.refreshLesmillsCourseList(null, true, false);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void loadTopic(int id, int type) {
        if (view == null) return;
        if (type == 0) {
            courseApi.fetchSpecialTopicDetail(id).subscribe(new Observer<HttpResponse<TopicsListItemBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull HttpResponse<TopicsListItemBean> response) {
                    // A failed header load gives the view null.
                    if (response.getResult() == null || response.getResult().getCode() != 0 || response.getData() == null) {
                        view.refreshTopData(null);
                        return;
                    }
                    view.refreshTopData(response.getData());
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    view.refreshTopData(null);
                }

                @Override
                public void onComplete() {

                }
            });
        } else if (type == 1) {
            // Series details come from their own endpoint and bean, and are converted before
            // reaching the view.
            courseApi.fetchSeriesDetail(id).subscribe(new Observer<HttpResponse<SeriesDetailBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull HttpResponse<SeriesDetailBean> response) {
                    if (response.getResult() == null || response.getResult().getCode() != 0 || response.getData() == null) {
                        view.refreshTopData(null);
                        return;
                    }
                    view.refreshTopData(seriesToTopicItem(response.getData()));
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    view.refreshTopData(null);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Copies seven fields from a series detail into a fresh TopicsListItemBean. Fields it does not
     * set, such as the course targets, position and peoples that TopicsListHolder reads, keep
     * whatever the bean's constructor gives them.
     */
    private TopicsListItemBean seriesToTopicItem(SeriesDetailBean seriesDetailBean) {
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
}
