/*
 * Builds RxJava Observables for training-course network calls. Each method gets a
 * CourseHttpService proxy from getRetrofitService and calls one endpoint. It subscribes and
 * disposes on obtainIoThread() and delivers results on the Android main thread. The repository
 * keeps no state between calls. Several endpoints receive fixed integers set here rather than by
 * callers. Some also receive a DateUtils2 time value, which is read when the method is invoked,
 * not when it is subscribed. The Boolean-returning methods reduce the HttpResponse to whether both
 * it and its result are non-null, while upstream errors still reach onError.
 */
package app.train;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.cydetor.CourseHttpService;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SaveSpecialTrainBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanListBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TodayCydeTorBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainListBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainRehearseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 训练课程仓库层 提供课程相关的数据访问功能
 */
public class CourseRepository extends BaseModel {

    /**
     * Sends the caller's type together with the fixed value 30; a service proxy is requested again
     * on every call.
     */
    public Observable<HttpResponse<SpecialPlanListBean>> listSpecialPlans(int type) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        return httpService.listSpecial(type, 30)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请假接口
     *
     * @param planId 计划ID
     * @param dayIdx 请假起始天
     * @param leave 请假日数
     * @return z_2<HttpResponse<Boolean>>
     */
    public Observable<HttpResponse<Boolean>> askForLeave2(int planId, int dayIdx, int leave) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // The leading 2 is fixed here; callers supply only planId, the starting day index and the
        // leave count.
        return httpService.askForLeave(2, planId, dayIdx, leave)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取训练音乐列表
     */
    public Observable<HttpResponse<String>> getTrainMusic2() {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // The String body is handed back inside the HttpResponse without any parsing here.
        return httpService.getTrainMusic()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<CourseDetailBean>> getCourseDetail2(int trainId) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // trainId is forwarded unchanged, with no fixed values added.
        return httpService.getCourseDetail(trainId)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取课程列表
     *
     * @return 课程列表
     */
    public Observable<HttpResponse<List<CourseEveryDayBean>>> getCourseList2() {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // DateUtils2.nowSeconds() is read when this method runs, so an Observable subscribed later
        // still carries that earlier value; the fixed 3 follows it.
        return httpService.getCourseList(DateUtils2.nowSeconds(), 3)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取额外训练数据
     *
     * @param entryType   入口类型
     * @param sourceImage 来源图片
     * @param planId      计划ID
     * @param planDay      计划天
     * @return 额外训练数据
     */
    public Observable<HttpResponse<TrainRehearseBean>> getExtraTrain(int entryType, String sourceImage, int planId, int planDay, float heartRate) {
        // currentDate is DateUtils2.startOfDaySeconds of the current Date, taken at call time, and
        // is sent between planDay and heartRate.
        int currentDate = DateUtils2.startOfDaySeconds(new Date());
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        return httpService.getExtra(entryType, sourceImage, planId, planDay, currentDate, heartRate)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取最近一次训练状态
     *
     * @return 最近一次训练状态
     */
    public Observable<HttpResponse<TrainLastStateBean>> getLastTrainState2() {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // The only argument is the fixed 3; callers pass nothing.
        return httpService.getLastTrainState(3)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取今日训练数据
     *
     * @param userTrainPlanId 用户训练计划id
     * @param day             第几天
     * @return 今日训练数据
     */
    public Observable<HttpResponse<TodayCydeTorBean>> getTodayTrainData2(int userTrainPlanId, int day) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // The fixed 1 comes before the plan id and day.
        return httpService.getTodayTrainData(1, userTrainPlanId, day)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取训练详情
     *
     * @param trainId   训练ID
     * @param heartRate 心率
     * @return 训练详情
     */
    public Observable<HttpResponse<TrainDetailBean>> getTrainDetail2(int trainId, float heartRate) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // heartRate is forwarded as a float, followed by the fixed 3.
        return httpService.getTrainDetail(trainId, heartRate, 3)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取训练历史
     *
     * @return 训练历史列表
     */
    public Observable<HttpResponse<List<TrainListBean>>> getTrainHistory2() {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        return httpService.getTrainHistory(3)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取训练预览
     *
     * @param userTrainCourseId 用户训练课程ID
     * @param doRoundCount      执行轮数
     * @param entryType         入口类型
     * @param trainType         训练类型
     * @param trainName         训练名称
     * @param heartRate         心率
     * @param adjustActions     调整动作
     * @return 训练预览
     */
    public Observable<HttpResponse<TrainDetailBean>> getTrainPreview2(int userTrainCourseId, int doRoundCount, String entryType, int trainType, String trainName, float heartRate, String adjustActions) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // currentDate is sent between trainName and heartRate, and the fixed 3 is appended after
        // adjustActions.
        int currentDate = DateUtils2.startOfDaySeconds(new Date());
        return httpService.getTrainPreview(userTrainCourseId, doRoundCount, entryType, trainType, trainName, currentDate, heartRate, adjustActions, 3)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取训练报告
     *
     * @param courseId 课程ID
     * @return 训练报告详情
     */
    public Observable<HttpResponse<TrainReportBean>> getTrainReport2(int courseId) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        return httpService.getTrainReport(courseId, 3)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存训练调整计划
     *
     * @param trainPlanId 训练计划ID
     * @param adjustAction 动作调整
     * @return 保存结果
     */
    public Observable<HttpResponse<Boolean>> adjustPlan(int trainPlanId, String adjustAction) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // The fixed 2 comes first, and DateUtils2.startOfDaySeconds of the current Date is sent
        // last.
        return httpService.planAdjust(2, trainPlanId, adjustAction, DateUtils2.startOfDaySeconds(new Date()))
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 经期调整
     *
     * @return 调整结果
     */
    public Observable<HttpResponse<String>> adjustMenstruation(int trainPlan, Boolean isIn, int day) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // isIn is a boxed Boolean that the ternary unboxes, so a null throws NullPointerException
        // before any request is built; true sends 1 and false sends 2.
        return httpService.menstruationAdjust(1, trainPlan, isIn ? 1 : 2, day)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报训练课程记录
     *
     * @param userTrainCourseId 用户训练课程ID
     * @param userTrainPlanId 用户训练计划ID
     * @param finishSeconds 完成时间
     * @return 保存结果
     */
    public Observable<Boolean> reportCourseTrack2(int userTrainCourseId, int userTrainPlanId, int finishSeconds) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // success holds the current time passed through startOfDaySeconds. It is sent as the
        // second argument and is not a result flag.
        int success = DateUtils2.startOfDaySeconds(System.currentTimeMillis());
        // The fixed 2 is sent last. flatMap emits true only when the response and its getResult()
        // are both non-null; an upstream error skips flatMap and goes to onError.
        return httpService.reportCourseTrack(
                userTrainCourseId,
                success,
                userTrainPlanId,
                finishSeconds,
                2
            )
            .flatMap(result -> Observable.just(result != null && result.getResult() != null))
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报错误课程
     *
     * @param courseId 课程ID
     * @param reason 错误内容
     * @param type 类型
     * @return 上报结果
     */
    public Observable<Boolean> reportErrorCourse(int courseId, String reason, int type) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // Uses the same Boolean reduction as reportCourseTrack2; courseId, reason and type are
        // forwarded in parameter order.
        return httpService.reportErrorCourse(courseId, reason, type)
                .flatMap(result -> Observable.just(result != null && result.getResult() != null))
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存训练课程记录
     *
     * @param trainContent 训练内容
     * @return 保存结果
     */
    public Observable<HttpResponse<String>> saveTrain2(String trainContent) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // trainContent is forwarded as given, with the fixed 3 after it.
        return httpService.saveTrain(trainContent, 3)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据天跳过训练
     *
     * @param dayIndex 跳过起始天
     * @param days 跳过天数
     * @param isSkip 是否跳过
     * @param planId 训练计划ID
     * @return 跳过结果
     */
    public Observable<HttpResponse<Boolean>> skipTrainByDay3(int dayIndex, int days, int isSkip, int planId) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // The arguments reach the service in this method's parameter order, with no fixed values
        // added.
        return httpService.skipTrainByDay(dayIndex, days, isSkip, planId)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存专项训练
     *
     * @param specialIds 专项ID
     * @param specialImage 专项图片
     * @param customId 定制ID
     * @param sourceType 来源类型
     * @return 保存的专项训练信息
     */
    public Observable<HttpResponse<SaveSpecialTrainBean>> saveSpecialTrain3(String specialIds, int specialImage, int customId, int sourceType) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // The four values are forwarded in parameter order; specialIds stays a String here.
        return httpService.saveSpecialTrain(specialIds, specialImage, customId, sourceType)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 专项预览
     *
     * @param specialIds 专项ID
     * @param sourceType 来源类型
     * @return 预览信息
     */
    public Observable<HttpResponse<TrainDetailBean>> getSpecialTrainPreview(int specialIds, int sourceType) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // specialIds is a single int here, unlike the String that saveSpecialTrain3 takes.
        return httpService.specialTrainPreview(specialIds, sourceType)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新用户课程状态
     *
     * @param courseId 课程ID
     * @param action 动作
     * @param policrushCustomActions 用户自定义动作
     * @return 更新结果
     */
    public Observable<Boolean> updateTrainStatus2(int courseId, int action, String policrushCustomActions, String extra) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // policrushCustomActions and extra are forwarded as given with the fixed 3, then reduced
        // to a Boolean as in reportErrorCourse.
        return httpService.updateTrainStatus(courseId, action, policrushCustomActions, extra, 3)
                .flatMap(result -> Observable.just(result != null && result.getResult() != null))
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交训练反馈
     *
     * @param planId 计划ID
     * @param trainId 训练ID
     * @param action 动作
     * @param day 天数
     * @param startDate 开始日期
     * @param feedback 反馈
     * @return 提交结果
     */
    public Observable<Boolean> saveCourseFeedback2(int planId, int trainId, int action, int day, int startDate, int feedback) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // startDate is scaled by 1000 in long arithmetic before DateUtils2.startOfDaySeconds, so
        // 1,700,000,000 becomes 1,700,000,000,000 without int overflow. The result is sent in
        // startDate's place.
        int currentDate = DateUtils2.startOfDaySeconds(1000L * startDate);
        return httpService.saveCourseFeedback(planId, trainId, action, day, currentDate, feedback, 3)
                .flatMap(result -> Observable.just(result != null && result.getResult() != null))
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交h5课程反馈问卷
     *
     * @param result 结果
     * @param stars 星级评价
     * @param type 类型
     * @return 提交结果
     */
    public Observable<Boolean> saveCourseFeedbackH52(int result, int stars, float type) {
        CourseHttpService httpService = getRetrofitService(CourseHttpService.class);
        // type is passed before stars, which reverses this method's parameter order. The lambda
        // parameter is called httpResponse because the method parameter already uses the name
        // result.
        return httpService.saveCourseFeedbackH5(result, type, stars)
                .flatMap(httpResponse -> Observable.just(httpResponse != null && httpResponse.getResult() != null))
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
