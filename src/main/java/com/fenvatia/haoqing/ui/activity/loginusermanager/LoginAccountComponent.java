package com.fenvatia.haoqing.ui.activity.loginusermanager;

import ja0.a_2;

@ha0.e(a_2.class)
@va0.a_2(topLevelClass = LoginAccountActivity.class)
@xa0.e
public interface LoginAccountComponent {
    void inject(LoginAccountActivity loginAccountActivity);
}
