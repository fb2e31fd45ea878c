/*
 * A view model that creates one TabTypeTwoListAdapter on the first getSettingState call and
 * returns that same instance on every later call.
 */
package app.statestore;

import androidx.compose.runtime.internal.StabilityInferred;

import adapter.TabTypeTwoListAdapter;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class SettingStateHolder extends BaseViewModel {
    public static final int STABILITY_PARAMS = 8;

    @NonNull
    public final Lazy settingState$delegate = LazyKt.lazy(() -> createSettingState$lambda$0());

    public static final TabTypeTwoListAdapter createSettingState$lambda$0() {
        return new TabTypeTwoListAdapter();
    }

    @NonNull
    public final TabTypeTwoListAdapter getSettingState() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (TabTypeTwoListAdapter) settingState$delegate.getValue();
    }
}
