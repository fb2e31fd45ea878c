/*
 * Fetches one page of exclusive courses for the current user's basis weight, page number and type,
 * and hands the result to the view. The response's data object is read for a "rows" array, which
 * is re-serialized and parsed into course beans. Each outcome ends in a view.refresh call with an
 * empty list when there is nothing to show. That includes a null response, missing rows, a null
 * parse result and a failed request.
 */
package com.fenvatia.haoqing.course.exclusive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;

import java.util.ArrayList;
import java.util.List;

import app.util7.UserInfoUtil;
import course.download.CourseRepository;

public class CourseExclusivePresenter implements CourseExclusiveContract.ExclusiveListPresenter {

    public CourseExclusiveContract.ExclusiveListView view;

    public CourseExclusivePresenter(CourseExclusiveContract.ExclusiveListView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int page, int exclusiveType) {
        // Without a view there is no Context for the observer and nothing to deliver results to,
        // so no request is made.
        if (view == null) return;
        new CourseRepository().fetchLesMillsCourseList(UserInfoUtil.getInstance().getCurrentUser().getBasisWeight(), page, exclusiveType)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getConText()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        super.onNext(jsonObjectHttpResponse);
                        List<CourseTopCommonBean> result = null;
                        if (jsonObjectHttpResponse == null || jsonObjectHttpResponse.getData() == null) {
                            view.refresh(new ArrayList<>());
                            return;
                        }
                        JSONObject data = jsonObjectHttpResponse.getData();
                        if (data.containsKey("rows")) {
                            JSONArray array = data.getJSONArray("rows");
                            // Round-trips the rows through a JSON string so fastjson can map each
                            // element to a CourseTopCommonBean.
                            String str = array.toJSONString();
                            result = JSON.parseArray(str, CourseTopCommonBean.class);
                            if (result != null) {
                                view.refresh(result);
                            } else {
                                view.refresh(new ArrayList<>());
                            }
                        } else {
                            view.refresh(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An empty list still reaches the view so its pull-to-refresh spinner is
                        // stopped.
                        view.refresh(new ArrayList<>());
                    }
                });
    }
}
