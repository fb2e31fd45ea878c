/*
 * Dagger factory that builds WeightDbApi from a Context supplied by its provider. The metadata
 * marks that Context as the application-context qualifier and the binding as singleton-scoped.
 */
package app.scale.di;

import android.content.Context;

import com.fenvatia.haoqing.scale.di.WeightDbApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class WeightDbApiFactory implements Factory<WeightDbApi> {
    /**
     * Queried on each get() rather than stored once.
     */
    public final Provider<Context> contextProvider;

    public WeightDbApiFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WeightDbApiFactory create(Provider<Context> contextProvider) {
        return new WeightDbApiFactory(contextProvider);
    }

    public static WeightDbApi provideWeightDbApi(Context context) {
        return new WeightDbApi(context);
    }

    @Override
    public WeightDbApi get() {
        // Returns a new WeightDbApi every time; reuse of one instance depends on the component's
        // singleton scope.
        return provideWeightDbApi(contextProvider.get());
    }
}
