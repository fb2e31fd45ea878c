package app.coroutine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationTarget;
import kotlin.z0_2;

/**
 * Kept at runtime, so it can be read through reflection, and it applies to classes only; every
 * member has a default.
 */
@oc0.d(
   allowedTargets = AnnotationTarget.CLASS
)
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@SinceKotlin(
   version = "1.3"
)
@z0_2
public @interface SourceInfo {
   @gd0.j(name = "v")
   int v() default 2;

   @gd0.j(name = "c")
   String c() default "";

   @gd0.j(name = "s")
   String[] s() default {};

   @gd0.j(name = "n")
   String[] n() default {};

   @gd0.j(name = "i")
   int[] i() default {};

   @gd0.j(name = "l")
   int[] l() default {};

   @gd0.j(name = "nl")
   int[] nl() default {};

   @gd0.j(name = "m")
   String m() default "";

   @gd0.j(name = "f")
   String f() default "";

   /**
    * Holds no state; touch has an empty body.
    */
   public static final class Placeholder {
      @SinceKotlin(
         version = "2.2"
      )
      public static void touch() {
      }
   }
}
