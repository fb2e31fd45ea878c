package app.account.login;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/** Injector of LoginMvvmActivity (the activity component implements it). */
@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = LoginMvvmActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginMvvmActivityComponent {
    /**
     * Fills the injected fields of a LoginMvvmActivity instance.
     */
    void injectLoginMvvm(LoginMvvmActivity loginMvvmActivity);
}
