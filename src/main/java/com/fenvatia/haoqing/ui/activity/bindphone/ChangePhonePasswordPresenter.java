/*
 * Checks an account password against the server for the view held from construction.
 * verifyPassword shows progress, waits for AccountService to supply an access token, and only then
 * sends verifyAccount with the password. Each reply or error hides the progress and ends in either
 * checkSucc or a toast.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.logic.http.AccountHttpService;
import com.fenvatia.haoqing.service.AccountService;

public class ChangePhonePasswordPresenter implements ChangePhonePasswordContract.Presenter {

    private ChangePhonePasswordContract.ChangePhonePasswordView view;
    /**
     * Client for the verification call, created once per presenter and reused by every
     * verifyPassword.
     */
    private AccountHttpService httpApi;

    public ChangePhonePasswordPresenter(ChangePhonePasswordContract.ChangePhonePasswordView view) {
        this.view = view;
        httpApi = new AccountHttpService();
    }

    @Override
    public void verifyPassword(String account, String password) {
        // Shown first; the token error handler and both verification handlers each hide it again.
        view.showLoadProgress(true);
        // The token value is not used. A token error ends the progress and shows the generic
        // network-failure text.
        new AccountService(view.getContext()).getAccessToken()
                .subscribe(new SimpleDisposableObserver<String>(view.getContext()) {
                    @Override
                    public void onNext(String s) {
                        // Sends the password with a null code and mode value 2.
                        httpApi.verifyAccount(account, password,
                                null, 2)
                                .subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {

                                    @Override
                                    public void onNext(HttpResponse value) {
                                        super.onNext(value);
                                        view.showLoadProgress(false);
                                        // Result code 0 calls checkSucc; a non-zero code, for
                                        // example 3, shows the server's getMsgcn text; a missing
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
                                        // An HttpResultError supplies its own message; every other
                                        // throwable gets the generic network-failure text.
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
                        // The base observer's onError runs first, before the progress is hidden
                        // and the generic text is shown.
                        super.onError(e);
                        view.showLoadProgress(false);
                        view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    }
                });
    }

    @Override
    public void clear() {

    }


}
