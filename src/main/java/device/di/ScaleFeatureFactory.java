/*
 * Dagger factory for ScaleFeature: get() reads a Context from the stored provider and passes it to
 * the static provideScaleFeature, which builds a new instance; create() and the constructor only
 * store the provider.
 */
package device.di;

import android.content.Context;

import com.fenvatia.haoqing.device.di.ScaleFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope here is metadata only; this class caches nothing, so each get() builds another
 * ScaleFeature.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ScaleFeatureFactory implements Factory<ScaleFeature> {
  public final Provider<Context> contextProvider;

  public ScaleFeatureFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScaleFeature get() {
    return provideScaleFeature(contextProvider.get());
  }

  public static ScaleFeatureFactory create(Provider<Context> contextProvider) {
    return new ScaleFeatureFactory(contextProvider);
  }

  public static ScaleFeature provideScaleFeature(Context context) {
    return new ScaleFeature(context);
  }
}
