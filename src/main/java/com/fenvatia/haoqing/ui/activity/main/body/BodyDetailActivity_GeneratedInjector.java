/*
 * Hilt entry point installed in the activity component; Hilt_BodyDetailActivity casts its
 * generated component to this interface to inject the activity.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BodyDetailActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BodyDetailActivity_GeneratedInjector {
    void injectBodyDetailActivity(BodyDetailActivity bodyDetailActivity);
}
