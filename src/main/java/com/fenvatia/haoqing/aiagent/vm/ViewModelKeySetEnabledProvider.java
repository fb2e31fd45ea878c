/*
 * Supplies the boolean value bound under the Hilt view-model key-set qualifier. It gets the value
 * by delegating to ProvidesKeySetModule.provide(), which returns true.
 */
package com.fenvatia.haoqing.aiagent.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetEnabledProvider implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return getKeySetEnabled();
    }

    public static ViewModelKeySetEnabledProvider create() {
        // The class has no fields, so one object serves every caller. Java class initialisation
        // creates that object only when InstanceHolder is first touched here.
        return InstanceHolder.INSTANCE;
    }

    public static boolean getKeySetEnabled() {
        return AiAgentSessionViewModelModule.ProvidesKeySetModule.provide();
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetEnabledProvider INSTANCE = new ViewModelKeySetEnabledProvider();
    }
}
