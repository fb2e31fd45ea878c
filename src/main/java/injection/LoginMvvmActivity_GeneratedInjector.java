package injection;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_LoginMvvmActivity casts to it to inject the
 * activity's fields.
 */
@OriginatingElement(topLevelClass = LoginMvvmActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginMvvmActivity_GeneratedInjector {
    void injectLoginMvvmActivity(LoginMvvmActivity loginMvvmActivity);
}
