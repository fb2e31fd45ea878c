package com.fenvatia.haoqing.health.home;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import share.ShareDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.export.HttpApiExtKt;
import com.fenvatia.haoqing.export.TargetApiExtKt;
import com.fenvatia.haoqing.export.TrainCourseExtKt;
import com.fenvatia.haoqing.export.http.HttpApi;
import com.fenvatia.haoqing.export.target.TargetApi;
import com.fenvatia.haoqing.export.train.TrainCourse;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.recipe.RecipeRepository;
import com.fenvatia.haoqing.health.recipe.bean.HealthHomeUsingRecipeBean;
import com.fenvatia.haoqing.health.share.ShareHealthPunchCardView;
import com.fenvatia.haoqing.health.share.ShareHealthPunchFullView;
import com.fenvatia.haoqing.logic.ImageDownloader;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareMultiContentBean;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CourseListConverter;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.lib.util.ImageCompressor;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import courselist.CourseListNavigator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Neither repository exists until init() runs, so every method that reaches healthRepository or
 * recipeRepository must be called after init(). screenWidth and todayDate are fixed when the
 * presenter is built.
 */
public class HealthPunchHomePresenter implements HealthPunchContract.Presenter {

    private final float screenWidth;
    private final HealthPunchContract.HealthPunchView view;
    HealthModel healthRepository;
    RecipeRepository recipeRepository;
    private final int todayDate;

    public HealthPunchHomePresenter(HealthPunchContract.HealthPunchView view) {
        this.view = view;
        // Only the first element of the returned size is kept; it is later sent with the
        // recommended-sport request.
        screenWidth = UserManager.getScreenSize(view.getContext())[0];
        // Day key taken once at construction and never recomputed; every course saved or opened
        // from this presenter uses it as its start date.
        todayDate = DateUtils.getDayUnix(new Date());

    }

    /**
     * addRecommendSports compares actionSource against this value to decide whether courses are
     * saved before navigating.
     */
    int defaultPunchType = 1;

    @Override
    public void refreshHomeData() {
        healthRepository.getRecentWeek().subscribe(new SimpleDisposableObserver<HttpResponse<List<RecentWeekBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<RecentWeekBean>> listHttpResponse) {
                super.onNext(listHttpResponse);
                // A null response or null data leaves the recent-week view as it was.
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    view.showRecentWeekInTake(listHttpResponse.getData());
                }
            }
        });
    }


    @Override
    public void clearDayRecords() {
        recipeRepository.getUsingRecipe().subscribe(new SimpleDisposableObserver<HttpResponse<HealthHomeUsingRecipeBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<HealthHomeUsingRecipeBean> response) {
                super.onNext(response);
                // A failed check and a network error both pass null, so the view always gets a
                // call and can clear the recipe area.
                if(response.checkIsAskSuccess(false)){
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
    public void setPushEnabled(final int punchType, final boolean flag) {

        // The spinner shown here is hidden only in onError or onComplete.
        view.isShowLoading(true);
        Observable<Boolean> booleanObservable;

        // true removes every record; false removes only records of punchType.
        if (flag) {
            booleanObservable = healthRepository.deleteAllRecords();
        } else {
            booleanObservable = healthRepository.deleteRecord(punchType);
        }

        booleanObservable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result changes nothing on screen beyond hiding the spinner.
                if (aBoolean) {
                    EventBus.getDefault().post(new HealthEvents.IntakeChangeEvent());
                    // setDateSelected loads with showLoading true, so it shows and hides its own
                    // spinner apart from this one.
                    setDateSelected(view.getCurrDate(), false);
                    refreshHomeData();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.isShowLoading(false);
            }

            @Override
            public void onComplete() {
                view.isShowLoading(false);
            }
        });
    }

    @Override
    public void loadRecentWeek() {
        HttpApiExtKt.getInstance(HttpApi.instance).getWeChatPushStatus().subscribe(new SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
            @Override
            public void onNext(Boolean booleanHttpResponse) {
                // The boolean from the push-status request goes straight to the view.
                view.isOpenWeChatPush(booleanHttpResponse);
            }
        });
    }


    @Override
    public void addFoodRecord(CustomDate customDate, HealthHomeBean.FoodsTypeBean foodsTypeBean, int position) {
        List<FoodAddBean> list = foodsTypeBean.getFoodAddBeansByJson();
        if (position < 0 || position >= list.size()) {
            return;
        }

        // Taken before removal so the removed food can still be reported below.
        FoodAddBean data = list.get(position);

        list.remove(position);
        // Both the bean list and the JSON content are rewritten so the two stay in step for later
        // readers of either.
        foodsTypeBean.setFoodAddBeans(list);
        foodsTypeBean.setContent(JSON.toJSONString(list));
        Timber.e("robin " + "delectDietPunch = " + foodsTypeBean);
        // With three foods and position 1, two remain and the record is updated. With one food and
        // position 0, none remain and the whole punch item is deleted by id.
        if (list.size() == 0) {
            deletePunchItem(customDate, foodsTypeBean.getId());
        } else {
            deleteFoodRecord(customDate, foodsTypeBean);
        }
        // Reported as soon as the request is issued, whatever the server later answers.
        reportFoodRecord(HealthCalculationHelper.getPunchTypeName(foodsTypeBean.getPunchType()), data);
    }

    @Override
    public void loadUsingRecipe() {

        // Loads recommended sports, passing the stored screen width.
        TargetApiExtKt.getInstance(TargetApi.instance).getRecommendSport(screenWidth)
                .subscribe(new SimpleDisposableObserver<HttpResponse<PunchCardRecommendSportBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<PunchCardRecommendSportBean> listHttpResponse) {
                        super.onNext(listHttpResponse);
                        if (listHttpResponse != null && listHttpResponse.getData() != null) {
                            view.showRecommendSport(listHttpResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void loadDateData(final CustomDate customDate, final boolean showLoading, final boolean refreshFoodAddRecord) {
        // The date is sent as its zero-time day value.
        healthRepository.getHomeData(customDate.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HealthHomeBean> healthHomeBeanHttpResponse) {
                        // A null response or null data leaves the date UI unchanged, but
                        // onComplete still hides the spinner.
                        if (healthHomeBeanHttpResponse == null || healthHomeBeanHttpResponse.getData() == null) {
                            return;
                        }

                        view.showDateUi(healthHomeBeanHttpResponse.getData(), refreshFoodAddRecord);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Timber.d("robin " + "getHomeData = " + e.toString());
                        // When showLoading is false the spinner is never touched in onStart,
                        // onError or onComplete.
                        if (!showLoading) {
                            return;
                        }
                        view.isShowLoading(false);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!showLoading) {
                            return;
                        }
                        view.isShowLoading(false);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (!showLoading) {
                            return;
                        }
                        view.isShowLoading(true);
                    }
                });
    }


    private void deletePunchItem(CustomDate customDate, int punchid) {
        healthRepository.deletePunch(punchid).subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
            @Override
            public void onNext(Boolean booleanHttpResponse) {
                super.onNext(booleanHttpResponse);
                // The date, week and heat views refresh only when the server returns true.
                if (booleanHttpResponse) {
                    setDateSelected(customDate, false);
                    refreshHomeData();
                    view.refreshHeatRecord();
                    EventBus.getDefault().post(new HealthEvents.DietPunchEvent());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    private void reportFoodRecord(String punchTypeName, FoodAddBean foodAddBean) {
        //增加埋点
        FoodBean foodBean = foodAddBean.getFood();
        // Nothing is reported for an entry with no food attached.
        if (foodBean == null) {
            return;
        }
        String foodName = foodBean.getName();
        float calorie = foodBean.getCalory();
        SensorsTracker.getInstance().trackFoodRecord(punchTypeName,foodName, calorie);
    }


    /**
     * 为了图片数据刷新，重新获取数据并刷新
     */
    @Override
    public void submitFoodImages(CustomDate customDate, int punchId, List<String> images) {
        JSONArray imgUrls = new JSONArray();
        // Null and blank entries are dropped. ["a.jpg", " ", null] becomes ["a.jpg"], and a null
        // list sends "[]".
        if (images != null) {
            for (String img : images) {
                if (img != null && !img.trim().isEmpty()) {
                    imgUrls.add(img);
                }
            }
        }
        healthRepository.updateFoodImages(punchId, customDate.toZeoDateUnix(), imgUrls.toJSONString()).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(SimpleHttpResponse response) {
                super.onNext(response);
                view.showToast(ResourceUtils.getString(R.string.delete_success));
                // Reloads the day so the view shows the stored image list.
                setDateSelected(customDate, false);
            }
        });
    }

    @Override
    public void saveSportRecord(CustomDate date, int punchType, String sportName, int time, String str) {
        // The date is sent as its zero-time day value, with the new type, sport name and time.
        healthRepository.updatePunchType(date.toZeoDateUnix(), punchType, sportName, time, str)
                .subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                    @Override
                    public void onNext(SimpleHttpResponse response) {
                        super.onNext(response);
                        view.showToast(ResourceUtils.getString(R.string.health_change_punch_type_success));
                        setDateSelected(date, false);
                    }
                });
    }


    /**
     * 添加推荐运动跳转的课程列表
     */
    @Override
    public void addRecommendSports(List<Sport> bean, int actionSource, int requestCode, int trainLevel, int trainGoal) {
        // A null list returns without saving a course or opening the course list.
        if (bean == null) {
            return;
        }
        // Only this source saves the courses first; navigation below happens for every source.
        if (actionSource == defaultPunchType) {
            CourseEveryDayBean courseEveryDayBean = new CourseEveryDayBean();
            courseEveryDayBean.setStartDate(todayDate);
            List<CourseBean> tempCourseBeanList = toCourseBeans(bean);
            courseEveryDayBean.setUserTrainCourseList(tempCourseBeanList);
            TrainCourseExtKt.getInstance(TrainCourse.instance).saveCourse(courseEveryDayBean);
        }
        CourseListNavigator.startCourseList(view.getContext(), requestCode, CourseListConverter.instance.convert(bean, todayDate, trainLevel), false, true, false, trainGoal);

    }

    /**
     * Returns an empty list for null or empty input. Each Sport maps to one CourseBean, with
     * duration as train time and todayDate as start date.
     */
    private List<CourseBean> toCourseBeans(List<Sport> sports) {
        List<CourseBean> courseBeans = new ArrayList<>();
        if (sports == null || sports.isEmpty()) {
            return courseBeans;
        }
        for (Sport s : sports) {
            CourseBean cb = new CourseBean();
            cb.setCourseName(s.getName());
            cb.setCourseNo(s.getCourseNo());
            cb.setUserTrainId(s.getUserTrainId());
            cb.setUserTrainCourseId(s.getUserTrainCourseId());
            cb.setStatuss(s.getStatuss());
            cb.setLevel(s.getLevel());
            cb.setFatBurning(s.getFatBurning());
            cb.setTrainTime(s.getDuration());
            cb.setStartDate(todayDate);
            courseBeans.add(cb);
        }

        return courseBeans;
    }

    @Override
    public void clear() {
    }

    @Override
    public void setDateSelected(CustomDate date, boolean refreshFoodAddRecord) {
        // Always reloads with the spinner shown.
        loadDateData(date, true, refreshFoodAddRecord);

    }

    @Override
    public void openRecipe(String url) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The download needs a live FragmentActivity at the top of the stack; otherwise nothing
        // happens.
        if (activity == null || activity.isFinishing() || !(activity instanceof FragmentActivity)) {
            return;
        }

        if (StringUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        // Non-hierarchical URIs, such as "mailto:x", have no authority or path to rebuild, so they
        // are skipped.
        if (uri == null || !uri.isHierarchical()) {
            return;
        }

        // 去掉查询参数，只保留图片地址
        String downloadUrl = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();

        ImageDownloader downloader = new ImageDownloader();
        downloader.download((FragmentActivity) activity, 1, downloadUrl, new ImageDownloader.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                view.showToast(ResourceUtils.getString(R.string.health_ai_recognition_download_img_success));
            }

            @Override
            public void onFailure() {
                view.showToast(ResourceUtils.getString(R.string.health_ai_recognition_download_img_failure));
            }
        });

    }

    @Override
    public void init() {
        // Repositories are created before the two loads below, which depend on them.
        healthRepository = new HealthModel();
        recipeRepository = new RecipeRepository();
        loadRecommendSport();
        clearDayRecords();
    }

    /**
     * 删除一条饮食记录
     */
    @Override
    public void deleteFoodRecord(CustomDate date, HealthHomeBean.FoodsTypeBean recordBean) {
        Timber.e("robin chanegDietPunch = " + recordBean.getFoodAddBeans().toString());
        // Sends the bean's current food list; when called from addFoodRecord this is the list with
        // one food already removed.
        healthRepository.updateFoodRecord(recordBean.getPunchType(), recordBean.getFoodAddBeans(), recordBean.getId(), date.toZeoDateUnix()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean.FoodsTypeBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<HealthHomeBean.FoodsTypeBean> foodsTypeBeanHttpResponse) {
                super.onNext(foodsTypeBeanHttpResponse);
                // A null response or null data skips all refreshes.
                if (foodsTypeBeanHttpResponse == null || foodsTypeBeanHttpResponse.getData() == null) {
                    return;
                }

                setDateSelected(date, false);
                refreshHomeData();
                view.refreshHeatRecord();
                EventBus.getDefault().post(new HealthEvents.DietPunchEvent());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void updateExerciseRecord(final CustomDate date, final HealthHomeBean.ExercisesTypeBean typeBean, int position) {
        // position is not used; the whole exercise punch item is deleted by its id.
        deletePunchItem(date, typeBean.getId());
    }

    @Override
    public void deleteExerciseRecord(final CustomDate date, final HealthHomeBean.ExercisesTypeBean typeBean) {
        Timber.e("robin chanegSportPunch = " + typeBean.getSportAddBeans().toString());
        healthRepository.updateExerciseRecord(typeBean.getSportAddBeans(), typeBean.getId(), date.toZeoDateUnix()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<HealthHomeBean.ExercisesTypeBean>> healthHomeBeanHttpResponse) {
                if (healthHomeBeanHttpResponse != null && healthHomeBeanHttpResponse.getData() != null) {
                    setDateSelected(date, false);
                    refreshHomeData();
                    view.refreshHeatRecord();
                    EventBus.getDefault().post(new HealthEvents.DietPunchEvent());


                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    @Override
    public void applyHomeData(CustomDate date, HealthHomeBean bean) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The share dialog needs a live FragmentActivity at the top of the stack.
        if (activity == null || activity.isFinishing() || !(activity instanceof FragmentActivity)) {
            return;
        }

        if (bean == null) {
            return;
        }

        String dateStr = DateUtils.formatDate(date.toCalendar().getTime(), EnumDateFormatter.DATE_DOT_YEAR);

        // Tab titles and contents are matched by index: full-image title with full view, card
        // title with card view. Keep the two lists in the same order.
        List<String> tabs = new ArrayList<>();
        tabs.add(ResourceUtils.getString(R.string.ym_share_multi_full_img_tab));
        tabs.add(ResourceUtils.getString(R.string.ym_share_multi_card_img_tab));

        ShareHealthPunchFullView shareHealthPunchFullView = new ShareHealthPunchFullView(activity);
        shareHealthPunchFullView.setData(bean, dateStr);

        ShareHealthPunchCardView shareHealthPunchCardView = new ShareHealthPunchCardView(activity);
        shareHealthPunchCardView.setData(bean, dateStr);

        List<YMShareMultiContentBean> contentBeans = new ArrayList<>();
        contentBeans.add(new YMShareMultiContentBean(shareHealthPunchFullView, null));
        contentBeans.add(new YMShareMultiContentBean(shareHealthPunchCardView, null));

        int foodCal = bean.getFoodCalory();
        // The food calorie total is passed as text, for example 1250 becomes "1250".
        String punchCardValue = foodCal + "";
        ShareModuleBean shareModuleBean = new ShareModuleBean(21,
                "饮食打卡", punchCardValue);

        YMShareKeyboardConfig keyboardConfig = new YMShareKeyboardConfig(false, true);
        YMShareConfig config = new YMShareConfig.ShareConfigBuilder(activity,
                2, shareModuleBean, ShareCategoryEnum.MULTI_TAB, PublishTypeEnum.PUNCH_CARD, keyboardConfig)
                .setScreenWidth(ImageCompressor.getCompressWidth(activity))
                .setTitles(tabs)
                .setContents(contentBeans)
                .setMaxLength(800)
                .build();

        ShareDialog dialog = new ShareDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager(), config);
        dialog.show();
    }


    @Override
    public void saveInputTypeSetting(int inputType) {
        healthRepository.saveInputTypeSetting(inputType).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(SimpleHttpResponse response) {
                super.onNext(response);
                // The view receives the value that was requested, not one read back, and only
                // after a successful response.
                view.getInputTypeSetting(inputType);
                view.saveInputTypeSuccess();
            }
        });
    }

    @Override
    public void loadRecommendSport() {
        // Reads the stored input-type setting and passes it to the view; it does not load sports.
        healthRepository.getInputTypeSetting().subscribe(new SimpleDisposableObserver<Integer>(BaseApplication.mContext) {
            @Override
            public void onNext(Integer response) {
                super.onNext(response);
                view.getInputTypeSetting(response);
            }
        });

    }
}
