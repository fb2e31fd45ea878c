/*
 * Type annotation carrying a class array, recorded in class files but not available through
 * runtime reflection.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@MetaAnnotation
public @interface ClassList {
  Class<?>[] value();
}
