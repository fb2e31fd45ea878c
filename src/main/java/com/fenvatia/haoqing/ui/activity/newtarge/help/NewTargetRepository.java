/*
 * Fetches, stores and reports the user's weight target plan. Server calls go through
 * NewTargetHttpService, subscribed on the I/O scheduler and observed on the Android main thread.
 * The two plan fetches turn failures into an HttpResponse that carries the error code, then choose
 * between the server plan, an empty NewTargetBean and the last local row. Local rows in
 * NewTargetDBManager are matched to a plan by planId. Completion runs from
 * showTargetCompletedDialog or refreshCurrentGoal into the stop observers, which save the stopped
 * plan and call handleStopResult for analytics.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.share.ShareHolders;
import app.storage.UserDataFacade;
import app.util7.UserInfoUtil;
import analytics2.SensorsTracker;
import flags.AppFlags;
import org.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewUserTargetPlanIntroduceBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.VelroNoSportRiskBean;
import com.fenvatia.haoqing.ui.activity.newtarge.history.PlanHistoryBean;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetCompletedDialog;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.utils.common.EnumWeightUnit;

import events.AppEventTypes;

import io.reactivex.android.schedulers.AndroidSchedulers;

import fold.FoldUtil;

import io.reactivex.functions.Function;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

import app.date.DateUtils2;
import app.date.NumberUtils;

public class NewTargetRepository extends BaseModel {

    /**
     * Static entry used by the three stop observers; it only forwards to reportTargetEnd on the
     * given repository.
     */
    public static void handleStopResult(NewTargetRepository repository, NewTargetBean data, boolean bPastDue) {
        repository.reportTargetEnd(data, bPastDue);
    }

    /**
     * Emits one NewTargetBean: the server plan after it is saved locally, an empty bean for code
     * 1331, or else the last local row or an empty bean. Because getTargetPlanSafe already applies
     * observeOn, this flatMap and its database writes run on the main thread.
     */
    public Observable<NewTargetBean> getTargetPlan2(Context context) {
        FileLogger.debug("kira", " new getTargetPlan ");
        return getTargetPlanSafe()
                .flatMap(new Function<HttpResponse<NewTargetBean>, ObservableSource<NewTargetBean>>() {
                    @Override
                    public ObservableSource<NewTargetBean> apply(HttpResponse<NewTargetBean> response) throws Exception {
                        FileLogger.debug("kira", " new getTargetPlan response = " + response);
                        // Code 1501 only sets the new-user flag and does not return here, so the data
                        // and fallback checks below still decide the result.
                        if (response != null && response.getResult() != null && response.getResult().getCode() == 1501) {
                            // 没有使用过计划
                            // The home feed read the flag when it was made; the event makes it check again, once.
                            boolean wasNewUser = UserDataFacade.isNewUser();
                            UserDataFacade.setNewUser( true);
                            if (!wasNewUser) EventBus.getDefault().post(new AppEventTypes.AppTargetEvent());
                        }

                        if (response != null && response.getData() != null) {
                            NewTargetBean newTarget = response.getData();
                            int userId = UserInfoUtil.getInstance().getUserId();
                            newTarget.setUserId(userId);
                            // The lists are serialised to JSON strings here as well, since the
                            // stored row keeps them in the Gson fields.
                            newTarget.setAjustRecordGson(JSON.toJSONString(newTarget.getAjustRecord()));
                            newTarget.setWeekGoalsGson(JSON.toJSONString(newTarget.getWeekGoals()));


                            // 保存数据
                            NewTargetBean localNewTargetBean = queryLocalTarget(context);
                            // This follows the same rule as writeTargetRow. Keeping hasAddWeight
                            // stops a refresh of the same plan from replacing the locally stored
                            // value with the server's.
                            if (localNewTargetBean != null && localNewTargetBean.getPlanId() == newTarget.getPlanId()) {
                                newTarget.setId(localNewTargetBean.getId());
                                newTarget.setHasAddWeight(localNewTargetBean.getHasAddWeight());
                                FileLogger.debug("kira", " new getTargetPlan 修改一条数据 = ");
                                new NewTargetDBManager(context).update(newTarget);
                            } else {
                                FileLogger.debug("kira", " new getTargetPlan 创建一条数据 = ");
                                newTarget.setHasAddWeight(0);
                                new NewTargetDBManager(context).create(newTarget);
                            }

                            final Integer deviationDays = newTarget.getUploadWeightDeviationDays();
                            // A missing deviation-day count is passed on as -1, and setRange
                            // receives it together with the user id.
                            final int uploadWeightDeviationDays = deviationDays == null ? -1 : deviationDays;
                            ServiceRegistry.getInstance().getVelroNo().setRange(userId, uploadWeightDeviationDays);

                            return Observable.just(newTarget);
                        } else if (response != null && response.getResult() != null && response.getResult().getCode() == 1331) {
                            return Observable.just(new NewTargetBean());
                        } else {
                            // Any other reply falls back here, including a failure that
                            // getTargetPlanSafe turned into a response with no result.
                            NewTargetBean localNewTargetBean = queryLocalTarget(context);
                            return Observable.just(localNewTargetBean == null ? new NewTargetBean() : localNewTargetBean);
                        }
                    }
                });
    }

    /**
     * Writes the plan and returns what queryLocalTarget then reads for the current user, not the
     * passed bean itself.
     */
    public NewTargetBean saveTargetLocally(Context context, NewTargetBean newTarget) {
        writeTargetRow(context, newTarget);
        return queryLocalTarget(context);
    }

    /**
     * The save rule of saveTargetLocally: the row of the same plan is updated and keeps its id and
     * hasAddWeight, otherwise a row is created with hasAddWeight 0.
     */
    private void writeTargetRow(Context context, NewTargetBean newTarget) {
        // 保存数据
        NewTargetBean localNewTargetBean = queryLocalTarget(context);
        newTarget.setUserId(UserInfoUtil.getInstance().getUserId());
        newTarget.setAjustRecordGson(JSON.toJSONString(newTarget.getAjustRecord()));
        newTarget.setWeekGoalsGson(JSON.toJSONString(newTarget.getWeekGoals()));

        // Only the last stored row is compared, so an older row with the same planId is not found.
        if (localNewTargetBean != null && localNewTargetBean.getPlanId() == newTarget.getPlanId()) {
            newTarget.setId(localNewTargetBean.getId());
            newTarget.setHasAddWeight(localNewTargetBean.getHasAddWeight());
            new NewTargetDBManager(context).update(newTarget);
        } else {
            newTarget.setHasAddWeight(0);
            new NewTargetDBManager(context).create(newTarget);
        }
    }

    /**
     * Unlike saveTargetLocally, a bean whose planId differs from the last stored row is not
     * written at all. MODE_FOUR is posted in either case.
     */
    public void saveTargetLocallyAndNotify(Context context, NewTargetBean newTarget) {
        // 保存数据
        NewTargetBean localNewTargetBean = queryLocalTarget(context);
        newTarget.setUserId(UserInfoUtil.getInstance().getUserId());
        newTarget.setAjustRecordGson(JSON.toJSONString(newTarget.getAjustRecord()));
        newTarget.setWeekGoalsGson(JSON.toJSONString(newTarget.getWeekGoals()));

        if (localNewTargetBean != null && localNewTargetBean.getPlanId() == newTarget.getPlanId()) {
            newTarget.setId(localNewTargetBean.getId());
            newTarget.setHasAddWeight(localNewTargetBean.getHasAddWeight());
            new NewTargetDBManager(context).update(newTarget);
        }
        // MODE_FOUR is the same event that refreshCurrentGoal posts when its fetch ends.
        EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_FOUR));
    }

    /**
     * Home-page variant of getTargetPlan2, with two differences: 1331 deletes the user's local
     * plan rows, and SyncChanged is posted whenever the server returns a plan.
     */
    public Observable<NewTargetBean> getHomeTargetInfo2() {
        // onErrorReturn and flatMap come before subscribeOn and observeOn. The flatMap, with its
        // database work and events, therefore runs on the I/O scheduler, and only the result is
        // delivered on the main thread.
        return getRetrofitService(NewTargetHttpService.class).getHomeTargetInfo(2)
                .onErrorReturn(throwable -> {
                    HttpResponse<NewTargetBean> response = new HttpResponse<>();
                    // Same error mapping as in getTargetPlanSafe.
                    if (throwable instanceof HttpResultError) {
                        HttpResultError error = (HttpResultError) throwable;
                        HttpResponse.Result result = new HttpResponse.Result();
                        result.setMsgcn(error.getMsg());
                        result.setCode(error.getCode());
                        response.setResult(result);
                    }
                    return response;

                }).flatMap(newTargetBeanHttpResponse -> {
                    if (newTargetBeanHttpResponse != null && newTargetBeanHttpResponse.getResult() != null && newTargetBeanHttpResponse.getResult().getCode() == 1501) {
                        // 没有使用过计划
                        FileLogger.logError("========没有使用过计划");
                        // The home feed read the flag when it was made; the event makes it check again, once.
                        boolean wasNewUser = UserDataFacade.isNewUser();
                        UserDataFacade.setNewUser( true);
                        if (!wasNewUser) EventBus.getDefault().post(new AppEventTypes.AppTargetEvent());
                    }

                    if (newTargetBeanHttpResponse != null && newTargetBeanHttpResponse.getResult() != null && newTargetBeanHttpResponse.getResult().getCode() == 1331) {
                        //无计划数据 删除本地数据
                        FileLogger.logError("========没有计划");
                        // Deletes the current user's NewTargetBean rows before the empty bean is
                        // emitted.
                        NewTargetDBManager.forUser(BaseApplication.mContext, UserInfoUtil.getInstance().getCurrentUser().getUserId())
                                .delete(NewTargetBean.class);
                        return Observable.just(new NewTargetBean());
                    }

                    // A reply without data, where 1331 did not already return, emits the last
                    // stored row or an empty bean.
                    if (newTargetBeanHttpResponse != null && newTargetBeanHttpResponse.getData() != null) {
                        NewTargetBean newTarget = newTargetBeanHttpResponse.getData();

                        // Posted for every reply that carries a plan, even when it matches the
                        // stored one.
                        EventBus.getDefault().post(new AppEventTypes.SyncChanged(true));

                        // The list fields are stored as JSON strings; writeTargetRow serialises
                        // them from the server bean before the row is written.
                        writeTargetRow(BaseApplication.mContext, newTarget);

                        FileLogger.logError("========有计划");
                        return Observable.just(newTarget);
                    } else {
                        // 无计划信息
                        NewTargetBean localNewTargetBean = queryLocalTarget(BaseApplication.mContext);
                        FileLogger.logError("=============get" + localNewTargetBean);
                        return Observable.just(localNewTargetBean == null ? new NewTargetBean() : localNewTargetBean);
                    }

                }).subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends one analytics event for a finished plan. It carries the plan id as text, an end label,
     * a progress value from 0 to 100 and the type string from NewTargetType. A null bean sends
     * nothing.
     */
    public final void reportTargetEnd(NewTargetBean data, boolean past_due) {
        if (data == null) {
            return;
        }
        if (past_due) {
            //到期结束
            int value;
            // Type 2 always reports 0. For other types, progress is the actual change over the
            // planned change, in percent, with every weight first converted to the user's unit.
            if (data.getTargetType() != 2) {

                boolean bDownType = data.getTargetType() == 1;//1减重，0增重
                EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
                boolean needMore = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
                float startWeight = NumberUtils.weightToFloat(unit, data.getStartWeight(),
                        needMore);
                float endWeight = NumberUtils.weightToFloat(unit, data.getRealEndWeight(),
                        needMore);
                float planEndWeight = NumberUtils.weightToFloat(unit, data.getPlanEndWeight(),
                        needMore);
                // Example for a loss plan: start 80, planned end 70 and real end 75 give 5 / 10 *
                // 100 = 50. A real end of 68 gives 120, clamped to 100; gaining to 82 gives -20,
                // clamped to 0.
                float actualChange = bDownType ? startWeight - endWeight : endWeight - startWeight;
                float planChange = bDownType ? startWeight - planEndWeight : planEndWeight - startWeight;
                value = NumberUtils.roundToInt(
                        NumberUtils.roundHalfUp(actualChange / planChange * 100f, 3));

                if (value > 100) {
                    value = 100;
                } else if (value <= 0) {
                    value = 0;
                }
            } else {
                value = 0;
            }
            SensorsTracker.getInstance().trackTargetEnd(data.getPlanId() + "", "到期结束", value, NewTargetType.getNewTargetType(data.getTargetType()).getTargetTypeStr());
        } else {
            //达成结束
            int value = data.getTargetType() == 2 ? 0 : 100;
            // A reached target reports 100, or 0 for type 2, with no weight calculation.
            SensorsTracker.getInstance().trackTargetEnd(data.getPlanId() + "", "达成目标结束", value, NewTargetType.getNewTargetType(data.getTargetType()).getTargetTypeStr());
        }
    }

    /**
     * Shows the completed dialog when a new weight reaches the planned end weight of the active
     * local plan. Nothing happens when there is no plan, the type is 2 or the status is not 0.
     */
    public void showTargetCompletedDialog(Context context, WeightChart weightChart, boolean isChartChange) {
        final NewTargetBean localTarget = queryLocalTarget(context);
        if (localTarget == null || localTarget.getTargetType() == 2 || localTarget.getStatus() != 0) {
            return;
        }

        boolean downType = localTarget.getTargetType() == 1;//1减重，0增重
        float weight = weightChart.getWeight();
        // A loss plan (type 1) completes at or below the end weight; any other type completes at
        // or above it. realEndWeight is set on the in-memory bean only and is not saved here.
        if (downType && weight <= localTarget.getPlanEndWeight()) {
            localTarget.setRealEndWeight(weight);
        } else if (!downType && weight >= localTarget.getPlanEndWeight()) {
            localTarget.setRealEndWeight(weight);
        } else {
            return;
        }

        // While VelroNoAIHomeActivity is on the stack no dialog is shown. If the lookup fails, the
        // failure is ignored and the dialog may still appear.
        try {
            if (ActivityStack.getInstance().containsActivity("VelroNoAIHomeActivity")) {
                return;
            }
        } catch (Throwable t) {
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {

            NewTargetCompletedDialog newTargetCompletedDialog = new NewTargetCompletedDialog(activity);
            // Confirm stops the plan at this weight, with the plan id as first argument, and
            // StopTargetObserver handles the reply. Cancel stores the record's creation time in
            // seconds, which TargetEndCheckObserver checks so it does not ask again for that
            // record.
            newTargetCompletedDialog.setData(localTarget, isChartChange, () -> {
                stopTarget2(localTarget.getPlanId(), weight)
                        .subscribe(new StopTargetObserver(this, context, newTargetCompletedDialog));
                return null;
            }, () -> {
                ServiceRegistry.getInstance().getNewTarget().setVirusWeightTime(DateUtils2.toSeconds(weightChart.getCreateTime()));
                return null;
            });

            // Clears the shared flag whenever this dialog closes.
            newTargetCompletedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppFlags.dialogShowing = false;
                }
            });

            // A finishing or destroyed activity, or another dialog already marked as showing,
            // leaves this one built but unshown.
            if (!activity.isFinishing() && !FoldUtil.isActivityDestroyed(activity)) {
                if (AppFlags.dialogShowing) {
                    FileLogger.logError("体重目标完成弹窗正在显示中，跳过❌❌❌❌❌❌");
                    return;
                }
                newTargetCompletedDialog.show();
            }
        }
    }

    public void refreshCurrentGoal(Context context) {
        // Refreshes the home plan, then checks it for an end through TargetEndCheckObserver.
        // Skipped when premium is not active or for user id 199999999.
        if (!UserDataFacade.isPremiumActive() || UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            return;
        }
        FileLogger.debug("kira", "changCurrGoal");
        getHomeTargetInfo2()
                .doFinally(() -> {
                    EventBus.getDefault().post(new ShareHolders.ModeHolder(ShareHolders.ModeHolder.MODE_FOUR));
                })
                .subscribe(new TargetEndCheckObserver(this, context));
    }

    /**
     * Used by getTargetPlan2. The error mapping means subscribers see failures as a normal
     * response, not through onError.
     */
    public Observable<HttpResponse<NewTargetBean>> getTargetPlanSafe() {
        return getRetrofitService(NewTargetHttpService.class)
                .getTargetPlan(2, 2)
                .onErrorReturn(new Function<Throwable, HttpResponse<NewTargetBean>>() {
                    @Override
                    public HttpResponse<NewTargetBean> apply(Throwable throwable) throws Exception {
                        HttpResponse<NewTargetBean> response = new HttpResponse<>();
                        // Only an HttpResultError carries its code and message into the response.
                        // Any other failure yields a response with null result and null data,
                        // which downstream code treats like a reply without a plan.
                        if (throwable instanceof HttpResultError) {
                            HttpResultError error = (HttpResultError) throwable;
                            HttpResponse.Result result = new HttpResponse.Result();
                            result.setMsgcn(error.getMsg());
                            result.setCode(error.getCode());
                            response.setResult(result);
                        }
                        return response;
                    }
                })
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the last NewTargetBean row stored for the current user; callers treat null as having
     * no local plan.
     */
    public NewTargetBean queryLocalTarget(Context context) {
        return NewTargetDBManager.forUser(context, UserInfoUtil.getInstance().getUserId())
                .queryLast(NewTargetBean.class);
    }

    /**
     * Reads the current user's sex on the calling thread when the request is built.
     */
    public Observable<HttpResponse<NewTargetRecommendSportFoodBean>> getNewTargetRecommend2(int planId, float protein) {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        return getRetrofitService(NewTargetHttpService.class).getNewTargetRecommend(6, planId, protein, userBase.getSex(), "")
                .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<NewTargetRecommendBean.GoodsBean>>> getNewTargetRecommendGoods2(float protein) {
        return getRetrofitService(NewTargetHttpService.class).getNewTargetRecommendGoods(protein)
                .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<PlanHistoryBean>>> getTargetPlanHistory2() {
        return getRetrofitService(NewTargetHttpService.class).getTargetPlanHistory(2)
                .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service takes targetCategory before targetType, the reverse of this method's parameters.
     */
    public Observable<HttpResponse<NewUserTargetPlanIntroduceBean>> getUserTargetPlanIntroduce(int targetType, int targetCategory) {
        return getRetrofitService(NewTargetHttpService.class)
                .getNewUserTargetPlanIntroduce(targetCategory, targetType)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<VelroNoSportRiskBean>> getWeightSportRisk() {
        return getRetrofitService(NewTargetHttpService.class)
                .getTargetWeightSportRiskInfo()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    /**
     * Sends only currBmi, slogan and thing from the bean.
     */
    public Observable<HttpResponse<NewTargetBean>> downgradeBasicTarget(NewTargetBean newTargetBean) {
        return getRetrofitService(NewTargetHttpService.class)
                .downgradeBasicVelroNo(4,
                        newTargetBean.getCurrBmi(),
                        newTargetBean.getSlogan(),
                        newTargetBean.getThing()
                )
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The latest local weight record is read on the calling thread, before the request is built,
     * and supplies protein, BMI and fat.
     */
    public Observable<HttpResponse<List<Food>>> getExtraFoodRecommend(int planRemindDays) {

        WeightBaseService weightBaseService = new WeightBaseService(BaseApplication.mContext);
        WeightInfo weightInfo = weightBaseService.getLatestWeightInfo(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        return getRetrofitService(NewTargetHttpService.class)
                .acceptExtraFoodRecommend(planRemindDays, weightInfo.getProtein(),
                        UserInfoUtil.getInstance().getCurrentUser().getSex(), weightInfo.getBmi(), weightInfo.getFat())
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the current weight, minimum, BMI, plan id and maximum in the order the service
     * declares them.
     */
    public Observable<HttpResponse<NewTargetBean>> updateKeepTarget(NewTargetBean newTargetBean) {
        return getRetrofitService(NewTargetHttpService.class)
                .changeKeepTarget(4,
                        newTargetBean.getTargetType(), newTargetBean.getCurrWeight(), newTargetBean.getMinWeight(), newTargetBean.getCurrBmi(), newTargetBean.getPlanId(), newTargetBean.getMaxWeight())
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<NewTargetBean>> uploadTarget(int contextType, NewTargetBean newTargetBean) {
        return getRetrofitService(NewTargetHttpService.class)
                .saveTarget(4, newTargetBean.getTargetType(), newTargetBean.getStartWeight(), newTargetBean.getPlanEndWeight(),
                        newTargetBean.getEvaluateType(), newTargetBean.getBmi(), contextType, newTargetBean.getPlanEndDate(), newTargetBean.getSlogan(), newTargetBean.getThing())
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<String>> replaceTargetPlan(int planId, int planStage, int replaceReason) {
        return getRetrofitService(NewTargetHttpService.class)
                .replacePlan(planId, planStage, replaceReason)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SimpleHttpResponse> deleteTargetPlan2(int planId) {
        return getRetrofitService(NewTargetHttpService.class)
                .deleteTargetPlan(planId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends currWeight and currBmi, where uploadTarget sends startWeight and bmi.
     */
    public Observable<HttpResponse<NewTargetBean>> updateTarget(NewTargetBean newTargetBean) {
        return getRetrofitService(NewTargetHttpService.class)
                .changeTarget(4, newTargetBean.getPlanId(), newTargetBean.getTargetType(), newTargetBean.getCurrWeight(), newTargetBean.getPlanEndWeight(),
                        newTargetBean.getEvaluateType(), newTargetBean.getCurrBmi(), newTargetBean.getPlanEndDate(), newTargetBean.getSlogan())
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getExtraFoodRecommend, it reads the latest local weight record on the calling thread to
     * get BMI and fat.
     */
    public Observable<HttpResponse<NewTargetRecommendSportFoodBean>> getPreviewPlan2(int targetId) {
        WeightBaseService weightBaseService = new WeightBaseService(BaseApplication.mContext);
        WeightInfo weightInfo = weightBaseService.getLatestWeightInfo(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        return getRetrofitService(NewTargetHttpService.class).getPreviewPlan(weightInfo.getBmi(), weightInfo.getFat(), UserInfoUtil.getInstance().getCurrentUser().getSex(), targetId, "")
                .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * upperWeight is passed before lowerWeight, matching the service's parameter order.
     */
    public Observable<HttpResponse<NewTargetBean>> saveKeepTargetPlan(float currWeight, float lowerWeight, float upperWeight, float aiWeightProtein) {
        return getRetrofitService(NewTargetHttpService.class)
                .saveKeepTarget(4, 2, currWeight, upperWeight, lowerWeight, aiWeightProtein, 1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<PunchCardRecommendSportBean>> getPunchRecommendSport2(float protein) {
        return getRetrofitService(NewTargetHttpService.class)
                .getPunchRecommendSport(2, protein)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(obtainIoThread());
    }

    /**
     * foodListGson is sent as given; this method does no serialising.
     */
    public Observable<SimpleHttpResponse> syncTargetFood2(String foodListGson) {
        return getRetrofitService(NewTargetHttpService.class)
                .syncTargetFood(4, foodListGson)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The callers shown pass the plan id as the first argument.
     */
    public Observable<HttpResponse<NewTargetBean>> stopTarget2(int contextType, float endWeight) {
        return getRetrofitService(NewTargetHttpService.class).stopTarget(contextType, endWeight, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
