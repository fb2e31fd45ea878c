/*
 * Member-less type annotation flagged with MetaAnnotation, kept in class files but invisible to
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
public @interface Tag {
}
