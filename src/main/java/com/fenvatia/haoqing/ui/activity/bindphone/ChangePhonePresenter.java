/*
 * Drives the change-phone screen: it requests an SMS code and then checks the new number with that
 * code, reporting each outcome to the view. submitNewPhone works in two chained steps, first
 * fetching a public key and only inside its success starting the check, with both subscriptions
 * going through the base class's subscribeAndTrack. Progress is shown once at the start and hidden
 * on every branch that ends the chain.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import app.util7.ResourceUtils;

import analytics2.SensorsTracker;

import api.AccountApi;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.base.BasePresenter;

public class ChangePhonePresenter extends BasePresenter implements BindPhoneContract2.Presenter {

    private BindPhoneContract2.View2 view;
    private AccountApi repository;

    public ChangePhonePresenter(BindPhoneContract2.View2 view) {
        this.view = view;
        this.repository = new AccountApi();
    }

    @Override
    public void clear() {

    }

    @Override
    public void sendSmsCode(String phone) {
        // The request carries no number; phone is used only in the tracking calls.
        new AccountApi().sendSmsCodeNew2().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // Result code 0 starts the countdown. Another code shows the server's text, and a
                // null response or result the network-failure text; both stop it.
                if (null != response && response.getResult() != null && response.getResult().getCode() == 0) {
                    view.startSendSmsCountDown();

                    SensorsTracker.getInstance().trackGetCodeResult(true,"更换手机号",phone,"");
                } else if (null != response && response.getResult() != null) {
                    view.showToast(response.getResult().getMsgcn());
                    view.stopSendSmsCountDown();

                    SensorsTracker.getInstance().trackGetCodeResult(false,"更换手机号",phone,response.getResult().getMsgcn());
                }else {
                    view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    view.stopSendSmsCountDown();

                    SensorsTracker.getInstance().trackGetCodeResult(false,"更换手机号",phone,ResourceUtils.getString(R.string.request_fail_check_network));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any error also stops the countdown after the base observer has handled it.
                view.stopSendSmsCountDown();
            }
        });
    }

    @Override
    public void submitNewPhone(String phone, String smsCode) {
        view.showLoadProgress(true);

        subscribeAndTrack(new AccountService(view.getContext()).fetchPublicKeyObservable(),
          new SimpleDisposableObserver<String>(view.getContext()) {
              @Override
              public void onNext(String key) {
                  // Here the code goes in the third argument slot with null in the second and a
                  // last value of 1, while VerifyPhonePresenter puts its code in the second slot
                  // and passes 2.
                  subscribeAndTrack(repository.checkOldPhone2(phone,null,smsCode,1), new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
                      @Override
                      public void onNext(HttpResponse integerHttpResponse) {
                          super.onNext(integerHttpResponse);
                          view.showLoadProgress(false);
                          // Result code 0 is the only success; a non-zero code shows getMsgcn()
                          // from the result, and a missing result the network-failure toast.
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
                          // Server errors show their own message; any other failure, one without a
                          // server answer, shows the generic network-failure text.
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
