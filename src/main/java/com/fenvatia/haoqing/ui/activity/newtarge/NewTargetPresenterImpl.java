/*
 * Loads recommended goods for a weight from NewTargetRepository and drives the view through the
 * stream's lifecycle. The loading dialog is shown when the observer starts and hidden on either
 * completion or error, and non-null data is handed to refreshGoodView.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository;
import com.fenvatia.haoqing.ui.base.BasePresenter;

import java.util.List;

public class NewTargetPresenterImpl extends BasePresenter implements NewTargetContract.NewTargetPresenter {

    /**
     * Set once by the constructor; every callback below calls into it.
     */
    public NewTargetContract.NewTargetView view;
    public NewTargetRepository model;

    public NewTargetPresenterImpl(NewTargetContract.NewTargetView view) {
        this.view = view;
        this.model = new NewTargetRepository();
    }


    @Override
    public void fetchRecommendGoods(float nowWeight) {
        // The observer is built with the view's Context, and BasePresenter's subscribeAndTrack
        // subscribes it to the repository stream.
        subscribeAndTrack(model.getNewTargetRecommendGoods2(nowWeight), new SimpleErrorToastDisposableObserver<HttpResponse<List<NewTargetRecommendBean.GoodsBean>>>(view.getContext()) {

            @Override
            public void onNext(HttpResponse<List<NewTargetRecommendBean.GoodsBean>> response) {
                super.onNext(response);
                // A null response or null data skips the view; an empty list is passed on, and
                // refreshGoodView then hides the goods block.
                if (response != null && response.getData() != null){
                    view.refreshGoodView(response.getData());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // An Rx stream ends with either onComplete or onError, so hiding the dialog in
                // both closes it once it has been shown.
                view.showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading(false);
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading(true);
            }
        });
    }
}
