/*
 * Dagger factory that builds YMPushManager from a provider of the application context. get builds
 * a new instance on each call, and the Singleton scope named in the metadata is applied by the
 * component using this factory, not here.
 */
package push;

import android.content.Context;

import com.fenvatia.haoqing.push.di.YMPushManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class YMPushManagerFactory implements Factory<YMPushManager> {
  private final Provider<Context> contextProvider;

  public YMPushManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YMPushManager get() {
    return provideYMPushManager(contextProvider.get());
  }

  public static YMPushManagerFactory create(Provider<Context> contextProvider) {
    return new YMPushManagerFactory(contextProvider);
  }

  /**
   * Static path that builds the manager directly from a context, without a factory instance.
   */
  public static YMPushManager provideYMPushManager(Context context) {
    return new YMPushManager(context);
  }
}
