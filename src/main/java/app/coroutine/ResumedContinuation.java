package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Shared marker for a finished continuation; reading its context or resuming it always throws
 * IllegalStateException, and only toString is usable.
 */
public final class ResumedContinuation implements Continuation<Object> {
   @vf0.k
   public static final ResumedContinuation INSTANCE = new ResumedContinuation();

   @Override
   @vf0.k
   public CoroutineContext getContext() {
      throw new IllegalStateException("This continuation is already complete");
   }

   @Override
   public void resumeWith(@vf0.k Object result) {
      throw new IllegalStateException("This continuation is already complete");
   }

   @Override
   @vf0.k
   public String toString() {
      return "This continuation is already complete";
   }
}
