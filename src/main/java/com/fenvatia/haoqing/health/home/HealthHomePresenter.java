/*
 * Drives the health home screen: it loads a chosen day's diet and sport record, the recent week's
 * intake, the recipe in use, the input-type setting and recommended sports, and passes each result
 * to the view. Edits and deletions of diet or sport punches go to the server, and each success
 * runs the same refresh chain: reload the day, reload the recent week, refresh the heat record on
 * the view, and post a change event. The repositories are created in init(), so init must run
 * before any method that uses healthApi or dataStore. The weight and today's start-of-day
 * timestamp are captured once in the constructor and shared by the step, recommendation and
 * course-building paths.
 */
package com.fenvatia.haoqing.health.home;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.share.WebImageSaver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.bean.RecipeDataBean;
import com.fenvatia.haoqing.health.recipe.bean.HealthHomeUsingRecipeBean;
import com.fenvatia.haoqing.health.share.ShareHealthPunchCardView;
import com.fenvatia.haoqing.health.share.ShareHealthPunchFullView;
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareMultiContentBean;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.activity.cydetor.home.TrainCourseConverter;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.util2.ShareImageUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.locator.BodyLocator;
import app.locator.ChartLocatorKt;
import app.locator.RecordLocator;
import app.locator.SettingsLocator;
import app.locator.OfflineStepApi;

import app.share2.ShareLauncher;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import app.health4.ResultHolders;

import app.logging.FileLogger;

import cydetor.route.CydeTorRouter;

import logging.Logger;

import core.CoreProvidedType;

import course2.CourseRepository;

import health.recipe.api.RecipeRepository;

import app.api.CourseApi;

import com.fenvatia.haoqing.ui.ActivityStack;

import analytics2.SensorsTracker;

import jaldelio.JaldeLio;

/**
 * Every network call subscribes an observer that forwards its result to the view. Some observers
 * are built on the view's context and others on the application context.
 */
public class HealthHomePresenter implements HealthHomeContract.HealthHomePresenter {

    /**
     * Receives every result this presenter produces and supplies the context for the loading,
     * error and routing calls.
     */
    public final HealthHomeContract.HealthHomeView view;
    /**
     * First element of the weight/BMI array, read once at construction. Later step calorie
     * calculations and recommended-sport requests reuse this value and never re-read it.
     */
    public final float mWeight;
    /**
     * Start of the current day in seconds, computed once. Because it is final, a presenter that
     * stays alive past midnight keeps stamping courses with the earlier day.
     */
    public final int todayZeroUnix;
    public int pageType = 1;
    /**
     * Null until init() runs, so every diet, sport, image and setting call depends on init having
     * run first.
     */
    public HealthRepository healthApi;
    /**
     * Recipe source, also created in init(); the in-use-recipe and latest-recipe requests use it.
     */
    public RecipeRepository dataStore;

    public HealthHomePresenter(HealthHomeContract.HealthHomeView view) {
        this.view = view;
        // Only index 0 (the weight) is kept; the BMI half of the array is discarded.
        float[] weightBmiFloat = UserInfoUtil.getWeightAndBmi(view.getContext());
        mWeight = weightBmiFloat[0];
        todayZeroUnix = DateUtils2.startOfDaySeconds(new Date());
    }

    @Override
    public void init() {
        // The repositories are created before the two requests below, which both read them.
        healthApi = new HealthRepository();
        dataStore = new RecipeRepository();
        // Despite the method names, this call fetches the input-type setting and the next call
        // fetches the recipe currently in use.
        requestUsingRecipe();
        requestRecentWeek();
    }

    /**
     * 获取最新周摄入
     */
    @Override
    public void requestHomeData() {
        // Fetches the recent week's intake. A null response or null data is dropped without
        // notifying the view, so the view keeps whatever it showed before.
        healthApi.getRecentWeekIntake().subscribe(new SimpleDisposableObserver<HttpResponse<List<RecentWeekBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<RecentWeekBean>> response) {
                super.onNext(response);

                if (response != null && response.getData() != null) {
                    view.showRecentWeekInTake(response.getData());

                }

            }

        });
    }

    /**
     * 新获取日期首页所有数据
     *
     * @param date
     */
    @Override
    public void loadDateAll(CustomDate date, boolean loadDialog, boolean isLoadTopRecipe, Runnable callback) {

        // The day is reduced to its start-of-day unix value through toZeoDateUnix before the home
        // data request is sent.
        healthApi.getHealthHome(date.toZeoDateUnix())
                .subscribe(new SimpleDisposableObserver<HttpResponse<HealthHomeBean>>(view.getContext()) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator is shown only when the caller asked for it;
                        // onComplete and onError close it under the same condition.
                        if (loadDialog) view.isShowLoading(true);
                    }

                    @Override
                    public void onNext(HttpResponse<HealthHomeBean> response) {
                        if (response != null && response.getData() != null) {
                            // isLoadTopRecipe and the callback are handed to the view untouched,
                            // so the view decides whether and when the callback runs.
                            view.showDateUi(response.getData(), isLoadTopRecipe, callback);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Rx delivers either onComplete or onError, never both, which is why the
                        // error path below also closes the loading indicator.
                        if (!loadDialog) return;
                        view.isShowLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super, so the base observer's error handling
                        // is replaced: the exception is turned into a code and message here and
                        // written to the file log.
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(view.getContext(), e);
                        FileLogger.error("SimpleDisposableObserver", "ononError  " + responseThrowable.getCode() + "  " + responseThrowable.getMsg());
                        String msg = responseThrowable.getMsg();
                        // A non-empty server message carried by HttpResultError takes precedence
                        // over the generic message from the exception helper.
                        if (e instanceof HttpResultError && StringUtil.hasValue(((HttpResultError) e).getMsg())) {
                            HttpResultError httpResultError = (HttpResultError) e;
                            msg = httpResultError.getMsg();
                        }
                        // For the duplicate-operation message the current UI is left alone. Any
                        // other error sends a null bean so the view can clear itself, then shows a
                        // toast.
                        if (!"请不要重复操作".equals(msg)) {
                            view.showDateUi(null, isLoadTopRecipe, callback);
                            JaldeLio.INSTANCE.makeShortToast(ResourceUtils.getString(com.fenvatia.scale.R.string.health_punch_home_data_error_tip));
                        }
                        Logger.error("robin getHomeData = " + e.toString());
                        if (!loadDialog) return;
                        view.isShowLoading(false);
                    }
                });
    }

    @Override
    public void refreshDate(CustomDate date, boolean isHideRight) {
        // The loading indicator is always shown here. isHideRight goes into the isLoadTopRecipe
        // slot and no callback is passed.
        loadDateAll(date, true, isHideRight, null);
    }

    @Override
    public void loadDateDiet(CustomDate date, boolean loadDialog, Runnable runnable) {
        // The dialog flag is fixed to true, and this method's loadDialog argument is forwarded
        // into the isLoadTopRecipe slot together with the runnable.
        loadDateAll(date, true, loadDialog, runnable);
    }

    @Override
    public void loadDateHome(CustomDate date, HealthHomeBean bean) {
        // The share sheet needs a support fragment manager, so the call quits unless the top
        // activity is a live FragmentActivity. It also quits when the bean is null.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof FragmentActivity)) {
            return;
        }
        if (bean == null) {
            return;
        }
        // Both share views receive the same formatted date string, built with the dot-separated
        // year format.
        String timeStr = DateUtils2.format2(date.toCalendar().getTime(), EnumDateFormatter.DATE_DOT_YEAR);

        // The tab titles line up by index with the content list built below: index 0 is the
        // full-image view and index 1 is the card view.
        List<String> yMShareTabModeEnums = new ArrayList<>();
        yMShareTabModeEnums.add(ResourceUtils.getString(R.string.ym_share_multi_full_img_tab));
        yMShareTabModeEnums.add(ResourceUtils.getString(R.string.ym_share_multi_card_img_tab));

        ShareHealthPunchFullView shareZenFullView = new ShareHealthPunchFullView(activity);
        shareZenFullView.setPunchData(bean, timeStr);

        ShareHealthPunchCardView shareZenCardView = new ShareHealthPunchCardView(activity);
        shareZenCardView.setHomeData(bean, timeStr);

        List<YMShareMultiContentBean> yMShareMultiContentBeans = new ArrayList<>();
        yMShareMultiContentBeans.add(new YMShareMultiContentBean(shareZenFullView, null));
        yMShareMultiContentBeans.add(new YMShareMultiContentBean(shareZenCardView, null));
        int sumCalory = bean.getFoodCalory();
        // The summed food calories are sent as text, so a bean reporting 1350 produces "1350".
        ShareModuleBean shareModuleBean = new ShareModuleBean(21, "饮食打卡", sumCalory + "");
        // The share image is written to a diet-specific path created from the activity.
        String picName = ShareImageUtil.createDietPicPath(activity);

        // The builder combines the module bean, a multi-tab layout, the punch-card publish type,
        // keyboard options, the image path, the tab titles, the two views and a maximum size of
        // 800. showShare then displays the sheet.
        ShareLauncher sharePresenter = new ShareLauncher(activity,
                ((FragmentActivity) activity).getSupportFragmentManager(), new YMShareConfig.Builder(activity,
                2, shareModuleBean, ShareCategoryEnum.MULTI_TAB,
                PublishTypeEnum.PUNCH_CARD, new YMShareKeyboardConfig(false, true))
                .withImagePath(picName)
                .withShareMultiTabList(yMShareTabModeEnums)
                .withShareMultiContentList(yMShareMultiContentBeans)
                .withShareMaxSize(800)
                .build());
        sharePresenter.showShare();
    }

    /**
     * 删除饮食条目
     *
     * @param date
     * @param data
     * @param position
     */
    @Override
    public void addDietItem(CustomDate date, FoodsTypeBean data, int position) {
        // Removes the food at position from the parsed item list, as the Javadoc says, even though
        // the method is named as an add. An out-of-range position returns with nothing changed.
        List<FoodAddBean> allItemList = data.getFoodAddBeansByJson();
        if (position < 0 || position >= allItemList.size()) {
            return;
        }
        // The removed item is kept so it can be reported for tracking after the list has been
        // changed.
        FoodAddBean itemDelect = allItemList.get(position);
        allItemList.remove(position);
        // The item list and its JSON content are both updated, so the two forms of the bean stay
        // in step before either server call.
        data.setFoodAddBeans(allItemList);
        data.setContent(JSON.toJSONString(allItemList));

        Logger.debug("robin delectDietPunch = " + data);
        // When the last item is removed the whole punch is deleted by id. For example, a one-item
        // list with position 0 leaves an empty list and goes to the delete path. Any other case
        // saves the shortened list through editDiet.
        if (allItemList.size() == 0) {
            deleteSportPunch(date, data.getId());
        } else {
            editDiet(date, data);
        }
        // Tracking happens right away, whether or not the server call above later succeeds.
        String mealType = HealthCalculationHelper.getMealName(data.getPunchType());
        recordFoodItem(mealType, itemDelect);
    }

    @Override
    public void editDiet(CustomDate date, FoodsTypeBean data) {
        Logger.debug("robin chanegDietPunch = " + data.getFoodAddBeans().toString());
        // Sends the punch type, the bean's item list, the punch id and the day's unix value.
        // Failures fall to the toast-showing base observer.
        healthApi.saveDietPunch2(data.getPunchType(), data.getFoodAddBeans(), data.getId(), date.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<FoodsTypeBean>>(view.getContext()) {

                    @Override
                    public void onNext(HttpResponse<FoodsTypeBean> response) {
                        super.onNext(response);

                        // Runs the shared refresh chain: reload the day with loading shown, reload
                        // the recent week, refresh the heat record, and post an event for other
                        // subscribers.
                        if (response != null && response.getData() != null) {
                            refreshDate(date, false);
                            requestHomeData();
                            view.refreshHeatRecord();
                            EventBus.getDefault().post(new ResultHolders.PunchRecordChangedEvent());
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

    public final void recordFoodItem(String mealType, FoodAddBean foodAddBean) {
        // Items without a food bean are not tracked, since name and calories come from it.
        FoodBean foodBean = foodAddBean.getFood();
        if (foodBean == null) {
            return;
        }
        SensorsTracker.getInstance().trackRecordFoodDelete(mealType, foodBean.getName(), foodBean.getCalory());
    }

    public final void deleteSportPunch(CustomDate date, long id) {
        // Deletes the whole punch by id through deleteDietAllPunch. Both empty diet punches and
        // sport punches come through here.
        healthApi.deleteDietAllPunch(id).subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Refreshes only on true; false leaves the screen unchanged and shows
                        // nothing.
                        if (aBoolean) {
                            refreshDate(date, false);
                            requestHomeData();
                            view.refreshHeatRecord();
                            EventBus.getDefault().post(new ResultHolders.PunchRecordChangedEvent());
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
                }
        );
    }

    /**
     * 删除图片
     *
     * @param date
     * @param punchId
     * @param imgUrls
     */
    @Override
    public void requestRecognitionImages(CustomDate date, int punchId, List<String> imgUrls) {
        //拼出图片字符串
        JSONArray jsonArray = new JSONArray();
        // Builds a JSON array from the URLs that are neither null nor blank. For ["a", " ", null]
        // the result is ["a"], and a null list gives an empty array.
        if (imgUrls != null)
            for (String url : imgUrls) {
                if (url != null && !url.trim().isEmpty())
                    jsonArray.add(url);
            }
        String imgJson = jsonArray.toJSONString();
        // Sends the filtered image list for the punch and day. On success it shows the
        // delete-success toast and reloads the day, without the recent-week or event steps.
        healthApi.updatePunchImage2(punchId, date.toZeoDateUnix(), imgJson).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(SimpleHttpResponse value) {
                super.onNext(value);
                view.showToast(ResourceUtils.getString(R.string.delete_success));
                refreshDate(date, false);

            }
        });
    }

    // 查询微信推送是否开启
    @Override
    public void requestWeChatPushStatus() {
        // Forwards the data-sync flag straight to the view's WeChat push indicator.
        RecordLocator.resolve(CourseApi.DEFAULT).getDataSyncFlag().subscribe(new SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.isOpenWeChatPush(aBoolean);
            }
        });
    }

    /**
     * 删除运动打卡
     *
     * @param date
     * @param bean
     */
    @Override
    public void deleteSport(CustomDate date, HealthHomeBean.ExercisesTypeBean bean, int pos) {
        // Only the bean's id is used; pos is ignored, and the deletion shares the diet punch
        // delete and refresh path.
        deleteSportPunch(date, bean.getId());
    }

    /**
     * 修改运动打卡
     *
     * @param date
     * @param bean
     */
    @Override
    public void editSport(CustomDate date, HealthHomeBean.ExercisesTypeBean bean) {
        Logger.debug("robin chanegSportPunch = " + bean.getSportAddBeans().toString());
        // Saves the sport items under the punch id for the day. Errors are shown by the
        // toast-showing base observer.
        healthApi.saveSportPunch2(bean.getSportAddBeans(), bean.getId(), date.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<HealthHomeBean.ExercisesTypeBean>> response) {

                        // Success triggers the same four-step refresh chain as diet edits.
                        if (response != null && response.getData() != null) {
                            refreshDate(date, false);
                            requestHomeData();
                            view.refreshHeatRecord();
                            EventBus.getDefault().post(new ResultHolders.PunchRecordChangedEvent());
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

    /**
     * 查询最新常用配方
     */
    @Override
    public void requestRecentWeek() {
        // Fetches the recipe currently in use. A failed success check or a request error both call
        // the view with null, so the view is updated even when the request fails.
        dataStore.getHealthCurrentUsingRecipe().subscribe(new SimpleDisposableObserver<HttpResponse<HealthHomeUsingRecipeBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<HealthHomeUsingRecipeBean> response) {
                super.onNext(response);
                if (response.checkIsAskSuccess(false)) {
                    view.showUsingRecipe(response.getData());

                } else {
                    view.showUsingRecipe(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showUsingRecipe(null);
            }
        });
    }

    @Override
    public void saveDietRecord(CustomDate date, int oldPunchType, String imageUrl, int newPunchType, String imageName) {
        // Moves an image record from the old punch type to the new one for the day. Success posts
        // a type-changed event, shows a toast and reloads the day.
        healthApi.changeFoodPunchType2(date.toZeoDateUnix(), oldPunchType, imageUrl, newPunchType, imageName).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(SimpleHttpResponse response) {
                super.onNext(response);
                EventBus.getDefault().post(new ResultHolders.PunchTypeChangedEvent());
                view.showToast(ResourceUtils.getString(com.fenvatia.scale.R.string.health_change_punch_type_success));
                // 刷新当前页面
                refreshDate(date, false);
            }
        });
    }


    @Override
    public void searchFood(String imgUrl) {
        // Saves the image rather than searching. It needs a live FragmentActivity and a non-empty
        // URL.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof FragmentActivity)) {
            return;
        }

        if (StringUtil.isNullOrEmpty(imgUrl)) {
            return;
        }

        // 只拿scheme+authority+path
        Uri uri = Uri.parse(imgUrl);
        // Non-hierarchical URIs such as "mailto:x" have no authority or path to rebuild, so they
        // are skipped.
        if (uri == null || !uri.isHierarchical()) {
            return;
        }
        imgUrl = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();


        WebImageSaver webImageSaver = new WebImageSaver();
        // The save outcome is reported only as a success or failure toast; onStart does nothing.
        webImageSaver.saveImage((FragmentActivity) activity, 1, imgUrl,
                new WebImageSaver.SaveCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        view.showToast(ResourceUtils.getString(com.fenvatia.scale.R.string.health_ai_recognition_download_img_success));
                    }

                    @Override
                    public void onError() {
                        view.showToast(ResourceUtils.getString(com.fenvatia.scale.R.string.health_ai_recognition_download_img_failure));
                    }
                });

    }

    // 获取输入方式设置
    @Override
    public void requestUsingRecipe() {
        // Passes the stored input-type integer to the view.
        healthApi.getInputTypeSetting2().subscribe(new SimpleDisposableObserver<Integer>(BaseApplication.mContext) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                view.getInputTypeSetting(integer);
            }
        });
    }

    @Override
    public void saveInputTypeSetting(int inputType) {
        // On success the saved value is sent back to the view before the success callback. On
        // failure the view gets neither call.
        healthApi.saveInputTypeSetting2(inputType).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(SimpleHttpResponse response) {
                super.onNext(response);
                view.getInputTypeSetting(inputType);
                view.saveInputTypeSuccess();
            }
        });
    }

    /**
     * 记录步数
     */
    @Override
    public void requestInputTypeSetting(int step) {
        // Records a manually entered step count. Zero or negative counts are ignored.
        if (step <= 0) {
            return;
        }
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        List<YmOfflineStep> list = new ArrayList<>();
        YmOfflineStep ymOfflineStep = new YmOfflineStep();
        ymOfflineStep.setCount(step);
        ymOfflineStep.setUserId(userId);
        // Calories come from the weight captured at construction and the step count; distance
        // comes from the step count alone.
        ymOfflineStep.setCalory(SettingsLocator.resolve(OfflineStepApi.INSTANCE).calcStep(mWeight, step));
        ymOfflineStep.setDistance(SettingsLocator.resolve(OfflineStepApi.INSTANCE).getStepCount(step));
        // Both the numeric date and the creation string come from the current time at the moment
        // of the call.
        ymOfflineStep.setDate(DateUtils2.getDateNum(new Date()));
        ymOfflineStep.setCreateDate(DateUtils2.formatDateStr(new Date()));
        list.add(ymOfflineStep);
        // Uploads a one-element list for the current user. Only after success is the view notified
        // and the same record passed to uploadStep.
        SettingsLocator.resolve(OfflineStepApi.INSTANCE).uploadSteps(list, userId).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(SimpleHttpResponse response) {
                super.onNext(response);
                view.editStepRecordSuccess();
                SettingsLocator.resolve(OfflineStepApi.INSTANCE).uploadStep(ymOfflineStep);
            }


        });
    }

    @Override
    public void requestRecommendSport() {
        // Recommendations are requested for the captured weight. A null response or null data is
        // dropped.
        BodyLocator.resolve(CoreProvidedType.Companion).getPunchCardRecommendSport(mWeight).subscribe(new SimpleDisposableObserver<HttpResponse<PunchCardRecommendSportBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<PunchCardRecommendSportBean> punchCardRecommendSportBeanHttpResponse) {
                super.onNext(punchCardRecommendSportBeanHttpResponse);
                if (punchCardRecommendSportBeanHttpResponse != null && punchCardRecommendSportBeanHttpResponse.getData() != null) {
                    view.showRecommendSport(punchCardRecommendSportBeanHttpResponse.getData());
                }
            }
        });
    }

    @Override
    public void getLatest() {
        // The latest recipe data is passed to the view as is, which may be null.
        dataStore.getLatestRecipe().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RecipeDataBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<RecipeDataBean> value) {
                super.onNext(value);
                view.getLatestSuccess(value.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onStart() {
                super.onStart();
            }

        });
    }

    // 保存当天课程并打开训练详情
    @Override
    public void showRecommendSports(List<Sport> sports, int planId, int courseType, int sportsType, int levelId) {
        // A null sport list does nothing. Otherwise today's course is stored first, and then the
        // training detail is opened with the converted course list.
        if (sports == null) {
            return;
        }
        CourseEveryDayBean everyDayModel = new CourseEveryDayBean();
        everyDayModel.setStartDate(todayZeroUnix);
        // levelId is passed as buildCourseList's planId, while this method's own planId parameter
        // is not used.
        List<CourseBean> courseBeanList = buildCourseList(sports, levelId);
        everyDayModel.setUserTrainCourseList(courseBeanList);
        ChartLocatorKt.resolve(CourseRepository.instance).setEveryDayCourse(everyDayModel);

        // The sports are converted a second time, into course info beans stamped with today's
        // start and sportsType, which the router receives.
        ArrayList<CourseInfoBean> courseList = TrainCourseConverter.Companion.toCourseInfoListFromSports(sports, todayZeroUnix, sportsType);
        CydeTorRouter.openTrainDetail(view.getContext(), courseType, courseList, false, true, false, false, levelId);
    }

    @Override
    public void clear() {
    }

    /**
     * Maps each Sport to a CourseBean stamped with today's start. A null or empty list gives an
     * empty list.
     */
    public final List<CourseBean> buildCourseList(List<Sport> courseList, int planId) {
        // Only planId 1 or 3 can carry a target plan id. Every other value leaves velroNoPlanId at
        // -1.
        boolean hasNewTargetPlan = (planId == 3 || planId == 1);
        NewTargetBean newTarget = BodyLocator.resolve(CoreProvidedType.Companion).getNewTargetBean();
        int velroNoPlanId = -1;
        // With planId 3 and a target whose status is 0 and plan id is 42, every bean gets 42. With
        // planId 2, or no target, or a non-zero status, every bean gets -1.
        if (hasNewTargetPlan && newTarget != null && newTarget.getStatus() == 0) {
            velroNoPlanId = newTarget.getPlanId();
        }
        List<CourseBean> temp = new ArrayList<>();
        if (courseList != null && !courseList.isEmpty()) {
            for (Sport sport : courseList) {
                CourseBean bean = new CourseBean();
                bean.setCourseName(sport.getName());
                bean.setCourseNo(sport.getCourseNo());
                bean.setUserTrainId(sport.getUserTrainId());
                bean.setUserTrainCourseId(sport.getUserTrainCourseId());
                bean.setStatuss(sport.getStatuss());
                bean.setLevel(sport.getLevel());
                bean.setFatBurning(sport.getFatBurning());
                // The sport's duration becomes the course's train time.
                bean.setTrainTime(sport.getDuration());
                bean.setStartDate(todayZeroUnix);
                bean.setVelroNoPlanId(velroNoPlanId);
                temp.add(bean);
            }
        }
        return temp;
    }

}
