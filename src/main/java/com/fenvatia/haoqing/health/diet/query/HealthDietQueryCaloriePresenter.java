/*
 * Implements the presenter on top of a HealthApi instance that init() creates, so init() must run
 * before any query, submit or load call. Each request subscribes an observer that forwards data,
 * messages or loading state to the view. Submitting a punch may merge with an existing record of
 * the same meal. On success it checks a medal, posts a refresh event, notifies the view and
 * records each newly chosen food for tracking. getCurrentMealType maps the local time of day to a
 * meal code.
 */
package com.fenvatia.haoqing.health.diet.query;

import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthApi;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.export.HealthExportEvents;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.medal.export.MedalManagerExtKt;
import com.fenvatia.haoqing.medal.export.MedalType;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.ListUtils;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class HealthDietQueryCaloriePresenter implements HealthDietQueryCalorieContract.Presenter {


    HealthDietQueryCalorieContract.HealthDietQueryCalorieView view;

    private HealthApi service;

    public HealthDietQueryCaloriePresenter(HealthDietQueryCalorieContract.HealthDietQueryCalorieView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // service stays null until this runs, and each network method dereferences it.
        service = new HealthApi();
    }


    @Override
    public void clear() {
    }

    @Override
    public void queryFoodByBarCode(String foodCode) {
        // Null, empty or whitespace-only codes, such as "  ", which trims to empty, are rejected
        // locally with the error toast and no request is made.
        if (StringUtils.isEmpty(foodCode)
                || foodCode.trim().isEmpty()) {
            //barCode 不可用 弹出toast
            view.showToast(ResourceUtils.getString(R.string.package_upload_bar_code_error));
        } else {
            service.getFoodByBarCode(foodCode).subscribe(new SimpleDisposableObserver<HttpResponse<FoodBean>>(BaseApplication.mContext) {
                @Override
                public void onNext(HttpResponse<FoodBean> foodBeanHttpResponse) {
                    super.onNext(foodBeanHttpResponse);
                    // The trimmed check does not alter foodCode, so the view receives the code
                    // exactly as passed, with the response data forwarded without a null check.
                    view.showFoodInfoByBarCode(foodCode, foodBeanHttpResponse.getData());
                }

                @Override
                public void onError(Throwable e) {
                    // The converted error is built for every failure, since both branches below
                    // may fall back to its message.
                    HttpExceptionHelper.ResponseThrowable finalResponseThrowable = HttpExceptionHelper.a(BaseApplication.mContext, e);
                    if (e instanceof HttpResultError) {
                        HttpResultError httpResultError = (HttpResultError) e;

                        // A non-empty server message wins; otherwise the converted message is
                        // used, and if that is also empty, the generic bar code error string.
                        if (StringUtils.isNotEmpty(httpResultError.getMsg())) {
                            //API请求失败且msg非空，展示。
                            view.showToast(httpResultError.getMsg());
                        } else {
                            view.showToast(StringUtils.isEmpty(finalResponseThrowable.getMsg()) ? ResourceUtils.getString(R.string.package_upload_bar_code_error) : finalResponseThrowable.getMsg());
                        }
                    } else {
                        view.showToast(StringUtils.isEmpty(finalResponseThrowable.getMsg()) ? ResourceUtils.getString(R.string.package_upload_bar_code_error) : finalResponseThrowable.getMsg());
                    }


                }
            });
        }

    }

    @Override
    public void submitDietPunch(CustomDate mCurrentSelectDate, List<FoodAddBean> list, FoodsTypeBean foodsTypeBean, int punchType) {

        // Merging works on a copy, so the caller's list is untouched, and the tracking loop later
        // iterates the original list, so only the newly added foods are recorded.
        List<FoodAddBean> result = ListUtils.copyList(list);
        int hitsoryHid = 0;
        // 同餐次已有打卡记录时直接合并
        if (list != null
                && foodsTypeBean != null
                && foodsTypeBean.getPunchType() == punchType // 同餐次
                && foodsTypeBean.getFoodAddBeansByJson() != null // 且已经有长度 进行拼接
                && !foodsTypeBean.isFastCard()) {//且不为快速打卡卡片
            result.addAll(foodsTypeBean.getFoodAddBeansByJson());
            hitsoryHid = foodsTypeBean.getId();
        }

        // The selected date is sent as the value toZeoDateUnix returns, together with the punch
        // type and the merged list.
        service.addDietPunch(punchType, result, hitsoryHid, mCurrentSelectDate.toZeoDateUnix()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<FoodsTypeBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<FoodsTypeBean> foodsTypeBeanHttpResponse) {
                super.onNext(foodsTypeBeanHttpResponse);
                if (foodsTypeBeanHttpResponse != null
                        && foodsTypeBeanHttpResponse.getData() != null
                ) {
                    // These side effects run only when the response carries data, in this order:
                    // the medal check with argument 2, then a refresh event for other subscribers,
                    // then the view callback.
                    MedalManagerExtKt.getMedalManager(MedalType.INSTANCE).checkMedal(2);
                    EventBus.getDefault().post(new HealthExportEvents.HealthDataRefreshEvent());
                    view.dietPunchSucc(foodsTypeBeanHttpResponse.getData());


                    /*************** 增加神策事件跟踪 **********************/
                    if (list != null && list.size() > 0) {
                        for (FoodAddBean foodAddBean : list) {
                            recordFoodCalorie(foodAddBean, punchType);
                        }
                    }

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    // 神策事件跟踪 记录食物
    private void recordFoodCalorie(FoodAddBean mFoodBean , int punchType) {
        // The meal type name is resolved from punchType for each food, and the same name is used
        // for all foods in one submission.
        String euType = HealthCalculationHelper.getPunchTypeName(punchType);

        // Null list entries are skipped. The calorie value is turned into a string by
        // concatenation.
        if (mFoodBean != null) {
            FoodBean mFoodBean1 = mFoodBean.getFood();
            SensorsTracker.getInstance().trackFoodRecord(mFoodBean1.isPicture(),
                    euType,
                    mFoodBean1.getName(),
                    mFoodBean.getCalory() + "",
                    "食物详情");
        }
    }

    @Override
    public void loadHomeData(final CustomDate customDate) {
        // The loading indicator is shown in onStart and hidden in both onComplete and onError, so
        // it clears whether the request succeeds or fails.
        service.getHomeData(customDate.toZeoDateUnix()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<HealthHomeBean> healthHomeBeanHttpResponse) {
                // A null response or null data leaves the view unchanged, but onComplete still
                // hides the loading indicator.
                if (healthHomeBeanHttpResponse != null && healthHomeBeanHttpResponse.getData() != null) {
                    HealthHomeBean homaData = healthHomeBeanHttpResponse.getData();
                    view.showPunchHomeData(homaData);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Timber.d("dev getHomeData = " + e.toString());
                view.showLoading(false);
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.showLoading(true);
            }
        });
    }

    @Override
    public int getCurrentMealType() {
        long systemTime = System.currentTimeMillis();
        long zeroTime;
        long sevenTime;
        long nineTime;
        long twelveTime;
        long oneTime;
        long sixTime;
        // The Calendar is reset to today's local midnight, and every window below is an offset
        // from it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        zeroTime = calendar.getTimeInMillis();

        // The offsets do not match the variable names: sevenTime is 10:00, nineTime 11:00,
        // twelveTime 14:30, oneTime 16:00 and sixTime 21:00.
        sevenTime = zeroTime + 10 * 60 * 60 * 1000L;
        nineTime = zeroTime + 11 * 60 * 60 * 1000L;
        twelveTime = zeroTime + 14 * 60 * 60 * 1000L + 30 * 60 * 1000L;
        oneTime = zeroTime + 16 * 60 * 60 * 1000L;
        sixTime = zeroTime + 21 * 60 * 60 * 1000L;

        // Windows: 05:00–10:00 gives 6, after 10:00 to 11:00 gives 1006, to 14:30 gives 7, to
        // 16:00 gives 1007, and to 21:00 gives 8. Anything else, including before 05:00, gives
        // 1008. For example, 15:00 gives 1007.
        if (systemTime >= zeroTime + 5 * 60 * 60 * 1000L && systemTime <= sevenTime) {
            return 6;
        } else if (systemTime > sevenTime && systemTime <= nineTime) {
            return 1006;
        } else if (systemTime > nineTime && systemTime <= twelveTime) {
            return 7;
        } else if (systemTime > twelveTime && systemTime <= oneTime) {
            return 1007;
        } else if (systemTime > oneTime && systemTime <= sixTime) {
            return 8;
        } else {
            return 1008;
        }
    }

}
