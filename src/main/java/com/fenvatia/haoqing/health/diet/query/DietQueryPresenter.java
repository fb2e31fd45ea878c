/*
 * Turns the diet query screen's actions into repository calls and reports results back through the
 * view. Home data loading shows the view's loading dialog for the length of the request. Punch
 * submission may merge the new foods into the record already saved for the same meal type; on
 * success it unlocks medals, posts a result event, notifies the view and tracks each new food. Bar
 * code lookup forwards the found food or shows the best error text available. The repository is
 * created only in init(), so that call must come first.
 */
package com.fenvatia.haoqing.health.diet.query;

import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;

import analytics2.SensorsTracker;

import app.date.NumberUtils;
import app.date.StringUtil;

import app.health4.ResultHolders;

import logging.Logger;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import app.util7.ResourceUtils;

import java.util.Calendar;
import java.util.List;

public class DietQueryPresenter implements DietQueryContract.Presenter {
    /**
     * Null until init() runs, and every request method uses it.
     */
    public HealthRepository api;
    public DietQueryContract.View2 view;

    public DietQueryPresenter(DietQueryContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadHomeData(CustomDate selectDate) {
        // The selected date is converted to a day timestamp for the call. Loading is shown in
        // onStart and hidden on either completion or error.
        api.getHealthHome(selectDate.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HealthHomeBean> healthHomeBeanHttpResponse) {
                        // A response without data skips showPunchHomeData, so no tabs are built
                        // and the view's homeBean is left as it was.
                        if (healthHomeBeanHttpResponse == null || healthHomeBeanHttpResponse.getData() == null) {
                            return;
                        }
                        view.showPunchHomeData(healthHomeBeanHttpResponse.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.error("mira getHomeData = " + e.toString());
                        view.showLoading(false);

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading(true);

                    }
                });

    }

    @Override
    public void submitPunch(CustomDate selectDate, List<FoodAddBean> foodAddBeanList, FoodsTypeBean foodTypeBean, int mealTypePost) {


        // Without a meal-type bean nothing is submitted and the view gets no callback.
        if (foodTypeBean == null) {
            return;
        }

        // Stays zero unless an existing record is being extended, in which case it carries that
        // record's id.
        long foodId = 0;
        List<FoodAddBean> finalFoodAddBeanList = NumberUtils.deepCopyList(foodAddBeanList);
        if (foodAddBeanList != null){
            // Example: the bean holds meal type 7 with two stored foods and is not a fast card.
            // Submitting one new food as type 7 sends three foods with the bean's id. Submitting
            // it as type 8, or when the bean is a fast card, sends only the new food with id 0.
            if (foodTypeBean.getPunchType() == mealTypePost){ //判断打卡类型是否跟之前打卡类型一直，一致的话要判断是否有json数据，有的话，要把json数据也传输过去
                if (foodTypeBean.getFoodAddBeansByJson() != null){
                    if (!foodTypeBean.isFastCard()){
                        finalFoodAddBeanList.addAll(foodTypeBean.getFoodAddBeansByJson());
                        foodId = foodTypeBean.getId();
                    }
                }

            }

        }
        api.saveDietPunch2(mealTypePost, finalFoodAddBeanList, foodId,
                selectDate.toZeoDateUnix()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<FoodsTypeBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<FoodsTypeBean> foodsTypeBeanHttpResponse) {
                super.onNext(foodsTypeBeanHttpResponse);

                // Only a response with data counts as success. Medals are unlocked, a diet punch
                // result is posted, and the view is told, which finishes the activity. Only then
                // are the new foods tracked.
                if (foodsTypeBeanHttpResponse != null && foodsTypeBeanHttpResponse.getData() != null) {
                    ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(2);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ResultHolders.DietPunchResult());
                    view.dietPunchSucc(foodsTypeBeanHttpResponse.getData());
                    // Tracking walks the caller's list, not the merged one, so foods carried over
                    // from the stored record are not tracked again.
                    if (foodAddBeanList != null && foodAddBeanList.size() > 0) {
                        for (FoodAddBean foodAddBean : foodAddBeanList) {
                            recordFoodBean(DietQueryPresenter.this, foodAddBean, mealTypePost);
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

    @Override
    public void clear() {

    }

    /**
     * Sends a record-food analytics event with the meal name for the punch type, the food's name,
     * its calorie value and a fixed page label. A null bean sends nothing.
     */
    public final void showFoodDetail(FoodAddBean foodAddBean, int punchType) {
        String punchName = HealthCalculationHelper.getMealName(punchType);
        if (foodAddBean != null) {
            FoodBean foodBean = foodAddBean.getFood();
            SensorsTracker.getInstance().trackRecordFood(foodBean.isPicture(),
                    new String[]{punchName, foodBean.getName(), foodAddBean.getCalory() + "", "食物详情"});
        }
    }

    @Override
    public void init() {
        api = new HealthRepository();
    }

    @Override // 饮食 条形码搜索 获取食物详情信息
    public void searchByBarCode(final String barCode) {
        // Null, empty and whitespace-only codes are rejected locally with the bar code error
        // toast, and no request is made.
        if (StringUtil.isNullOrEmpty(barCode) || barCode.trim().isEmpty()) {
            view.showToast(ResourceUtils.getString(R.string.package_upload_bar_code_error));
            return;
        }

        api.getFoodInfoByBarCode2(barCode).subscribe(new SimpleDisposableObserver<HttpResponse<FoodBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<FoodBean> foodBeanHttpResponse) {
                super.onNext(foodBeanHttpResponse);
                // The data is passed on even when null; the view treats null as no food found for
                // this code.
                view.showFoodInfoByBarCode(barCode, foodBeanHttpResponse.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                // Message priority: first a non-empty message from a server result error, then the
                // message from the generic exception handling, then the default bar code error
                // string.
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, throwable);
                if (throwable instanceof HttpResultError) {
                    HttpResultError httpResultError = (HttpResultError) throwable;
                    if (StringUtil.hasValue(httpResultError.getMsg())) {
                        view.showToast(httpResultError.getMsg());
                        return;
                    }
                }
                view.showToast(StringUtil.isNullOrEmpty(responseThrowable.getMsg()) ? ResourceUtils.getString(R.string.package_upload_bar_code_error) :
                        responseThrowable.getMsg());
            }
        });
    }

    public static void recordFoodBean(DietQueryPresenter presenter, FoodAddBean foodAddBean, int punchType) {
        presenter.showFoodDetail(foodAddBean, punchType);
    }

    // 按当前时间段推算餐次类型
    @Override
    public int getMealType() {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // Clearing the time fields moves the calendar to today's local midnight, the base for
        // every boundary below.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayMilliseconds = calendar.getTimeInMillis();
        // Boundaries are millisecond offsets computed in int arithmetic; the largest, 21 hours, is
        // 75,600,000 and fits in an int.
        long tenToEleven = todayMilliseconds + 60 * 60 * 1000 * 10;
        long elevenToTwo = todayMilliseconds + 60 * 60 * 1000 * 11;
        long twoTofour = todayMilliseconds + (60 * 60 * 1000 * 14) + (1000 * 60 * 30);
        long fourToNine = todayMilliseconds + 60 * 60 * 1000 * 16;
        long nineToNext = todayMilliseconds + 21 * 60 * 60 * 1000;

        // The value 6 covers 05:00 to 10:00 inclusive. After that, up to 11:00 gives 1006, up to
        // 14:30 gives 7, up to 16:00 gives 1007 and up to 21:00 gives 8. Anything later, or before
        // 05:00, gives 1008. Example: 12:15 is after 11:00 and not after 14:30, so 7 is returned.
        if (currentTimeMillis >= todayMilliseconds + 5 * 60 * 60 * 1000 && currentTimeMillis <= tenToEleven) {
            return 6;
        } else if (currentTimeMillis > tenToEleven && currentTimeMillis <= elevenToTwo) {
            return 1006;
        } else if (currentTimeMillis > elevenToTwo && currentTimeMillis <= twoTofour) {
            return 7;
        } else if (currentTimeMillis > twoTofour && currentTimeMillis <= fourToNine) {
            return 1007;
        } else if (currentTimeMillis > fourToNine && currentTimeMillis <= nineToNext) {
            return 8;
        } else {
            return 1008;
        }
    }
}
