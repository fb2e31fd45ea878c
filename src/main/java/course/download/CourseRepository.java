/*
 * Wraps the course endpoints of CourseHttpService for the app's screens. Each method gets a
 * service from getRetrofitService, passes its arguments along with fixed constants, and returns an
 * Observable that runs the request on the obtainIoThread scheduler and delivers results on the
 * Android main thread. Three methods first join the product ids of the current devices into one
 * comma-separated string. The save, agreement and gender calls reduce the reply to a Boolean or
 * Integer and turn errors into a fixed fallback value. The class keeps no state, so methods can be
 * called in any order.
 */
package course.download;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.course.CourseHttpService;
import com.fenvatia.haoqing.course.bean.CourseCoachGenderBean;
import com.fenvatia.haoqing.course.bean.CourseExclusiveOuterBean;
import com.fenvatia.haoqing.course.bean.CourseGoodsBean;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;
import com.fenvatia.haoqing.course.bean.CourseHomeTopBean;
import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean;
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean;
import com.fenvatia.haoqing.course.bean.CourseReasonBean;
import com.fenvatia.haoqing.course.bean.CourseRiskAgreeBean;
import com.fenvatia.haoqing.course.bean.CourseTopHomeBean;
import com.fenvatia.haoqing.course.bean.EquipmentsBean;
import com.fenvatia.haoqing.course.bean.MainCourseRecommendBean;
import com.fenvatia.haoqing.course.bean.RecommendCourseListBean;
import com.fenvatia.haoqing.course.bean.SeriesDetailBean;
import com.fenvatia.haoqing.course.bean.TodayTrainBean;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.course.bean.TopicsCourseListBean;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.functions.Function;

import appcontext.AppContextHolder;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import app.logging.FileLogger;
import app.util7.UserInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields; every call builds its request from its arguments, the current user or the device
 * list. Methods that end in unsubscribeOn(obtainIoThread()) also run disposal on that IO scheduler
 * rather than on the thread that disposes.
 */
public class CourseRepository extends BaseModel {

    /**
     * The float time mark is sent as text through string concatenation, so 0f becomes "0.0" and
     * 12.5f becomes "12.5". The type ids are always the full set from getCourseTypeIds, and the
     * trailing 9 is passed to the service unchanged.
     */
    public Observable<HttpResponse<CourseInfoBean>> fetchCourseDetail(String courseNo, float timeMark, String coachNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getCourseDetail(courseNo, getCourseTypeIds(),timeMark + "", coachNo, 9).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<CourseHomeBean>> fetchCourseHome() {
        // Builds the product id string from the device list held by the device service, one id per
        // device, each followed by a comma.
        StringBuilder productIds = new StringBuilder();
        List<DeviceCommonBean> list = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList();
        for (DeviceCommonBean bean : list) {
            productIds.append(bean.getProductId()).append(",");
        }
        // Every appended id ends in a comma, so the last comma is cut off here: ids 12 and 34
        // build "12,34," and become "12,34". With no devices the builder stays empty and an empty
        // string is sent.
        if (productIds.length() > 0) {
            if (productIds.toString().endsWith(",")) {
                productIds = new StringBuilder(productIds.substring(0, productIds.lastIndexOf(",")));
            } else {
                productIds = new StringBuilder(productIds.toString());
            }
        }
        logging.Logger.e("获取莱美权益  产品ID---> " + productIds);
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // productIds + "" turns the builder into a String for the service; the constant 2 comes
        // before it in the argument list.
        return service.getCourseHome(2, productIds+"").subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<JSONObject>> fetchCourseHomeList(String keyword, float timeMark, int limit) {
        try {
            // URL-encodes the keyword before it reaches the service, so "hot yoga" becomes
            // "hot+yoga". If the encoder throws, the stack trace is printed and the keyword is
            // sent as given.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Uses the same product id joining as fetchCourseHome, so ids 12 and 34 again give
        // "12,34", and no devices gives an empty string.
        StringBuilder productIds = new StringBuilder();
        List<DeviceCommonBean> list = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList();
        for (DeviceCommonBean bean : list) {
            productIds.append(bean.getProductId()).append(",");
        }
        if (productIds.length() > 0) {
            if (productIds.toString().endsWith(",")) {
                productIds = new StringBuilder(productIds.substring(0, productIds.lastIndexOf(",")));
            } else {
                productIds = new StringBuilder(productIds.toString());
            }
        }
        logging.Logger.e("获取莱美权益  产品ID---> " + productIds);
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Sends all course types from getCourseTypeIds. fetchCourseListByCategory calls this same
        // endpoint and differs only in passing the ids from getTopicCategoryIds.
        return service.getCourseHomeList(keyword, getCourseTypeIds(), productIds+"", timeMark + "", limit, 5).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and returns the reply without checking whether it succeeded.
     */
    public Observable<HttpResponse<List<String>>> fetchHotSearchWords() {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getCourseHotSearch().subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<JSONObject>> fetchRecommendCourses(String courseNo, float timeMark, float minusRank, int limit) {
        // Reads the current user's age and sex on every call, so getCurrentUser must return a
        // user. A null user makes getAge throw here, before any Observable is returned.
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        int age = userBase.getAge();
        short sex = userBase.getSex();
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // minusRank and limit pass through unchanged, while timeMark is turned into text as in the
        // other paging calls.
        return service.getCourseRecomment(age, sex, courseNo, timeMark + "", minusRank, limit, 4).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<JSONObject>> searchCourses(String keyword, float timeMark, int limit) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Unlike fetchCourseHomeList, the keyword is passed without URL encoding and no type ids
        // or product ids are added.
        return service.getCourseSearchResult(keyword, timeMark + "", limit, 5).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<String>>> fetchSearchTips(String keyword) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Adds the full type id list; the keyword is passed without encoding.
        return service.getCourseSearchTip(keyword, getCourseTypeIds(), 2).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<CourseExclusiveOuterBean>>> fetchExclusiveCourses(String courseNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Moving disposal to the IO scheduler means cancelling from the main thread does not run
        // the call's teardown on the main thread.
        return service.getExclusiveList(courseNo, 2).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<List<CourseGoodsBean>>> fetchGoodsList(String courseNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getGoodList(courseNo, 1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<JSONObject>> fetchLatelyCourses(float timeMark, int limit) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Sends the time mark as text and the limit unchanged, with no type ids.
        return service.getLatelyCourse(timeMark + "", limit).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<JSONObject>> fetchLesMillsCategories() {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getLesMillsCourseCategory().subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<JSONObject>> fetchLesMillsCourseList(float timeMark, int categoryId, int limit) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // String.valueOf gives the same text as timeMark + "" in the other methods. The constant
        // 20 sits before categoryId and limit in the service's argument order.
        return service.getLesMillsCourseList(String.valueOf(timeMark), 20, categoryId, limit).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<CourseLesMillsEntryBean>> fetchLesMillsEntry(String courseNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Returns the entry reply for one course without checking it, with disposal on the IO
        // scheduler.
        return service.getLesMillsEntry(courseNo).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<CourseLesMillsPermissionBean>> fetchLesMillsPermission(String courseNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getLesMillsPermission(courseNo).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    /**
     * Follows fetchCourseHomeList step for step: it encodes the keyword, joins the product ids and
     * logs them. Only the type id argument differs.
     */
    public Observable<HttpResponse<JSONObject>> fetchCourseListByCategory(String keyword, float timeMark, int limit) {
        try {
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder productIds = new StringBuilder();
        List<DeviceCommonBean> list = DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList();
        for (DeviceCommonBean bean : list) {
            productIds.append(bean.getProductId()).append(",");
        }
        if (productIds.length() > 0) {
            if (productIds.toString().endsWith(",")) {
                productIds = new StringBuilder(productIds.substring(0, productIds.lastIndexOf(",")));
            } else {
                productIds = new StringBuilder(productIds.toString());
            }
        }
        logging.Logger.e("获取莱美权益  产品ID---> " + productIds);
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getCourseHomeList(keyword, getTopicCategoryIds(), productIds+"", timeMark + "", limit, 5).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public String getTopicCategoryIds() {
        // Returns the fixed text "5,6", a subset of the ids from getCourseTypeIds.
        return "5" + "," + "6";
    }

    public Observable<HttpResponse<List<RecommendCourseListBean>>> fetchNewCourses(float minusRank) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // This call, fetchRankedRecommendCourses and fetchWeekRankCourses each send the constant 1
        // with minusRank and differ only in the endpoint.
        return service.getNewCourseList(1, minusRank).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<List<CourseReasonBean>>> fetchCourseReasons(int courseId) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Takes an int course id, where most other calls take a courseNo string.
        return service.getReason(courseId).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<RecommendCourseListBean>>> fetchRankedRecommendCourses(float minusRank) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getRecommendCourseList(1, minusRank).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public String getCourseTypeIds() {
        // Returns "1,2,3,4,5,6". The detail, home list, search tip and collection requests all use
        // it, so changing it changes all of them.
        return "1" + "," + "2" + "," + "3" + "," + "4" + "," + "5" + "," + "6";
    }

    public Observable<HttpResponse<JSONObject>> fetchTrainRecords(int limit) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Only the limit is sent; there is no time mark for paging here.
        return service.getTarinRecord(limit).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<TodayTrainBean>> fetchTodayTrainList(int pageSize, float minusRank) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Arguments go in this order: pageSize, then minusRank, then the constant 1.
        return service.getTodayTrainList(pageSize, minusRank, 1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<CourseHomeTopBean>> fetchTopHomeData(float minusRank) {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        // Sends the element at index 1 of the getWeightAndBmi array as the weight, along with the
        // current user's age and sex, the text "android" and the constant 6. A null current user
        // throws here, before the request is built.
        float weight = UserInfoUtil.getWeightAndBmi(AppContextHolder.getContext())[1];
        int age = userBase.getAge();
        short sex = userBase.getSex();
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getTopData(weight, age, sex, "android", 6, minusRank).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<TopicsCourseListBean>> fetchSpecialTopicCourses(float timeMark, int topicId, int limit) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // The service's argument order differs from this method's: topicId, the constant 1,
        // timeMark as a float rather than text, then limit.
        return service.getSpecialTopicsCourseList(topicId, 1, timeMark, limit).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<TopicsListItemBean>> fetchSpecialTopicDetail(int topicId) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getSpecialTopicsDetail(topicId, 1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<List<TopicsListItemBean>>> fetchSpecialTopics(float timeMark) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // timeMark is passed as a float, not converted to text as in the other list calls.
        return service.getSpecialTopicsList(timeMark, 1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<CourseRecordBean>> fetchTrainDetail(int recordId) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Returns the record reply as is; the constant 2 follows the record id.
        return service.getTrainDetail(recordId, 2).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<TodayTrainUserBean>> fetchTodayTrainUsers(String courseNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getTodayTrainUsers(courseNo).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<List<RecommendCourseListBean>>> fetchWeekRankCourses(float minusRank) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.getWeekRankCourseList(1, minusRank).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<EquipmentsBean>> fetchEquipments(String courseNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Sends the course number with the constant 1 and returns the equipment reply unchecked.
        return service.listGroupEquipt(courseNo, 1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<Boolean> saveCourseRecord(CourseRecordBean bean) {
        // Posts one training record as a JSON array holding a single object. Every value is turned
        // into a string first, so a duration of 30 is sent as "30", and the body reads like
        // [{"courseNo":...,"duration":"30",...}].
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("courseNo", bean.getCourseNo());
        map.put("duration", bean.getDuration() + "");
        map.put("burn", bean.getBurn() + "");
        map.put("completeActionCount", bean.getCompleteActionCount() + "");
        map.put("isFinish", bean.getIsFinish() + "");
        map.put("startTime", bean.getStartTime() + "");
        list.add(map);
        // Writes the payload to the file log under the devuser tag before sending.
        FileLogger.d("devuser", "saveCourseData data = " + JSON.toJSON(list));
        return getRetrofitService(CourseHttpService.class)
                .saveCourseTarin(JSON.toJSONString(list))
                .subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, HttpResponse>() {
                    @Override
                    public HttpResponse apply(Throwable throwable) throws Exception {
                        return new HttpResponse();
                    }
                }).flatMap(new Function<HttpResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse response) throws Exception {
                        // Emits true when the response and its result are non-null. Unlike
                        // setCoachGender2, the result code is not compared with 0.
                        return Observable.just(response != null && response.getResult() != null);
                    }
                });
    }

    public Observable<HttpResponse> saveCourseReason(String courseNo, int recordId, String content, int isShow) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Returns the raw response for the caller to inspect; recordId, content and isShow are
        // passed through unchanged.
        return service.saveReason(courseNo, recordId, content, isShow).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<SeriesDetailBean>> fetchSeriesDetail(int seriesId) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Sends the series id with the constant 1 and returns the detail reply unchecked.
        return service.seriesDetail(seriesId, 1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<Boolean> setCoachGender2(int gender) {
        // Emits true only when the reply carries a result whose code is 0. A missing result or any
        // other code gives false.
        return getRetrofitService(CourseHttpService.class).setCoachGender(gender).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread()).flatMap(new Function<com.fenvatia.haoqing.common.SimpleHttpResponse, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(com.fenvatia.haoqing.common.SimpleHttpResponse rep) throws Exception {
                return Observable.just(rep.getResult() != null && rep.getResult().getCode() == 0);
            }
        }).onErrorReturn(new Function<Throwable, Boolean>() {
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                return false;
            }
        });
    }

    public Observable<HttpResponse<CourseTopHomeBean>> fetchTopHome(double cityId, double sexId) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // cityId and sexId are passed straight through as doubles.
        return service.topHome(cityId, sexId).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse> updateCourseShareStatus2(int isShare, String recordNo) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Returns the raw response; isShare and recordNo are forwarded unchanged.
        return service.updateCourseShareStatus(isShare, recordNo).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<Boolean> agreeLaimeiAgreement2() {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Sends the constant 1 and reduces the reply the same way as setCoachGender2: true for
        // result code 0, false for any other result or any error.
        return service.agreeLaimeiAgreement(1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread())
                .flatMap(new Function<com.fenvatia.haoqing.common.SimpleHttpResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(com.fenvatia.haoqing.common.SimpleHttpResponse rep) throws Exception {
                        return Observable.just(rep.getResult() != null && rep.getResult().getCode() == 0);
                    }
                }).onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        return false;
                    }
                });
    }

    public Observable<Boolean> agreeSportRisk2() {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Works like agreeLaimeiAgreement2 but calls the sport-risk endpoint. It gives true only
        // for result code 0 and false otherwise, including on errors.
        return service.agreeSportRisk(1).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread())
                .flatMap(new Function<com.fenvatia.haoqing.common.SimpleHttpResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(com.fenvatia.haoqing.common.SimpleHttpResponse rep) throws Exception {
                        return Observable.just(rep.getResult() != null && rep.getResult().getCode() == 0);
                    }
                }).onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        return false;
                    }
                });
    }


    public Observable<Boolean> checkLaimeiAgreement() {
        return getRetrofitService(CourseHttpService.class).checkAgreeLaimei()
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .flatMap(rep -> {
                    // When checkIsAskSuccess(false) accepts the reply, the data is cast to
                    // CourseRiskAgreeBean and its hasAgree value is emitted. A rejected reply
                    // gives false.
                    if (rep.checkIsAskSuccess(false)) {
                        return Observable.just(((CourseRiskAgreeBean) rep.getData()).hasAgree());
                    }
                    return Observable.just(false);
                }).onErrorReturn(throwable -> false);
    }

    public Observable<Boolean> checkSportRiskStatus2() {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        return service.checkSportRiskStatus().subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .flatMap(rep -> {
                    // Has the same shape as checkLaimeiAgreement on the sport-risk status
                    // endpoint. Rejected replies, failed casts and errors all give false.
                    if (rep.checkIsAskSuccess(false)) {
                        return Observable.just(((CourseRiskAgreeBean) rep.getData()).hasAgree());
                    }
                    return Observable.just(false);
                }).onErrorReturn(throwable -> false);
    }

    public Observable<HttpResponse> collectCourse(String courseNo, int isCollection) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // isCollection is forwarded unchanged and the raw response is returned.
        return service.collect(courseNo, isCollection).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<MainCourseRecommendBean>> fetchAppHomeRecommend(float rank) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // The constant 2 comes before the rank value.
        return service.getAppHomeRecommend(2, rank).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<JSONObject>> fetchCollectedCourses(float timeMark, int limit) {
        CourseHttpService service = getRetrofitService(CourseHttpService.class);
        // Restricts collected courses to the full type id list and sends the time mark as text.
        return service.getCollectCourse(timeMark + "", getCourseTypeIds(), limit).subscribeOn(obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<CourseNewBgmInfoBean>>> fetchCourseBgmResources() {
        // Returns the list reply without any success check. Both the request and its disposal run
        // on the IO scheduler.
        return getRetrofitService(CourseHttpService.class)
                .getCourseBgmResource()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Integer> fetchCoachGender() {
        return getRetrofitService(CourseHttpService.class)
                .getCoachGender()
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .flatMap(courseCoachGenderBeanHttpResponse -> {
                    // Emits the coach gender from an accepted reply, or -1 when
                    // checkIsAskSuccess(false) rejects it.
                    if (courseCoachGenderBeanHttpResponse.checkIsAskSuccess(false)) {
                        return Observable.just(courseCoachGenderBeanHttpResponse.getData().getCoachGender());
                    }
                    return Observable.just(-1);
                })
                .onErrorReturn(throwable -> -1);
    }
}
