/*
 * Handles the network side of verifying the current phone number: sending the SMS code and
 * checking the entered code, with results reported through View2. sendSmsCode starts or stops the
 * countdown depending on whether a result came back, and records a tracking event in both cases.
 * verifyCode shows progress, confirms login through LoginLogic, then calls verifyPhoneCode. Every
 * outcome hides the progress bar, then either calls checkSucc or shows a message. The only state
 * held is the view and an AccountApi instance.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.HttpResultError;
import app.util7.ResourceUtils;
import api.AccountApi;
import analytics2.SensorsTracker;

import unnamed.LoginLogic;

public class ChangePhoneCodePresenter implements ChangePhoneContract.Presenter{
    private ChangePhoneContract.View2 view;
    /**
     * Used by verifyCode; sendSmsCode creates its own instance.
     */
    private AccountApi accountApi;

    public ChangePhoneCodePresenter(ChangePhoneContract.View2 view) {
        this.view = view;
        this.accountApi = new AccountApi();
    }

    @Override
    public void sendSmsCode(final String phoneNo) {

        new AccountApi().requestSmsCode()
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        super.onNext(httpResponse);
                        if (httpResponse != null && httpResponse.getResult() != null) {
                            view.startSendSmsCountDown();
                            SensorsTracker.getInstance().trackEventResult(true, "更换手机号", phoneNo, "");
                        } else {
                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                            view.stopSendSmsCountDown();
                            SensorsTracker.getInstance().trackEventResult(false, "更换手机号", phoneNo, ResourceUtils.getString(R.string.request_fail_check_network));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; then the countdown stops,
                        // making the button usable again.
                        super.onError(e);
                        view.stopSendSmsCountDown();
                    }
                });
    }

    @Override
    public void verifyCode(String phone, String code) {
        // Progress is shown before the login check and hidden again on every path: a failed login
        // check, a request error, a missing result or a returned result.
        view.showLoadProgress(true);

        new LoginLogic(view.getContext()).checkLogin()
                .subscribe(new SimpleDisposableObserver<String>(view.getContext()) {
                    @Override
                    public void onNext(String token) {

                        // The code is verified only after checkLogin emits; the null and 1
                        // arguments are passed through unchanged.
                        accountApi.verifyPhoneCode(phone, null, code, 1)
                                .subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
                                    @Override
                                    public void onNext(HttpResponse httpResponse) {
                                        super.onNext(httpResponse);
                                        view.showLoadProgress(false);

                                        // Result code 0 means the code was accepted. A non-zero
                                        // code shows the server's getMsgcn message, and a missing
                                        // result shows the network-failure text.
                                        if (httpResponse.getResult() != null) {

                                            if (httpResponse.getResult().getCode() == 0) {
                                                view.checkSucc();
                                            } else {
                                                view.showToast(httpResponse.getResult().getMsgcn());
                                            }

                                        } else {
                                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        view.showLoadProgress(false);
                                        // An HttpResultError carries a server message, which is
                                        // shown as-is; any other throwable gets the generic
                                        // network text.
                                        if(e instanceof HttpResultError){
                                            HttpResultError httpResultError = (HttpResultError)e;
                                            view.showToast(httpResultError.getMsg());
                                        }else {
                                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // If the login check fails, the verify request is never sent and only the
                        // network text is shown.
                        view.showLoadProgress(false);
                        view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    }
                });
    }

    @Override
    public void clear() {

    }
}
