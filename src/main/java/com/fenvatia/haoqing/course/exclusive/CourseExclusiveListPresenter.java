/*
 * Loads one page of exclusive courses for the current user's basis weight and passes the rows to
 * the view given to the constructor. The request subscribes with an observer built from the view's
 * context. Every outcome ends in a view.refresh call: a missing body, a missing "rows" key, a null
 * parse result or an error each refresh with an empty list.
 */
package com.fenvatia.haoqing.course.exclusive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.CourseApi;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;

import java.util.ArrayList;
import java.util.List;

public class CourseExclusiveListPresenter implements ConfirmListener.CourseListPresenterContract {
    private ConfirmListener.CourseListViewContract view;

    public CourseExclusiveListPresenter(ConfirmListener.CourseListViewContract view) {
        this.view = view;
    }

    @Override
    public void loadCourses(int pageNo,int pageSize) {
        // Without a view there is no context for the observer and nowhere to deliver rows, so no
        // request is sent.
        if(view == null)return;
        new CourseApi().getExclusiveCourses(UserManager.getInstance().getCurrentUser().getBasisWeight(),pageNo,pageSize).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getConText()) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                if(response!= null && response.getData()!= null){
                    JSONObject date =response.getData();
                    if(date.containsKey("rows")){
                        // The "rows" array is written back to a JSON string and parsed again as
                        // typed beans; for example, a body with two entries under rows yields a
                        // two-element list.
                        List<CourseTopCommonBean> list =JSON.parseArray(date.getJSONArray("rows").toJSONString() ,CourseTopCommonBean.class);
                        if(list != null){
                            view.refresh(list);
                        }else {
                            view.refresh(new ArrayList<>());
                        }
                    }else {
                        view.refresh(new ArrayList<>());
                    }
                }else {
                    view.refresh(new ArrayList<>());;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.refresh(new ArrayList<>());;
            }
        });
    }
}
