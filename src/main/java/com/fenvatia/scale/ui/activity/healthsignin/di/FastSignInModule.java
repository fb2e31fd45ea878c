package com.fenvatia.scale.ui.activity.healthsignin.di;

import android.content.Context;

import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInResultView;

/**
 * The fast check-in screen's module (written from FastSignInActivity): its presenter, which
 * reports the request's outcome to the screen.
 */
public class FastSignInModule {

    private final FastSignInResultView resultView;

    public FastSignInModule(FastSignInResultView resultView) {
        this.resultView = resultView;
    }

    FastSignInPresenter providePresenter(Context context, HealthSignInNetService service) {
        return new FastSignInPresenter(context, service, resultView);
    }
}
