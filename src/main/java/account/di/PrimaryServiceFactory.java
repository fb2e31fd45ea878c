/*
 * Factory for LoginManager with no dependencies: get() and newInstance() construct a new
 * LoginManager on every call.
 */
package account.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PrimaryServiceFactory implements Factory<LoginManager> {
  /**
   * Holds the one stateless factory; the JVM creates it on first access to this holder class, so
   * create() needs no locking.
   */
  public static final class SingletonHolder {
    public static final PrimaryServiceFactory INSTANCE = new PrimaryServiceFactory();
  }

  @Override
  public LoginManager get() {
    return newInstance();
  }

  public static PrimaryServiceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static LoginManager newInstance() {
    return new LoginManager();
  }
}
