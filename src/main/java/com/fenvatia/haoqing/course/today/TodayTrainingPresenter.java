/*
 * Fetches one page of today training rows from CourseRepository and reports the outcome to the
 * view through a single callback whose flags separate rows, no more data, and failure. Each
 * request sends the page number along with a value taken from the user's weight and BMI data.
 */
package com.fenvatia.haoqing.course.today;

import observer.HttpObserver;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.course.bean.TodayTrainBean;

import io.reactivex.disposables.Disposable;

import app.util7.UserInfoUtil;

import course.download.CourseRepository;

/**
 * Description : 今日训练 Presenter
 */
public class TodayTrainingPresenter implements TodayTrainingContract.TodayTrainingLoader {

    public TodayTrainingContract.TodayTrainingView view;
    public static final int SUCCESS_CODE = 0;

    public CourseRepository api;

    public TodayTrainingPresenter(TodayTrainingContract.TodayTrainingView view) {
        this.view = view;
        api = new CourseRepository();
    }

    @Override
    public void loadPage(int pageIndex) {
        if (view == null) {
            return;
        }
        // The second argument is index 0 of the array that UserInfoUtil.getWeightAndBmi returns
        // for the view's context.
        api.fetchTodayTrainList(pageIndex, UserInfoUtil.getWeightAndBmi(view.getContext())[0])
                .subscribe(new HttpObserver<HttpResponse<TodayTrainBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull HttpResponse<TodayTrainBean> webBaseResponse) {
                // Code 0 with one or more rows sends the rows; code 0 with an empty row list sets
                // isEmpty. A missing result, a non-zero code, or missing data or rows sets
                // isError, and so does a stream error in onError.
                if (webBaseResponse.getResult() != null && webBaseResponse.getResult().getCode() == SUCCESS_CODE) {
                    if (webBaseResponse.getData() != null && webBaseResponse.getData().getRows() != null) {
                        if (webBaseResponse.getData().getRows().size() > 0) {
                            view.refreshTodayTrainingList(webBaseResponse.getData().getRows(), false, false);
                        } else {
                            view.refreshTodayTrainingList(null, true, false);
                        }
                    } else {
                        view.refreshTodayTrainingList(null, false, true);
                    }
                } else {
                    view.refreshTodayTrainingList(null, false, true);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.refreshTodayTrainingList(null, false, true);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
