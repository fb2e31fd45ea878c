/*
 * One shared continuation that stands for a finished one: asking for its context or resuming it
 * throws IllegalStateException, and only toString returns normally, with the same message.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumedContinuation implements Continuation<Object> {
   @org.jetbrains.annotations.NotNull
   public static final ResumedContinuation INSTANCE = new ResumedContinuation();

   @Override
   @org.jetbrains.annotations.NotNull
   public CoroutineContext getContext() {
      throw new IllegalStateException("This continuation is already complete");
   }

   @Override
   public void resumeWith(@org.jetbrains.annotations.NotNull Object result) {
      throw new IllegalStateException("This continuation is already complete");
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "This continuation is already complete";
   }
}
