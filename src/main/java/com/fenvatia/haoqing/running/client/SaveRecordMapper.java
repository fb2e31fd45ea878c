/*
 * Second step of the upload chain: turns a record whose GPS upload finished into the request from
 * AutoStopHandler.saveRunRecord, using the handler and context of its parent SaveRecordFlatMap
 * rather than holding its own.
 */
package com.fenvatia.haoqing.running.client;

import io.reactivex.ObservableSource;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * 保存记录映射器
 */
public class SaveRecordMapper implements Function<RunRecordBean, ObservableSource<HttpResponse<JSONObject>>> {
    private final SaveRecordFlatMap parent;

    public SaveRecordMapper(SaveRecordFlatMap parent) {
        this.parent = parent;
    }

    @Override
    public ObservableSource<HttpResponse<JSONObject>> apply(@NotNull RunRecordBean bean) throws Exception {
        return parent.handler.saveRunRecord(parent.context, bean);
    }
}
