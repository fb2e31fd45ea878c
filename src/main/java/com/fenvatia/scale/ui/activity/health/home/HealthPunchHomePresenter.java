/*
 * Drives the health punch home screen: it loads one day's home data, the recent week and
 * recommended sports, and hands the results to the contract view; it also edits or deletes diet
 * and sport punches. init must run before any call that uses model, because the model is created
 * there, not in the constructor. After a punch change succeeds, the shown date is reloaded without
 * an error toast, the recent week is reloaded, refreshHeatRecord is called and a PunchChangedEvent
 * is posted; a deleted day record posts DayRecordDeletedEvent instead and skips the heat record.
 * Sharing renders the day's data as two images in a tabbed share dialog. screenWidth and today are
 * fixed when the presenter is constructed.
 */
package com.fenvatia.scale.ui.activity.health.home;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.utils.common.FileUtils;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareMultiContentBean;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import app.train.CydeTorManager;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.activity.cydetor.detail.NewTrainDetailActivity;
import com.fenvatia.scale.ui.activity.cydetor.home.CourseConverter;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.bean.RecentWeekBean;
import com.fenvatia.scale.ui.activity.health.share.ShareHealthPunchCardView;
import com.fenvatia.scale.ui.activity.health.share.ShareHealthPunchFullView;
import com.fenvatia.scale.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.scale.ui.activity.newtarge.bean.Sport;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.EventMessages;
import unnamed.FoodEvents;

public class HealthPunchHomePresenter implements HealthPunchHomeContract.Presenter {
    /**
     * Supplies the context for every observer and receives all results. Nothing in this class sets
     * it to null.
     */
    private final HealthPunchHomeContract.View view;
    /**
     * Null until init runs. Every data method except loadRecommendSport goes through it.
     */
    HealthModel model;
    /**
     * The first element of CourseUtils.getScreenSize for the view's context. It is passed
     * unchanged to the recommended-sport request.
     */
    private final float screenWidth;
    /**
     * The day number of the moment the presenter was built. It is used as the start date for
     * courses opened from onSportItemClick, so a presenter kept past midnight still uses the
     * earlier day.
     */
    private final int today;

    public HealthPunchHomePresenter(HealthPunchHomeContract.View view) {
        this.view = view;
        screenWidth = CourseUtils.getScreenSize(view.getContext())[0];
        today = DateUtils2.toDateNum(new Date());
    }

    /**
     * Copies each Sport into a new CourseBean, mapping duration to train time and setting the
     * start date to today. Returns an empty list, never null, when data is null or empty.
     */
    private List<CourseBean> toCourseBeans(List<Sport> data) {
        List<CourseBean> list = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (Sport course : data) {
                CourseBean bean = new CourseBean();
                bean.setCourseName(course.getName());
                bean.setCourseNo(course.getCourseNo());
                bean.setUserTrainId(course.getUserTrainId());
                bean.setUserTrainCourseId(course.getUserTrainCourseId());
                bean.setStatuss(course.getStatuss());
                bean.setLevel(course.getLevel());
                bean.setFatBurning(course.getFatBurning());
                bean.setTrainTime(course.getDuration());
                bean.setStartDate(today);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Shared by sport deletion and by deleteFoodItem when a meal's last food is removed. Only a
     * true result reloads date, with loading shown and no toast, and runs the rest of the refresh
     * chain.
     */
    private void deletePunch(final CustomDate date, int id) {
        model.deletePunch(id).subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (aBoolean) {
                    refreshDate(date, false);
                    loadRecentWeek();
                    view.refreshHeatRecord();
                    EventBus.getDefault().post(new FoodEvents.PunchChangedEvent());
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
     * Deletes the whole exercise punch that typeBean.getId() identifies, through deletePunch.
     */
    @Override
    public void deleteSportPunch(CustomDate date, HealthHomeBean.ExercisesTypeBean typeBean, int position) {
        deletePunch(date, typeBean.getId());
    }

    @Override
    public void deleteDayRecord(int id) {
        view.isShowLoading(true);
        // The loading indicator is hidden in onComplete or onError. On true, the day shown by the view, not a
        // passed-in date, is reloaded after DayRecordDeletedEvent is posted.
        model.deleteDayRecord(id).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result leaves the screen unchanged. onComplete still hides the loading
                // indicator.
                if (aBoolean) {
                    // The event is posted before the reload requests start, so other subscribers
                    // hear of the deletion first.
                    EventBus.getDefault().post(new FoodEvents.DayRecordDeletedEvent());
                    refreshDate(view.getCurrDate(), false);
                    loadRecentWeek();

                }
            }

            @Override
            public void onError(Throwable e) {
                // This is a plain Observer, so an error is only logged and the indicator hidden;
                // no error toast is shown here.
                Timber.d("kira deleteDayRecord = " + e.toString());
                view.isShowLoading(false);
            }

            @Override
            public void onComplete() {
                view.isShowLoading(false);
            }
        });

    }

    /**
     * Does nothing when there is no current activity, when it is finishing, when it is not a
     * FragmentActivity, or when bean is null. It uses the current activity from ActivityStack
     * instead of the view's context, because the dialog needs a support FragmentManager.
     */
    @Override
    public void sharePunchCard(CustomDate date, HealthHomeBean bean) {
        Activity mActivity = ActivityStack.getInstance().getCurrentActivity();
        if (mActivity != null && !mActivity.isFinishing()
                && mActivity instanceof FragmentActivity) {
            if (bean == null) {
                return;
            }
            // The date is formatted once with the DATE_DOT_YEAR pattern and drawn on both share
            // images.
            String time = DateUtils2.formatDate(date.toCalendar().getTime(), EnumDateFormatter.DATE_DOT_YEAR);
            // The tab titles and the content list are index-aligned: the first tab shows the full
            // image and the second shows the card image.
            List<String> mTabsList = new ArrayList<>();
            mTabsList.add(ResourceUtils.getString(R.string.ym_share_multi_full_img_tab));
            mTabsList.add(ResourceUtils.getString(R.string.ym_share_multi_card_img_tab));

            ShareHealthPunchFullView fullView = new ShareHealthPunchFullView(mActivity);
            fullView.setData(bean, time);
            ShareHealthPunchCardView cardView = new ShareHealthPunchCardView(mActivity);
            cardView.setData(bean, time);
            List<YMShareMultiContentBean> mContentList = new ArrayList<>();
            mContentList.add(new YMShareMultiContentBean(fullView, null));
            mContentList.add(new YMShareMultiContentBean(cardView, null));

            // The day's food calorie total is passed as text in the share tracking bean, next to
            // its fixed module values.
            int cal = bean.getFoodCalory();
            ShareModuleBean shareModuleBean =
                    new ShareModuleBean(21, "\u996e\u98df\u6253\u5361", String.valueOf(cal));

            YMShareKeyboardConfig keyboardConfig = new YMShareKeyboardConfig(false, true);
            YMShareConfig shareConfig = new YMShareConfig.Builder(mActivity, 2,
                    shareModuleBean, ShareCategoryEnum.MULTI_TAB, PublishTypeEnum.PUNCH_CARD, keyboardConfig)
                    .withImagePath(FileUtils.getImagePath(mActivity))
                    .withShareMultiTabList(mTabsList)
                    .withShareMultiContentList(mContentList)
                    .withShareMaxSize(800)
                    .build();

            ShareDialog shareDialog= new ShareDialog(mActivity,((FragmentActivity) mActivity).getSupportFragmentManager(),shareConfig);
            shareDialog.show();
        }
    }

    /**
     * Always shows the loading indicator. isShowToastError only travels on to view.showDateUi and
     * does not change how request errors are handled here.
     */
    @Override
    public void refreshDate(CustomDate date, boolean isShowToastError) {
        loadHomeData(date, true, isShowToastError);
    }

    /**
     * The date is sent as toZeoDateUnix. A null response or null data gives no view update. When
     * showLoading is true, the indicator is shown in onStart and hidden in either onComplete or
     * onError, so it is cleared on both outcomes; when false, it is never touched.
     */
    @Override
    public void loadHomeData(CustomDate date, boolean showLoading, boolean isShowToastError) {

        model.getHomeData(date.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HealthHomeBean> bean) {
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        view.showDateUi(bean.getData(), isShowToastError);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (!showLoading) {
                            return;
                        }
                        view.isShowLoading(true);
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        Timber.d("kira getHomeData = " + e.toString());
                        if (!showLoading) {
                            return;
                        }
                        view.isShowLoading(false);
                    }
                });
    }

    @Override
    public void deleteFoodItem(CustomDate date, HealthHomeBean.FoodsTypeBean typeBean, int position) {
        // An index outside the list returns before anything changes or is tracked. With one food
        // at position 0, the list becomes empty and the whole punch is deleted. With three foods,
        // one is removed and the remaining two are sent through changeDietPunch.
        List<FoodAddBean> foodAddBeans = typeBean.getFoodAddBeansByJson();
        if (position < 0 || position >= foodAddBeans.size()) {
            return;
        }
        // The item is kept before it is removed, because the tracking call at the end needs its
        // food.
        FoodAddBean foodAddBean = foodAddBeans.get(position);
        foodAddBeans.remove(position);
        // The bean's list and its JSON content are both rewritten, so the two agree before
        // changeDietPunch reads getFoodAddBeans.
        typeBean.setFoodAddBeans(foodAddBeans);
        typeBean.setContent(JSON.toJSONString(foodAddBeans));
        Timber.e("kira delectDietPunch = " + typeBean.toString());
        if (foodAddBeans.size() == 0) {
            deletePunch(date, typeBean.getId());
        } else {
            changeDietPunch(date, typeBean);
        }
        // Tracking runs as soon as the request is started, whether or not the server change later
        // succeeds.
        logFoodEvent(typeBean.getPunchTypeName(), foodAddBean);

    }

    /**
     * Sends the punch type name, food name and calories to SensorsTracker. It skips the event when
     * the added item has no food.
     */
    private void logFoodEvent(String name, FoodAddBean addBean) {
        FoodBean food = addBean.getFood();
        if (food != null) {
            SensorsTracker.getInstance().trackDeleteFood(name, food.getName(), food.getCalory());
        }
    }

    /**
     * No loading indicator is shown. A null response or null data leaves the view as it was.
     */
    @Override
    public void loadRecentWeek() {
        model.getRecentWeek().subscribe(new SimpleDisposableObserver<HttpResponse<List<RecentWeekBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<RecentWeekBean>> listHttpResponse) {
                super.onNext(listHttpResponse);
                if (listHttpResponse == null || listHttpResponse.getData() == null) {

                    return;
                }
                view.showRecentWeekInTake(listHttpResponse.getData());
            }
        });
    }

    /**
     * Sends the bean's current sport list, its id and the day to the server. Any non-null data
     * starts the refresh chain; the returned exercises themselves are not read.
     */
    @Override
    public void changeSportPunch(CustomDate customDate, HealthHomeBean.ExercisesTypeBean exercisesTypeBean) {
        Timber.e("kira chanegSportPunch = " + exercisesTypeBean.getSportAddBeans().toString());

        model.changeSportPunch(exercisesTypeBean.getSportAddBeans(), exercisesTypeBean.getId(), customDate.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<HealthHomeBean.ExercisesTypeBean>> bean) {
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        refreshDate(customDate, false);
                        loadRecentWeek();
                        view.refreshHeatRecord();
                        EventBus.getDefault().post(new FoodEvents.PunchChangedEvent());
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
     * Like changeSportPunch, but it also sends the punch type, and a reply with non-null data
     * triggers the same refresh chain.
     */
    @Override
    public void changeDietPunch(CustomDate customDate, HealthHomeBean.FoodsTypeBean typeBean) {
        Timber.e("kira chanegDietPunch = " + typeBean.getFoodAddBeans().toString());

        model.changeDietPunch(typeBean.getPunchType(), typeBean.getFoodAddBeans(), typeBean.getId(), customDate.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean.FoodsTypeBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HealthHomeBean.FoodsTypeBean> bean) {
                        super.onNext(bean);
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        refreshDate(customDate, false);
                        loadRecentWeek();
                        view.refreshHeatRecord();
                        EventBus.getDefault().post(new FoodEvents.PunchChangedEvent());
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
     * Must be called before the other data methods. Calling it again replaces the model used by
     * any later calls.
     */
    @Override
    public void init() {
        model = new HealthModel();
    }

    /**
     * Creates a new NewTargetModel on each call, and a null response or null data is ignored.
     */
    @Override
    public void loadRecommendSport() {
        new NewTargetModel().getRecommendSport(screenWidth).subscribe(new SimpleDisposableObserver<HttpResponse<PunchCardRecommendSportBean>>(view.getContext()) {

            @Override
            public void onNext(HttpResponse<PunchCardRecommendSportBean> response) {
                super.onNext(response);
                if (response == null || response.getData() == null) {
                    return;
                }
                view.showRecommendSport(response.getData());
            }
        });
    }

    /**
     * When type is 1, the whole list is opened as today's course day; any other value opens the
     * detail screen of the single sport at position.
     */
    @Override
    public void onSportItemClick(List<Sport> data, int type, int position) {
        if (data == null) {
            return;
        }
        // Stores the whole list as today's course day in CydeTorManager before opening the
        // train screen. position is passed on as given.
        if (type == 1) {//课程
            CourseEveryDayBean bean = new CourseEveryDayBean();
            bean.setStartDate(today);
            bean.setUserTrainCourseList(toCourseBeans(data));
            CydeTorManager.getInstance().setCourseEveryDayBean(bean);
            NewTrainDetailActivity.start(view.getContext(), position, false, true, false);
            // The event is posted as sticky after the train screen is started, so a subscriber
            // that registers after this call still receives the converted list.
            EventBus.getDefault().postSticky(new EventMessages.TrainCourseEvent(CourseConverter.Companion.convert(data, today)));
        } else {//推荐
            // Only this branch checks the index. For example, with three sports, position 3
            // returns without opening anything.
            if (position < 0 || position >= data.size()) {
                return;
            }
            Sport bean = data.get(position);
            CourseDetailActivity.goActivity(view.getContext(), bean.getCourseNo(), 1014);
        }
    }

    @Override
    public void clear() {
    }

}
