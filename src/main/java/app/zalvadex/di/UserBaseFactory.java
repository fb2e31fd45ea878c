/*
 * Hands out the module's chosen user on each get and rejects a null result with a
 * NullPointerException from Dagger's checkNotNullFromProvides.
 */
package app.zalvadex.di;

import com.fenvatia.haoqing.logic.bean.UserBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserBaseFactory implements Factory<UserBase> {
  public final DataModule module;

  public UserBaseFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public UserBase get() {
    return proxyProvideUserBase(module);
  }

  public static UserBaseFactory create(DataModule module) {
    return new UserBaseFactory(module);
  }

  /**
   * The static form lets callers provide the user without building a factory; the module method
   * runs again on every call.
   */
  public static UserBase proxyProvideUserBase(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserBase());
  }
}
