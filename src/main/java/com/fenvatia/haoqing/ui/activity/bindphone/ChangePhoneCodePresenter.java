/*
 * Drives the code-verification screen through the view it was built with. sendSmsCode asks the
 * server for an SMS code, then starts or stops the view's countdown from the result and records a
 * tracking event. verifyPhoneCode works in two steps: it first gets an access token from
 * AccountService, and only in that observer's onNext does it send the verifyAccount request, so
 * the check never runs if the token step fails. Each verification reply or error hides the
 * progress indicator, then either calls checkSucc or shows a toast.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.logic.http.AccountHttpService;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.service.AccountService;

public class ChangePhoneCodePresenter implements ChangePhoneCodeContract.Presenter {

    private ChangePhoneCodeContract.ChangePhoneCodeView view;
    /**
     * Client used for the verification request, created once per presenter; sendSmsCode builds its
     * own AccountHttpService instead of using this one.
     */
    private AccountHttpService httpApi;

    public ChangePhoneCodePresenter(ChangePhoneCodeContract.ChangePhoneCodeView view) {
        this.view = view;
        httpApi = new AccountHttpService();
    }

    @Override
    public void verifyPhoneCode(String account, String code) {
        // Shown before the token fetch; the token error handler and both verification handlers
        // below each hide it again.
        view.showLoadProgress(true);
        // The token value is not used. A token error hides the progress and shows the
        // network-failure text.
        new AccountService(view.getContext()).getAccessToken()
                .subscribe(new SimpleDisposableObserver<String>(view.getContext()) {
                    @Override
                    public void onNext(String s) {
                        // Passes the typed code with a null password and mode value 1; the
                        // password presenter makes the same call with a password, a null code and
                        // 2.
                        httpApi.verifyAccount(account, null,
                                code, 1)
                                .subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {

                                    @Override
                                    public void onNext(HttpResponse value) {
                                        super.onNext(value);
                                        view.showLoadProgress(false);
                                        // Result code 0 calls checkSucc; any other code, for
                                        // example 1, shows the server's getMsgcn text; a missing
                                        // result shows the generic network-failure string.
                                        if (value.getResult() != null) {
                                            if (value.getResult().getCode() == 0) {
                                                view.checkSucc();
                                            } else {
                                                view.showToast(value.getResult().getMsgcn());
                                            }
                                        } else {
                                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);

                                        view.showLoadProgress(false);
                                        // An HttpResultError carries its own message, which is
                                        // shown as is; any other throwable falls back to the
                                        // generic network-failure text.
                                        if (e instanceof HttpResultError) {
                                            HttpResultError httpError = (HttpResultError) e;
                                            view.showToast(httpError.getMsg());
                                        } else {
                                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadProgress(false);
                        view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    }
                });
    }

    @Override
    public void clear() {

    }

    @Override
    public void sendSmsCode(String phone) {
        // The phone argument is not sent: the request takes no parameters, and phone is used only
        // in the tracking calls.
        new AccountHttpService().sendChangePhoneSmsCode()
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        // The countdown starts only when the result code is 0.
                        if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                            view.startSendSmsCountDown();
                            //发送验证码成功，神策数据上报
                            SensorsTracker.getInstance().trackSendSmsCode(true, "更换手机号", phone, "");
                        } else if (response != null && response.getResult() != null) {
                            // Reached when the server replied with a non-zero code: its message is
                            // toasted, the countdown is stopped, and that same message is recorded
                            // as the failure reason.
                            view.showToast(response.getResult().getMsgcn());
                            view.stopSendSmsCountDown();
                            SensorsTracker.getInstance().trackSendSmsCode(false, "更换手机号", phone, response.getResult().getMsgcn());
                        } else {
                            // No response or no result: the generic network-failure string is both
                            // toasted and tracked as the reason.
                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                            view.stopSendSmsCountDown();
                            //发送验证码失败，神策数据上报
                            SensorsTracker.getInstance().trackSendSmsCode(false, "更换手机号", phone, ResourceUtils.getString(R.string.request_fail_check_network));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stream error also stops the countdown, but unlike the failed results
                        // above it records no tracking event.
                        view.stopSendSmsCountDown();
                    }
                });
    }
}
