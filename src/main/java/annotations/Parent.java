/*
 * Type annotation naming a parent class, defaulting to defaults.DefaultParent, plus a nested
 * marker annotation; both are class-file only and flagged with MetaAnnotation.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@MetaAnnotation
public @interface Parent {
  Class<?> parent() default defaults.DefaultParent.class;

  @MetaAnnotation
  @Target(ElementType.TYPE)
  @Retention(RetentionPolicy.CLASS)
  @interface Marker {
  }
}
