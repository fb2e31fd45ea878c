/*
 * Verifies the old phone number with its SMS code: a public key is fetched first and, only on
 * success, the check request is sent, both through the base class's subscribeAndTrack. Progress
 * shown at the start is hidden on each path that ends the chain; success is reported through
 * checkSucc and every failure as a toast.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import app.util7.ResourceUtils;

import api.AccountApi;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.base.BasePresenter;

public class VerifyPhonePresenter extends BasePresenter implements VerifyPhoneContract.Presenter {

    private VerifyPhoneContract.View2 view;
    private AccountApi repository;

    public VerifyPhonePresenter(VerifyPhoneContract.View2 view) {
        this.view = view;
        this.repository = new AccountApi();
    }

    @Override
    public void clear() {

    }

    @Override
    public void verifyPhone(String oldPhone,String smsCode) {
        view.showLoadProgress(true);

        subscribeAndTrack(new AccountService(view.getContext()).fetchPublicKeyObservable(),
          new SimpleDisposableObserver<String>(view.getContext()) {
              @Override
              public void onNext(String key) {
                  // The code goes in the second argument slot with null in the third and a last
                  // value of 2, the mirror of ChangePhonePresenter's call, which passes 1.
                  subscribeAndTrack(repository.checkOldPhone2(oldPhone,smsCode,null,2), new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
                      @Override
                      public void onNext(HttpResponse integerHttpResponse) {
                          super.onNext(integerHttpResponse);
                          view.showLoadProgress(false);
                          // Result code 0 is the only success; other codes show getMsgcn() from
                          // the result, and a missing result the network-failure text.
                          if (null != integerHttpResponse.getResult()) {
                              if (integerHttpResponse.getResult().getCode() == 0) {
                                  view.checkSucc();
                              } else {
                                  view.showToast(integerHttpResponse.getResult().getMsgcn());
                              }
                          } else {
                              view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                          }
                      }

                      @Override
                      public void onError(Throwable e) {
                          super.onError(e);
                          view.showLoadProgress(false);
                          // Server errors carry their own message; other failures fall back to the
                          // generic network-failure text.
                          if (e instanceof HttpResultError) {
                              HttpResultError errCode = (HttpResultError) e;
                              view.showToast(errCode.getMsg());
                          } else {
                              view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                          }
                      }
                  });
              }

              @Override
              public void onError(Throwable e) {
                  super.onError(e);
                  // Without the key the check never starts: end the progress shown above.
                  view.showLoadProgress(false);
                  view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
              }
          });
    }
}
