/*
 * Class-level annotation kept at run time, so its values can be read back by reflection. It holds
 * nine members: an int defaulting to 2, three strings, two string arrays and three int arrays, all
 * of which default to empty when not set.
 */
package app.coroutine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationTarget;
import kotlin.PublishedApi;

@oc0.d(
   allowedTargets = AnnotationTarget.CLASS
)
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@SinceKotlin(
   version = "1.3"
)
@PublishedApi
public @interface SourceInfo {
   /**
    * Each member's JVM name is set to the same name it is declared with.
    */
   @kotlin.jvm.JvmName(name = "v")
   int v() default 2;

   @kotlin.jvm.JvmName(name = "c")
   String c() default "";

   @kotlin.jvm.JvmName(name = "s")
   String[] s() default {};

   @kotlin.jvm.JvmName(name = "n")
   String[] n() default {};

   @kotlin.jvm.JvmName(name = "i")
   int[] i() default {};

   @kotlin.jvm.JvmName(name = "l")
   int[] l() default {};

   @kotlin.jvm.JvmName(name = "nl")
   int[] nl() default {};

   @kotlin.jvm.JvmName(name = "m")
   String m() default "";

   @kotlin.jvm.JvmName(name = "f")
   String f() default "";

   /**
    * Nested holder whose single static method does nothing when called.
    */
   public static final class Placeholder {
      @SinceKotlin(
         version = "2.2"
      )
      public static void touch() {
      }
   }
}
