/*
 * Helper that ignores its argument and always returns null, whatever value is passed.
 */
package app.coroutine;

import kotlin.PublishedApi;

public final class NullValuesKt {
   @org.jetbrains.annotations.Nullable
   @PublishedApi
   public static final Object returnNull(@org.jetbrains.annotations.Nullable Object value) {
      return null;
   }
}
