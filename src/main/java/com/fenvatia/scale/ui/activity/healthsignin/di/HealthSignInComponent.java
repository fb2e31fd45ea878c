/*
 * Builds the check-in screens' presenters and shares five PublishSubjects among them. create makes
 * the root graph with the application context and fresh subjects. Each plus returns a new graph
 * with that same context and those same subjects, plus the given module and either a new
 * exercise/diet presenter (plus(HealthSignInModule)) or the one already held. An inject then casts
 * the held module to the type that screen needs, so each screen must be injected from a graph made
 * with its own module.
 */
package com.fenvatia.scale.ui.activity.healthsignin.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.util7.ApiManager2;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.AddHealthSignInActivity;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.AddHealthSignInActivity_MembersInjector;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity_MembersInjector;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin.AddedSignInFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin.AddedSignInFragment_MembersInjector;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.data.ExerciseDietNetService;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.data.ExerciseDietSearchNetService;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.ExerciseDietListBrandDietFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.ExerciseDietListFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.ExerciseDietListPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.ExerciseDietListBrandDietFragment_MembersInjector;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.ExerciseDietListFragment_MembersInjector;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.ExerciseDietSearchFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.ExerciseDietSearchFragment_MembersInjector;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInActivity;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInActivity_MembersInjector;
import com.fenvatia.scale.ui.activity.healthsignin.signinhistory.SignInHistoryActivity;
import com.fenvatia.scale.ui.activity.healthsignin.signinhistory.SignInHistoryActivity_MembersInjector;

import com.fenvatia.scale.common.mvi.ViewModelFactory;
import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActionResult;
import com.fenvatia.scale.ui.activity.healthsignin.home.HealthSignInActionProcessHolder;
import com.fenvatia.scale.ui.activity.healthsignin.home.HealthSignInFragment;
import com.fenvatia.scale.ui.activity.healthsignin.home.HealthSignInViewModel;

import java.util.Collections;

import javax.inject.Provider;

import io.reactivex.subjects.PublishSubject;

/**
 * The older check-in screens' Dagger graph, written by hand in the form its callers use (the build
 * runs no annotation processing): MainApplication keeps one; plus(module) gives the graph with a
 * screen's module (the check-in history's too), whose inject sets that screen's fields. The subjects are shared by all screens;
 * the exercise/diet screen's graph (plus(HealthSignInModule)) holds its presenter, whose rows its
 * pages share. A finished check-in (SignInComplete, SignInRefresh) closes the add check-in screen
 * (CloseAddSignIn) and reloads the check-in page's day; the page's success subject carries a
 * check-in's outcome to it. The requests go through the program's Retrofit (ApiManager2).
 */
public class HealthSignInComponent {

    private final Context context;
    private final Subjects subjects;
    /**
     * The module given to the last plus, held as Object so one class serves every screen. On the
     * root graph it is null, so a casting inject there fails with a NullPointerException at the
     * providePresenter call; a module of another type fails the cast.
     */
    private final Object module;
    /**
     * Made once per plus(HealthSignInModule) and carried through every later plus. The
     * exercise/diet activity and the added check-ins fragment injected from that chain therefore
     * share one presenter and its rows. It is null on other chains, and also when the module was
     * built from the add check-in screen's view.
     */
    private final ExerciseDietPresenter exerciseDietPresenter;

    private HealthSignInComponent(Context context, Subjects subjects, Object module,
                                  ExerciseDietPresenter exerciseDietPresenter) {
        this.context = context;
        this.subjects = subjects;
        this.module = module;
        this.exerciseDietPresenter = exerciseDietPresenter;
    }

    public static HealthSignInComponent create(Context context) {
        // Takes the application context so the graph the application keeps holds no screen.
        // Subjects are created only here, so every graph derived from this one shares the same
        // instances.
        return new HealthSignInComponent(context.getApplicationContext(), new Subjects(), null, null);
    }

    public HealthSignInComponent plus(FastSignInModule module) {
        return new HealthSignInComponent(context, subjects, module, exerciseDietPresenter);
    }

    public HealthSignInComponent plus(HealthSignInModule module) {
        // The presenter is built here rather than in inject, so graphs derived later through
        // plus(AddedSignInModule) hand this same instance to the added check-ins fragment.
        return new HealthSignInComponent(context, subjects, module,
                module.providePresenter(context, healthSignInNetService()));
    }

    public HealthSignInComponent plus(AddedSignInModule module) {
        // Keeps the current exercise/diet presenter. Call it on the exercise/diet screen's graph,
        // or the fragment receives null.
        return new HealthSignInComponent(context, subjects, module, exerciseDietPresenter);
    }

    public HealthSignInComponent plus(SignInHistoryModule module) {
        return new HealthSignInComponent(context, subjects, module, exerciseDietPresenter);
    }

    public HealthSignInComponent plus(ExerciseDietComponentModule module) {
        return new HealthSignInComponent(context, subjects, module, exerciseDietPresenter);
    }

    public void inject(FastSignInActivity activity) {
        // Builds a new presenter per inject. The screen reports a finished check-in on
        // signInComplete, which also closes the add screen and reloads the page's day.
        FastSignInActivity_MembersInjector.injectPresenter(activity,
                ((FastSignInModule) module).providePresenter(context, healthSignInNetService()));
        FastSignInActivity_MembersInjector.injectSignInSubject(activity, subjects.signInComplete);
    }

    public void inject(AddHealthSignInActivity activity) {
        // Needs a graph made with plus(HealthSignInModule) from the add screen's view. The finish
        // signal is closeAddSignIn, which fires on both signInComplete and signInRefresh.
        AddHealthSignInActivity_MembersInjector.injectPresenter(activity,
                ((HealthSignInModule) module).provideAddHealthSignInPresenter(context, healthSignInNetService()));
        AddHealthSignInActivity_MembersInjector.injectFinishSignal(activity, subjects.closeAddSignIn);
    }

    public void inject(ExerciseDietActivity activity) {
        ExerciseDietActivity_MembersInjector.injectPresenter(activity, exerciseDietPresenter);
        // The activity gets signInRefresh, whose values are forwarded to closeAddSignIn and
        // pageRefresh.
        ExerciseDietActivity_MembersInjector.injectRefreshSubject(activity, subjects.signInRefresh);
    }

    /** The check-in page: its view model (its day reloaded after any check-in) and the shared subjects. */
    public void inject(HealthSignInFragment fragment) {
        // Built once per inject and captured by the provider below, so every view model the
        // factory makes for this fragment shares one process holder.
        HealthSignInActionProcessHolder processHolder = new HealthSignInActionProcessHolder(context, healthSignInNetService());
        // The factory's map holds a single entry. The provider lambda builds a fresh view model on
        // each call and gives it pageRefresh, so the day reloads after a check-in.
        fragment.setViewModelFactory(new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                HealthSignInViewModel.class, () -> new HealthSignInViewModel(processHolder, subjects.pageRefresh))));
        fragment.setShowSignInSuccessSubject(subjects.signInSuccess);
        fragment.setMHealthSignInCompleteSubject(subjects.signInComplete);
        fragment.setMHealthSignCloseActivitySubject(subjects.closeAddSignIn);
    }

    public void inject(SignInHistoryActivity activity) {
        SignInHistoryActivity_MembersInjector.injectPresenter(activity,
                ((SignInHistoryModule) module).providePresenter(context, healthSignInNetService()));
    }

    public void inject(ExerciseDietListFragment fragment) {
        // The list pages need no module: each inject builds its own list presenter on the
        // exercise/diet service, and both list fragments use the helper below.
        ExerciseDietListFragment_MembersInjector.injectPresenter(fragment, exerciseDietListPresenter());
    }

    public void inject(ExerciseDietListBrandDietFragment fragment) {
        ExerciseDietListBrandDietFragment_MembersInjector.injectPresenter(fragment, exerciseDietListPresenter());
    }

    public void inject(ExerciseDietSearchFragment fragment) {
        // The search service comes straight from ApiManager2 rather than through a helper, and the
        // presenter is new on every inject.
        ExerciseDietSearchFragment_MembersInjector.injectPresenter(fragment,
                ((ExerciseDietComponentModule) module).providePresenter(context,
                        ApiManager2.getInstance().getRetrofitService(ExerciseDietSearchNetService.class)));
    }

    public void inject(AddedSignInFragment fragment) {
        // Passes the graph's exercise/diet presenter, so the fragment reads the same pending rows
        // the activity edits.
        AddedSignInFragment_MembersInjector.injectPresenter(fragment,
                ((AddedSignInModule) module).providePresenter(context, exerciseDietPresenter));
    }

    private ExerciseDietListPresenter exerciseDietListPresenter() {
        return new ExerciseDietListPresenter(context, ApiManager2.getInstance().getRetrofitService(ExerciseDietNetService.class));
    }

    private HealthSignInNetService healthSignInNetService() {
        return ApiManager2.getInstance().getRetrofitService(HealthSignInNetService.class);
    }

    /** The graph's singletons. */
    private static final class Subjects {
        /**
         * PublishSubjects replay nothing: a screen that subscribes after an emission misses it.
         */
        final PublishSubject<Boolean> signInComplete = PublishSubject.create();
        final PublishSubject<Boolean> signInRefresh = PublishSubject.create();
        final PublishSubject<Boolean> closeAddSignIn = PublishSubject.create();
        final PublishSubject<Boolean> pageRefresh = PublishSubject.create();
        final PublishSubject<HealthSignInActionResult> signInSuccess = PublishSubject.create();

        /**
         * Field initializers run before this body, so all five subjects exist when they are
         * linked. Each source subject acts as an Observer here. Its values, and any onComplete or
         * onError, pass into closeAddSignIn and pageRefresh, so a terminal event on either source
         * ends those two subjects for both sources.
         */
        Subjects() {
            // A check-in the add screen led to is finished: the add screen closes, and the
            // check-in page shows its day again.
            signInComplete.subscribe(closeAddSignIn);
            signInRefresh.subscribe(closeAddSignIn);
            signInComplete.subscribe(pageRefresh);
            signInRefresh.subscribe(pageRefresh);
        }
    }
}
