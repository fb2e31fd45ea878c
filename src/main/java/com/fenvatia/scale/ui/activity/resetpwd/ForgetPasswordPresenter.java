/*
 * Runs the two SMS network steps for ForgetPasswordActivity and reports results through
 * ReportView. Each call builds a fresh AccountApi and an observer, then picks one of two endpoints
 * by the forgetPassword flag and subscribes the observer to it.
 */
package com.fenvatia.scale.ui.activity.resetpwd;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.ResourceUtils;
import api.AccountApi;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.resetpwd.ForgetPasswordContract.MenstruationReportContract;
import com.fenvatia.scale.ui.activity.resetpwd.ForgetPasswordContract.ReportView;
import com.fenvatia.utils.common.StringUtils;

public class ForgetPasswordPresenter implements MenstruationReportContract {

    /**
     * Set once in the constructor; every callback below calls it, so it must stay usable while a
     * request is in flight.
     */
    private ReportView view;

    public ForgetPasswordPresenter(ReportView view) {
        this.view = view;
    }
    @Override
    public void sendSmsCode(String phone,boolean forgetPassword) {
        // preCountDown runs before the request starts; startCountDown or stopCountDown follows
        // once a response or error arrives.
        view.preCountDown();
        AccountApi accountApi = new AccountApi();
        // Records the send attempt; the outcome is tracked separately in onNext.
        SensorsTracker.getInstance().trackSendSms("\u627e\u56de\u5bc6\u7801", "\u624b\u673a\u53f7");

        SimpleErrorToastDisposableObserver httpResponseObserver = new SimpleErrorToastDisposableObserver<HttpResponse>(MainApplication.mContext) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Success needs a non-null result whose code is 0.
                if (httpResponse != null && httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0) {
                    view.startCountDown();

                    SensorsTracker.getInstance().trackSendSmsResult(true, "\u627e\u56de\u5bc6\u7801", "\u624b\u673a\u53f7","");
                } else {
                    // Any non-success response, including a null body or result, gets the same
                    // network toast, which is also passed to the failure tracking.
                    String errorInfo =  ResourceUtils.getString(R.string.request_fail_check_network);
                    view.showToast(errorInfo);
                    view.stopCountDown();

                    SensorsTracker.getInstance().trackSendSmsResult(false, "\u627e\u56de\u5bc6\u7801", "\u624b\u673a\u53f7", errorInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs the base observer's handling first; the countdown is then
                // stopped, and no send result is tracked on this path.
                super.onError(e);
                view.stopCountDown();
            }
        };
        if(forgetPassword){
            accountApi.sendForgetPasswordSms(phone).subscribe(httpResponseObserver);
        }else {
            // The bound-phone endpoint takes no phone argument, so phone is not sent when
            // forgetPassword is false.
            accountApi.sendBoundPhoneSms().subscribe(httpResponseObserver);
        }

    }

    @Override
    public void verifySmsCode(final String phone, final String smsCode,boolean forgetPassword) {
        // An empty code returns before the loading state is shown, so no view callback fires.
        if(StringUtils.isEmpty(smsCode)){
            return;
        }
        view.showNextLoading(true);
        AccountApi accountApi = new AccountApi();
        SimpleErrorToastDisposableObserver httpResponseObserver = new SimpleErrorToastDisposableObserver<HttpResponse>(MainApplication.mContext) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Loading is cleared on every response before the result is checked.
                view.showNextLoading(false);
                if(httpResponse != null && httpResponse.getResult() != null){
                    if (httpResponse.getResult().getCode() == 0) {
                        // Passes the same phone and code on to the reset screen.
                        view.startResetPasswordActivity(phone,smsCode);
                    } else {
                        view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    }
                }else {
                    view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showNextLoading(false);
                // An error both hides the loading and shows the network toast, after the base
                // observer's own handling.
                view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
            }
        };

        if(forgetPassword){
            accountApi.verifyForgetPasswordSms(phone, smsCode).subscribe(httpResponseObserver);
        }else {
            // The bound-phone check sends the code as an Integer and no phone.
            accountApi.verifyBoundPhoneSms(Integer.valueOf(smsCode)).subscribe(httpResponseObserver);
        }

    }
}
