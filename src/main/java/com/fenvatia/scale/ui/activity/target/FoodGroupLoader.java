package com.fenvatia.scale.ui.activity.target;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.scale.common.event.CourseEventHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import logging.Logger;

/**
 * The older target plan's food group loader, written from its callers (it stands nowhere): load() asks the
 * program's food group list (NewTargetHttpService.getFoodGroup, every group since update time 0) and posts the
 * groups as a CourseEventHolder.FoodGroupListEvent, which the plan presenters split by meal type. The answer's
 * data object is read as the list it holds (each of its arrays, as FoodGroupBeans); a failure posts nothing.
 */
public class FoodGroupLoader extends BaseModel {

    public Disposable load() {
        return getRetrofitService(NewTargetHttpService.class).getFoodGroup("0")
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::post, e -> Logger.debug("FoodGroupLoader: " + e));
    }

    private void post(HttpResponse<JSONObject> response) {
        JSONObject data = response == null ? null : response.getData();
        if (data == null) {
            return;
        }
        List<FoodGroupBean> groups = new ArrayList<>();
        for (Object value : data.values()) {
            if (value instanceof JSONArray) {
                groups.addAll(((JSONArray) value).toJavaList(FoodGroupBean.class));
            }
        }
        EventBus.getDefault().post(new CourseEventHolder.FoodGroupListEvent(groups));
    }
}
