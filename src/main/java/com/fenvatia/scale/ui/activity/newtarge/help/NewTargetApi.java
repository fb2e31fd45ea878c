package com.fenvatia.scale.ui.activity.newtarge.help;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetHttpService;

import app.util7.ApiManager2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The older target recommendation page's requests (older-version helper, written from its caller
 * NewTargetRecommendPresenter), sent through the older target service of the sources
 * (newtrage.help.NewTargetHttpService) on the program's API client: a day's recommendation for a
 * weight (getRecommend.json) and the swap of a recommended meal (changeFoodgroups.d); answers arrive
 * on the main thread.
 */
public class NewTargetApi {

    private NewTargetHttpService service() {
        return ApiManager2.getInstance().getRetrofitService(NewTargetHttpService.class);
    }

    public Observable<HttpResponse<NewTargetRecommendBean>> getRecommend(float weight, int day) {
        return service().getNewTargetRecommend(day, weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse> updateFood(int recommendFoodId, String foodsDesc, String calory) {
        return service().changeFood(recommendFoodId, foodsDesc, calory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
