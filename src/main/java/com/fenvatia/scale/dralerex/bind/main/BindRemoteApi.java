package com.fenvatia.scale.dralerex.bind.main;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.scale.dralerex.RopeV2HttpService;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The older rope V2 pages' bind requests (written from their callers): unbind a rope by its MAC and
 * read the user's bound ropes, on the rope service's bind paths (rope.v2.ApiPaths UNBIND,
 * LIST_BIND). Each request runs on the io scheduler and answers on the main thread, as the
 * program's rope repositories do.
 */
public class BindRemoteApi extends BaseModel {

    public Observable<HttpResponse> unbind(String macNo) {
        return getRetrofitService(RopeV2HttpService.class).unbindRope(macNo)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<RopeV2BindBean>>> getBindList() {
        return getRetrofitService(RopeV2HttpService.class).getRopeBindList()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
