/*
 * Requests the special topic list for the current user's weight and passes it to the view when the
 * response succeeds.
 */
package com.fenvatia.haoqing.course.topics.list;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;

import java.util.List;

import observer.HttpObserver;
import app.util7.UserInfoUtil;
import course.download.CourseRepository;
import io.reactivex.disposables.Disposable;

/**
 * packageName：com.fenvatia.haoqing.course.topics.list
 * className：TopicsListPresenter
 * Description：专题列表presenter
 */
public class TopicsListPresenter implements TopicsListContract.Presenter {

    public static final int TYPE_DEFAULT = 0;

    public TopicsListContract.View2 view;
    public CourseRepository api;


    public TopicsListPresenter(TopicsListContract.View2 view) {
        this.view = view;
        this.api = new CourseRepository();
    }

    @Override
    public void loadTopicsList() {
        // The view must be non-null here, because its context is read before the request to get
        // the weight from the first array element.
        final float weight = UserInfoUtil.getWeightAndBmi(view.getContext())[0];
        api.fetchSpecialTopics(weight).subscribe(
                new HttpObserver<HttpResponse<List<TopicsListItemBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }


                    @Override
                    public void onNext(@NonNull HttpResponse<List<TopicsListItemBean>> response) {

                        // Only result code 0 with non-null data reaches the view. Other responses
                        // and errors leave the screen as it was, and nothing retries the request.
                        if (response.getResult() != null
                                && response.getResult().getCode() == 0
                                && response.getData() != null) {

                            view.refreshTopicsList(response.getData());
                        }
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

}
