package app.coroutine;

import kotlin.z0_2;

/**
 * Every hook has an empty body, so calls have no effect.
 */
public final class CoroutineProbesKt {
   @z0_2
   public static final void onStart() {
   }

   @z0_2
   public static final void onCreate() {
   }

   @z0_2
   public static final void onSuspend() {
   }

   @z0_2
   public static final void onResume() {
   }

   @z0_2
   public static final void onCancel() {
   }

   @z0_2
   public static final void onFinish() {
   }
}
