/*
 * Lets a frame report the frame that called it and its own stack trace element, either of which
 * may be null.
 */
package app.coroutine;

import kotlin.SinceKotlin;

@SinceKotlin(
   version = "1.3"
)
public interface CoroutineStackFrame {
   @org.jetbrains.annotations.Nullable
   CoroutineStackFrame getCallerFrame();

   @org.jetbrains.annotations.Nullable
   StackTraceElement getStackTraceElement();
}
