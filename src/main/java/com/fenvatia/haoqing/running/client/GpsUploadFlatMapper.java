package com.fenvatia.haoqing.running.client;

import ac0.ObservableSource;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import gc0.Function;

import annotations2.k;

/**
 * Runs only after the GPS upload has emitted the bean with locationsUrl set, so the record request
 * carries that url.
 */
class GpsUploadFlatMapper implements Function<RunRecordBean, ObservableSource<HttpResponse<JSONObject>>> {
    private final GpsUploadMapper owner;

    public GpsUploadFlatMapper(GpsUploadMapper owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<HttpResponse<JSONObject>> apply(@k RunRecordBean bean) throws Exception {
        return SportClient.buildRecordRequest(owner.client, owner.context, bean);
    }
}
