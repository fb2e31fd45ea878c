/*
 * Dagger factory that builds WeightMonitor from a Context provider qualified as the application
 * context. The binding is marked singleton-scoped, so the component, not this factory, keeps one
 * instance.
 */
package app.scale.di;

import android.content.Context;

import com.fenvatia.haoqing.scale.di.WeightMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class WeightMonitorFactory implements Factory<WeightMonitor> {
    public final Provider<Context> contextProvider;

    public WeightMonitorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WeightMonitorFactory create(Provider<Context> contextProvider) {
        return new WeightMonitorFactory(contextProvider);
    }

    /**
     * Static so generated component code can build the object without a factory instance.
     */
    public static WeightMonitor provideWeightMonitor(Context context) {
        return new WeightMonitor(context);
    }

    @Override
    public WeightMonitor get() {
        // The context is fetched anew on each call, and a new WeightMonitor is constructed each
        // time.
        return provideWeightMonitor(contextProvider.get());
    }
}
