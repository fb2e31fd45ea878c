/*
 * Dagger factory for WeightStandardApi, built from a Context provider qualified as the application
 * context. The binding is marked singleton-scoped.
 */
package app.scale.di;

import android.content.Context;

import com.fenvatia.haoqing.scale.di.WeightStandardApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class WeightStandardApiFactory implements Factory<WeightStandardApi> {
    public final Provider<Context> contextProvider;

    public WeightStandardApiFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WeightStandardApiFactory create(Provider<Context> contextProvider) {
        return new WeightStandardApiFactory(contextProvider);
    }

    /**
     * Static entry point that builds the object directly from a context, without going through the
     * provider.
     */
    public static WeightStandardApi provideWeightStandardApi(Context context) {
        return new WeightStandardApi(context);
    }

    @Override
    public WeightStandardApi get() {
        // Each call constructs a new WeightStandardApi, so one instance exists only if the
        // component caches it.
        return provideWeightStandardApi(contextProvider.get());
    }
}
