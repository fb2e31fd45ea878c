package app.coroutine;

import kotlin.z0_2;

public final class NullValuesKt {
   @vf0.l_2
   @z0_2
   public static final Object returnNull(@vf0.l_2 Object $this$returnNull) {
      return null;
   }
}
