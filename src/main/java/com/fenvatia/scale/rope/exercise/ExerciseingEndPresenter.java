/*
 * Fetches one rope-skipping record by id through RopeModel and hands the record to the listener
 * given at construction. The request is passed to addSubscription from the base presenter together
 * with an observer whose onNext forwards the result.
 */
package com.fenvatia.scale.rope.exercise;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter;

import unnamed.RopeModel;

public class ExerciseingEndPresenter extends BaseDestroyPresenter implements ExerciseingEndContract.TopicDetailPresenterContract {

    private ExerciseingEndContract.RecordDetailListener view;
    private RopeModel repository;

    public ExerciseingEndPresenter(ExerciseingEndContract.RecordDetailListener listener) {
        this.view = listener;
        repository = new RopeModel();
    }

    @Override
    public void getRopeRecordDetail(int recordId) {
        // The observer's base onNext runs first, and then the record is forwarded only when both
        // the response and its data are present.
        addSubscription(repository.getRecordDetail(recordId), new SimpleErrorToastDisposableObserver<HttpResponse<UploadRopeBean>>(MainApplication.mContext) {
            @Override
            public void onNext(HttpResponse<UploadRopeBean> bean) {
                super.onNext(bean);
                // A response with null data is dropped without calling the listener, so the
                // listener only ever receives a non-null record and hears nothing on empty
                // responses.
                if (bean != null && bean.getData() != null) {
                    if (view != null) {
                        view.getRopeRecordDetail(bean.getData());
                    }
                }
            }
        });
    }
}
