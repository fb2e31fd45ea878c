/*
 * First step of the auto-stop upload chain. For each record it returns
 * AutoStopHandler.postGpsData, then flat-maps the emitted record through SaveRecordMapper, so the
 * record is saved only after its GPS upload succeeds; a GPS error ends the stream before
 * saveRunRecord runs. The fields stay package-visible because SaveRecordMapper reads them.
 */
package com.fenvatia.haoqing.running.client;

import io.reactivex.ObservableSource;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

/**
 * 保存记录FlatMap处理器
 */
public class SaveRecordFlatMap implements Function<RunRecordBean, ObservableSource<HttpResponse<JSONObject>>> {
    final AutoStopHandler handler;
    final Context context;

    public SaveRecordFlatMap(AutoStopHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public ObservableSource<HttpResponse<JSONObject>> apply(@NonNull RunRecordBean recordBean) throws Exception {
        return handler.postGpsData(context, recordBean).flatMap(new SaveRecordMapper(this));
    }
}
