/*
 * Second step of the upload chain. After GpsUploadMapper's GPS upload emits the record with its
 * locationsUrl set, this turns the record into the record-upload request, using the client and
 * context held by its owning GpsUploadMapper.
 */
package com.fenvatia.haoqing.running.client;

import io.reactivex.ObservableSource;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

class GpsUploadFlatMapper implements Function<RunRecordBean, ObservableSource<HttpResponse<JSONObject>>> {
    private final GpsUploadMapper owner;

    public GpsUploadFlatMapper(GpsUploadMapper owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<HttpResponse<JSONObject>> apply(@NotNull RunRecordBean bean) throws Exception {
        // The request is not subscribed here; flatMap subscribes it and passes its HttpResponse
        // downstream.
        return SportClient.buildRecordRequest(owner.client, owner.context, bean);
    }
}
