/*
 * Method annotation carrying one Class value; recorded in class files but not visible at runtime.
 */
package app.glide;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ClassValue {
  Class<?> value();
}
