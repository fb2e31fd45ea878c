package com.fenvatia.haoqing.account.login.elogin;

import annotations.e;
import ja0.a_2;

@e(a_2.class)
@va0.a_2(
        topLevelClass = MyELoginActivity.class
)
@xa0.e
public interface ELoginActivityComponent {
    /**
     * Fills the injected fields of a MyELoginActivity instance.
     */
    void inject(MyELoginActivity ELoginActivity);
}
