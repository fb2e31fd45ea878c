/*
 * Registers AiAgentSessionViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in the ViewModelComponent, adds the view model to the map of ViewModel bindings.
 * ProvidesKeySetModule, installed in the ActivityRetainedComponent, adds the same class to the key
 * set. Both use a lazy class key on the same class, so lookups in the key set and in the map
 * agree.
 */
package com.fenvatia.haoqing.aiagent.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = AiAgentSessionViewModel.class
)
public final class AiAgentSessionViewModelModule {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(AiAgentSessionViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AiAgentSessionViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ProvidesKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(AiAgentSessionViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value only marks the class as present in the key set.
            // ViewModelKeySetEnabledProvider returns this same result.
            return true;
        }
    }
}
