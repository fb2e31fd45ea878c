/*
 * Hilt entry point installed in the activity component; Hilt_LoginAccountActivity.inject calls its
 * inject method to fill LoginAccountActivity's fields.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginAccountActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginAccountComponent {
    void inject(LoginAccountActivity loginAccountActivity);
}
