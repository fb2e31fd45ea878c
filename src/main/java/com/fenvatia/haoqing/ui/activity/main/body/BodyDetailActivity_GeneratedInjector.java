package com.fenvatia.haoqing.ui.activity.main.body;

@ha0.e(ja0.a_2.class)
@va0.a_2(
    topLevelClass = BodyDetailActivity.class
)
@xa0.e
public interface BodyDetailActivity_GeneratedInjector {
    /**
     * The generated component implements this. Hilt_BodyDetailActivity casts to it to inject the
     * activity's fields.
     */
    void injectBodyDetailActivity(BodyDetailActivity bodyDetailActivity);
}
