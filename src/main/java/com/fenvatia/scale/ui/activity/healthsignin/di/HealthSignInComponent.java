package com.fenvatia.scale.ui.activity.healthsignin.di;

import android.content.Context;

import app.util7.ApiManager2;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInActivity;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInActivity_MembersInjector;

import io.reactivex.subjects.PublishSubject;

/**
 * The older check-in screens' Dagger graph, written by hand in the form its callers use (the build
 * runs no annotation processing): MainApplication keeps one; plus(module) gives the graph with a
 * screen's module, whose inject sets that screen's fields. The subjects are shared by all screens;
 * the requests go through the program's Retrofit (ApiManager2).
 */
public class HealthSignInComponent {

    private final Context context;
    private final Subjects subjects;
    private final Object module;

    private HealthSignInComponent(Context context, Subjects subjects, Object module) {
        this.context = context;
        this.subjects = subjects;
        this.module = module;
    }

    public static HealthSignInComponent create(Context context) {
        return new HealthSignInComponent(context.getApplicationContext(), new Subjects(), null);
    }

    public HealthSignInComponent plus(FastSignInModule module) {
        return new HealthSignInComponent(context, subjects, module);
    }

    public void inject(FastSignInActivity activity) {
        FastSignInActivity_MembersInjector.injectPresenter(activity,
                ((FastSignInModule) module).providePresenter(context, healthSignInNetService()));
        FastSignInActivity_MembersInjector.injectSignInSubject(activity, subjects.signInComplete);
    }

    private HealthSignInNetService healthSignInNetService() {
        return ApiManager2.getInstance().getRetrofitService(HealthSignInNetService.class);
    }

    /** The graph's singletons. */
    private static final class Subjects {
        final PublishSubject<Boolean> signInComplete = PublishSubject.create();
    }
}
