/*
 * Wraps the server calls for one device's alarm: fetch the alarm, fetch the ring list, call
 * delete, and save. Each call subscribes an HttpObserver and reports through RequestCallback2. A
 * response counts as accepted only when its result code is 0. The delete and save calls show a
 * post_fail toast on any failure before calling onFailed.
 */
package brivenix;

import app.scale.ScaleApi;
import app.util7.NetworkStateUtils;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.lib.application.BaseApplication;

import observer.HttpObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ui.CycleRing;

import jaldelio.JaldeLio;

public class BriveNixRequest {

    /**
     * Becomes the duId of fetched clocks and is sent by fetch, list and save. updateClock uses its
     * own deviceId parameter instead.
     */
    private int deviceId;

    public BriveNixRequest(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Network types 0 and 5 fail at once without sending a request.
     */
    public void fetchClock(final RequestCallback2 callback) {
        int result = NetworkStateUtils.getNetworkType(BaseApplication.mContext);
        if (result == 0 || result == 5) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // A transport failure calls onFailed.
        new ScaleApi().getWifiClock(deviceId).subscribe(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<String> response) {
                // Stays null when the code is not 0, the data is missing or the JSON does not
                // parse.
                BriveNixBean bean = null;
                if (response != null && response.getResult() != null
                        && response.getResult().getCode() == 0 && response.getData() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        bean = new BriveNixBean(jsonObject);
                        // The JSON constructor never sets duId, so the request's device id is
                        // filled in here.
                        bean.setDuId(deviceId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // onSuccess and then onClockLoaded are called for any response that arrives, even
                // a rejected one. In that case the bean passed on is null.
                if (callback != null) {
                    callback.onSuccess(response);
                    callback.onClockLoaded(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds one CycleRing per item as (id, blueToothId, name, 0). Callbacks fire only for code 0
     * with data. A rejected response or a transport error calls nothing.
     */
    public void fetchClockList(final RequestCallback2 callback) {
        new ScaleApi().getWifiClockRingList(deviceId).subscribe(new HttpObserver<HttpResponse<List<com.alibaba.fastjson.JSONObject>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<com.alibaba.fastjson.JSONObject>> response) {
                if (response != null && response.getResult() != null
                        && response.getResult().getCode() == 0 && response.getData() != null) {
                    List<com.alibaba.fastjson.JSONObject> dataList = response.getData();
                    ArrayList<CycleRing> clockList = new ArrayList<CycleRing>();
                    for (int i = 0; i < dataList.size(); i++) {
                        com.alibaba.fastjson.JSONObject item = dataList.get(i);
                        int jsonId = item.getIntValue("id");
                        // BriveNixIdMapper matches a clock's blueToothId against each ring's
                        // getProgress().
                        int blueToothId = item.getIntValue("blueToothId");
                        String itemName = item.getString("name");
                        CycleRing hqCycleRing = new CycleRing(jsonId, blueToothId, itemName, 0);
                        clockList.add(hqCycleRing);
                    }
                    if (callback != null) {
                        callback.onSuccess(response);
                        callback.onListLoaded(clockList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls the server's deleteWifiClock endpoint with the given ids. Code 0 passes the response
     * to onSuccess; anything else toasts and calls onFailed.
     */
    public void updateClock(int clockId, int deviceId, final RequestCallback2 callback) {
        new ScaleApi().deleteWifiClock(clockId, deviceId).subscribe(new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse response) {
                if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    JaldeLio.INSTANCE.makeToast(BaseApplication.mContext.getString(R.string.post_fail));
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                JaldeLio.INSTANCE.makeToast(BaseApplication.mContext.getString(R.string.post_fail));
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A null clock fails at once without a request. The ring id sent is getMusicId's mapped value,
     * not the raw field.
     */
    public void pushClock(BriveNixBean clock, final RequestCallback2 callback) {
        if (clock == null) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // left-pad with zeros so that the last 7 characters are always available
        String cycleType = "00000000" + clock.getCycleType();
        // Trace: "0111110" becomes "000000000111110", 15 characters, and substring(8, 15) gives
        // "0111110". "11" becomes "0000000011", and the last seven are "0000011". Anything longer
        // than seven characters keeps only its last seven.
        new ScaleApi().saveWifiClock2("" + deviceId, "" + clock.getMusicId(), clock.getAlertTime(), cycleType.substring(cycleType.length() - 7, cycleType.length()))
                .subscribe(new HttpObserver<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse response) {
                        if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                            if (callback != null) {
                                // Passes null rather than the response.
                                callback.onSuccess(null);
                            }
                        } else {
                            JaldeLio.INSTANCE.makeToast(BaseApplication.mContext.getString(R.string.post_fail));
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        JaldeLio.INSTANCE.makeToast(BaseApplication.mContext.getString(R.string.post_fail));
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * onSuccess is the only required hook. onFailed, onClockLoaded and onListLoaded default to
     * doing nothing, so callers override only those they need.
     */
    public static abstract class RequestCallback2 {
        public void onFailed() {

        }

        public abstract void onSuccess(HttpResponse response);

        public void onClockLoaded(BriveNixBean bean) {

        }

        public void onListLoaded(ArrayList<CycleRing> list) {

        }
    }

}
