/*
 * Runs the screen shown after a course ends: it reports the finished course to analytics and the
 * server, tells the plan manager the day's course is done, and builds share images. Share images
 * are made by adding a CourseTrainShareView to the view's share root, waiting 200 ms, then
 * capturing it as a Bitmap. The bitmap either opens the share panel or is written to a file whose
 * path goes back to the view. Every share outcome ends in clearShareRoot, so the root is emptied
 * and hidden again. init must run before shareToCommunity, because it fills the two float fields
 * that request sends.
 */
package com.fenvatia.haoqing.course.complete;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import appcontext.AppContextHolder;
import course.download.CourseRepository;
import app.log2.CourseLogger;
import course.router.CourseHelper;
import app.train.CydeTorManager;
import app.util2.FileUtil;
import app.util2.ShareImageUtil;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import app.logging.FileLogger;
import medal.export.MedalRepository;
import analytics2.SensorsTracker;
import app.share2.ShareLauncher;
import com.fenvatia.haoqing.ui.ActivityStack;
import storage.StorageUtil;
import app.date.StringUtil;
import app.locator.Wrappers;
import app.locator.ChartLocatorKt;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.view.CourseTrainShareView;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Talks to the screen only through the contract view, and to the server through a CourseRepository
 * it builds itself plus repositories resolved or created per call.
 */
public class CourseCompletePresenter implements CourseCompleteContract.Presenter {
    public final CourseCompleteContract.CourseCompleteView view;
    public final CourseRepository courseService;
    /**
     * Despite its name, this holds index 0 of UserInfoUtil.getWeightAndBmi, set in init(); it
     * stays 0 until then and is only sent as an argument to fetchRecommendCourses.
     */
    public float screenWidth;
    public float screenHeight;

    public CourseCompletePresenter(CourseCompleteContract.CourseCompleteView view) {
        screenWidth = 0;
        screenHeight = 0;
        this.view = view;
        courseService = new CourseRepository();
    }

    @Override
    public void clear() {

    }

    @Override
    public void updateRecordProgress(CourseRecordBean record, int courseActivityFromType) {
        // Analytics are sent only when isFinish is 1, but the save request below runs for any
        // value.
        if (record.getIsFinish() == 1) {// 完成了课程
            // Priority order: auto-start wins over paused, and paused wins over the label mapped
            // from courseActivityFromType, so isAutoStart true with isPaused true still gives the
            // first label.
            String enterName = CydeTorManager.getInstance().isAutoStart() ? "体重目标推荐计划进入" : CydeTorManager.getInstance().isPaused() ? "专项计划进入" : CourseHelper.getEnterName(courseActivityFromType);
            String courseTypeName = CourseHelper.getCourseTypeName(record.getType());
            // The tracker gets positional strings: a fixed "course" tag, course number, name,
            // burn, duration, completed action count, entry label and type name; burn and duration
            // become text through string concatenation.
            SensorsTracker.getInstance().trackFinishCourse(new String[]{"course", record.getCourseNo(), record.getName(),
                    record.getBurn() + "", record.getDuration() + "", String.valueOf(record.getCompleteActionCount()),
                    enterName,
                    courseTypeName});
        }
        // The top activity is cast before the null check, so a top activity of another type throws
        // ClassCastException here.
        YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        // Skips the server save when there is no top activity or the stored uid equals this fixed
        // id; the analytics event above has already been sent either way.
        if (activity == null || UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            return;
        }
        // On success it posts an EmptyHolderAlt event, then asks the resolved IntegralTaskListener
        // to show the unlock-course task dialog.
        courseService.saveCourseRecord(record).subscribe(
                new SimpleDisposableObserver<Boolean>(activity) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Wrappers.EmptyHolderAlt());
                        ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion)
                                .showTaskDialog(view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_COURSE, true);
                    }
                }
        );
    }

    @Override
    public void init() {
        // Copies the two returned array entries into the fields that shareToCommunity later sends.
        float[] weightAndBmi = UserInfoUtil.getWeightAndBmi(view.getContext());
        screenWidth = weightAndBmi[0];
        screenHeight = weightAndBmi[1];
    }

    @Override
    public void openCourseInfo(CourseRecordBean record) {
        // The plan day is read before the request so the same day object can be passed to
        // showTrainUI in the success callbacks.
        CourseEveryDayBean trainEverydayBean = CydeTorManager.getInstance().getCurrentDay();
        if (view == null || trainEverydayBean == null) {
            CourseLogger.INSTANCE.info("===========运动计划/体重目标完成 上报  trainEverydayBean == null 拦截 ❌❌❌❌");
            return;
        }
        if (null == record) {
            CourseLogger.INSTANCE.info("===========运动计划完成 上报  recordBean == null 拦截 ❌❌❌❌");
            return;
        }

        // A positive plan id wins over the train ids: a record with plan id 5 and userTrainId 3
        // takes this branch, and only a plan id of 0 or less reaches the train check.
        int userWeightGoalPlanId = record.getVelroNoPlanId();
        if (userWeightGoalPlanId > 0) {
            CourseLogger.INSTANCE.info("===========体重目标课程完成 开始上报");
            // Sends the plan id, the course number and the current day's start date.
            ChartLocatorKt.resolve(course2.CourseRepository.instance).queryCourseByName(userWeightGoalPlanId, record.getCourseNo(), trainEverydayBean.getStartDate()).subscribe(
                    new SimpleDisposableObserver<Boolean>(view.getContext()) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            FileLogger.error("devuser", "saveVelroNoCourseFeedback aBoolean = " + aBoolean);
                            // Success order: mark the manager's current course complete, post the
                            // record's userTrainCourseId as an IntValueHolder event, then refresh
                            // the train UI with the day captured earlier.
                            CydeTorManager.getInstance().completeCurrentCourse();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new Wrappers.IntValueHolder(record.getUserTrainCourseId()));
                            view.showTrainUI(trainEverydayBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            FileLogger.error("devuser", "saveVelroNoCourseFeedback onError = " + e.getMessage());
                        }
                    }
            );
        } else if (record.getUserTrainId() > 0 && record.getUserTrainCourseId() > 0) {
            CourseLogger.INSTANCE.info("===========运动计划完成 开始上报");
            // Arguments go in this order: constant 1, duration, userTrainCourseId, userTrainId,
            // day start date, burn; both ids must be positive to get here.
            ChartLocatorKt.resolve(course2.CourseRepository.instance).queryCourses(1, record.getDuration(),
                    record.getUserTrainCourseId(), record.getUserTrainId(), trainEverydayBean.getStartDate(), record.getBurn()).subscribe(
                    new SimpleDisposableObserver<Boolean>(view.getContext()) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            FileLogger.error("devuser", "saveCourseFeedback aBoolean = " + aBoolean);
                            CydeTorManager.getInstance().completeCurrentCourse();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new Wrappers.IntValueHolder(record.getUserTrainCourseId()));
                            view.showTrainUI(trainEverydayBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            FileLogger.error("devuser", "saveCourseFeedback onError = " + e.getMessage());
                        }
                    }
            );
        } else {
            // Records that match neither kind of plan are only logged, with both train ids for
            // diagnosis.
            CourseLogger.INSTANCE.info("===========运动计划完成 上报  非运动计划课程 拦截 ❌❌❌❌"
                    + " userTrainId = " + record.getUserTrainId()
                    + " userTrainCourseId = " + record.getUserTrainCourseId());
        }
    }

    /**
     * 截图然后分享
     */
    @Override
    public void shareCourseRecord(final CourseRecordBean record, final String url) {
        // Nothing is built when there is no top activity to host the share panel.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        if (record == null || StringUtil.isEmpty(url)) {
            return;
        }
        // Null comes back when the record or url is invalid or the view has no share root;
        // clearing then only acts on a root that exists.
        Observable<Bitmap> observable = createShareBitmap(record, url);
        if (null == observable) {
            clearShareRoot();
            return;
        }
        observable.subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading is shown at subscribe time, before the 200 ms wait starts.
                view.showLoading(true);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                view.showLoading(false);
                // The bitmap is already captured, so the temporary share view can be removed
                // before the panel opens.
                clearShareRoot();
                // The top activity is read again because it may have changed or started finishing
                // during the capture delay.
                Activity mActivity = ActivityStack.getInstance().getTopActivity();
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                YMShareKeyboardConfig keyboardConfig = new YMShareKeyboardConfig(false, true);
                // The url is passed both as the image path and, through the builder, next to the
                // captured bitmap; the ShareModuleBean carries the course type name and course
                // name.
                YMShareConfig config = new YMShareConfig.Builder(
                        mActivity,
                        2,
                        new ShareModuleBean(17, CourseHelper.getCourseTypeName(record.getType()), record.getName()),
                        ShareCategoryEnum.IMAGE_SHOW,
                        PublishTypeEnum.NORMAL, keyboardConfig
                )
                        .withImagePath(url)
                        .withShareBitmap(bitmap)
                        .build();
                // The share panel needs a FragmentManager, so a top activity that is not a
                // FragmentActivity gets no panel, only the cleanup above.
                if (!mActivity.isFinishing() && mActivity instanceof FragmentActivity) {
                    ShareLauncher shareLauncher = new ShareLauncher(mActivity, ((FragmentActivity) mActivity).getSupportFragmentManager(), config);
                    shareLauncher.showShare();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any capture failure hides loading and removes the temporary view, the same as
                // success.
                view.showLoading(false);
                clearShareRoot();

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 创建分享图片Bitmap
     */
    public final Observable<Bitmap> createShareBitmap(CourseRecordBean record, String url) {
        // Repeats the caller's checks because this method is public and returns null instead of an
        // Observable for bad input.
        if (record == null || StringUtil.isEmpty(url)) {
            return null;
        }
        ViewGroup sharedRoot = view.getShareRootView();
        if (sharedRoot == null) {
            return null;
        }
        // The share view is created, attached and filled synchronously on the calling thread, so
        // this must be called on the Android main thread like any view hierarchy change.
        CourseTrainShareView shareView = new CourseTrainShareView(view.getContext());
        sharedRoot.setVisibility(View.VISIBLE);
        sharedRoot.addView(shareView);
        shareView.setData(record);
        // The 200 ms timer gives the attached view time to lay out with its data before capture;
        // without it the capture could run before the first layout.
        return Observable.timer(200, TimeUnit.MILLISECONDS).flatMap(new Function<Long, Observable<CourseTrainShareView>>() {
            @Override
            public Observable<CourseTrainShareView> apply(Long aLong) throws Exception {
                return Observable.just(shareView);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new Function<View, Observable<Bitmap>>() {
            // This step runs after observeOn(mainThread), so captureView reads the view on the UI
            // thread; the final observeOn delivers the bitmap to the caller on the main thread
            // too.
            @Override
            public Observable<Bitmap> apply(View emittedView) throws Exception {
                if (emittedView == null) {
                    return Observable.error(new Throwable("shareView is null or activity is finish"));
                } else {
                    Bitmap bitmap = ShareImageUtil.captureView(shareView);
                    if (bitmap != null) {
                        return Observable.just(bitmap);
                    }
                    return null;
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 请求课程记录详情
     *
     * @param courseId
     */
    @Override
    public void requestPage(int courseId) {
        // The error-toast observer handles failures; only a response with non-null data reaches
        // the view.
        courseService.fetchTrainDetail(courseId).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CourseRecordBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<CourseRecordBean> response) {
                super.onNext(response);
                if (response != null && response.getData() != null) {
                    view.showInfoUi(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取推荐课程
     *
     * @param url
     */
    @Override
    public void shareToCommunity(String url) {
        // Despite its name, this fetches recommended courses for the url, sending the two init()
        // values (0 if init has not run) and the constant 2.
        courseService.fetchRecommendCourses(url, screenWidth, screenHeight, 2).
                subscribe(new Observer<HttpResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        if (response != null && response.getData() != null) {
                            JSONObject json = response.getData();
                            // The view is updated only when the data has a courseList key; the
                            // array is re-serialised and parsed into CourseBean objects.
                            if (json.containsKey("courseList")) {
                                String courseListString = json.getJSONArray("courseList").toJSONString();
                                List<CourseBean> mData = JSON.parseArray(courseListString, CourseBean.class);
                                view.showRecmmendCourse(mData);
                            }
                        }
                    }

                    // Failures are ignored, so the view simply gets no recommendation list.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void shareRecordToFeed(CourseRecordBean record, String url) {
        // Guards twice for a missing share root: here before any work, and again inside
        // createShareBitmap.
        if (view == null) {
            return;
        }
        if (record == null || StringUtil.isEmpty(url) || view.getShareRootView() == null) {
            return;
        }
        Observable<Bitmap> observable = createShareBitmap(record, url);
        if (null == observable) {
            // The view is still told with a null path, so it gets an answer on every outcome.
            view.shareHQCommunity(null);
            clearShareRoot();
            return;
        }
        // Writing the file is moved to an io thread; the url is handed to FileUtil along with the
        // app's home path.
        observable.observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new Function<Bitmap, Observable<String>>() {
            @Override
            public Observable<String> apply(Bitmap bitmap) throws Exception {
                String curHomePath = StorageUtil.getHomePath(AppContextHolder.getContext());
                String filePath = FileUtil.saveBitmapToDir(AppContextHolder.getContext(), bitmap, curHomePath, url);
                return Observable.just(filePath);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading(true);
            }

            @Override
            public void onNext(String string) {
                view.showLoading(false);
                // The saved file path reaches the view on the main thread, after loading is
                // hidden.
                view.shareHQCommunity(string);
                clearShareRoot();
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                view.shareHQCommunity(null);
                clearShareRoot();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Removes every child of the share root, not only the share view, and hides it; both share
     * flows call this on every outcome so the root never keeps a stale view.
     */
    private void clearShareRoot() {
        ViewGroup sharedRoot = view.getShareRootView();
        if (null != sharedRoot) {
            sharedRoot.removeAllViews();
            sharedRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadRecords() {
        // A new MedalRepository is made per call; only a non-null medal list reaches the view.
        new MedalRepository().fetchCourseRelativeMedals().subscribe(
                new SimpleDisposableObserver<HttpResponse<List<MedalBean>>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<MedalBean>> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            view.showSportMedal(response.getData());
                        }
                    }
                }
        );
    }

    @Override
    public void updateCourseShareStatus(int userCourseId, String type) {
        // Fire-and-forget: every callback is empty, so the response and any error are discarded
        // and the view is never told.
        courseService.updateCourseShareStatus2(userCourseId, type).subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse response) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
