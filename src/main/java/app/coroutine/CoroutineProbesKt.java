/*
 * Static hooks for coroutine lifecycle points (create, start, suspend, resume, cancel, finish);
 * every body is empty, so calling any of them has no effect.
 */
package app.coroutine;

import kotlin.PublishedApi;

public final class CoroutineProbesKt {
   @PublishedApi
   public static final void onStart() {
   }

   @PublishedApi
   public static final void onCreate() {
   }

   @PublishedApi
   public static final void onSuspend() {
   }

   @PublishedApi
   public static final void onResume() {
   }

   @PublishedApi
   public static final void onCancel() {
   }

   @PublishedApi
   public static final void onFinish() {
   }
}
