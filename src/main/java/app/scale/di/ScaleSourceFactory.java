/*
 * Dagger factory for ScaleBleController, which needs no dependencies. One shared factory lives in
 * a holder class, and get() builds a new controller on every call, so singleton reuse relies on
 * the component caching the result.
 */
package app.scale.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ScaleSourceFactory implements Factory<ScaleBleController> {

    public static ScaleSourceFactory getInstance() {
        return ScaleSourceFactory.InstanceHolder.INSTANCE;
    }

    public static ScaleBleController newInstance() {
        return new ScaleBleController();
    }

    @Override
    public ScaleBleController get() {
        return newInstance();
    }

    /**
     * The JVM creates INSTANCE only when this holder class is first accessed through getInstance.
     */
    public static final class InstanceHolder {
        public static final ScaleSourceFactory INSTANCE = new ScaleSourceFactory();
    }
}
