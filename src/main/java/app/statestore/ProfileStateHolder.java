/*
 * A view model that creates one TabTypeOneListAdapter on the first getProfileState call and
 * returns that same instance on every later call.
 */
package app.statestore;

import androidx.compose.runtime.internal.StabilityInferred;

import adapter.TabTypeOneListAdapter;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class ProfileStateHolder extends BaseViewModel {
    public static final int STABILITY_PARAMS = 8;

    @NonNull
    public final Lazy profileState$delegate = LazyKt.lazy(() -> createProfileState$lambda$0());

    public static final TabTypeOneListAdapter createProfileState$lambda$0() {
        return new TabTypeOneListAdapter();
    }

    @NonNull
    public final TabTypeOneListAdapter getProfileState() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (TabTypeOneListAdapter) profileState$delegate.getValue();
    }
}
