/*
 * Lets Hilt create LoginViewModel. One module adds it to the view-model component's map, and the
 * other records its key in the retained component, so the view-model factory can find it.
 */
package app.account.login;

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

// Hilt modules of LoginViewModel: its map binding and its key-set flag.
@OriginatingElement(topLevelClass = LoginViewModel.class)
public final class ViewModelModule {
    /**
     * Installed per view-model scope, so each view model gets a LoginViewModel built by its
     * injected constructor.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(LoginViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(LoginViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        /**
         * The key enrols LoginViewModel among Hilt's view models, and the constant true is only
         * the map value.
         */
        @Provides
        @IntoMap
        @LazyClassKey(LoginViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }
}
