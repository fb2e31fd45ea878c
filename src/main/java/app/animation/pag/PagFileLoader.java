/*
 * Loads a PAGFile either from an app asset, using a Context, or from a file system path; both
 * methods may return null.
 */
package app.animation.pag;

import android.content.Context;

import org.libpag.PAGFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PagFileLoader {

  @Nullable
  PAGFile loadPagFile(@NotNull Context context, @NotNull String assetPath);

  @Nullable
  PAGFile loadPagFileFromPath(@NotNull String filePath);
}
