/*
 * First step of the upload chain built in SportClient.uploadRecordData. For each record it builds
 * the GPS upload Observable and then flat-maps the emitted record into the record request through
 * GpsUploadFlatMapper. The record request is therefore only made after the GPS upload has
 * succeeded.
 */
package com.fenvatia.haoqing.running.client;

import io.reactivex.ObservableSource;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

public class GpsUploadMapper implements Function<RunRecordBean, ObservableSource<HttpResponse<JSONObject>>> {
    final SportClient client;
    final Context context;

    public GpsUploadMapper(SportClient sportClient, Context context) {
        client = sportClient;
        this.context = context;
    }

    @Override
    public ObservableSource<HttpResponse<JSONObject>> apply(@NonNull RunRecordBean bean) throws Exception {
        // buildGpsUpload sets the client's currentRecord as soon as it is called, and any GPS
        // upload error ends the chain before GpsUploadFlatMapper runs.
        return SportClient.buildGpsUpload(client, context, bean).flatMap(new GpsUploadFlatMapper(this));
    }
}
