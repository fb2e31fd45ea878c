package com.fenvatia.haoqing.account.login.elogin;

import annotations.e;
import dagger.hilt.android.components.ActivityComponent;

@e(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MyELoginActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ELoginActivityComponent {
    /**
     * Fills the injected fields of a MyELoginActivity instance.
     */
    void inject(MyELoginActivity ELoginActivity);
}
