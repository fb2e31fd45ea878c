/*
 * Abstract base for Glide's application module: subclasses must list module classes to exclude,
 * while the request-manager factory defaults to null.
 */
package app.glide2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

import com.bumptech.glide.manager.RequestManagerRetriever;

public abstract class GlideAppModuleBase extends com.bumptech.glide.module.AppGlideModule {
  @NonNull
  public abstract Set<Class<?>> getExcludedModuleClasses();

  @Nullable
  public RequestManagerRetriever.RequestManagerFactory getRequestOptionsFactory() {
    return null;
  }
}
