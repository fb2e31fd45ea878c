/*
 * Drives the course-completion screen for a CourseCompleteContract.View2. It fetches the training
 * record, the medal list and the recommended courses and hands each non-null result to the view,
 * and it uploads the completion report and the training feedback. A share image is made by adding
 * a CourseTrainShareView to the view's share root container, waiting 200 ms and capturing the view
 * on the main thread. The bitmap then either opens a ShareDialog or is saved to a file for the
 * community flow. init must run before loadRecommendCourses, because it fills the screen size that
 * request sends.
 */
package com.fenvatia.scale.ui.activity.course.complete;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.lib.util.BitmapFileUtils;
import com.fenvatia.scale.lib.util.FileUtils;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseModel;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.activity.course.view.CourseTrainShareView;
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager;
import com.fenvatia.scale.ui.activity.cydetor.TrainModel;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.net.MedalApi;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessages;
import logging.Logger;
import unnamed.IoScheduler;
import unnamed.MainScheduler;

public class CourseCompletePresenter implements CourseCompleteContract.Presenter {

    /**
     * Screen width and height from init; they stay 0.0f until init runs, and loadRecommendCourses
     * sends them as they are.
     */
    private float screenWidth = 0.0f;
    private float screenHeight = 0.0f;


    /**
     * Supplies the context and the share root container, and receives every result; fixed at
     * construction.
     */
    private final CourseCompleteContract.View2 view;
    private final CourseModel courseModel;


    /**
     * Only stores the view and creates a fresh CourseModel; no request starts until a load, share
     * or report method is called.
     */
    public CourseCompletePresenter(CourseCompleteContract.View2 view) {
        this.view = view;
        this.courseModel = new CourseModel();
    }


    /**
     * Undoes what createShareBitmap does to the container. Each share flow calls it on success and
     * on failure, so share views from repeated attempts don't pile up; a null root makes it a
     * no-op.
     */
    private void clearShareView() {
        ViewGroup rootView = view.getShareRootView();
        if (rootView != null) {
            rootView.removeAllViews();
            rootView.setVisibility(View.GONE);
        }
    }


    /**
     * 根据课程报告创建分享图片
     *
     * @param courseBean 课程提交返回内容
     * @return 分享图片
     */
    private Observable<Bitmap> createShareBitmap(final CourseRecordBean courseBean, final String fileName) {
        // Returns null rather than an Observable when the input or the container is missing, so
        // callers must check the result before subscribing.
        if (courseBean == null || StringUtils.isEmpty(fileName)) {
            return null;
        }

        ViewGroup rootView = view.getShareRootView();
        if (rootView == null) {
            return null;
        }

        // The container is shown and the share view added at call time, not on subscription; from
        // here on the caller must clear it.
        final CourseTrainShareView shareView = new CourseTrainShareView(view.getContext());
        rootView.setVisibility(View.VISIBLE);
        rootView.addView(shareView);
        shareView.setData(courseBean);
        // 等待分享视图布局完成后再截图
        return Observable.timer(200, TimeUnit.MILLISECONDS).flatMap(aLong -> Observable.just(shareView)).observeOn(MainScheduler.mainThread())
                .flatMap(view -> {
                    // Inside this lambda the name view refers to the emitted share view, shadowing
                    // the presenter's view field.
                    if (view == null) {
                        return Observable.error(new Throwable("shareView is null or activity is finish"));
                    } else {
                        // This flatMap runs on the main thread because of the observeOn before it,
                        // which capturing view drawing needs.
                        Bitmap bitmap = FileUtils.createBitmapFromView(shareView);
                        if (bitmap == null) {
                            // RxJava rejects a null returned from flatMap, so a failed capture
                            // reaches the subscriber's onError, where the share container is
                            // cleared.
                            return null;
                        } else {
                            return Observable.just(bitmap);
                        }
                    }
                })
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).unsubscribeOn(IoScheduler.io());
    }


    @Override
    public void loadSportMedals() {

        MedalApi api = new MedalApi();

        // A new MedalApi is made for each call; the medal list goes to the view only when the
        // response and its data are non-null.
        api.getMedalList().subscribe(new ContextSubscriber<HttpResponse<List<MedalBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<MedalBean>> listHttpResponse) {
                super.onNext(listHttpResponse);
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    view.showSportMedal(listHttpResponse.getData());
                }

            }
        });
    }

    @Override
    public void loadCourseInfo(int userTrainCourseId) {
        // Fetches the record for the given userTrainCourseId and shows it only when data is
        // present; errors go only to the base observer.
        courseModel.getCourseRecord(userTrainCourseId).subscribe(new HttpResponseObserver<HttpResponse<CourseRecordBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<CourseRecordBean> courseTrainHttpResponse) {
                super.onNext(courseTrainHttpResponse);
                if (courseTrainHttpResponse != null && courseTrainHttpResponse.getData() != null) {
                    view.showInfoUi(courseTrainHttpResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * 分享课程完成图片
     * 根据 CourseRecordBean 绘制图片发送
     *
     * @param courseBean 课程提交返回内容
     */
    @Override
    public void shareCourseImage(final CourseRecordBean courseBean, final String fileName) {
        // A top activity is needed because the share dialog is built from it. It is fetched again
        // once the bitmap arrives, since the 200 ms wait gives it time to change or finish.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        if (courseBean == null || StringUtils.isEmpty(fileName)) {
            return;
        }
        final Observable<Bitmap> bitmapObservable = createShareBitmap(courseBean, fileName);
        if (bitmapObservable == null) {
            // When createShareBitmap returns null nothing was added, and clearShareView only hides
            // the container if one exists.
            clearShareView();
            return;
        }
        bitmapObservable.subscribe(new Observer<Bitmap>() {
            @Override
            public void onNext(final Bitmap bitmap) {
                // Loading is hidden and the container cleared before the activity check, so an
                // early return below still leaves the screen reset.
                view.showLoading(false);
                clearShareView();
                final Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                YMShareKeyboardConfig keyboardConfig = new YMShareKeyboardConfig(false, true);

                // The module name comes from the course's type through CourseUtils and the title
                // from the course name; the leading number is passed as is.
                ShareModuleBean shareModuleBean = new ShareModuleBean(17, CourseUtils.getShareModuleName
                        (courseBean.getType()), courseBean.getName());

                // The captured bitmap is handed over in memory, with fileName given as the image
                // path.
                YMShareConfig config = new YMShareConfig.Builder(activity, 2,
                        shareModuleBean, ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.NORMAL,
                        keyboardConfig)
                        .withImagePath(fileName)
                        .withShareBitmap(bitmap)
                        .build();
                // The dialog needs a support FragmentManager, so a top activity that is not a
                // FragmentActivity gets no dialog.
                if (!activity.isFinishing() && activity instanceof FragmentActivity) {
                    new ShareDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager(), config)
                            .show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Runs on subscription, before the timer fires, so the loading state covers the
                // whole wait and capture.
                view.showLoading(true);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                clearShareView();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 分享课程完成图片到社区
     * 根据 CourseRecordBean 绘制图片并保存
     *
     * @param courseBean 课程提交返回内容
     */
    @Override
    public void shareToHqCommunity(final CourseRecordBean courseBean, final String fileName) {
        if (view == null) {
            return;
        }
        if (courseBean == null || StringUtils.isEmpty(fileName)) {
            return;
        }
        // A missing container returns without calling shareHQCommunity, unlike the null-Observable
        // case below, which reports null to the view.
        if (view.getShareRootView() == null) {
            return;
        }
        final Observable<Bitmap> bitmapObservable = createShareBitmap(courseBean, fileName);
        if (bitmapObservable == null) {
            // Reports null so the view can stop waiting when no image could be made.
            view.shareHQCommunity(null);
            clearShareView();
            return;
        }
        // observeOn(io) moves the file write off the main thread, where the capture ran; the path
        // then comes back on the main thread.
        bitmapObservable.observeOn(IoScheduler.io()).flatMap(bitmap -> {
            // Observable.just rejects null, so if saveBitmap returned null the flow would end in
            // onError and the view would get null.
            String path = BitmapFileUtils.saveBitmap(MainApplication.mContext,
                    bitmap,
                    fileName);
            return Observable.just(path);
        }).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).unsubscribeOn(IoScheduler.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading(true);
            }

            @Override
            public void onNext(String imagePath) {
                view.showLoading(false);
                view.shareHQCommunity(imagePath);
                clearShareView();
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                view.shareHQCommunity(null);
                clearShareView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void init() {
        // Index 0 of the returned array is taken as width and index 1 as height.
        float[] screenWidthHeigth = CourseUtils.getScreenSize(view.getContext());
        screenWidth = screenWidthHeigth[0];
        screenHeight = screenWidthHeigth[1];
    }


    @Override
    public void reportCourseComplete(CourseRecordBean courseTrainSubmitBean, int courseType) {
        // Analytics are sent only when getIsFinish() is 1; the upload below happens whether or not
        // the course was finished.
        if (courseTrainSubmitBean.getIsFinish() == 1) {
            String from = "";
            // isVelroNoPlan is checked before isSpecialPlan, so when both are true the first label
            // wins; only when both are false does the label come from the courseType argument.
            if (CydeTorManager.getInstance().isVelroNoPlan()){
                from = "体重目标推荐计划进入";
            }else if (CydeTorManager.getInstance().isSpecialPlan()){
                from = "专项计划进入";
            }else{
                from = CourseUtils.getTrainSource(courseType);
            }
            // The type name comes from the record's own type, while the source above uses the
            // courseType argument.
            String courseType2 = CourseUtils.getCourseTypeName(courseTrainSubmitBean.getType());
            // Numbers become text by concatenation with an empty string, so a burn of 120 is sent
            // as 120.
            String[] info = new String[]{"course",
                    courseTrainSubmitBean.getCourseNo(),
                    courseTrainSubmitBean.getName(),
                    courseTrainSubmitBean.getBurn() + "",
                    courseTrainSubmitBean.getDuration() + "",
                    courseTrainSubmitBean.getCompleteActionCount() + "",
                    from,
                    courseType2};
            SensorsTracker.getInstance().trackCourseFinish(info);
        }

        // Without a top activity the upload is skipped, though the analytics event above has
        // already been sent.
        YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (UserManager.getInstance().getUserId() != 199999999) {
            courseModel.uploadCourseRecord(courseTrainSubmitBean)
                    .subscribe(new ContextSubscriber<Boolean>(activity) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            // The event and the integral task follow any emitted Boolean, since
                            // its value is not checked.
                            EventBus.getDefault().post(new CourseEvents.CourseReportSuccessEvent());
                            // 积分任务 - 解锁课程
                            IntegralTaskHelper.completeTask(activity, EnumIntegralTask.TASK_UNLOCK_COURSE);
                        }
                    });
        }
    }

    @Override
    public void updateCourseShareStatus(int userCourseId, String sharePath) {
        // Every callback is empty, so neither the response nor an error reaches the view.
        courseModel.updateShareStatus(userCourseId, sharePath)
                .subscribe(new Observer<HttpResponse>() {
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

    @Override
    public void loadRecommendCourses(String courseTypeNo) {


        // Sends the screen size stored by init along with the course type number and a constant 2.
        courseModel.getRecommendCourses(courseTypeNo, screenWidth, screenHeight, 2)
                .subscribe(new Observer<HttpResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getData() != null) {
                            JSONObject data = jsonObjectHttpResponse.getData();
                            // Only the courseList key is read; without it the view is not called
                            // at all.
                            if (data.containsKey("courseList")) {
                                // The array is written back to a JSON string and parsed again so
                                // fastjson can build typed CourseBean objects.
                                String courseArrayStr = data.getJSONArray("courseList").toJSONString();
                                List<CourseBean> courseList = JSON.parseArray(courseArrayStr, CourseBean.class);
                                view.showRecmmendCourse(courseList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveCourseFeedback(final CourseRecordBean bean) {
        CourseEveryDayBean everyday = CydeTorManager.getInstance().getCourseEveryDay();
        // Feedback is saved only when CydeTorManager holds a CourseEveryDayBean and the record is
        // not marked train-complete.
        if (view == null || bean == null || bean.getIsTrainComplete() || everyday == null) {
            return;
        }

        // everyday is read before the request, so the reset in onNext cannot change the start date
        // sent or the data later shown.
        new TrainModel().saveTrainFeedback(1, bean.getDuration(), bean.getUserTrainCourseId(),
                bean.getUserTrainId(),everyday.getStartDate(),bean.getBurn())
                .subscribe(new ContextSubscriber<Boolean>(view.getContext()) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        Logger.e("coursedev", "saveCourseFeedback aBoolean = " + result);
                        // Runs in this order: the manager is reset, the sticky event is posted,
                        // then the view gets the everyday value captured before the reset.
                        CydeTorManager.getInstance().reset();
                        // Posted sticky so a subscriber that registers after this point still
                        // receives the event with the course id.
                        EventBus.getDefault().postSticky(new EventMessages.CourseFeedbackSavedEvent(bean.getUserTrainCourseId()));
                        view.showTrainUI(everyday);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only a log line is written; the manager is not reset and the
                        // view is not updated.
                        Logger.e("coursedev", "saveCourseFeedback onError = " + e.getMessage());
                    }
                });
    }

    /**
     * Holds no disposables, so requests already running continue after clear.
     */
    @Override
    public void clear() {
    }
}
