package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;

/**
 * Where FastSignInPresenter reports a check-in's outcome (written from FastSignInActivity).
 */
public interface FastSignInResultView {

    void onError(String errorMessage);

    void onShowSuccess(SignInResult result);
}
