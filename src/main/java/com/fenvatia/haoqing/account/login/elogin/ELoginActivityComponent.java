/*
 * Hilt entry point, installed in the activity component, through which MyELoginActivity receives
 * its field injection.
 */
package com.fenvatia.haoqing.account.login.elogin;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MyELoginActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ELoginActivityComponent {
    void inject(MyELoginActivity ELoginActivity);
}
