package pet;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@e
@v
@w
public final class ModelFactory implements h<PetRepository> {
  public static final class Holder {
    public static final ModelFactory instance = new ModelFactory();
  }

  public static ModelFactory getInstance() {
    return Holder.instance;
  }

  public static PetRepository newModel() {
    return new PetRepository();
  }

  /**
   * Each get() builds a fresh PetRepository; only the factory instance is shared.
   */
  @Override
  public PetRepository get() {
    return newModel();
  }
}
