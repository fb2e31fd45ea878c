/*
 * Converts weight readings between the server's JSON format and local beans, and wraps the remote
 * weight service calls as RxJava streams. Downloads flow from syncWeightChart and syncWeightInfo
 * through JSON parsing into local database inserts or updates. Uploads go the other way: the build
 * methods pack a list of readings into one batch object whose device header comes from the first
 * reading, and each upload method sends that batch to a service endpoint. Requests are subscribed
 * on obtainIoThread(), and most results are delivered on the Android main thread;
 * queryFamilyWeightList instead delivers on the IO scheduler. syncWeightChart also writes the
 * session's hasChartData flag and posts a ChartDisplayState refresh event on the EventBus.
 */
package api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;


import app.date.DateUtils2;
import app.date.StringUtil;
import app.devicecontrol.ScaleCheckLogger;
import app.locator.SessionManagerServiceKt;
import app.logging.FileLogger;
import app.scale.config.ScaleModels;
import app.session.SessionManager;
import app.util7.HeartRateParser;
import app.util7.UserInfoUtil;
import app.util7.WeightInfoJsonParser;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightBatchList;
import com.fenvatia.haoqing.logic.bean.WeightBatchVo;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightOthers;
import com.fenvatia.haoqing.logic.bean.WeightOthersBatch;
import com.fenvatia.haoqing.logic.bean.WeightOthersBatchVo;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.logic.http.WeightDataHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.utils.common.EnumDateFormatter;

import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeightDataHttpModel extends BaseModel {
    public static final java.lang.String TAG = "WeightDataHttpModel";

    /**
     * Builds one WeightChart per element of rows, in the same order. A null array yields an empty
     * list. An element that is not a JSON object makes getJSONObject throw JSONException, which
     * aborts the whole parse. Missing numeric keys fall back to 0 through the opt defaults and the
     * StringUtil parse defaults.
     */
    public static java.util.List<com.fenvatia.haoqing.logic.bean.WeightChart> parseWeightCharts (org.json.JSONArray rows) throws org.json.JSONException {
        java.util.List<com.fenvatia.haoqing.logic.bean.WeightChart> weightChartList = new java.util.ArrayList<>();
        org.json.JSONObject row;
        if (null != rows) {
            for (int i = 0; i < rows.length(); ++i) {
                row = rows.getJSONObject(i);
                com.fenvatia.haoqing.logic.bean.WeightChart weightChart = new com.fenvatia.haoqing.logic.bean.WeightChart();
                // The local primary key is left at 0 and the server's own id goes into wChartId.
                // syncWeightChart later replaces this 0 with an existing row's id when the parsed
                // chart is meant to update that row.
                weightChart.setId(0L);
                weightChart.setwChartId(row.optLong("id", 0L));
                weightChart.setUserId(row.optInt("userId", 0));
                weightChart.setWeightId(row.optLong("weightId", 0L));
                weightChart.setWeight(StringUtil.parseFloat(row.optString("weight"), 0.0f));
                weightChart.setResistance(row.optInt("resistance", 0));
                weightChart.setFat(StringUtil.parseFloat(row.optString("fat"), 0.0f));
                weightChart.setBmi(StringUtil.parseFloat(row.optString("bmi"), 0.0f));
                weightChart.setBmr(StringUtil.parseFloat(row.optString("bmr"), 0.0f));
                weightChart.setBone(StringUtil.parseFloat(row.optString("bone"), 0.0f));
                weightChart.setKcal(row.optInt("kcal", 0));
                weightChart.setMuscle(StringUtil.parseFloat(row.optString("muscle"), 0.0f));
                weightChart.setVisceraFat(row.optInt("visceraFat", 0));
                weightChart.setWater(StringUtil.parseFloat(row.optString("water"), 0.0f));
                weightChart.setSomaAge(row.optInt("somaAge", 0));
                // createTime is parsed with the date-time formatter, while syncTime below goes
                // through parseDay, so the two fields are read with different parsers.
                weightChart.setCreateTime(DateUtils2.parse2(row.optString("createTime"), EnumDateFormatter.DATE_TIME_STR));
                weightChart.setNumYear(row.optInt("numYear", 0));
                weightChart.setNumQuarter(StringUtil.parseShort(row.optString("numQuarter"), (short) 0));
                weightChart.setNumMonth(StringUtil.parseShort(row.optString("numMonth"), (short) 0));
                weightChart.setNumWeek(StringUtil.parseShort(row.optString("numWeek"), (short) 0));
                weightChart.setNumDay(StringUtil.parseShort(row.optString("numDay"), (short) 0));
                weightChart.setDateNum(row.optInt("dateNum", 0));
                weightChart.setSyncTime(DateUtils2.parseDay(row.optString("syncTime")));
                // Boolean.parseBoolean is true only for the text "true", ignoring case; a missing
                // key gives "" and therefore false.
                weightChart.setDeleted(Boolean.parseBoolean(row.optString("deleted")));
                weightChart.setProtein(StringUtil.parseFloat(row.optString("protein"), 0.0f));

                // This reads the separate key "visFat" into visfat, independent of the
                // "visceraFat" value read above.
                weightChart.setVisfat(row.optInt("visFat", 0));
                // Short.valueOf throws NumberFormatException for non-numeric text. An absent key
                // defaults to "0", so the source becomes 0.
                weightChart.setDataSource(Short.valueOf(row.optString("dataType", "0")));

                // heightAndAge arrives as a JSON string nested inside the row. For example,
                // {"h":170,"age":30} sets userHeight 170 and userAge 30. Text that is not valid
                // JSON makes the JSONObject constructor throw JSONException.
                String heightAndAge = row.optString("heightAndAge");

                if (StringUtil.hasValue(heightAndAge)) {
                    JSONObject age = new JSONObject(heightAndAge);
                    if (age.has("h")) {
                        weightChart.setUserHeight(age.optInt("h", 0));
                    }
                    if (age.has("age")) {
                        weightChart.setUserAge(age.optInt("age", 0));
                    }
                }
                weightChart.setDeviceVersion(row.optString("deviceVer"));
                weightChart.setHeartRate(HeartRateParser.parseHeartRateFromList(row.optString("c2")));

                weightChartList.add(weightChart);
            }
        }
        return weightChartList;
    }

    /**
     * Returns the batch as a JSON string, or null when the list is null or empty or when
     * serialization throws. Device number, name, MAC and UUID come only from the first reading,
     * and every reading in the list becomes one row. The top-level "userId" is taken from the
     * parameter rather than from the readings.
     */
    public String buildWeightInfoJson(java.util.List<com.fenvatia.haoqing.logic.bean.WeightInfo> unWeightInfoList, int userId) {
        org.json.JSONObject unPostWeightInfoJsonObject = new org.json.JSONObject();
        com.fenvatia.haoqing.logic.bean.WeightBatchList weightBatchList = null;
        java.util.List<com.fenvatia.haoqing.logic.bean.WeightBatchVo> weightBatchVoList = null;
        if (unWeightInfoList != null && unWeightInfoList.size() > 0) {
            for (int i = 0; i < unWeightInfoList.size(); i++) {
                com.fenvatia.haoqing.logic.bean.WeightInfo unWeightInfo = unWeightInfoList.get(i);
                // The batch header and the row list are created only while handling index 0, so
                // every later element is appended to the list made here.
                if (unWeightInfo != null && i == 0) {
                    //初始化
                    weightBatchList = new com.fenvatia.haoqing.logic.bean.WeightBatchList(unWeightInfo.getUserId(), unWeightInfo.getDeviceNo(), unWeightInfo.getDeviceName(), unWeightInfo.getMacNo(), unWeightInfo.getDeviceUUID());
                    weightBatchVoList = new java.util.ArrayList<>(unWeightInfoList.size());
                }// end if
                com.fenvatia.haoqing.logic.bean.WeightBatchVo batchVo = new com.fenvatia.haoqing.logic.bean.WeightBatchVo(unWeightInfo);
                weightBatchVoList.add(batchVo);
            }// end for
            if (null != weightBatchList && null != weightBatchVoList && weightBatchVoList.size() > 0) {
                try {
                    weightBatchList.setRows(weightBatchVoList);
                    unPostWeightInfoJsonObject.put("userId", String.valueOf(userId));
                    unPostWeightInfoJsonObject.put("deviceNo", weightBatchList.getDeviceNo());
                    unPostWeightInfoJsonObject.put("deviceName", weightBatchList.getDeviceName());
                    unPostWeightInfoJsonObject.put("macNo", weightBatchList.getMacNo());
                    unPostWeightInfoJsonObject.put("deviceUUID", weightBatchList.getDeviceUuid());
                    // toJson produces array text that is re-parsed into a JSONArray, so "rows" is
                    // nested as a real array rather than as a quoted string.
                    unPostWeightInfoJsonObject.put("rows", new org.json.JSONArray(weightBatchList.toJson()));
                    return unPostWeightInfoJsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }// end try catch
            }// end if
        }// end if
        return null;
    }

    /**
     * updateTime of 0 requests everything and bulk-inserts it; a positive value is sent as
     * startTime and each returned day is merged into existing rows. When flag is true, the request
     * is scoped to childUserId. The hasChartData session flag records whether the response held
     * any chart rows.
     */
    public void syncWeightChart(final int updateTime, final int childUserId, final android.content.Context context, final boolean flag) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        if (updateTime > 0) {
            params.put("startTime", updateTime + "");
        }
        if (flag) {
            params.put("childUserId", String.valueOf(childUserId));
        }
        // Callbacks are observed on the main thread, so the database writes in onNext also run on
        // the main thread.
        getRetrofitService(WeightDataHttpService.class).getEveryDayWeight(params, 2).subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<HttpResponse<java.lang.String>>() {
            @Override
            public void onError(Throwable e) {
                // A network or HTTP failure marks the session as having no chart data.
                SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).setHasChartData(false);
            }

            @Override
            public void onComplete() {
            }


            @Override
            public void onSubscribe(Disposable d) {
            }


            @Override
            public void onNext(HttpResponse<java.lang.String> response) {
                // A null response or null data is treated the same as an empty result and clears
                // the flag in the final else branch.
                if (response != null && response.getData() != null) {
                    FileLogger.debug("scale", "ACTION_GET_WEIGHTCHART_DATA_LIST response ....." + response);

                    JSONObject data;
                    try {
                        String json = response.getData();

                        data = new JSONObject(json);
                        if (data.has("rows")) {
                            List<com.fenvatia.haoqing.logic.bean.WeightChart> weightChartList = parseWeightCharts(data.optJSONArray("rows"));
                            if (weightChartList != null && weightChartList.size() != 0) {
                                // The flag is set before saving. If a save throws later in this
                                // block, the flag stays true.
                                SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).setHasChartData(true);
                                java.util.List<com.fenvatia.haoqing.logic.bean.WeightChart> dbData = new java.util.ArrayList<>();
                                // On the first fetch there is nothing local to compare against, so
                                // every chart is inserted without any per-row lookup.
                                if (updateTime == 0) {// 第一次获取数据，直接存储到数据库
                                    FileLogger.debug("scale", "ACTION_GET_WEIGHTCHART_DATA_LIST save data");

                                    for (WeightChart weightChart : weightChartList) {
                                        weightChart.setSyncCloud(true);
                                        dbData.add(weightChart);
                                    }
                                    new WeightChartDBManager(context).create(dbData, WeightChart.class);
                                } else if (updateTime > 0) { // 不是第一次请求的话，判断数据库是否有当天数据
                                    java.util.List<com.fenvatia.haoqing.logic.bean.WeightChart> saveDbData = new java.util.ArrayList<>();
                                    java.util.List<com.fenvatia.haoqing.logic.bean.WeightChart> updateDbData = new java.util.ArrayList<>();
                                    FileLogger.debug("scale", "ACTION_GET_WEIGHTCHART_DATA_LIST save and update .....");

                                    for (WeightChart weightChart : weightChartList) {
                                        weightChart.setSyncCloud(true);

                                        // This runs one database query per returned chart, on the
                                        // main thread.
                                        WeightChart lastWeightChart = new WeightChartDBManager(context, 2, new Object[]{weightChart.getDateNum(), childUserId}).queryLast(WeightChart.class);
                                        if (lastWeightChart != null) {
                                            weightChart.setId(lastWeightChart.getId());
                                            updateDbData.add(weightChart);
                                            FileLogger.debug("scale", "weichart update update:" + weightChart);
                                        } else {
                                            FileLogger.debug("scale", "weichart add:" + weightChart);
                                            saveDbData.add(weightChart);
                                        }
                                    }
                                    new WeightChartDBManager(context).create(saveDbData, WeightChart.class);
                                    new WeightChartDBManager(context).update(updateDbData, WeightChart.class);
                                }
                                // The event is posted only after the inserts and updates, so
                                // listeners that refresh read data that is already stored.
                                ScaleModels.ChartDisplayState chartDisplayState = new ScaleModels.ChartDisplayState(null);
                                chartDisplayState.setRefresh(true);
                                org.greenrobot.eventbus.EventBus.getDefault().post(chartDisplayState);
                            } else {
                                SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).setHasChartData(false);
                            }
                        } else {
                            SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).setHasChartData(false);
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }// end try catch
                } else {
                    SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).setHasChartData(false);
                }// end if
            }// end onNext
        });
    }


    /**
     * Emits the parsed readings for childUserId. Network errors are swapped for an empty
     * HttpResponse whose data is null, so the caller receives an empty list instead of an error.
     * Malformed JSON thrown inside flatMap still reaches the subscriber as onError. Results are
     * delivered on the IO scheduler, so UI callers must switch threads themselves.
     */
    public Observable<java.util.List<com.fenvatia.haoqing.logic.bean.WeightInfo>> queryFamilyWeightList(int userId, final int childUserId) {
        return this.getRetrofitService(WeightDataHttpService.class).getFamliyWeightList(String.valueOf(userId), null, String.valueOf(childUserId)).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(this.obtainIoThread()).onErrorReturn(new Function<Throwable, HttpResponse<String>>() {
            @Override
            public HttpResponse<java.lang.String> apply(Throwable t) throws Exception {
                HttpResponse<java.lang.String> resp = new HttpResponse<>();
                return resp;
            }
        }).flatMap(new Function<HttpResponse<java.lang.String>, ObservableSource<List<com.fenvatia.haoqing.logic.bean.WeightInfo>>>() {
            public ObservableSource<java.util.List<com.fenvatia.haoqing.logic.bean.WeightInfo>> apply(HttpResponse<java.lang.String> response) throws Exception {
                if(response != null && response.getData() != null) {
                    org.json.JSONObject obj = new org.json.JSONObject(response.getData());
                    if(obj.has("rows")) {
                        return Observable.just(WeightInfoJsonParser.parseWeightInfoList(obj.optJSONArray("rows"), Integer.valueOf(childUserId)));
                    }
                }

                // This is reached both when data is null and when the object has no "rows" key.
                return Observable.just(new ArrayList());

            }
        });
    }

    /**
     * Builds the same batch payload as buildWeightInfoJson, but wraps it under the "jsonData" key
     * of a form-parameter map. Null or empty input, or a serialization failure, returns an empty
     * map rather than null.
     */
    public java.util.HashMap<String, String> buildWeightInfoParams(List<com.fenvatia.haoqing.logic.bean.WeightInfo> unWeightInfoList, int userId) {
        WeightBatchList weightBatchList = null;
        List<WeightBatchVo> weightBatchVoList = null;
        HashMap<String, java.lang.String > params = new HashMap<>();
        org.json.JSONObject unPostWeightInfoJsonObject = new org.json.JSONObject();
        if(unWeightInfoList != null && unWeightInfoList.size() > 0) {
            for(int i = 0; i < unWeightInfoList.size(); ++i) {
                com.fenvatia.haoqing.logic.bean.WeightInfo weightInfo = unWeightInfoList.get(i);

                // Index 0 creates the header from that reading's device fields and adds its row;
                // every later index only appends a row.
                if(weightInfo != null && i == 0) {
                    weightBatchList = new WeightBatchList(weightInfo.getUserId(), weightInfo.getDeviceNo(), weightInfo.getDeviceName(), weightInfo.getMacNo(), weightInfo.getDeviceUUID());
                    weightBatchVoList = new ArrayList<>(unWeightInfoList.size());
                    weightBatchVoList.add(new WeightBatchVo(weightInfo));
                }
                else {
                    weightBatchVoList.add(new com.fenvatia.haoqing.logic.bean.WeightBatchVo(weightInfo));
                }
            }

            // Returns the still-empty map when no header was created, so callers never get a
            // partially filled jsonData.
            if(weightBatchList == null || weightBatchVoList == null || weightBatchVoList.size() <= 0) {
                return params;
            }

            try {
                weightBatchList.setRows(weightBatchVoList);
                unPostWeightInfoJsonObject.put("userId", String.valueOf(userId));
                unPostWeightInfoJsonObject.put("deviceNo", weightBatchList.getDeviceNo());
                unPostWeightInfoJsonObject.put("deviceName", weightBatchList.getDeviceName());
                unPostWeightInfoJsonObject.put("macNo", weightBatchList.getMacNo());
                unPostWeightInfoJsonObject.put("deviceUUID", weightBatchList.getDeviceUuid());
                unPostWeightInfoJsonObject.put("rows", new org.json.JSONArray(weightBatchList.toJson()));
                params.put("jsonData", unPostWeightInfoJsonObject.toString());
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return params;
    }


    /**
     * Packs third-party WeightOthers readings into a "jsonData" batch. The header is built with
     * the userId parameter and the first reading's device fields. Unlike the WeightInfo builders,
     * the JSON itself carries no "userId" key. Null or empty input, or a serialization error,
     * leaves the map empty.
     */
    public java.util.HashMap<String, String> buildOtherWeightParams(List<WeightOthers> infoList, int userId) {
        WeightOthersBatch weightBatchList = null;
        java.util.List<WeightOthersBatchVo> weightBatchVoList = null;
        HashMap<String, java.lang.String> params = new HashMap<String, String>();
        org.json.JSONObject unPostWeightInfoJsonObject = new org.json.JSONObject();
        if (infoList != null && infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                WeightOthers unWeightInfo = infoList.get(i);
                if (unWeightInfo != null && i == 0) {
                    //初始化
                    weightBatchList = new WeightOthersBatch(userId, unWeightInfo.getDeviceNo(), unWeightInfo.getDeviceName(), unWeightInfo.getMacNo(), unWeightInfo.getDeviceUUID());
                    weightBatchVoList = new java.util.ArrayList<WeightOthersBatchVo>(infoList.size());
                    weightBatchVoList.add(new WeightOthersBatchVo(unWeightInfo));
                } else {
                    weightBatchVoList.add(new WeightOthersBatchVo(unWeightInfo));
                }// end if
            }// end for
            if (null != weightBatchList && null != weightBatchVoList && weightBatchVoList.size() > 0) {
                try {
                    weightBatchList.setRows(weightBatchVoList);
                    unPostWeightInfoJsonObject.put("deviceNo", weightBatchList.getDeviceNo());
                    unPostWeightInfoJsonObject.put("deviceName", weightBatchList.getDeviceName());
                    unPostWeightInfoJsonObject.put("macNo", weightBatchList.getMacNo());
                    unPostWeightInfoJsonObject.put("deviceUUID", weightBatchList.getDeviceUUID());
                    // toJsonString output is re-parsed so that "rows" nests as an array.
                    unPostWeightInfoJsonObject.put("rows", new org.json.JSONArray(weightBatchList.toJsonString()));


                    String jsonStr = unPostWeightInfoJsonObject.toString();
                    params.put("jsonData", jsonStr);  //data 第三方串成json格式的string,保存到jsonData发给服务端

                    // The full payload is written to the file log under a separate tag each time
                    // this branch succeeds.
                    FileLogger.debug("OfflineWeightinfoModel", "other data Params:" + jsonStr);

                } catch (Exception e) {
                    e.printStackTrace();
                }// end try catch
            }// end if
        }// end if
        return params;
    }


    /**
     * Passes the response and any error straight through, with delivery on the main thread.
     */
    public Observable<HttpResponse<java.lang.String>> fetchWeightBlackList() {
        return this.getRetrofitService(WeightDataHttpService.class).getWeightBlackList().subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Emits true whenever the server answered with result code 0 and non-null data, even if no new
     * rows were saved. It emits false for any other response, including network errors, which
     * onErrorReturn turns into an empty HttpResponse. Only readings not already stored, matched by
     * userId and createTime, are inserted and marked as synced. When isChild is true, childUserId
     * is sent; a positive startTime limits the fetch.
     */
    public Observable<java.lang.Boolean> syncWeightInfo(final int startTime, final int childUserId, final android.content.Context context, final boolean isChild) {
        final java.util.HashMap<String, String> params = new java.util.HashMap<>();
        if (startTime > 0) {
            params.put("startTime", "" + startTime);
        }
        if (isChild) {
            params.put("childUserId", String.valueOf(childUserId));
        }
        return this.getRetrofitService(WeightDataHttpService.class).getWeightChatList(params, 2).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).onErrorReturn(new Function<Throwable, HttpResponse<String>>() {
            @Override
            public HttpResponse<java.lang.String> apply(final Throwable e) throws Exception {
                // The failure is logged with its message and the current time in milliseconds
                // before being converted to the empty response.
                ScaleCheckLogger.INSTANCE.logInfo("获取体重数据：异常 " + e.getMessage() + "  时间： " + System.currentTimeMillis());

                return new HttpResponse<String>();
            }
        }).flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {

            @Override
            public ObservableSource<Boolean> apply(HttpResponse<String> response) throws Exception {
                // The whole chain of checks must hold, so a null result object or any non-zero
                // code is routed to the false path below.
                if (response != null && response.getResult() != null && response.getData() != null && response.getResult().getCode() == 0) {

                    FileLogger.debug("scale", "ACTION_GET_WEIGHTINFO_DATA_LIST11 ..... response = " + response.getData());
                    // Malformed data throws JSONException here; inside flatMap this surfaces to
                    // the subscriber as onError, not as false.
                    JSONObject jSONData = new JSONObject(response.getData());

                    List weightInfoList = null;
                    String data = response.getData();
                    JSONObject rows = new JSONObject(data);
                    if (rows.has("rows")) {
                        weightInfoList = WeightInfoJsonParser.parseWeightInfoList(rows.optJSONArray("rows"), -1);
                    }
                    if (weightInfoList != null && weightInfoList.size() > 0) {


                        ScaleCheckLogger.INSTANCE.logInfo("获取体重数据：共有 " + weightInfoList.size() + "条， 开始保存数据库" + System.currentTimeMillis());

                        List needSaveData = new ArrayList<>();
                        for (int i = 0; i < weightInfoList.size(); i++) {
                            WeightInfo item = (WeightInfo)weightInfoList.get(i);
                            // Each reading costs one existence query. For example, 5 returned
                            // readings of which 2 are already stored leads to 3 inserts.
                            if(!new WeightInfoDBManager(context, 2, new Object[]{item.getUserId(), item.getCreateTime()}).isExist(WeightInfo.class)){
                                item.setSyncCloud(true);
                                needSaveData.add(item);
                            }
                        }

                        ScaleCheckLogger.INSTANCE.logInfo("获取体重数据：共有 " + weightInfoList.size() + "条， 准备批量保存本地 " + System.currentTimeMillis());

                        // The inserts run in a single create call after the loop. Without an
                        // observeOn before this point, it runs on the IO thread that emitted the
                        // response.
                        new WeightInfoDBManager(context).create(needSaveData, WeightInfo.class);


                        ScaleCheckLogger.INSTANCE.logInfo("获取体重数据：共有 " + weightInfoList.size() + "条， 本地保存成功 " + System.currentTimeMillis());
                    }

                    return Observable.just(true);
                }

                ScaleCheckLogger.INSTANCE.logInfo("获取体重数据：异常 ");

                return Observable.just(false);



            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fails immediately with an error Observable, making no request, when buildWeightInfoJson
     * returns null or empty, such as for an empty list.
     */
    public Observable<HttpResponse<java.lang.String>> uploadWeightBlackList(List<com.fenvatia.haoqing.logic.bean.WeightInfo> unWeightInfoList, int userId) {
        String jsonData;
        jsonData = this.buildWeightInfoJson(unWeightInfoList, userId);
        if (StringUtil.isNullOrEmpty(jsonData))
            return Observable.error(new Throwable("jsonData is null!"));
        return this.getRetrofitService(WeightDataHttpService.class).postWeightBlackList(jsonData).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map from buildOtherWeightParams together with the MAC address. Unlike
     * uploadWeightBlackList, the map is passed on as built, with no emptiness check.
     */
    public Observable<HttpResponse<java.lang.String>> uploadOtherErrorWeight(List<WeightOthers> weightInfoLocalList, String mac, int userId) {
        return this.getRetrofitService(WeightDataHttpService.class).saveBatchErrorWeight(this.buildOtherWeightParams(weightInfoLocalList, userId), mac, 2, 1).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }// end function

    /**
     * Uses the same endpoint as uploadOtherErrorWeight, with the payload built from WeightInfo
     * readings and a different first numeric argument.
     */
    public Observable<HttpResponse<java.lang.String>> uploadErrorWeight(List<com.fenvatia.haoqing.logic.bean.WeightInfo> unWeightInfoList, String getMacAddress, int userId) {
        return this.getRetrofitService(WeightDataHttpService.class).saveBatchErrorWeight(this.buildWeightInfoParams(unWeightInfoList, userId), getMacAddress, 1, 1).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The response body here is typed as a fastjson JSONObject rather than a String.
     */
    public Observable<HttpResponse<com.alibaba.fastjson.JSONObject>> uploadHealthWeight(List<com.fenvatia.haoqing.logic.bean.WeightInfo> unWeightInfoList, int userId) {
        return this.getRetrofitService(WeightDataHttpService.class).saveBatchHealthWeight(this.buildWeightInfoParams(unWeightInfoList, userId), 1).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    //同步第三方的数据给服务器
    public Observable<HttpResponse<java.lang.String>> uploadOtherWeight(List<WeightOthers> weightInfoLocalList, int userId) {
        // Uploads the third-party batch through buildOtherWeightParams; an empty map is still sent
        // when the list is empty.
        return this.getRetrofitService(WeightDataHttpService.class).saveBatchOtherWeight(this.buildOtherWeightParams(weightInfoLocalList, userId), 4).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * Sends the WeightInfo batch from buildWeightInfoParams to the batch-save endpoint.
     */
    public Observable<HttpResponse<java.lang.String>> uploadWeight(List<com.fenvatia.haoqing.logic.bean.WeightInfo> unWeightInfoList, int userId) {
        return this.getRetrofitService(WeightDataHttpService.class).saveBatchWeight(this.buildWeightInfoParams(unWeightInfoList, userId), 4).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uploads a single reading. It attaches the local user's height and age as a JSON string under
     * the same "h" and "age" keys that parseWeightCharts reads back. If the user is not found
     * locally, the string is "{}". versionCode is sent both as a form parameter and as a separate
     * service argument.
     */
    public Observable<HttpResponse<com.alibaba.fastjson.JSONObject>> uploadWeightInfo(WeightInfo weightInfo, int versionCode) {
        com.alibaba.fastjson.JSONObject heightAndAge = new com.alibaba.fastjson.JSONObject();
        UserBase userBase = UserInfoUtil.getInstance().queryUserById(weightInfo.getUserId());
        if (userBase != null) {
            heightAndAge.put("h", Integer.valueOf(userBase.getHeight()));
            heightAndAge.put("age", Integer.valueOf(userBase.getAge()));
        }// end if
        ConcurrentHashMap<String, String> params = weightInfo.toHttpParams("FENVATIA-UNKOWN", heightAndAge.toJSONString());
        params.put("versionCode", String.valueOf(versionCode));
        // childUserId is added only while a family user is selected. Otherwise the request goes
        // out without it, and the absence is logged.
        if (UserInfoUtil.getInstance().getFamilyUser() != null) {
            int familyUserId = UserInfoUtil.getInstance().getFamilyUser().getUserId();
            params.put("childUserId", String.valueOf(familyUserId));
            logging.Logger.d("scalebaby:asnycToServer saveWeightInfo" + familyUserId + " urlParams:" + params);
        } // end if
        else {
            logging.Logger.d("scalebaby:asnycToServer saveWeightInfo getCurFamilyUser null!!!");
        }// end if
        return this.getRetrofitService(WeightDataHttpService.class).saveWeightInfo(params, versionCode).subscribeOn(this.obtainIoThread()).unsubscribeOn(this.obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


}
