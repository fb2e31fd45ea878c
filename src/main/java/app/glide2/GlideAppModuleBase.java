package app.glide2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

import s4.l_2;

public abstract class GlideAppModuleBase extends t4.a_2 {
  @NonNull
  public abstract Set<Class<?>> getExcludedModuleClasses();

  /**
   * The default is null. Subclasses override it to supply a factory.
   */
  @Nullable
  public l_2.b_2 getRequestOptionsFactory() {
    return null;
  }
}
