package account.di;

import androidx.compose.runtime.internal.StabilityInferred;

import inject.IntoMapMarker;

import androidx.annotation.NonNull;
import annotations.ClassList;
import inject.ModuleMarker;
import components.ComponentModule;

@ModuleMarker
@StabilityInferred(parameters = 1)
@ClassList(ComponentModule.class)
public final class PrimaryServiceModule {
    public static final int STABILITY_FLAG = 0;

    /**
     * Builds a new LoginManager on every call. The generated factory rejects a null result.
     */
    @IntoMapMarker
    @NonNull
    public final LoginManager providePrimaryService() {
        return new LoginManager();
    }
}
