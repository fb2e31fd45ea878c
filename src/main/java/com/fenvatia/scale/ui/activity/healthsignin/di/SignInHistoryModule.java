package com.fenvatia.scale.ui.activity.healthsignin.di;

import android.content.Context;

import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.signinhistory.SignInHistoryPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.signinhistory.SignInHistoryView;

/**
 * The check-in history's module (written from SignInHistoryActivity): its presenter, which reports
 * changes' outcomes to the screen.
 */
public class SignInHistoryModule {

    private final SignInHistoryView resultView;

    public SignInHistoryModule(SignInHistoryView resultView) {
        this.resultView = resultView;
    }

    SignInHistoryPresenter providePresenter(Context context, HealthSignInNetService service) {
        return new SignInHistoryPresenter(context, service, resultView);
    }
}
