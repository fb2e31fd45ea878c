package app.coroutine;

import kotlin.z0_2;

public final class NullValuesKt {
   @org.jetbrains.annotations.Nullable
   @z0_2
   public static final Object returnNull(@org.jetbrains.annotations.Nullable Object $this$returnNull) {
      return null;
   }
}
