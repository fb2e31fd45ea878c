/*
 * Fetches recommended goods for a given weight from the model and passes them to the View2 screen,
 * showing a loading indicator while the request runs and hiding it when the request finishes or
 * fails.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetModel;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter;

import java.util.List;

public class NewTargetDetailPresenter extends BaseDestroyPresenter implements NewTargetContract.Presenter {

    private NewTargetContract.View2 view;

    private NewTargetModel recommendRepository;

    public NewTargetDetailPresenter(NewTargetContract.View2 view) {
        this.view = view;
        recommendRepository = new NewTargetModel();
    }

    @Override
    public void loadRecommendGoods(float weight) {
        // The request is subscribed through the base presenter's subscribeWithDisposable, and the
        // observer's hooks run as onStart, then onNext, then onComplete or onError.
        subscribeWithDisposable(recommendRepository.getRecommendGoods(weight),
                new SimpleErrorToastDisposableObserver<HttpResponse<List<NewTargetRecommendBean.GoodsBean>>>(
                        view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<NewTargetRecommendBean.GoodsBean>> listHttpResponse) {
                        super.onNext(listHttpResponse);
                        // A null response or null data skips the refresh, so the view keeps its
                        // earlier goods.
                        if (listHttpResponse != null && listHttpResponse.getData() != null) {
                            view.refreshGoodView(listHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Loading is hidden on both terminal paths, because only one of onComplete
                        // and onError runs.
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading(false);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Loading is shown on subscription, before any response arrives.
                        view.showLoading(true);
                    }
                });
    }
}
