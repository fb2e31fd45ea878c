/*
 * Builds the request parameter maps for updating a member's profile and hands them to the user
 * service's updateUser call; checkAlert instead goes through the AlertApi obtained from
 * getDatabase. Fields holding zero, or strings without a value, are left out of the map, so the
 * request only carries what is set. Both update methods always add versionCode "2". Only
 * updateUserInfo attaches schedulers, so a caller of updateSex picks its own threads.
 */
package com.fenvatia.haoqing.ui.activity.family;

import io.reactivex.Observable;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.httpmanager.service.UserService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.alert3.AlertApi;

import app.date.StringUtil;

import java.util.HashMap;

public class EditMemberModel extends BaseModel {

    public Observable<Boolean> checkAlert(Context cxt, UserBase childUser) {
        return getDatabase(cxt, AlertApi.class).checkAlert(childUser);
    }

    public Observable<HttpResponse<String>> updateSex(UserBase childUser) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A sex of zero or below is treated as unset and is not sent.
        if (childUser.getSex() > 0) {
            params.put("sex", String.valueOf(childUser.getSex()));
        }
        params.put("versionCode", String.valueOf(2));
        return getRetrofitService(UserService.class).updateUser(params);
    }

    public Observable<HttpResponse<String>> updateUserInfo(UserBase childUser) {
        HashMap<String, String> params = new HashMap<>();
        if (childUser.getSex() > 0) {
            params.put("sex", String.valueOf(childUser.getSex()));
        }
        if (childUser.getHeight() > 0) {
            params.put("height", String.valueOf(childUser.getHeight()));
        }
        // The birthday is sent as the integer stored on the user, for example a yyyyMMdd number
        // built when a member is added.
        if (childUser.getBirthday() > 0) {
            params.put("birthday", String.valueOf(childUser.getBirthday()));
        }
        if (StringUtil.hasValue(childUser.getRealName())) {
            params.put("realName", childUser.getRealName());
        }
        if (StringUtil.hasValue(childUser.getAvatarUrl())) {
            params.put("avatarUrl", childUser.getAvatarUrl());
        }
        // A null description is left out, but an empty string still passes through the equals("")
        // branch, so clearing the description reaches the server.
        if (childUser.getDescription() != null &&
                (StringUtil.hasValue(childUser.getDescription()) || childUser.getDescription().equals(""))) {
            params.put("description", childUser.getDescription());
        }
        if (StringUtil.hasValue(childUser.getIndexImgUrl())) {
            params.put("indexImgUrl", childUser.getIndexImgUrl());
        }
        if (childUser.getUnit() > 0) {
            params.put("unit", String.valueOf(childUser.getUnit()));
        }
        if (childUser.getBasisWeight() > 0) {
            params.put("basisWeight", String.valueOf(childUser.getBasisWeight()));
        }
        if (childUser.getFirstFat() > 0) {
            params.put("firstFat", String.valueOf(childUser.getFirstFat()));
        }
        // This uses != 0 instead of > 0, so any non-zero relation code is sent, including 88.
        if (childUser.getRelevanceName() != 0) {
            params.put("relevanceName", String.valueOf(childUser.getRelevanceName()));
        }
        // existDevice and versionCode are sent with every request, even when the other fields are
        // unset.
        params.put("existDevice", String.valueOf(childUser.getExitDevice()));
        params.put("versionCode", String.valueOf(2));

        // The request runs on the IO scheduler and results are delivered on the Android main
        // thread.
        return getRetrofitService(UserService.class).updateUser(params).subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                // 切换到io线程
                .unsubscribeOn(obtainIoThread());
    }
}
