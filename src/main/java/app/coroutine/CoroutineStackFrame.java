package app.coroutine;

import kotlin.SinceKotlin;

@SinceKotlin(
   version = "1.3"
)
public interface CoroutineStackFrame {
   @vf0.l_2
   CoroutineStackFrame getCallerFrame();

   @vf0.l_2
   StackTraceElement getStackTraceElement();
}
