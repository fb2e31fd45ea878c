/*
 * Supplies BuddyHttpModel objects to Dagger: get() delegates to createInstance(), which builds a
 * new model on every call, while getInstance() returns the one shared factory held in the nested
 * InstanceHolder class.
 */
package community.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProviderFactory implements Factory<BuddyHttpModel> {
  @Override
  public BuddyHttpModel get() {
    return createInstance();
  }

  public static ProviderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BuddyHttpModel createInstance() {
    return new BuddyHttpModel();
  }

  public static final class InstanceHolder {
    public static final ProviderFactory INSTANCE = new ProviderFactory();
  }
}
