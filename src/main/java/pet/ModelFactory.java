/*
 * Dagger factory for PetRepository: one shared factory is created lazily through the holder class,
 * while get and newModel build a new repository on every call.
 */
package pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ModelFactory implements Factory<PetRepository> {
  public static final class Holder {
    public static final ModelFactory instance = new ModelFactory();
  }

  public static ModelFactory getInstance() {
    return Holder.instance;
  }

  public static PetRepository newModel() {
    return new PetRepository();
  }

  @Override
  public PetRepository get() {
    return newModel();
  }
}
