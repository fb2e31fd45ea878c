/*
 * Fetches a user's points total from the points-detail call of YouzanServer and exposes it as an
 * Observable of a string. The reply is unwrapped inside flatMap. It is accepted only when the
 * result code is 0 and the data is non-null. The value is then read from
 * data.youzan.response.total_points. Each check that fails makes the function return null instead
 * of an Observable.
 */
package com.fenvatia.scale.app.youzan.model;
import com.fenvatia.haoqing.mall.model.YouzanMode;
import com.fenvatia.haoqing.mall.model.YouzanServer;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class IntegralMode extends YouzanMode {

    private Context context;

    public IntegralMode(Context context) {
        this.context = context;
    }

    /**
     * The id is passed unchanged to the server call, and nothing is sent until the returned
     * Observable is subscribed.
     */
    public Observable<String> requestIntegralUrl(String yzopenId) {

        return getRetrofitService(YouzanServer.class)
                .getIntegralDetail(yzopenId)
                .flatMap(new Function<HttpResponse<JSONObject>, Observable<String>>() {
                    @Override
                    public Observable<String> apply(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getResult().getCode() == 0 && jsonObjectHttpResponse.getData() != null) {
                            JSONObject json = jsonObjectHttpResponse.getData();
                            // In RxJava 2, a flatMap function that returns null makes the stream
                            // end with a NullPointerException error rather than completing empty.
                            if (!json.containsKey("youzan")) {
                                return null;
                            }

                            json = json.getJSONObject("youzan");
                            if (!json.containsKey("response")) {
                                return null;
                            }

                            json = json.getJSONObject("response");

                            String integral = json.getString("total_points");
                            Log.d("zii-fenvatia", "有赞积分:" + integral);
                            return Observable.just(integral);
                        } else {
                            // This branch is also reached when the whole response is null, in
                            // which case the log prints null.
                            Log.e("zii-fenvatia", "有赞首页请求失败:" + jsonObjectHttpResponse);
                        }
                        return null;
                    }
                });
    }


}
